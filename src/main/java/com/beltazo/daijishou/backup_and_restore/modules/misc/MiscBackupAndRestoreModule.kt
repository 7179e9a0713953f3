/*
 * Backs up the wallpaper stored as wallpaper.png in the app's files directory, and restores it.
 * The backup map holds at most one entry, "wallpaper", with the raw file bytes. Restore decodes
 * those bytes into a bitmap and writes them back to the same file. It then records a hash and
 * three theme colors from the bitmap in the default shared preferences.
 */
package com.beltazo.daijishou.backup_and_restore.modules.misc

import android.graphics.BitmapFactory

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule.Companion.BackupContentMigration
import com.beltazo.daijishou.utils.Utils

import java.io.File
import java.io.FileNotFoundException

class MiscBackupAndRestoreModule(
    application: DaijishouApplication
): BackupAndRestoreModule(application) {

    override val version = 0

    override val id = "daijishou.misc"

    override val nameStringId = R.string.misc_backup_and_restore_name

    /**
     * The single migration maps version 0 to 0 and returns the map unchanged, matching the module
     * version above.
     */
    override val backupContentListMigrations = listOf<BackupContentMigration>(
        object : BackupContentMigration(0,0){
            override fun migrate(contentHashMap: HashMap<String, ByteArray>): HashMap<String, ByteArray> {
                return contentHashMap
            }
        }
    )

    /**
     * restoreFromBackupContentHashMap never reads restorePolicy, so each of these policies
     * restores the wallpaper the same way.
     */
    override val supportedPolicies = listOf<Int>(
        0,
        1,
        2
    )

    override suspend fun createBackupContentHashMap(
        pipeLineData: HashMap<String, Any>
    ): HashMap<String, ByteArray> {
        val contentHashMap = HashMap<String, ByteArray>()

        // A missing wallpaper file is logged only as a warning, and any other failure as an error.
        // Either way the returned map lacks the "wallpaper" key, and restore then does nothing for
        // it.
        try {
            val wallpaper = File(application.filesDir,"wallpaper.png")
            contentHashMap["wallpaper"] = wallpaper.readBytes()

        } catch (e: FileNotFoundException) {
            logger.warn(this, e.stackTraceToString())
        } catch (e: Exception) {
            logger.error(this, e.stackTraceToString())
        }

        return contentHashMap
    }

    @Throws(FileNotFoundException::class)
    override suspend fun restoreFromBackupContentHashMap(
        contentHashMap: HashMap<String, ByteArray>,
        pipeLineData: HashMap<String, Any>,
        restorePolicy: Int
    ) {
        // The bytes are decoded before the file and hash preference are written, so undecodable
        // bytes leave the existing wallpaper untouched.
        contentHashMap["wallpaper"]?.let { bytes ->
            val bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.size) ?: return@let
            // writeBytes replaces any existing content of the file in full.
            val wallpaper = File(application.filesDir,"wallpaper.png").also {
                it.writeBytes(bytes)
            }
            // File.hashCode is computed from the file's path, not from the bytes just written.
            application.defaultSharedPreferences.edit()
                .putInt(
                    IntPreference.WALLPAPER_HASH_CODE.key,
                    wallpaper.hashCode()
                ).apply()
            // getBitmapThemeColors returns a triple. Its first, second and third values go to the
            // theme, icon-theme and on-theme color preferences, each saved with its own edit and
            // apply.
            Utils.getBitmapThemeColors(bitmap).let {
                application.defaultSharedPreferences.edit()
                    .putInt(
                        IntPreference.WALLPAPER_COLOR_THEME.key,it.first
                    ).apply()
                application.defaultSharedPreferences.edit()
                    .putInt(
                        IntPreference.WALLPAPER_COLOR_ICON_THEME.key,it.second
                    ).apply()
                application.defaultSharedPreferences.edit()
                    .putInt(
                        IntPreference.WALLPAPER_COLOR_ON_THEME.key,it.third
                    ).apply()
            }
        }
    }
}
