package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import kotlinx.coroutines.delay

suspend fun RetroAchievementsNavFragment.GameListAdapter.refreshGameRecordAfterDelay(holder: RetroAchievementsNavFragment.GameListAdapter.ViewHolder, item: RetroAchievementsGameRecordEntity, fragment: RetroAchievementsNavFragment) {
    // Waits 1500 ms, so a holder rebound to another game while scrolling within that time skips
    // the refresh.
    delay(1500L)
    // Only refresh if the holder still shows the same game after the delay
    if(holder.gameId == item.gameId) fragment.retroAchievementsManager.refreshMyRetroAchievementsGameRecordByGameIdIfExpired(item.gameId)
}
