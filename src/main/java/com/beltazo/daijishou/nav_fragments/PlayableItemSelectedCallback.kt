/*
 * Runs when a playable item is selected: it records the position and then passes the entity to the
 * fragment for display.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.SharedPreferences
import android.view.View
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class PlayableItemSelectedCallback(
    private val preferences: SharedPreferences,
    private val fragment: PlatformLibraryListViewNavFragment
) : (View?, Int, Long, PlayableItemEntity) -> Unit {
    override fun invoke(
        view: View?,
        position: Int,
        id: Long,
        playableItemEntity: PlayableItemEntity
    ) {
        // The key is prefixed with the platform id, so each platform keeps its own position;
        // platformId 7 and position 3 store 3 under "7_selected_position".
        preferences.edit().putInt("${fragment.platformId}_selected_position", position).apply()
        fragment.refreshPlayableItemEntity(playableItemEntity, position)
    }

}
