package com.beltazo.daijishou.backup_and_restore

import androidx.annotation.StringRes
import com.beltazo.daijishou.DaijishouApplication
import java.io.FileNotFoundException

/**
 * Each module backs up and restores one area of app data as a map of named byte arrays, tagged
 * with its id and version.
 */
abstract class BackupAndRestoreModule(
    val application: DaijishouApplication
) {

    companion object {
        /**
         * Rewrites a content map written at fromVersion into the layout expected at toVersion. An
         * identity step may have equal versions.
         */
        abstract class BackupContentMigration(
            val fromVersion: Int,
            val toVersion: Int
        ) {
            /**
             * @param contentHashMap The contentHashMap to be migrated.
             * @return Migrated contentHashMap.
             */
            abstract fun migrate(contentHashMap: HashMap<String, ByteArray>): HashMap<String, ByteArray>
        }
    }

    val logger = application.logger

    abstract val version: Int

    abstract val id: String

    @get:StringRes
    abstract val nameStringId: Int

    /**
     * Migration steps for content produced under earlier values of version.
     */
    abstract val backupContentListMigrations: List<BackupContentMigration>

    /**
     * Restore policies this module accepts.
     */
    abstract val supportedPolicies: List<Int>

    /**
     * @param pipeLineData To pass data from on step to another
     * @return A map of byte[] containing the backup. Every byte[] in the map could be taken as a file.
     */
    abstract suspend fun createBackupContentHashMap(
        pipeLineData: HashMap<String, Any>
    ): HashMap<String, ByteArray>

    /**
     * @param contentHashMap HashMap made from ContentList through content migration.
     * @param pipeLineData  To pass data from on step to another
     * @param restorePolicy One of [supportedPolicies]
     */
    @Throws(FileNotFoundException::class)
    abstract suspend fun restoreFromBackupContentHashMap(
        contentHashMap: HashMap<String, ByteArray>,
        pipeLineData: HashMap<String, Any>,
        restorePolicy: Int
    )

}
