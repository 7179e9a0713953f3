/*
 * A no-argument callback that deletes a platform: it removes the platform's wallpaper through the
 * fragment, then dismisses the dialog, removes the platform from the library and shows a success
 * toast.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

import kotlin.jvm.internal.Ref

class DeletePlatformAction(private val dialog: AlertDialog,
                           private val fragment: EditPlatformDialogFragment,
                           private val platformEntity: PlatformEntity,
                           private val deletePlayers: Ref.BooleanRef,
                           private val context: Context
)  : () -> Unit {
    override fun invoke() {
        // If the wallpaper file can't be deleted, the delete stops here with a toast.
        if (!fragment.deleteWallpaperOfPlatformEntity(platformEntity)) {
            Toast.makeText(context, "Wallpaper unable to delete.", Toast.LENGTH_SHORT).show()
            return
        }
        // This step is reached only after the wallpaper delete succeeded, so on failure the dialog
        // stays open and the platform stays in the library.
        dialog.dismiss()
        // deletePlayers.element is read at this moment, so an earlier change on the shared Ref
        // decides whether players are removed too.
        fragment.daijishouLibrary.removePlatform(platformEntity, deletePlayers.element)
        Toast.makeText(
            context,
            fragment.getString(R.string.deleted_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }
}
