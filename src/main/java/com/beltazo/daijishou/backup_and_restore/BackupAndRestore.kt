/*
 * Turns the content of a fixed set of modules into a flat list of BackupData records, and restores
 * that content module by module. On backup, each module returns a key-to-content map, and each
 * entry becomes one record tagged with the module id, its version, a random int for that module
 * and a timestamp. On restore, the modules that support the policy each collect their own records
 * and check that those records agree on version and random int. Records from a newer version are
 * refused. Older content is passed through the shortest migration chain before the module receives
 * the rebuilt map.
 */
package com.beltazo.daijishou.backup_and_restore

import android.content.SharedPreferences
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule.Companion.BackupContentMigration
import com.beltazo.daijishou.backup_and_restore.modules.library.LibraryBackupAndRestoreModule
import com.beltazo.daijishou.backup_and_restore.modules.misc.MiscBackupAndRestoreModule
import com.beltazo.daijishou.backup_and_restore.modules.settings.SettingsBackupAndRestoreModule
import com.beltazo.daijishou.backup_and_restore.modules.widget.WidgetBackupAndRestoreModule
import java.io.FileNotFoundException
import kotlin.random.Random

/**
 * A class where all backup & restore relevant interfaces and functions are located.
 */
class BackupAndRestore(val application: DaijishouApplication) {
    /**
     * Read only during backup, for the last backup timestamp and the lightweight-backup flag.
     */
    private val defaultSharedPreferences: SharedPreferences = application.defaultSharedPreferences

    /**
     * Backup and restore both walk this list in this order, and each call hands the same context
     * map to every module in turn.
     */
    private val modules: List<BackupAndRestoreModule> = listOf(
            SettingsBackupAndRestoreModule(application),
            MiscBackupAndRestoreModule(application),
            LibraryBackupAndRestoreModule(application),
            WidgetBackupAndRestoreModule(application)
    )

