/*
 * Coroutine body that hands the manager's refreshingConsoleIds to its LiveData, so observers see
 * the console IDs being refreshed; it needs the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshGameListLambda2(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.refreshingConsoleIdsLiveData.value = manager.refreshingConsoleIds
    }

}
