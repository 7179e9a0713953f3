/*
 * Coroutine body that sets the username LiveData to null, so observers get null instead of a
 * username; this needs the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshCredentialsNestedLambda1(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.myUsernameLiveData.value = null
    }

}
