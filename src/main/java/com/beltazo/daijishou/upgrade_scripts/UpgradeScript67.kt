/*
 * Moves preview media kept under a custom location into a preview_media subfolder of that
 * location. The saved path is rewritten first. Then each numeric folder in the old parent is
 * matched to the playable item with that id, the item's record gets the new path, and the folder
 * is copied across and removed. Installs still on the internal default path are left untouched,
 * and any entry that throws is shown in a toast while the loop carries on.
 */
package com.beltazo.daijishou.upgrade_scripts

import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase

import java.io.File

class UpgradeScript67: UpgradeScript() {
    override val toVersion = 67
    override val upgradeDescription = "Upgrade implementations for preview media."

    override suspend fun upgrade(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        val defaultPreviewMediaPath = activity.applicationContext.filesDir.toString() + "/preview_media/"

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
        val previewMediaParentPath = sharedPref.getString("preview_media_path", defaultPreviewMediaPath)
        // For example, a saved path of /storage/x/ gives /storage/x/preview_media/, and the folder
        // for item 42 moves to /storage/x/preview_media/42/.
        val previewMediaPath = previewMediaParentPath + "preview_media/"

        // The default location needs no move, so the upgrade reports success at once without
        // touching the preference or the database.
        if (previewMediaParentPath == defaultPreviewMediaPath) {
            callback(true)
            return
        }

        sharedPref.edit().putString("preview_media_path", previewMediaPath).commit()

        val database = DaijishouDatabase.getInstance(activity.application)
        val oldDir = File("$previewMediaParentPath/")
        // This new folder sits inside oldDir and so appears in the listing below, but its
        // non-numeric name keeps it out of processing.
        File(previewMediaPath).mkdirs()
        // listFiles gives null for a missing or unreadable directory, which becomes an empty loop
        // here.
        for (pathRoot in (oldDir.listFiles() ?: emptyArray())) {
            try {
                // Only numeric folder names are playable item ids
                if (Regex("-?\\d+").matches(pathRoot.name)) {
                    val newPath = File("$previewMediaPath${pathRoot.name}/")
                    // Folders with no matching item stay where they are; a digit string too large
                    // for Long makes toLong throw, which the catch turns into a toast.
                    val playableItem = database.playableItemDAO().selectByIdStatically(pathRoot.name.toLong())
                    if (playableItem != null) {
                        playableItem.previewMediaPath = "$previewMediaPath${pathRoot.name}/"
                        database.playableItemDAO().update(playableItem)
                        // The copy comes before the delete, so the original folder survives if
                        // copying throws.
                        pathRoot.copyRecursively(newPath)
                        pathRoot.deleteRecursively()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(activity.applicationContext, e.toString(), Toast.LENGTH_SHORT).show()
            }

        }


        callback(true)
    }
}
