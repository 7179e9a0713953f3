/*
 * Backs up the widget database by copying its SQLite main file and its -shm, -wal and -bkp
 * companion files as raw bytes, and restores by writing those bytes to a separate database file
 * and copying every row from it into the live repository. Restore runs in a fixed order: the RSS,
 * image block, pin-and-play and app shortcut tables are copied first, each in batches through a
 * companion digest function that pairs every old row id with the id the live database assigns. The
 * generic widget instance table is copied last, because its widgetInstanceId column is rewritten
 * through those per-type id maps. Id maps for players, platforms, playable items and events must
 * already be in pipeLineData when restore starts. Afterwards the restore database is closed and
 * deleted, the widgets manager is reinitialized on the main scope, and any caught failure is
 * rethrown.
 */
package com.beltazo.daijishou.backup_and_restore.modules.widget

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule.Companion.BackupContentMigration
import com.beltazo.daijishou.daijishou_widget.widget_db.AppShortcutWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.ImageBlockWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.PinAndPlayWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetDatabase
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceEntity
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class WidgetBackupAndRestoreModule(application: DaijishouApplication) : BackupAndRestoreModule(application) {

    companion object {

        /**
         * Number of pending entities at which a type's batch is flushed into the live database.
         * For example, 300 RSS rows are flushed as 128 and 128 inside the loop, and the last 44 by
         * the digest call after the loop.
         */
        private const val BATCH_SIZE: Int = 128

        // Widgets whose widgetInstanceId is kept as is instead of being remapped on restore.
        private val SKIP_WIDGETS_INSTANCE_ID_MIGRATION_WIDGET_IDS = listOf<String>(
            WidgetId.ACTIVITY.id,
            WidgetId.CATEGORY.id,
            WidgetId.RANDOM.id,
            WidgetId.RETRO_ACHIEVEMENTS.id
        )

        // The digest functions insert the pending batch into the live database and
        // record each old id against the newly assigned one.
        private fun digestRSSWidgetInstances(
            repository: DaijishouWidgetRepository,
            rssWidgetInstanceEntitiesToBeAdded: MutableList<RSSWidgetInstanceEntity>,
            rssWidgetInstanceIdUnmigratedList: MutableList<Long>,
            rssWidgetInstanceIdMigrations: HashMap<Long, Long>,
        ) {
            // The index pairs each returned id with the old id queued at the same position, so
            // this relies on the insert returning ids in the same order as the array, and on both
            // lists always being appended together.
            repository.addRSSWidgetInstances(*rssWidgetInstanceEntitiesToBeAdded.toTypedArray()).forEachIndexed { index, id ->
                rssWidgetInstanceIdMigrations[rssWidgetInstanceIdUnmigratedList[index]] = id
            }
            // Clearing both lists starts the next batch at index 0 again; clearing only one would
            // shift every later old-to-new pair.
            rssWidgetInstanceEntitiesToBeAdded.clear()
            rssWidgetInstanceIdUnmigratedList.clear()
        }

        /**
         * Same pattern as the RSS version; the map it fills is the one registered under
         * WidgetId.IMAGE_BLOCK.id.
         */
        private fun digestImageBlockWidgetInstances(
            repository: DaijishouWidgetRepository,
            imageBlockWidgetInstanceEntitiesToBeAdded: MutableList<ImageBlockWidgetInstanceEntity>,
            ImageBlockWidgetInstanceIdUnmigratedList: MutableList<Long>,
            ImageBlockWidgetInstanceIdMigrations: HashMap<Long, Long>,
        ) {
            repository.addImageBlockWidgetInstances(*imageBlockWidgetInstanceEntitiesToBeAdded.toTypedArray()).forEachIndexed { index, id ->
                ImageBlockWidgetInstanceIdMigrations[ImageBlockWidgetInstanceIdUnmigratedList[index]] = id
            }
            imageBlockWidgetInstanceEntitiesToBeAdded.clear()
            ImageBlockWidgetInstanceIdUnmigratedList.clear()
        }

        /**
         * Same pattern as the RSS version; the map it fills is the one registered under
         * WidgetId.PIN_AND_PLAY.id.
         */
        private fun digestPinAndPlayWidgetInstances(
            repository: DaijishouWidgetRepository,
            pinAndPlayWidgetInstanceEntitiesToBeAdded: MutableList<PinAndPlayWidgetInstanceEntity>,
            PinAndPlayWidgetInstanceIdUnmigratedList: MutableList<Long>,
            pinAndPlayWidgetInstanceIdMigrations: HashMap<Long, Long>,
        ) {
            repository.addPinAndPlayWidgetInstances(*pinAndPlayWidgetInstanceEntitiesToBeAdded.toTypedArray()).forEachIndexed { index, id ->
                pinAndPlayWidgetInstanceIdMigrations[PinAndPlayWidgetInstanceIdUnmigratedList[index]] = id
            }
            pinAndPlayWidgetInstanceEntitiesToBeAdded.clear()
            PinAndPlayWidgetInstanceIdUnmigratedList.clear()
        }

        /**
         * Same pattern as the RSS version; the map it fills is the one registered under
         * WidgetId.APP_SHORTCUT.id.
         */
        private fun digestAppShortcutWidgetInstances(
            repository: DaijishouWidgetRepository,
            AppShortcutWidgetInstanceEntitiesToBeAdded: MutableList<AppShortcutWidgetInstanceEntity>,
            AppShortcutWidgetInstanceIdUnmigratedList: MutableList<Long>,
            AppShortcutWidgetInstanceIdMigrations: HashMap<Long, Long>,
        ) {
            repository.addAppShortcutWidgetInstances(*AppShortcutWidgetInstanceEntitiesToBeAdded.toTypedArray()).forEachIndexed { index, id ->
                AppShortcutWidgetInstanceIdMigrations[AppShortcutWidgetInstanceIdUnmigratedList[index]] = id
            }
            AppShortcutWidgetInstanceEntitiesToBeAdded.clear()
            AppShortcutWidgetInstanceIdUnmigratedList.clear()
        }

        /**
         * Inserts generic widget instance rows, whose widgetInstanceId fields have already been
         * rewritten by the caller. The module is passed only for its logger, and the map filled
         * here is a local one that is never added to allWidgetWidgetInstanceIdMigrations.
         */
        private fun digestWidgetInstances(
            repository: DaijishouWidgetRepository,
            widgetInstanceEntitiesToBeAdded: MutableList<WidgetInstanceEntity>,
            module: WidgetBackupAndRestoreModule,
            widgetInstanceIdUnmigratedList: MutableList<Long>,
            widgetInstanceIdMigrations: HashMap<Long, Long>,
        ) {
            widgetInstanceEntitiesToBeAdded.toTypedArray().let { it1 ->
                repository.addWidgetInstances(*it1).forEachIndexed { index, id ->
                    repository.getWidgetInstanceByIdStatically(id)
                    widgetInstanceIdMigrations[widgetInstanceIdUnmigratedList[index]] = id
                }
            }
            // Logged before the clear below so the log shows the batch that was just inserted.
            module.logger.debug(module, "widgetInstancesToBeAdded: $widgetInstanceEntitiesToBeAdded")
            widgetInstanceEntitiesToBeAdded.clear()
            widgetInstanceIdUnmigratedList.clear()
        }

    }

    override val id: String = "daijishou.widgets"

    override val nameStringId: Int = R.string.widgets_backup_and_restore_name

    override val version: Int = 0

    override val backupContentListMigrations: List<BackupContentMigration> = listOf()

    /**
     * restoreFromBackupContentHashMap does not read its restorePolicy argument, so every restore
     * follows the same path.
     */
    override val supportedPolicies: List<Int> = listOf(0)

    /**
     * Reads the database files from disk as they are, so the returned map can hold from zero to
     * four entries, depending on which files exist.
     */
    override suspend fun createBackupContentHashMap(pipeLineData: HashMap<String, Any>): HashMap<String, ByteArray> {
        return HashMap<String, ByteArray>().apply {

            application.daijishouWidgetRepository
            // getDatabasePath resolves the name inside the app's database directory; the companion
            // files share that path plus a suffix, as SQLite names them.
            val file = application.getDatabasePath("Widget.db")
            val fileShm = File("${file.path}-shm")
            val fileWal = File("${file.path}-wal")
            val fileBackup = File("${file.path}-bkp")

            // A key is added only when its file exists. Restore needs "widgetDatabaseFile" and
            // treats the other three keys as optional.
            if (file.exists()) this["widgetDatabaseFile"] = file.readBytes()
            if (fileShm.exists()) this["widgetDatabaseShmFile"] = fileShm.readBytes()
            if (fileWal.exists()) this["widgetDatabaseWalFile"] = fileWal.readBytes()
            if (fileBackup.exists()) this["widgetDatabaseBkbFile"] = fileBackup.readBytes()

        }
    }

    /**
     * Rebuilds the live widget tables from backup bytes, remapping row ids and playable item ids
     * along the way.
     */
    override suspend fun restoreFromBackupContentHashMap(
        contentHashMap: HashMap<String, ByteArray>,
        pipeLineData: HashMap<String, Any>,
        restorePolicy: Int,
    ) {

        // Without the main database bytes, nothing runs at all: the live widgets stay as they are,
        // and the widgets manager is not reset.
        contentHashMap["widgetDatabaseFile"]?.let {

            // A separate file name keeps the restored copy apart from the live Widget.db, so the
            // two can be open at the same time.
            val file: File = application.getDatabasePath("WidgetDatabaseRestore.db")
            val fileShm = File("${file.path}-shm")
            val fileWal = File("${file.path}-wal")
            val fileBackup = File("${file.path}-bkp")
            // Holds the first exception from the block below, so cleanup can still run before the
            // exception is rethrown.
            var failure: Exception? = null

            try {
            // The companion files must be written before the database is opened, so that SQLite
            // finds the -wal and -shm files next to the main file and applies them.
            file.writeBytes(it)
            contentHashMap["widgetDatabaseShmFile"]?.let { fileShm.writeBytes(it) }
            contentHashMap["widgetDatabaseWalFile"]?.let { fileWal.writeBytes(it) }
            contentHashMap["widgetDatabaseBkbFile"]?.let { fileBackup.writeBytes(it) }

            val widgetDatabase = WidgetDatabase.getInstance(application, "WidgetDatabaseRestore.db")
            logger.debug(this, buildString {
                append("Acquired restored widget database.\n")
                append("Name: WidgetDatabaseRestore.db\n")
                append("Path: ${file.absolutePath}\n")
                append("Object: $widgetDatabase\n")
                // Reading the row count here means the restored file is opened and queried before
                // anything touches the live data.
                append("Widgets counts: ${widgetDatabase.widgetInstanceDAO().countAllStatically()}\n")
            })

            val liveRepository = application.daijishouWidgetRepository
            // A second repository bound to the restore file; it is only read from, while
            // liveRepository receives every insert.
            val restoreRepository = DaijishouWidgetRepository(application, "WidgetDatabaseRestore.db")

                // These casts come before clearAll, so a missing key (a null cast to a non-null
                // HashMap throws) aborts the restore while the live tables are still intact.
                val playerIdMigration = pipeLineData["playerIdMigration"] as HashMap<Long, Long>
                val platformIdMigration = pipeLineData["platformIdMigration"] as HashMap<Long, Long>
                val playableItemIdMigration = pipeLineData["playableItemIdMigration"] as HashMap<Long, Long>
                val eventIdMigration = pipeLineData["eventIdMigration"] as HashMap<Long, Long>

                // From here on, the live tables hold only what the blocks below re-insert; any row
                // that fails is simply absent afterwards.
                liveRepository.clearAll()

                // Maps a widget type id to that type's old-to-new row id map. The four typed
                // blocks fill it, and the final block reads it to rewrite widgetInstanceId.
                val allWidgetWidgetInstanceIdMigrations = HashMap<String, HashMap<Long, Long>>()

                // Each run block keeps its batch lists and error map local, so every widget type
                // starts with empty lists.
                run digest@{

                    val migrationMap = HashMap<Long, Long>()
                    val errors = HashMap<Long, Exception>()

                    // The map is registered before it is filled, so the type has an entry even if
                    // its table is empty or every row fails.
                    allWidgetWidgetInstanceIdMigrations[WidgetId.RSS.id] = migrationMap

                    val rssWidgetInstanceEntitiesToBeAdded = mutableListOf<RSSWidgetInstanceEntity>()
                    val rssWidgetInstanceIdUnmigratedList = mutableListOf<Long>()

                    restoreRepository.getAllRSSWidgetInstancesStatically().forEach {
                        try {
                            // The reset copy is what gets inserted, while it.id, the row's id in
                            // the restored database, is queued as the key for the new id.
                            val widgetInstance = it.copyAndResetDatabaseAndDeviceDependentValues()
                            rssWidgetInstanceEntitiesToBeAdded += widgetInstance
                            rssWidgetInstanceIdUnmigratedList += it.id
                            logger.debug(this, it.toString())
                            // The size is checked after each append, so a batch never holds more
                            // than BATCH_SIZE entities.
                            if (rssWidgetInstanceEntitiesToBeAdded.size >= BATCH_SIZE) {
                                digestRSSWidgetInstances(
                                    liveRepository,
                                    rssWidgetInstanceEntitiesToBeAdded,
                                    rssWidgetInstanceIdUnmigratedList,
                                    migrationMap,
                                )
                            }
                        } catch (e: Exception) {
                            // A failing row is logged, recorded in errors under its old id and
                            // left out, and the loop goes on with the next row.
                            logger.error(this, e.stackTraceToString())
                            errors[it.id] = e
                        }
                    }
                    // Flushes what is left after the loop, fewer than BATCH_SIZE rows, which may
                    // be none.
                    digestRSSWidgetInstances(
                        liveRepository,
                        rssWidgetInstanceEntitiesToBeAdded,
                        rssWidgetInstanceIdUnmigratedList,
                        migrationMap,
                    )

                }

                run digest@{

                    val migrationMap = HashMap<Long, Long>()
                    val errors = HashMap<Long, Exception>()

                    allWidgetWidgetInstanceIdMigrations[WidgetId.IMAGE_BLOCK.id] = migrationMap

                    val imageBlockWidgetInstanceEntitiesToBeAdded = mutableListOf<ImageBlockWidgetInstanceEntity>()
                    val imageBlockWidgetInstanceIdUnmigratedList = mutableListOf<Long>()

                    restoreRepository.getAllImageBlockWidgetInstancesStatically().forEach {
                        try {
                            val widgetInstance = it.copyAndResetDatabaseAndDeviceDependentValues()
                            if (widgetInstance.imagePath != null && File(it.imagePath!!).exists()) { widgetInstance.imagePath }
                            imageBlockWidgetInstanceEntitiesToBeAdded += widgetInstance
                            imageBlockWidgetInstanceIdUnmigratedList += it.id
                            logger.debug(this, it.toString())
                            if (imageBlockWidgetInstanceEntitiesToBeAdded.size >= BATCH_SIZE) {
                                digestImageBlockWidgetInstances(
                                    liveRepository,
                                    imageBlockWidgetInstanceEntitiesToBeAdded,
                                    imageBlockWidgetInstanceIdUnmigratedList,
                                    migrationMap,
                                )
                            }
                        } catch (e: Exception) {
                            logger.error(this, e.stackTraceToString())
                            errors[it.id] = e
                            // When a row cannot be restored, the image file it points to is
                            // deleted from disk if it exists.
                            if (it.imagePath != null && File(it.imagePath!!).exists()) {
                                File(it.imagePath!!).delete()
                            }
                        }
                    }
                    digestImageBlockWidgetInstances(
                        liveRepository,
                        imageBlockWidgetInstanceEntitiesToBeAdded,
                        imageBlockWidgetInstanceIdUnmigratedList,
                        migrationMap,
                    )

                }

                run digest@{

                    val migrationMap = HashMap<Long, Long>()
                    val errors = HashMap<Long, Exception>()

                    allWidgetWidgetInstanceIdMigrations[WidgetId.PIN_AND_PLAY.id] = migrationMap

                    val pinAndPlayWidgetInstanceEntitiesToBeAdded = mutableListOf<PinAndPlayWidgetInstanceEntity>()
                    val pinAndPlayWidgetInstanceIdUnmigratedList = mutableListOf<Long>()

                    restoreRepository.getAllPinAndPlayWidgetInstancesStatically().forEach {
                        try {
                            val widgetInstance = it.copyAndResetDatabaseAndDeviceDependentValues()
                            if (widgetInstance.alternativeImagePath != null && File(it.alternativeImagePath!!).exists()) { widgetInstance.alternativeImagePath }
                            // Points the widget at the playable item's new id, for example old
                            // item 12 restored as 57 becomes 57. With no entry the !! throws, the
                            // row is skipped, and its alternative image is deleted below.
                            widgetInstance.playableItemId = playableItemIdMigration[it.playableItemId]!!
                            pinAndPlayWidgetInstanceEntitiesToBeAdded += widgetInstance
                            pinAndPlayWidgetInstanceIdUnmigratedList += it.id
                            logger.debug(this@WidgetBackupAndRestoreModule, it.toString())
                            if (pinAndPlayWidgetInstanceEntitiesToBeAdded.size >= BATCH_SIZE) {
                                digestPinAndPlayWidgetInstances(
                                    liveRepository,
                                    pinAndPlayWidgetInstanceEntitiesToBeAdded,
                                    pinAndPlayWidgetInstanceIdUnmigratedList,
                                    migrationMap,
                                )
                            }
                        } catch (e: Exception) {
                            logger.error(this, e.stackTraceToString())
                            errors[it.id] = e
                            // Same cleanup as for image blocks: the alternative image of a row
                            // that could not be restored is deleted if it exists.
                            if (it.alternativeImagePath != null && File(it.alternativeImagePath!!).exists()) {
                                File(it.alternativeImagePath!!).delete()
                            }
                        }
                    }
                    digestPinAndPlayWidgetInstances(
                        liveRepository,
                        pinAndPlayWidgetInstanceEntitiesToBeAdded,
                        pinAndPlayWidgetInstanceIdUnmigratedList,
                        migrationMap,
                    )

                }

                run digest@{

                    val migrationMap = HashMap<Long, Long>()
                    val errors = HashMap<Long, Exception>()

                    allWidgetWidgetInstanceIdMigrations[WidgetId.APP_SHORTCUT.id] = migrationMap

                    val AppShortcutWidgetInstanceEntitiesToBeAdded = mutableListOf<AppShortcutWidgetInstanceEntity>()
                    val AppShortcutWidgetInstanceIdUnmigratedList = mutableListOf<Long>()

                    restoreRepository.getAllAppShortcutWidgetInstancesStatically().forEach {
                        try {
                            val widgetInstance = it.copyAndResetDatabaseAndDeviceDependentValues()
                            AppShortcutWidgetInstanceEntitiesToBeAdded += widgetInstance
                            AppShortcutWidgetInstanceIdUnmigratedList += it.id
                            logger.debug(this@WidgetBackupAndRestoreModule, it.toString())
                            if (AppShortcutWidgetInstanceEntitiesToBeAdded.size >= BATCH_SIZE) {
                                digestAppShortcutWidgetInstances(
                                    liveRepository,
                                    AppShortcutWidgetInstanceEntitiesToBeAdded,
                                    AppShortcutWidgetInstanceIdUnmigratedList,
                                    migrationMap,
                                )
                            }
                        } catch (e: Exception) {
                            logger.error(this, e.stackTraceToString())
                            errors[it.id] = e
                        }
                    }
                    digestAppShortcutWidgetInstances(
                        liveRepository,
                        AppShortcutWidgetInstanceEntitiesToBeAdded,
                        AppShortcutWidgetInstanceIdUnmigratedList,
                        migrationMap,
                    )

                }

                // Runs last, because it needs every per-type map to be complete before it can
                // rewrite references.
                run digest@{

                    val migrationMap = HashMap<Long, Long>()
                    val errors = HashMap<Long, Exception>()

                    val widgetInstanceEntitiesToBeAdded = mutableListOf<WidgetInstanceEntity>()
                    val widgetInstanceIdUnmigratedList = mutableListOf<Long>()

                    logger.debug(this@WidgetBackupAndRestoreModule, "allWidgetWidgetInstanceIdMigrations: $allWidgetWidgetInstanceIdMigrations")

                    // Fetches rows one at a time by id; the !! below throws if a listed id has no
                    // row, and that row is then skipped.
                    restoreRepository.getAllWidgetInstanceIdsStatically().forEach {
                        try {

                            val widgetInstance: WidgetInstanceEntity = restoreRepository.getWidgetInstanceByIdStatically(it)!!
                            val newWidgetInstance = widgetInstance.copyAndResetDatabaseAndDeviceDependentValues()

                            // Widget types in the skip list keep the widgetInstanceId stored in
                            // the backup unchanged.
                            if (!SKIP_WIDGETS_INSTANCE_ID_MIGRATION_WIDGET_IDS.contains(newWidgetInstance.widgetId)) {

                                // Throws for any widget type that has no per-type map and is not
                                // in the skip list; the catch below then skips only this row.
                                val migrationTable = allWidgetWidgetInstanceIdMigrations[newWidgetInstance.widgetId] ?:
                                throw Exception(buildString {
                                    appendLine("Has no migration for:")
                                    append(widgetInstance)
                                })

                                logger.debug(this,"Migration ${newWidgetInstance.widgetId}: $migrationTable")

                                // For example, if RSS row 5 was restored as 12, a generic row with
                                // widgetId RSS and widgetInstanceId 5 is stored with 12. If RSS
                                // row 5 failed earlier, there is no entry, so this throws and the
                                // generic row is skipped too.
                                val widgetInstanceId = migrationTable[widgetInstance.widgetInstanceId] ?:
                                throw Exception(buildString {
                                    appendLine("Has no migration for:")
                                    append(widgetInstance)
                                })

                                newWidgetInstance.widgetInstanceId = widgetInstanceId

                            }

                            widgetInstanceEntitiesToBeAdded += newWidgetInstance
                            // The key is the generic row's own old id, not its widgetInstanceId.
                            widgetInstanceIdUnmigratedList += it

                            if (widgetInstanceEntitiesToBeAdded.size >= BATCH_SIZE) {
                                digestWidgetInstances(
                                    liveRepository,
                                    widgetInstanceEntitiesToBeAdded,
                                    this@WidgetBackupAndRestoreModule,
                                    widgetInstanceIdUnmigratedList,
                                    migrationMap,
                                )
                            }

                        } catch (e: Exception) {
                            logger.error(this, e.stackTraceToString())
                            errors[it] = e
                        }
                    }
                    digestWidgetInstances(
                        liveRepository,
                        widgetInstanceEntitiesToBeAdded,
                        this@WidgetBackupAndRestoreModule,
                        widgetInstanceIdUnmigratedList,
                        migrationMap,
                    )

                }

            } catch (e: Exception) {
                // Catches failures outside the per-row handlers, such as the pipeLineData casts,
                // clearAll or a failing flush after a loop, so that cleanup still runs.
                logger.error(this, e.stackTraceToString())
                failure = e
            }

            // The restored database is closed before its files are deleted. This runs whether or
            // not the block above failed, because its exceptions are caught and thrown again at
            // the end.
            WidgetDatabase.closeInstance("WidgetDatabaseRestore.db")

            // Deletes the temporary restore copy and any companion files, so a later restore
            // starts from freshly written files.
            file.delete()
            if (fileShm.exists()) fileShm.delete()
            if (fileWal.exists()) fileWal.delete()
            if (fileBackup.exists()) fileBackup.delete()

            // Launched without waiting for it, so this method returns or throws before
            // reinitialization finishes; it runs on failure too, because the rethrow comes after
            // it.
            MainScope().launch {
                application.widgetsManager.resetAndInitialize()
            }
            // Rethrows only after the restore files are gone and the reset has been scheduled, so
            // the caller still sees the failure.
            failure?.let { throw it }

        }

    }

}
