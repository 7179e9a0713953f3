/*
 * Fetches the game list of each watched console in turn and discards the emitted values, so only
 * the work the flows do themselves has an effect.
 */
package com.beltazo.daijishou.retro_achievements.v2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.retry

internal class SetConsoleWatchlistBlock(
    private val consoleWatchList: List<Long>,
    private val manager: RetroAchievementsManager
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // retry(3) retries any exception up to three times with no delay; a fourth failure exits
        // invoke and skips the later consoles.
        consoleWatchList.forEach { consoleId ->
            // 异步更新各个平台的成就列表
            manager
                .getRetroAchievementsGameListByConsoleId(
                    consoleId = consoleId
                )
                .retry(3)
                .collect()
        }
    }
}
