/*
 * Asks the fragment's achievements manager to refresh the given game record by its gameId. Because
 * it is a suspend function, it must run inside a coroutine.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

private suspend fun refreshRetroAchievementsGameRecord(fragment: RetroAchievementsGameDialogFragment, gameRecord: RetroAchievementsGameRecordEntity){
    fragment.retroAchievementsManager.refreshMyRetroAchievementsGameRecordByGameId(gameRecord.gameId)
}