    /**
     * Keeps list order and returns an empty list when no module supports the policy.
     */
    fun getBackupAndRestoreModulesByPolicy(policy: Int): List<BackupAndRestoreModule> {
        val result = mutableListOf<BackupAndRestoreModule>()
        modules.forEach {
            if (it.supportedPolicies.contains(policy)) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Uses the same filter and order as getBackupAndRestoreModulesByPolicy, so index i in both
     * lists refers to the same module.
     */
    fun getBackupAndRestoreModulesNameStringIdsByPolicy(policy: Int): List<Int> {
        val result = mutableListOf<Int>()
        modules.forEach {
            if (it.supportedPolicies.contains(policy)) {
                result.add(it.nameStringId)
            }
        }
        return result
    }

    /**
     * Returns every chain of migrations leading from fromVersion to toVersion, or an empty list if
     * none exists. For example, with 1→2, 2→3 and 3→4 asked for 1 to 4: A=[1→2], B=[3→4],
     * other=[2→3]. Since 2≠3, it recurses on (2, 3, [2→3]), which yields [[2→3]], so the result is
     * [[1→2, 2→3, 3→4]].
     */
    fun acquireMigrationChainsFromBackupContentListMigrations(
            fromVersion: Int, toVersion: Int,
            migrations: List<BackupContentMigration>
    ): List<List<BackupContentMigration>> {
        val result = mutableListOf<List<BackupContentMigration>>()

        // Each migration goes into exactly one bucket, and the else-if order means a migration
        // matching both ends counts only as exact.
        val exactMigrations = mutableListOf<BackupContentMigration>()
        val partialMigrationsA = mutableListOf<BackupContentMigration>()
        val partialMigrationsB = mutableListOf<BackupContentMigration>()
        val otherMigrations = mutableListOf<BackupContentMigration>()
        migrations.forEach {
            if (it.fromVersion == fromVersion && it.toVersion == toVersion) {
                exactMigrations.add(it)
            } else if (it.fromVersion == fromVersion) {
                partialMigrationsA.add(it)
            } else if (it.toVersion == toVersion) {
                partialMigrationsB.add(it)
            } else {
                otherMigrations.add(it)
            }
        }

        // A migration that matches both ends is a complete one-step chain.
        exactMigrations.forEach { result.add(listOf(it)) }
        // Every longer chain must start with an A migration and end with a B one, so if either
        // bucket is empty, only the exact chains are returned.
        if (partialMigrationsA.isNotEmpty() && partialMigrationsB.isNotEmpty()) {
            partialMigrationsA.forEach { partialMigrationA ->
                partialMigrationsB.forEach { partialMigrationB ->
                    if (partialMigrationA.toVersion == partialMigrationB.fromVersion) {
                        // The two halves meet directly, giving a two-step chain.
                        result.add(listOf(partialMigrationA, partialMigrationB))
                    } else {
                        // Bridge the gap between both partial migrations with the remaining ones
                        val partialResults = acquireMigrationChainsFromBackupContentListMigrations(
                                partialMigrationA.toVersion, partialMigrationB.fromVersion,
                                otherMigrations
                        )
                        // The recursion only happens when A and B are both non-empty, and both are
                        // excluded from otherMigrations, so each nested call gets a strictly
                        // smaller list and the recursion ends.
                        partialResults.forEach {
                            // Each complete chain is the A migration, then the bridging chain,
                            // then the B migration.
                            val list = mutableListOf(partialMigrationA)
                            list.addAll(it)
                            list.add(partialMigrationB)
                            result.add(list)
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Creates a [BackupData] list which can be serialized to create a backup file.
     */
    suspend fun backupToListOfBackupData(
            /**
             * The previous list of BackupData. Could be [null] if this is for an initial backup.
             */
            previousListOfBackupData: List<BackupData>? = null
    ): List<BackupData> {
        // One context map is shared by all modules during this backup.
        val backupDataCreationContext = HashMap<String, Any>()

        val outputListOfBackupData = mutableListOf<BackupData>()

        // Reads as 0 when no backup timestamp has been stored.
        backupDataCreationContext["lastBackupTimestamp"] = defaultSharedPreferences.getLong("last_backup_timestamp", 0L)
        backupDataCreationContext["useLightweightBackup"] = defaultSharedPreferences.getBoolean(
                BooleanPreference.USE_LIGHTWEIGHT_BACKUP.key, BooleanPreference.USE_LIGHTWEIGHT_BACKUP.defaultValue
        )


        // All entries from one module share one random int, which restore uses to detect records
        // that come from different backup runs.
        modules.forEach { module ->
            val moduleRandomInt = Random.nextInt()

            val produce = module.createBackupContentHashMap(
                    backupDataCreationContext
            )

            // One record per map entry. The key is kept so that restore can rebuild the same map,
            // and the timestamp is taken per entry.
            produce.forEach {
                outputListOfBackupData.add(
                        BackupData(
                                module.id,
                                module.version,
                                moduleRandomInt,
                                System.currentTimeMillis(),
                                it.key,
                                it.value
                        )
                )
            }
        }

        return outputListOfBackupData
    }

    /**
     * Restores the modules supporting the given policy from the backup data.
     */
    @Throws(FileNotFoundException::class)
    suspend fun restoreFromListOfBackupData(
            listOfBackupData: List<BackupData>,
            restorePolicy: Int
    ) {
        // One context map is shared by all restored modules during this call.
        val backupDataRestoreContext = HashMap<String, Any>()

        // Only modules whose supportedPolicies contain restorePolicy are restored, in module
        // order.
        getBackupAndRestoreModulesByPolicy(restorePolicy).forEach { module ->

            val listOfBackupDataForModule = mutableListOf<BackupData>()
            var requireUpgrade = false
            var requireDowngrade = false

            // If the records mix versions, both flags can end up true.
            listOfBackupData.forEach {
                if (it.moduleId == module.id) {
                    listOfBackupDataForModule.add(it)
                }
                if (it.moduleId == module.id && it.moduleVersion < module.version) {
                    requireUpgrade = true
                }
                if (it.moduleId == module.id && it.moduleVersion > module.version) {
                    requireDowngrade = true
                }
            }

            // A newer record blocks the module even when other records are older, and a module
            // with no records falls through to the last branch.
            if (!requireDowngrade && listOfBackupDataForModule.isNotEmpty()) {
                // The reference values come from the first record. Every other record must equal
                // them, so the sort below does not change the outcome of the check.
                val version = listOfBackupDataForModule[0].moduleVersion
                val randomInt = listOfBackupDataForModule[0].moduleRandomInt
                val needCheckHasUnalignedData: Boolean

                if (listOfBackupDataForModule.size > 1) {
                    listOfBackupDataForModule.sortBy { it.contentHashMapKey }
                    needCheckHasUnalignedData = true
                } else {
                    needCheckHasUnalignedData = false
                }

                var canRestore = true

                // A single mismatch in version or random int aborts only this module. For example,
                // records from two backup runs differ in their random int.
                if (needCheckHasUnalignedData) {
                    for (backupData in listOfBackupDataForModule) {
                        if (backupData.moduleVersion != version) {
                            canRestore = false
                            application.logger.error(this@BackupAndRestore,
                                    "Restore from module with id (${module.id}) abort. " +
                                            "Because versions are unaligned."
                            )
                            break
                        }
                        if (backupData.moduleRandomInt != randomInt) {
                            canRestore = false
                            application.logger.error(this@BackupAndRestore,
                                    "Restore from module with id (${module.id}) abort. " +
                                            "Because random ints are unaligned."
                            )
                            break
                        }
                    }
                }
                if (canRestore) {
                    // If keys repeat, associate keeps the last record's content for that key.
                    var processedBackupContentHashMap = HashMap(listOfBackupDataForModule.associate { Pair(it.contentHashMapKey, it.content) })
                    // Once alignment has passed, every record has `version`, so the migration
                    // starts from that version.
                    if (requireUpgrade) {
                        val migrationChainsFromBackupContentListMigrations =
                                acquireMigrationChainsFromBackupContentListMigrations(version, module.version, module.backupContentListMigrations)
                        // With no chain available, return@forEach skips just this module and
                        // continues with the next one.
                        if (migrationChainsFromBackupContentListMigrations.isEmpty()) {
                            application.logger.error(this@BackupAndRestore,
                                    "Restore from module with id (${module.id}) abort. " +
                                            "Because migration from \"$version\" to \"${module.version}\" is not supported."
                            )
                            return@forEach
                        } else {
                            // Use the shortest migration chain
                            val migrationList = migrationChainsFromBackupContentListMigrations.sortedBy { it.size }[0]
                            // Each migration receives the map produced by the previous one.
                            migrationList.forEach {
                                processedBackupContentHashMap = it.migrate(processedBackupContentHashMap)
                            }
                        }
                    }
                    // The module receives the map, migrated if needed, along with the shared
                    // context and the policy.
                    module.restoreFromBackupContentHashMap(
                            processedBackupContentHashMap,
                            backupDataRestoreContext,
                            restorePolicy
                    )
                }
            } else if (requireDowngrade) {
                // The backup's version is higher than module.version, which no migration here
                // handles.
                application.logger.error(this@BackupAndRestore,
                        "Restore from module with id (${module.id}) abort. Because backup has a newer version."
                )
            } else {
                // The backup holds no records for this module id.
                application.logger.error(this@BackupAndRestore,
                        "Restore from module with id (${module.id}) abort. Because listOfBackupDataForModule is empty."
                )
            }
        }
    }

    companion object {
        /**
         * These values are matched against each module's supportedPolicies when choosing which
         * modules to restore.
         */
        const val RESET_RESTORE_POLICY = 0
        const val OVERRIDE_RESTORE_POLICY = 1
        const val PRESERVE_RESTORE_POLICY = 2
    }
}
