/*
 * Pushes the manager's refreshingGameIds into refreshingGameIdsLiveData, reading it when invoked
 * rather than when constructed. The scope argument is ignored.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

internal class RefreshMyRetroAchievementsGameRecordByGameIdLiveDataUpdate(
    val manager: RetroAchievementsManager
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.refreshingGameIdsLiveData.value = manager.refreshingGameIds
    }
}
