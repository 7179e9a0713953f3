/*
 * Coroutine body that sets the refreshingUsernames LiveData to the manager's current
 * refreshingUsernames value; setting LiveData.value requires the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshUserProfileLambda6(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.refreshingUsernamesLiveData.value = manager.refreshingUsernames
    }
}
