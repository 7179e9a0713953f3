/*
 * Plays the playable item at a selected index. It looks up the entity in the given list and hands
 * it, together with the callback and both activity references, to the model's playPlayableItem,
 * which also receives the model itself. An index outside the list throws before the model is
 * called.
 */
package com.beltazo.daijishou.view_models

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

internal class PlayPlayableItemSelection(private val disjointSet: List<PlayableItemEntity>,
                                        private val callback: (Boolean) -> Unit,
                                        private val model: DaijishouLibraryModel,
                                        private val activity: Activity,
                                        private val appCompatActivity: AppCompatActivity): (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val selectedPlayableItemEntity = this.disjointSet[selectedIndex]
        this.model.playPlayableItem(this.callback, this.model, this.activity, this.appCompatActivity, selectedPlayableItemEntity)
    }
}
