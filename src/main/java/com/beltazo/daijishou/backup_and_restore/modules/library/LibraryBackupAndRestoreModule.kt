/*
 * Saves the library database files and, unless a lightweight backup is asked for, each platform's
 * wallpaper as named byte arrays. Restore copies rows into the live library under new ids instead
 * of reusing the backed-up ones. It writes the bytes to a separate restore database, empties the
 * live library, then copies players, platforms, playable items, disjoint-set links, events and
 * genre pairs in that order. Each later table translates its references through the id maps that
 * the earlier steps fill. The digest helpers insert rows in batches and record restored-to-new id
 * pairs by position. Afterwards the restore files are deleted, wallpapers are written under the
 * new platform ids, and the id maps are put into pipeLineData.
 */
package com.beltazo.daijishou.backup_and_restore.modules.library

import android.widget.Toast
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule
import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase
import com.beltazo.daijishou.daijishou_library_db.EventEntity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Library module for the backup pipeline; it reads application.filesDir, the database paths and
 * the library repository through the application it is given.
 */
class LibraryBackupAndRestoreModule(application: DaijishouApplication): BackupAndRestoreModule(application) {
    override val id: String = "daijishou.library"

    override val nameStringId: Int = R.string.library_backup_and_restore_name

    override val version: Int = 0

    /**
     * With version 0 and no entries here, this module declares no backup content migrations.
     */
    override val backupContentListMigrations: List<BackupAndRestoreModule.Companion.BackupContentMigration> = listOf()

    /**
     * Only restore policy 0 is offered, and it is the only branch restoreFromBackupContentHashMap
     * acts on.
     */
    override val supportedPolicies: List<Int> = listOf(0)

    /**
     * Creates filesDir/platform_wallpapers, with any missing parents, when it is absent; restore
     * calls it before each wallpaper write so the file can be created there.
     */
    private fun ensurePlatformWallpapersDirectory() {
        File(application.filesDir.toString() + "/platform_wallpapers/").let {
            if(!it.exists())
                it.mkdirs()
        }
    }

    /**
     * Returns a map from content names to raw bytes. Database files that exist go under fixed
     * keys, and wallpapers go under keys that embed the platform id and file extension, the format
     * the restore side parses back.
     */
    override suspend fun createBackupContentHashMap(pipeLineData: java.util.HashMap<String, Any>): java.util.HashMap<String, ByteArray> {
        val lastBackupTimestamp = pipeLineData["lastBackupTimestamp"] as Long
        // Both values are cast from pipeLineData with no default, so the caller must put a Long
        // under lastBackupTimestamp and a Boolean under useLightweightBackup; a missing entry
        // makes the cast throw.
        val useLightweightBackup = pipeLineData["useLightweightBackup"] as Boolean

        val backupContentHashMap = java.util.HashMap<String, ByteArray>()

        // Platform ids and wallpaper paths are read from the live library repository, the same one
        // restore later copies into.
        val daijishouLibraryRepository = application.daijishouLibraryRepository

        //备份数据库
        val realmDatabaseFile  = application.getDatabasePath("Daijishou.db")
        // The database is taken as its main file plus siblings with the -shm, -wal and -bkp
        // suffixes; a sibling that does not exist is left out of the map, and restore writes back
        // only the keys it finds.
        val realmDatabaseShmFile = File("${realmDatabaseFile.path}-shm")
        val realmDatabaseWalFile = File("${realmDatabaseFile.path}-wal")
        val realmDatabaseBkbFile = File("${realmDatabaseFile.path}-bkp")

        // Bytes are read straight from disk, not through queries on the database layer.
        if(realmDatabaseFile.exists())
            backupContentHashMap["daijishouDatabaseFile"] = realmDatabaseFile.readBytes()
        if(realmDatabaseShmFile.exists())
            backupContentHashMap["daijishouDatabaseShmFile"] = realmDatabaseShmFile.readBytes()
        if(realmDatabaseWalFile.exists())
            backupContentHashMap["daijishouDatabaseWalFile"] = realmDatabaseWalFile.readBytes()
        if(realmDatabaseBkbFile.exists())
            backupContentHashMap["daijishouDatabaseBkbFile"] = realmDatabaseBkbFile.readBytes()

        //备份平台背景图片
        if(!useLightweightBackup){
            // The wallpapers are skipped in a lightweight backup, as is a recorded wallpaper whose
            // file no longer exists.
            daijishouLibraryRepository.getAllPlatformIdsStatically().forEach { platformId ->
                daijishouLibraryRepository.getPlatformByIdStatically(platformId)?.wallpaperPath?.let { wallpaperPath ->
                    val wallPaperFile = File(wallpaperPath)
                    // The key joins the platform id and the extension with a dash: platform 5
                    // whose wallpaper file ends in .jpg gives platformWallpaper5-jpg, which the
                    // restore loop splits back into 5 and jpg.
                    if (wallPaperFile.exists()) backupContentHashMap["platformWallpaper$platformId-${wallPaperFile.extension}"] = wallPaperFile.readBytes()
                }
            }
        }

        return backupContentHashMap
    }

