/*
 * Handles a pick from the chooser dialog of library items by linking the chosen playable item to
 * the dialog fragment's game, closing the chooser and confirming with a short toast. The link is
 * written first, and the dismiss and toast follow the repository call.
 */
package com.beltazo.daijishou.dialog_fragments

import android.widget.Toast
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

private class AssociatePlayableItemFunction(val gameRecord: RetroAchievementsGameRecordEntity,
                                            val fragment: RetroAchievementsGameDialogFragment,
                                            val dialog: ChoosePlayableItemFromLibraryDialogFragment
) : Function1<PlayableItemEntity, Unit> {
    override fun invoke(it: PlayableItemEntity) {
        // The record is created with isPermanent set to true and keyed by the item's id and this
        // game's gameId.
        fragment.retroAchievementsRepository.addRetroAchievementsCachedPlayableItemIdToGameIdSurjection(
            RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(isPermanent = true, playableItemId = it.id, gameId = gameRecord.gameId))
        dialog.dismiss()
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.associated), Toast.LENGTH_SHORT).show()
    }
}
