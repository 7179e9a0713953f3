/*
 * Prompts the user and, on acknowledgment, deletes the internal preview_media folder and nulls the
 * preview media path of all playable items; on cancel it reports false through the callback.
 * Nothing changes on disk or in the database before the user answers, and the outcome is delivered
 * from the dialog listeners rather than from upgrade's return.
 */
package com.beltazo.daijishou.upgrade_scripts

import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase

import java.io.File

class UpgradeScript64: UpgradeScript() {
    override val toVersion = 64
    override val upgradeDescription = "Upgrade implementations for preview media."

    /**
     * Same flow as version 60, but removes the whole preview_media folder rather than only its
     * contents.
     */
    override suspend fun upgrade(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        AcknowledgementDialogFragment.newInstance("Upgrade to version 64", "Upgrading to version 64 will make your preview media removed. You will need to re-sync your items.")
            .setOnAcknowledgedListener {
                val folder = File(activity.applicationContext.filesDir.toString() + "/preview_media/")
                val daijishouDatabase = DaijishouDatabase.getInstance(activity.application)

                Log.d("daijishou_debug", activity.applicationContext.filesDir.toString() + "/preview_media/")
                // Removes the folder together with everything under it, so later preview media
                // starts from an empty location.
                folder.deleteRecursively()

                // Done after the delete so that no playable item keeps a path into the removed
                // folder.
                daijishouDatabase.playableItemDAO().updatePreviewMediaPathAll(null)

                callback(true)
            }
            .setOnCanceledListener {
                callback(false)
            }
            .show(activity.supportFragmentManager, "upgrade_script_64")
    }
}
