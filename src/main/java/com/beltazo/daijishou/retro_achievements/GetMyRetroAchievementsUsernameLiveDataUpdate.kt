/*
 * Publishes the manager's current myUsername through myUsernameLiveData. The scope argument is not
 * used.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class GetMyRetroAchievementsUsernameLiveDataUpdate(
    val manager: RetroAchievementsManager
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.myUsernameLiveData.value = manager.myUsername
    }
}
