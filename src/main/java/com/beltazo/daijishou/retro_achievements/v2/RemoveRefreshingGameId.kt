/*
 * Drops a game id from refreshingGameIds, then republishes it to observers.
 */
package com.beltazo.daijishou.retro_achievements.v2

internal fun RetroAchievementsManager.removeRefreshingGameId(gameId: Long) {
    refreshingGameIds.remove(gameId)
    publishRefreshingGameIds()
}
