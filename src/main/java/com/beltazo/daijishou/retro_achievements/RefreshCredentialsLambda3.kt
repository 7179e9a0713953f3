/*
 * Coroutine body that shows a short toast with the login-failed message. It uses the application
 * context rather than an activity, so it has no screen of its own to hold. Toast calls belong on
 * the main thread.
 */
package com.beltazo.daijishou.retro_achievements

import android.widget.Toast
import com.beltazo.daijishou.R
import kotlinx.coroutines.CoroutineScope

internal class RefreshCredentialsLambda3(private val manager: RetroAchievementsManager) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            manager.application.applicationContext,
            manager.application.getString(R.string.retro_achievements_login_failed_message),
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
