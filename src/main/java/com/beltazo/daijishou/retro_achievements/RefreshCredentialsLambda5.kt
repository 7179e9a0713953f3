/*
 * Coroutine body that sets the username LiveData to the manager's current username; LiveData.value
 * may only be set on the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshCredentialsLambda5(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.myUsernameLiveData.value = manager.myUsername
    }
}
