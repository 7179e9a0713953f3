/*
 * Moves users off a custom preview media folder and back to the default folder under the app's
 * files directory. If the stored path is missing or already equals that default, it reports
 * success at once. Otherwise it shows an acknowledgement dialog. Confirming sets every playable
 * item's preview media path to null through the DAO, writes the default folder back with a
 * synchronous commit, then reports success. Cancelling reports failure. The outcome reaches the
 * caller only through the callback.
 */
package com.beltazo.daijishou.upgrade_scripts

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import java.io.File

class UpgradeScript73 : UpgradeScript() {
    override val toVersion: Int
        get() = 73
    override val upgradeDescription: String
        get() = "Upgrade implementations for preview media."

    override suspend fun upgrade(
        activity: AppCompatActivity,
        callback: (success: Boolean) -> Unit
    ) {
        // Default preview media folder; nothing to upgrade when it is already in use
        val oldMediaPath = "${activity.applicationContext.filesDir}/preview_media/"

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
        // getString falls back to the default folder, so a missing key counts as already upgraded
        // and takes the early return.
        val previewMediaPath = sharedPreferences.getString("preview_media_path", oldMediaPath)
        if (previewMediaPath == oldMediaPath) {
            callback(true)
            return
        }

        AcknowledgementDialogFragment.newInstance(
            "Upgrade to version 73",
            "Upgrading to version 73 will make your preview media removed. You will need to re-sync your items."
        ).setOnAcknowledgedListener {
            File("${activity.applicationContext.filesDir}/preview_medias/")
            val database = DaijishouDatabase.getInstance(activity.application)
            Log.d("daijishou_debug", "${activity.applicationContext.filesDir}/preview_media/")

            // Clear the preview media paths of all items
            database.playableItemDAO().updatePreviewMediaPathAll(null)

            // Change shared preferences
            sharedPreferences.edit().putString(
                "preview_media_path",
                "${activity.applicationContext.filesDir}/preview_media/"
            ).commit()

            callback(true)
        }.setOnCanceledListener {
            callback(false)
        }.show(activity.supportFragmentManager, "upgrade_script_73")
    }
}
