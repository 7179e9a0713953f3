package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.CoroutineScope

// Refreshes the cached game list of every console in the watchlist, one after another
internal suspend fun CoroutineScope.refreshConsoleWatchlist(
    manager: RetroAchievementsManager,
    consoleWatchlist: List<Long>
) {
    manager.logger.debug(this, "consoleWatchlist.forEach")
    // An empty watchlist only logs, and no console is refreshed.
    consoleWatchlist.forEach { consoleId ->
        manager.refreshRetroAchievementsGameListByConsoleIdIfExpired(
            consoleId,
        )
    }
}
