/*
 * Coroutine body that publishes the manager's current username to observers of its LiveData;
 * setting LiveData.value must happen on the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshCredentialsLambda2(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.myUsernameLiveData.value = manager.myUsername
    }
}
