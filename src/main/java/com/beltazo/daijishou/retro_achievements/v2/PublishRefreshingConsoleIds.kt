/*
 * Pushes refreshingConsoleIds into its LiveData; setting value requires the main thread.
 */
package com.beltazo.daijishou.retro_achievements.v2

internal fun RetroAchievementsManager.publishRefreshingConsoleIds() {
    refreshingConsoleIdsLiveData.value = refreshingConsoleIds
}
