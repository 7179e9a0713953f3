/*
 * Coroutine body that publishes the manager's current username to its LiveData. It then shows a
 * short login-succeeded toast from the application context, but only if the caller asked for one.
 */
package com.beltazo.daijishou.retro_achievements

import android.widget.Toast
import com.beltazo.daijishou.R
import kotlinx.coroutines.CoroutineScope

internal class RefreshCredentialsNestedLambda3(
    private val manager: RetroAchievementsManager,
    private val toastOnSuccess: Boolean
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.myUsernameLiveData.value = manager.myUsername
        // When toastOnSuccess is false, the update stays silent. The LiveData is set either way,
        // before any toast appears.
        if (toastOnSuccess) {
            Toast.makeText(
                manager.application.applicationContext,
                manager.application.getString(R.string.retro_achievements_login_succeed_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
