/*
 * Saves a chosen wallpaper for a platform and then finishes the edit. invoke decodes the selected
 * image file and resizes it with getResizedBitmap at 720. It writes the image at quality 100, in
 * the format from Constants, to filesDir/<wallpaper directory>/<id>.png. It then records that path
 * on the new platform entity, deletes the source file and switches to the main dispatcher for
 * saveAndDismiss.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.content.Context
import android.graphics.BitmapFactory

import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.scraper.getResizedBitmap

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveWallpaperAction(
    private val context: Context,
    private val fragment: EditPlatformDialogFragment,
    private val id: Long,
    private val selectedWallpaperFileAssertive: File,
    private val newPlatformEntity: PlatformEntity,
    private val dialog: AlertDialog,
    private val platformEntity: PlatformEntity?
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Save wallpaper to filesystem.
        val saveFilePath =
            "${context.filesDir}/${fragment.wallpaperDirectoryName}/$id.png"
        fragment.logger.debug(scope, saveFilePath)
        fragment.logger.debug(scope, selectedWallpaperFileAssertive.absolutePath)
        // The output stream is opened before decoding. use closes it whether compression succeeds
        // or an exception is thrown.
        FileOutputStream(saveFilePath).use { fos ->
            val selectedWallpaperBitmap =
                BitmapFactory.decodeFile(selectedWallpaperFileAssertive.absolutePath)!!
            val compressedBitmap = getResizedBitmap(selectedWallpaperBitmap, 720)!!
            compressedBitmap.compress(
                Constants.platformWallpaperFormat,
                100,
                fos
            )
        }
        // The path is recorded, and the source file deleted, only after the stream has been
        // written and closed.
        newPlatformEntity.wallpaperPath = saveFilePath
        selectedWallpaperFileAssertive.delete()
        // saveAndDismiss, which receives the dialog, runs on Dispatchers.Main whatever dispatcher
        // the caller is on.
        withContext(Dispatchers.Main) {
            fragment.saveAndDismiss(
                newPlatformEntity, id, dialog, context, platformEntity
            )
        }
    }
}
