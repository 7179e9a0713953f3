/*
 * Observes connection state and updates the connection icon to match. A value of -1 shows the
 * disconnected icon straight away. For any other value, it first asks the Google Drive helper to
 * sign in again on a background thread, but only if an account is already signed in. It then picks
 * the cellular or normal connected icon on the main thread. The icon is chosen from the live
 * data's current value, not from the value passed in.
 */
package com.beltazo.daijishou.activities

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.live_data.ConnectionLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MainActivityConnectionListener(
    private val connectionLiveData: ConnectionLiveData,
    private val activity: MainActivity,
    private val connectionImageView: ImageView,
    private val connectionOffDrawable: Drawable,
    private val connectionOnCellularDrawable: Drawable,
    private val connectionOnDrawable: Drawable
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        // Null emissions are ignored and leave the icon as it was.
        if (integer == null) return
        // This checks the live data's current value rather than the argument. For example, a
        // current value of -1 shows the disconnected icon, whatever integer was passed.
        if (connectionLiveData.value?.equals(-1) == true) {
            connectionImageView.setImageDrawable(connectionOffDrawable)
        } else {
            // Runs on the IO dispatcher because checking the signed-in account and requesting
            // sign-in happen off the main thread. The icon changes only after this work has
            // finished.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // With no account signed in, the sign-in request is skipped, but the icon is still
                // updated.
                if (GoogleSignIn.getLastSignedInAccount(activity.application) != null) {
                    val googleDrive = (activity.application as DaijishouApplication).googleDrive
                    googleDrive.requestSignIn()
                }

                // A connection value of 3 is shown with the cellular icon
                withContext(Dispatchers.Main) {
                    // The view can be changed only on the main thread, so the icon is set inside
                    // the Main context.
                    connectionImageView.setImageDrawable(
                        if (connectionLiveData.value?.equals(3) == true) {
                            connectionOnCellularDrawable
                        } else {
                            connectionOnDrawable
                        }
                    )
                }
            }
        }
    }
}
