/*
 * Does the same as the non-Second variant: it reads refreshingGameIds when invoked and assigns it
 * to refreshingGameIdsLiveData. The scope argument is unused.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshMyRetroAchievementsGameRecordByGameIdLiveDataUpdateSecond(
    val manager: RetroAchievementsManager
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.refreshingGameIdsLiveData.value = manager.refreshingGameIds
    }
}
