/*
 * Asks the user to confirm, then removes everything inside the app's internal preview_media folder
 * and clears the stored preview media path of every playable item. Confirming reports true to the
 * callback and cancelling reports false, so nothing is deleted unless the user accepts. The result
 * arrives through the dialog listeners, after upgrade itself has already returned.
 */
package com.beltazo.daijishou.upgrade_scripts

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase

import java.io.File

class UpgradeScript60: UpgradeScript() {
    override val toVersion = 60
    override val upgradeDescription = "Upgrade implementations for preview media."

    override suspend fun upgrade(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        AcknowledgementDialogFragment.newInstance("Upgrade to version 60", "Upgrading to version 60 will make your preview media removed. You will need to re-sync your items.")
            .setOnAcknowledgedListener {
                val folder = File(activity.applicationContext.filesDir.toString() + "/preview_media/")
                val daijishouDatabase = DaijishouDatabase.getInstance(activity.application)

                Log.d("daijishou_debug", activity.applicationContext.filesDir.toString() + "/preview_media/")
                // Only the folder's entries are removed and the folder itself is kept; the
                // existence check skips the loop on installs that never created it.
                if (folder.exists()) {
                    for (file in folder.listFiles()) {
                        file.deleteRecursively()
                    }
                }

                // Passing null clears the path on all items at once, so no record still points at
                // a deleted file until the items are synced again.
                daijishouDatabase.playableItemDAO().updatePreviewMediaPathAll(null)

                callback(true)
            }
            .setOnCanceledListener {
                callback(false)
            }
            .show(activity.supportFragmentManager, "upgrade_script_60")
    }
}