    /**
     * Each copied row gets a new id in the live database, and later tables translate their
     * references through the recorded restored-to-new pairs. A failure that escapes the per-row
     * handlers is rethrown only after the restore files are removed and the wallpapers and id maps
     * are handled.
     */
    override suspend fun restoreFromBackupContentHashMap(contentHashMap: java.util.HashMap<String, ByteArray>, pipeLineData: java.util.HashMap<String, Any>, restorePolicy: Int) {
        // Policies other than 0 match no branch, so the call returns without touching anything.
        when(restorePolicy){
            0->{
                // Without the main database entry the whole restore is skipped, wallpapers
                // included; the sibling entries are used only alongside it.
                contentHashMap["daijishouDatabaseFile"]?.let { daijishouDatabaseFile->
                    val daijishouRestoreDatabaseFile         = application.getDatabasePath("DaijishouDatabaseRestore.db")
                    val daijishouRestoreDatabaseShmFile = File("${daijishouRestoreDatabaseFile.path}-shm")
                    val daijishouRestoreDatabaseWalFile = File("${daijishouRestoreDatabaseFile.path}-wal")
                    val daijishouRestoreDatabaseBkbFile = File("${daijishouRestoreDatabaseFile.path}-bkp")

                    // writeBytes replaces any restore file left at this path; the siblings are
                    // written next to it under the same suffixes they were backed up with.
                    daijishouRestoreDatabaseFile.writeBytes(daijishouDatabaseFile)
                    contentHashMap["daijishouDatabaseShmFile"]?.let { daijishouRestoreDatabaseShmFile.writeBytes(it) }
                    contentHashMap["daijishouDatabaseWalFile"]?.let { daijishouRestoreDatabaseWalFile.writeBytes(it) }
                    contentHashMap["daijishouDatabaseBkbFile"]?.let { daijishouRestoreDatabaseBkbFile.writeBytes(it) }

                    // The digest helpers fill each map in insert order, keyed by the id in the
                    // restore database and valued with the id the live database assigned. A
                    // restored id missing from a map means that row was not copied.
                    val playerIdMigration = java.util.HashMap<Long, Long>() //restoredPlayerId -> existingPlayerId
                    val platformIdMigration = java.util.HashMap<Long, Long>() //restoredPlatformId -> existingPlatformId
                    val playableItemIdMigration = java.util.HashMap<Long, Long>() //restoredPlayableItemId -> existingPlayableItemId
                    val eventIdMigration = java.util.HashMap<Long, Long>() //restoredEventId -> existingEventId
                    val genreIdMigration = java.util.HashMap<Long, Long>() //restoredGenreId -> existingGenreId

                    // Failures are keyed by restored id and keep the exception; only their counts
                    // reach the log at the end.
                    val playerMigrationFailedRecord = java.util.HashMap<Long, Exception>()
                    val platformMigrationFailedRecord = java.util.HashMap<Long, Exception>()
                    val playableItemMigrationFailedRecord = java.util.HashMap<Long, Exception>()
                    val eventMigrationFailedRecord = java.util.HashMap<Long, Exception>()
                    val genreMigrationFailedRecord = java.util.HashMap<Long, Exception>()

                    val existingDaijishouDatabase = application.daijishouLibraryRepository
                    // A second repository is opened on the restore file, so rows can be read from
                    // it while the live repository receives the copies.
                    val daijishouRestoreDatabaseRepository = DaijishouLibraryRepository(application, "DaijishouDatabaseRestore.db")

                    // Holds a failure that escapes the per-row catch blocks, such as one from
                    // getInstance or from a flush after a loop. Cleanup runs before it is
                    // rethrown.
                    var throwable: Exception? = null

                    try{
                        // The instance is opened by name, so the same name can be passed to
                        // closeInstance once copying ends.
                        val daijishouRestoreDatabase = DaijishouDatabase.getInstance(application, "DaijishouDatabaseRestore.db")

                        with(logger){
                            debug(this@LibraryBackupAndRestoreModule, StringBuilder().apply {
                                appendLine("Acquired restored daijishou database.")
                                appendLine("Name: ${"DaijishouDatabaseRestore.db"}")
                                appendLine("Path: ${daijishouRestoreDatabaseFile.absolutePath}")
                                appendLine("Object: $daijishouRestoreDatabase")
                                // These counts are read before anything is copied, giving totals
                                // to compare with the migration sizes logged at the end.
                                appendLine("Platforms count: ${daijishouRestoreDatabase.platformDAO().countAllStatically()}")
                                appendLine("Players count: ${daijishouRestoreDatabase.playerDAO().countAllStatically()}")
                                appendLine("Playable items count: ${daijishouRestoreDatabase.playableItemDAO().countAllStatically()}")
                                append("Events count: ${daijishouRestoreDatabase.eventDAO().countAllStatically()}")
                            }.toString())
                        }

                        //清空原有数据
                        existingDaijishouDatabase.clearAll()
                        // The live library, with its preview media and relations, is emptied
                        // before any copy, so a failure partway leaves it holding only the rows
                        // copied up to that point.
                        existingDaijishouDatabase.removeAllPlayableItemsPreviewMediaAndRelations()
                        existingDaijishouDatabase.removeAllPlatformsPreviewMedia()

                        //复制玩家
                        val allSavingEntities = java.util.ArrayList<PlayerEntity>()
                        // Kept parallel to allSavingEntities: position i holds the restored id of
                        // the entity at position i, which the digest helpers rely on.
                        val allSavingIds = java.util.ArrayList<Long>()

                        // Players go first because platforms, playable items and events look up
                        // their player references in playerIdMigration.
                        daijishouRestoreDatabaseRepository.getAllPlayerIdsStatically().forEach { playerId ->
                            try {
                                // A null lookup makes !! throw, and the catch below turns that
                                // into a failed record for this id instead of stopping the loop.
                                val idManagedCopiedEntity = daijishouRestoreDatabaseRepository.getPlayerByIdStatically(playerId)!!.copyAndResetDatabaseAndDeviceDependentValues()

                                allSavingEntities.add(idManagedCopiedEntity)
                                allSavingIds.add(playerId)

                                // Rows are flushed in groups of BATCH_SIZE. With 300 players,
                                // flushes happen after the 128th and 256th rows, and the remaining
                                // 44 go in the call after the loop.
                                if(allSavingEntities.size>=BATCH_SIZE) {
                                    // Entries are flushed every BATCH_SIZE rows. If the insert
                                    // throws here, the per-row catch records only the current id,
                                    // and the lists are still cleared, so the batch is not offered
                                    // again at the next flush.
                                    digestPlayers(existingDaijishouDatabase, allSavingEntities, allSavingIds, playerIdMigration)
                                }
                            }catch (e: Exception){
                                logger.error(this, e.stackTraceToString())
                                playerMigrationFailedRecord[playerId] = e
                            }
                        }
                        // This flush sits outside the per-row catch, so its failure reaches the
                        // outer catch and is rethrown after cleanup.
                        digestPlayers(existingDaijishouDatabase, allSavingEntities, allSavingIds, playerIdMigration)

                        //复制平台
                        val allPlatformEntityToSave = java.util.ArrayList<PlatformEntity>()
                        val allSavingPlatformEntitiesIds = java.util.ArrayList<Long>()
                        // Platforms follow players so their player references can be translated. A
                        // platform whose default player or any listed player was not copied fails
                        // on the !! lookup and is recorded as failed.
                        daijishouRestoreDatabaseRepository.getAllPlatformIdsStatically().forEach { platformId ->
                            try {
                                val existingEntity = daijishouRestoreDatabaseRepository.getPlatformByIdStatically(platformId)!!
                                //Get a copied entity with all id-related values reset
                                val idManagedCopiedEntity = existingEntity.copyAndResetDatabaseAndDeviceDependentValues()
                                // Example: a restored platform with defaultPlayerId 3, where
                                // player 3 was inserted as 17, gets 17.
                                idManagedCopiedEntity.defaultPlayerId = playerIdMigration[existingEntity.defaultPlayerId]!!
                                // Each id in the restored list is converted with toLong before the
                                // lookup, and the translated id is appended to the copy's list.
                                existingEntity.playerIdList.forEach { playerId ->
                                    idManagedCopiedEntity.playerIdList.add(playerIdMigration[playerId.toLong()]!!)
                                }

                                allPlatformEntityToSave.add(idManagedCopiedEntity)
                                // The restored platform id is kept, not the copy's, so the flush
                                // can map it to the inserted row.
                                allSavingPlatformEntitiesIds.add(platformId)

                                if(allPlatformEntityToSave.size>=BATCH_SIZE) {
                                    digestPlatforms(existingDaijishouDatabase, allPlatformEntityToSave, allSavingPlatformEntitiesIds, platformIdMigration)
                                }
                            }catch (e: Exception){
                                // This reads the platform again for the log, so a failure of that
                                // read inside the catch leaves the loop and reaches the outer
                                // catch.
                                logger.error(this, "Platform: ${daijishouRestoreDatabaseRepository.getPlatformByIdStatically(platformId)}\nError: ${e.stackTraceToString()}")
                                logger.error(this, e.stackTraceToString())
                                platformMigrationFailedRecord[platformId] = e
                            }
                        }
                        digestPlatforms(existingDaijishouDatabase, allPlatformEntityToSave, allSavingPlatformEntitiesIds, platformIdMigration)

                        //复制游戏
                        val allPlayableItemEntityToSave = java.util.ArrayList<PlayableItemEntity>()
                        val allPlayableItemEntityIdsToSave = java.util.ArrayList<Long>()
                        // Playable items follow players and platforms, whose id maps their
                        // optional references are translated through.
                        daijishouRestoreDatabaseRepository.getAllPlayableItemIdsStatically().forEach { playableItemId ->
                            try {
                                val existingEntity = daijishouRestoreDatabaseRepository.getPlayableItemByIdStatically(playableItemId)!!
                                //Get a copied entity with all id-related values reset
                                val idManagedCopiedEntity = existingEntity.copyAndResetDatabaseAndDeviceDependentValues()

                                // A null reference is left as the copied entity has it. A present
                                // one that maps to no copied row throws, and the item is recorded
                                // as failed.
                                existingEntity.attachedPlatformId?.let {
                                    idManagedCopiedEntity.attachedPlatformId = platformIdMigration[it]!!
                                }
                                existingEntity.customPlayerId?.let {
                                    idManagedCopiedEntity.customPlayerId = playerIdMigration[it]!!
                                }

                                allPlayableItemEntityToSave.add(idManagedCopiedEntity)
                                allPlayableItemEntityIdsToSave.add(playableItemId)

                                if(allPlayableItemEntityToSave.size>=BATCH_SIZE) {
                                    digestPlayableItems(existingDaijishouDatabase, allPlayableItemEntityToSave, allPlayableItemEntityIdsToSave, playableItemIdMigration)
                                }
                            }catch (e: Exception){
                                logger.error(this, e.stackTraceToString())
                                playableItemMigrationFailedRecord[playableItemId] = e
                            }
                        }
                        // After this flush playableItemIdMigration holds every item that was
                        // copied, which the disjoint-set pass below needs, and both lists are
                        // empty again for reuse.
                        digestPlayableItems(existingDaijishouDatabase, allPlayableItemEntityToSave, allPlayableItemEntityIdsToSave, playableItemIdMigration)

                        //复制子系列和主游戏
                        daijishouRestoreDatabaseRepository.getAllPlayableItemIdsStatically().forEach { playableItemId ->
                            try {
                                // Second pass over the same items. Primary ids point at other
                                // items that may come later in the order, so they can be
                                // translated only once the first pass has inserted all of them.
                                val existingEntity = daijishouRestoreDatabaseRepository.getPlayableItemByIdStatically(playableItemId)!!

                                // Loads the row already inserted in the live database by its new
                                // id and overwrites only the disjoint-set fields. Example:
                                // restored item 7 with primary 3, where 7 became 41 and 3 became
                                // 38, updates row 41 to point at 38. An item missing from the
                                // first pass fails here too, replacing its failure record.
                                val copiedEntity = existingDaijishouDatabase.getPlayableItemByIdStatically(playableItemIdMigration[existingEntity.id]!!)!!.apply {
                                    isInSingletonDisjointSet = existingEntity.isInSingletonDisjointSet
                                    useDisjointSetPrimaryPlayableItem = existingEntity.useDisjointSetPrimaryPlayableItem

                                    existingEntity.disjointSetPrimaryPlayableItemId?.let {disjointSetPrimaryPlayableItemIdExisting ->
                                        disjointSetPrimaryPlayableItemId = playableItemIdMigration[disjointSetPrimaryPlayableItemIdExisting]!!
                                    }
                                }

                                allPlayableItemEntityToSave.add(copiedEntity)
                                allPlayableItemEntityIdsToSave.add(playableItemId)

                                // Same batching as the inserts, but through
                                // digestUpdatedPlayableItems, which adds nothing to an id map
                                // because the ids do not change.
                                if(allPlayableItemEntityToSave.size>=BATCH_SIZE) {
                                    digestUpdatedPlayableItems(existingDaijishouDatabase, allPlayableItemEntityToSave, allPlayableItemEntityIdsToSave)
                                }
                            }catch (e: Exception){
                                logger.error(this, e.stackTraceToString())
                                playableItemMigrationFailedRecord[playableItemId] = e
                            }
                        }
                        digestUpdatedPlayableItems(existingDaijishouDatabase, allPlayableItemEntityToSave, allPlayableItemEntityIdsToSave)

                        //复制事件
                        val allEventEntitiesToSave = java.util.ArrayList<EventEntity>()
                        val allEventEntitiesIdsToSave = java.util.ArrayList<Long>()
                        // Events come after the rows they can point at: a playable item, a
                        // platform and a player. Each present reference must map to a copied row,
                        // or the event is recorded as failed.
                        daijishouRestoreDatabaseRepository.getAllEventIdsStatically().forEach { eventId ->
                            try {
                                val existingEntity = daijishouRestoreDatabaseRepository.getEventByIdStatically(eventId)!!
                                val idManagedCopiedEntity = existingEntity.copyAndResetDatabaseAndDeviceDependentValues()

                                existingEntity.playableItemId?.let {
                                    idManagedCopiedEntity.playableItemId = playableItemIdMigration[it]!!
                                }
                                existingEntity.platformId?.let {
                                    idManagedCopiedEntity.platformId = platformIdMigration[it]!!
                                }
                                existingEntity.playerId?.let {
                                    idManagedCopiedEntity.playerId = playerIdMigration[it]!!
                                }


                                allEventEntitiesToSave.add(idManagedCopiedEntity)
                                allEventEntitiesIdsToSave.add(eventId)

                                if(allEventEntitiesToSave.size>=BATCH_SIZE) {
                                    digestEvents(existingDaijishouDatabase, allEventEntitiesToSave, allEventEntitiesIdsToSave, eventIdMigration)
                                }
                            }catch (e: Exception){
                                logger.error(this, e.stackTraceToString())
                                eventMigrationFailedRecord[eventId] = e
                            }
                        }
                        digestEvents(existingDaijishouDatabase, allEventEntitiesToSave, allEventEntitiesIdsToSave, eventIdMigration)

                        //复制游戏和类型关系
                        val allPlayableItemToGenrePairEntitiesToSave = java.util.ArrayList<PlayableItemToGenrePairEntity>()
                        val allPlayableItemToGenrePairEntitiesIdsToSave = java.util.ArrayList<Long>()
                        // Genre pairs need only their playable item translated; genreIdMigration
                        // maps restored pair ids to new pair ids and stays local to this call.
                        daijishouRestoreDatabaseRepository.getAllPlayableItemToGenrePairIdsStatically().forEach  { playableItemToGenrePairId ->
                            try {
                                val existingEntity = daijishouRestoreDatabaseRepository.getPlayableItemToGenrePairByIdStatically(playableItemToGenrePairId)!!
                                val idManagedCopiedEntity = existingEntity.copyAndResetDatabaseAndDeviceDependentValues()
                                idManagedCopiedEntity.playableItemId = playableItemIdMigration[existingEntity.playableItemId]!!

                                allPlayableItemToGenrePairEntitiesToSave.add(idManagedCopiedEntity)
                                allPlayableItemToGenrePairEntitiesIdsToSave.add(playableItemToGenrePairId)

                                if(allPlayableItemToGenrePairEntitiesToSave.size>=BATCH_SIZE) {
                                    digestGenres(existingDaijishouDatabase, allPlayableItemToGenrePairEntitiesToSave, allPlayableItemToGenrePairEntitiesIdsToSave, genreIdMigration)
                                }
                            }catch (e: Exception){
                                logger.error(this, e.stackTraceToString())
                                genreMigrationFailedRecord[playableItemToGenrePairId] = e
                            }
                        }
                        digestGenres(existingDaijishouDatabase, allPlayableItemToGenrePairEntitiesToSave, allPlayableItemToGenrePairEntitiesIdsToSave, genreIdMigration)
                    }catch (e: Exception){
                        // Only failures outside the per-row catches land here, and copying stops
                        // at that point while the rest of the restore still runs.
                        throwable = e
                    }

                    if(throwable!=null)
                        // The failure is logged now but rethrown only after cleanup, wallpapers
                        // and pipeLineData are done.
                        logger.error(this, throwable.stackTraceToString())

                    // The restore database is closed before its files are deleted, and this
                    // cleanup runs whether or not copying failed.
                    DaijishouDatabase.closeInstance("DaijishouDatabaseRestore.db")
                    daijishouRestoreDatabaseFile.delete()
                    if(daijishouRestoreDatabaseShmFile.exists())
                        daijishouRestoreDatabaseShmFile.delete()
                    if(daijishouRestoreDatabaseWalFile.exists())
                        daijishouRestoreDatabaseWalFile.delete()
                    if(daijishouRestoreDatabaseBkbFile.exists())
                        daijishouRestoreDatabaseBkbFile.delete()

                    //复制平台背景图
                    platformIdMigration.forEach { (restoredPlatformId, existingPlatformId) ->
                        contentHashMap.forEach { (contentName, content) ->
                            if(contentName.startsWith("platformWallpaper")){
                                try {
                                    // For each copied platform every content key is scanned, so
                                    // the work grows with platforms times keys; a key is used only
                                    // when its embedded id equals the restored platform id.
                                    // Example: platformWallpaper12-png splits into 12-png, giving
                                    // id 12 and extension png, so with 12 mapped to 30 the bytes
                                    // go to platform_wallpapers/30.png. A platform that was not
                                    // copied has no mapping, so its wallpaper is skipped.
                                    val platformIdAndExtensionSection = contentName.split("platformWallpaper")[1]
                                    // A key that does not parse throws here, and the catch below
                                    // logs it and moves on to the next key.
                                    val platformId = platformIdAndExtensionSection.split("-")[0].toLong()
                                    val extension = platformIdAndExtensionSection.split("-")[1]

                                    if(platformId == restoredPlatformId){
                                        ensurePlatformWallpapersDirectory()
                                        val platformWallpaperFileName = "${application.filesDir}/platform_wallpapers/$existingPlatformId.${extension}"
                                        val platformWallpaperFile = File(platformWallpaperFileName)
                                        // The write happens only when the file resolves directly
                                        // inside platform_wallpapers, so an extension carrying
                                        // path segments such as ../ causes the key to be skipped
                                        // without writing.
                                        if(platformWallpaperFile.canonicalFile.parentFile == File(application.filesDir, "platform_wallpapers").canonicalFile) platformWallpaperFile.apply {
                                            writeBytes(content)

                                            // If the platform cannot be read back, the file just
                                            // written is deleted. Otherwise its wallpaperPath is
                                            // set to the new file and the row is updated.
                                            val platform = existingDaijishouDatabase.getPlatformByIdStatically(existingPlatformId)
                                            if(platform == null) {
                                                this.delete()
                                            }
                                            else {
                                                platform.wallpaperPath = platformWallpaperFileName
                                                existingDaijishouDatabase.updatePlatform(platform)
                                            }
                                        }
                                    }
                                }catch (e: Exception){
                                    logger.error(this, e.stackTraceToString())
                                }
                            }
                        }
                    }

                    with(logger){
                        debug(this@LibraryBackupAndRestoreModule, StringBuilder().apply {
                            appendLine("Restore finished with below migrations:")
                            appendLine("> playerIdMigration(${playerIdMigration.size}): $playerIdMigration")
                            appendLine("> platformIdMigration(${platformIdMigration.size}): $platformIdMigration")
                            appendLine("> playableItemIdMigration(${playableItemIdMigration.size}): $playableItemIdMigration")
                            append("> eventIdMigration(${eventIdMigration.size}): $eventIdMigration")
                        }.toString())
                        debug(this@LibraryBackupAndRestoreModule, StringBuilder().apply {
                            appendLine("Restore exceptions report:")
                            appendLine("> playerMigration failed counts: ${playerMigrationFailedRecord.size}")
                            appendLine("> platformMigration failed counts: ${platformMigrationFailedRecord.size}")
                            appendLine("> playableItemMigration failed counts: ${playableItemMigrationFailedRecord.size}")
                            append("> eventMigration failed counts: ${eventMigrationFailedRecord.size}")
                        }.toString())
                    }

                    // The migration maps are put into pipeLineData before any rethrow, so the
                    // caller gets them even when copying failed partway.
                    pipeLineData["playerIdMigration"] = playerIdMigration
                    pipeLineData["platformIdMigration"] = platformIdMigration
                    pipeLineData["playableItemIdMigration"] = playableItemIdMigration
                    pipeLineData["eventIdMigration"] = eventIdMigration
                    // A failed copy is reported to the caller instead of as finished.
                    throwable?.let { throw it }

                    // A Toast must be shown from the main thread, hence the switch to
                    // Dispatchers.Main. It is reached only when no failure was rethrown above.
                    withContext(Dispatchers.Main){
                        Toast.makeText(application, application.getString(R.string.library_restore_finished_hint), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun digestPlayers(database: DaijishouLibraryRepository, allSavingEntities: MutableList<PlayerEntity>,      allSavingIds: MutableList<Long>, migrationMap: java.util.HashMap<Long, Long>) {
        // The returned ids are matched to allSavingIds by position, so both lists must stay
        // parallel. Entry i maps the restored id allSavingIds[i] to the new id. Both lists are
        // cleared even if the insert throws.
        try {
            database.addPlayers(*allSavingEntities.toTypedArray()).forEachIndexed { index, id ->
                migrationMap[allSavingIds[index]] = id.toLong()
            }
        } finally {
            allSavingEntities.clear()
            allSavingIds.clear()
        }
    }

    /**
     * As in digestPlayers, ids are matched to allSavingIds by position, but the lists are cleared
     * only after a successful insert. If addPlatforms throws, they keep their rows, and the next
     * flush offers them again along with later ones.
     */
    private fun digestPlatforms(database: DaijishouLibraryRepository, allSavingEntities: MutableList<PlatformEntity>,    allSavingIds: MutableList<Long>, migrationMap: java.util.HashMap<Long, Long>) {
        database.addPlatforms(*allSavingEntities.toTypedArray()).forEachIndexed { index, id ->
            migrationMap[allSavingIds[index]] = id.toLong()
        }
        allSavingEntities.clear()
        allSavingIds.clear()
    }

    /**
     * Same positional mapping as digestPlatforms; addPlayableItems has to return one id per
     * entity, in input order, for the index lookup to line up.
     */
    private fun digestPlayableItems(database: DaijishouLibraryRepository, allSavingEntities: MutableList<PlayableItemEntity>,     allSavingIds: MutableList<Long>, migrationMap: java.util.HashMap<Long, Long>) {
        database.addPlayableItems(*allSavingEntities.toTypedArray()).forEachIndexed { index, id ->
            migrationMap[allSavingIds[index]] = id.toLong()
        }
        allSavingEntities.clear()
        allSavingIds.clear()
    }

    /**
     * Writes back the modified rows; allSavingIds is only cleared, since no ids are mapped here.
     */
    private fun digestUpdatedPlayableItems(database: DaijishouLibraryRepository, allSavingEntities: MutableList<PlayableItemEntity>, allSavingIds: MutableList<Long>) {
        // The first pass already inserted these rows under their new ids, so they are updated.
        database.updatePlayableItems(*allSavingEntities.toTypedArray())
        allSavingEntities.clear()
        allSavingIds.clear()
    }

    private fun digestEvents(database: DaijishouLibraryRepository, allSavingEntities: MutableList<EventEntity>,      allSavingIds: MutableList<Long>, migrationMap: java.util.HashMap<Long, Long>) {
        database.addEvents(*allSavingEntities.toTypedArray()).forEachIndexed { index, id ->
            migrationMap[allSavingIds[index]] = id.toLong()
        }
        allSavingEntities.clear()
        allSavingIds.clear()
    }

    /**
     * The map is keyed by restored pair ids, not genre ids, because the ids come from the pair
     * rows being inserted.
     */
    private fun digestGenres(database: DaijishouLibraryRepository, allSavingEntities: MutableList<PlayableItemToGenrePairEntity>, allSavingIds: MutableList<Long>, migrationMap: java.util.HashMap<Long, Long>) {
        database.addPlayableItemToGenrePairs(*allSavingEntities.toTypedArray()).forEachIndexed { index, id ->
            migrationMap[allSavingIds[index]] = id.toLong()
        }
        allSavingEntities.clear()
        allSavingIds.clear()
    }

    companion object{
        /**
         * 0x80 is 128 rows per flush in every copy loop.
         */
        private const val BATCH_SIZE = 0x80

        private const val MEDIA_BACKUP_INTERVAL_MS = 60*60*1000
    }
}
