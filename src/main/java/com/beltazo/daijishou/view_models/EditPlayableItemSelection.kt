/*
 * Turns an index picked from a list of playable items into an edit request: it looks up the entity
 * at that index and passes it to the DaijishouLibraryModel taken from the activity's
 * ViewModelProvider.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

internal class EditPlayableItemSelection(private val disjointSet: List<PlayableItemEntity>,
                                        private val appCompatActivity: AppCompatActivity): (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val selectedPlayableItemEntity = this.disjointSet[selectedIndex]
        ViewModelProvider(this.appCompatActivity)[DaijishouLibraryModel::class.java].editPlayableItemEntity(this.appCompatActivity, selectedPlayableItemEntity)
    }
}
