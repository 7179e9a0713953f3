/*
 * Watches network-type changes and, when a connection exists while the manager has no
 * retroInterface, refreshes RetroAchievements credentials on a background coroutine.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ConnectionLiveDataObserver(
    val manager: RetroAchievementsManager
): (Int) -> Unit {
    override fun invoke(networkType: Int) {
        // -1 means there is no connection
        if (networkType != -1 && manager.retroInterface == null) {
            MainScope().launch(Dispatchers.IO) {
                try {
                    manager.logger.info(
                        this,
                        "Refreshing RetroAchievements Credentials. " +
                                "Because connection has changed and retroInterface is null."
                    )
                    // Each refresh triggered here counts its retries from zero.
                    manager.credentialsRetriedCount = 0
                    manager.refreshRetroAchievementsCredentials(!manager.firstLogin)
                    // This runs only after the refresh returns, so if the refresh throws, the next
                    // trigger again passes false.
                    manager.firstLogin = false
                } catch (e: Exception) {
                    manager.logger.warn(manager, e.stackTraceToString())
                }
            }
        }
    }
}
