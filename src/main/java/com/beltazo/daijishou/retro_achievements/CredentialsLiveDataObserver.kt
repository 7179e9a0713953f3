/*
 * Refreshes RetroAchievements credentials on the IO dispatcher whenever a credentials pair
 * arrives. The pair itself is not read, and no connection check is made.
 */
package com.beltazo.daijishou.retro_achievements

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class CredentialsLiveDataObserver(
    val manager: RetroAchievementsManager
): (Pair<String, String>) -> Unit {
    override fun invoke(credentials: Pair<String, String>) {
        MainScope().launch(Dispatchers.IO) {
            try {
                manager.logger.info(
                    this,
                    "Refreshing RetroAchievements Credentials. " +
                            "Because credentials has changed."
                )
                manager.credentialsRetriedCount = 0
                // Passes false only while firstLogin is still true. An exception skips the reset
                // below and goes to the warning log.
                manager.refreshRetroAchievementsCredentials(!manager.firstLogin)
                manager.firstLogin = false
            } catch (e: Exception) {
                manager.logger.warn(manager, e.stackTraceToString())
            }
        }
    }
}
