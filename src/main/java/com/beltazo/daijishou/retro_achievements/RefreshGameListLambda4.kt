/*
 * Coroutine body that puts the manager's refreshingGameIds into the matching LiveData for
 * observers; LiveData.value must be set on the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshGameListLambda4(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.refreshingGameIdsLiveData.value = manager.refreshingGameIds
    }

}
