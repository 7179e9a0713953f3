/*
 * Handles a pick from a static list of playable items by removing the item's cached link to a game
 * by its id, closing the dialog and showing a short toast saying it was removed.
 */
package com.beltazo.daijishou.dialog_fragments

import android.widget.Toast
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

private class RemovePlayableItemFunction(
    val fragment: RetroAchievementsGameDialogFragment,
    val dialog: StaticPlayableItemCollectionDialogFragment
) : Function1<PlayableItemEntity, Unit> {
    override fun invoke(it: PlayableItemEntity) {
        fragment.retroAchievementsRepository.deleteRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemId(it.id)
        dialog.dismiss()
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.removed), Toast.LENGTH_SHORT).show()
    }
}
