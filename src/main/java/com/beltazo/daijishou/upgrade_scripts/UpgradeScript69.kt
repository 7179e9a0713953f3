/*
 * Only when preview media sits at a custom location rather than the internal default, asks the
 * user to confirm and then clears the preview media path of every playable item. Acknowledging
 * reports true and cancelling reports false through the callback. The default-path case reports
 * true straight away without showing any dialog.
 */
package com.beltazo.daijishou.upgrade_scripts

import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase

import java.io.File

class UpgradeScript69: UpgradeScript() {
    override val toVersion = 69
    override val upgradeDescription = "Upgrade implementations for preview media."

    override suspend fun upgrade(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        val defaultPreviewMediaPath = activity.applicationContext.filesDir.toString() + "/preview_media/"

        val previewMediaParentPath = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext).getString("preview_media_path", defaultPreviewMediaPath)
        val previewMediaPath = previewMediaParentPath + "preview_media/"

        // This is the same test as in version 67: a saved path equal to filesDir plus
        // "/preview_media/" ends the upgrade here.
        if (previewMediaParentPath == defaultPreviewMediaPath) {
            callback(true)
            return
        }

        AcknowledgementDialogFragment.newInstance("Upgrade to version 69", "Upgrading to version 69 will make your preview media removed. You will need to re-sync your items.")
            .setOnAcknowledgedListener {
                val folder = File(activity.applicationContext.filesDir.toString() + "/preview_medias/")
                val daijishouDatabase = DaijishouDatabase.getInstance(activity.application)

                Log.d("daijishou_debug", activity.applicationContext.filesDir.toString() + "/preview_media/")
                // Every item's path becomes null, so items need a re-sync to show preview media
                // again, as the dialog text warns.
                daijishouDatabase.playableItemDAO().updatePreviewMediaPathAll(null)

                callback(true)
            }
            .setOnCanceledListener {
                callback(false)
            }
            .show(activity.supportFragmentManager, "upgrade_script_64")
    }
}
