/*
 * Coroutine body that publishes the manager's refreshingUsernames through its LiveData, so
 * observers see which usernames are refreshing; it runs on the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshUserProfileLambda2(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.refreshingUsernamesLiveData.value = manager.refreshingUsernames
    }
}
