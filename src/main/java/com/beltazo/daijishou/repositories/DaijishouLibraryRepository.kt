/*
 * Gathers the library database's platform, player, playable-item, event and genre-pair DAOs, plus
 * one DAO from the RetroAchievements cache database, behind one repository object. Most methods
 * pass straight through to a DAO, usually in pairs: a LiveData form to observe and a "Statically"
 * form that returns the value on the calling thread. The remaining methods work across several
 * DAOs and the file system: cascading removals that also delete preview-media folders and cached
 * rows, importers that turn Pegasus metadata text or a PlatformSharable into player and platform
 * rows, cleanups for orphaned events and vanished files, merging of items that share a
 * disjoint-set primary id, and a ranked keyword search. The DAO fields are shared mutable state,
 * so close() must be followed by open() before the next DAO call.
 */
package com.beltazo.daijishou.repositories

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase
import com.beltazo.daijishou.daijishou_library_db.EventEntity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntityMergedInfo
import com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsDatabase
import com.beltazo.daijishou.utils.LazyMd5
import com.beltazo.daijishou.utils.PegasusAmStartArgumentsPatchers
import com.beltazo.daijishou.view_models.PlatformWithPlayerEntitiesHolder

import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.Date

/**
 * The Application passed in must be a DaijishouApplication, because it is cast on construction.
 * The two name parameters choose which database files getInstance opens for the library and for
 * the RetroAchievements cache.
 */
class DaijishouLibraryRepository(
    application: Application,
    private val databaseName: String = "Daijishou.db",
    private val retroAchievementsDatabaseName: String = "RetroAchievements.db"
) {

    /**
     * A plain Application fails this cast with a ClassCastException while the repository is being
     * built.
     */
    private val application: DaijishouApplication = application as DaijishouApplication
    private val logger = this.application.logger
    /**
     * Read only by removeAllPlayableItemsPreviewMediaAndRelations, which uses it to find the
     * configured preview_media_path folder.
     */
    private val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.application.applicationContext)

    /**
     * Declared as var, and so are the DAO fields below, so that open() can swap in a fresh
     * instance and its DAOs after close().
     */
    private var database = DaijishouDatabase.getInstance(application, databaseName)
    private var platformDAO = database.platformDAO()
    private var playerDAO = database.playerDAO()
    private var playableItemDAO = database.playableItemDAO()
    private var eventDAO = database.eventDAO()
    private var playableItemToGenrePairDAO = database.playableItemToGenrePairDAO()

    /**
     * Bound once at construction and never rebound; close() and open() only deal with the library
     * database, so this DAO keeps its original instance.
     */
    private var retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO = RetroAchievementsDatabase.getInstance(
        application,
        retroAchievementsDatabaseName
    )
        .retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO()

    /**
     * Closes the shared instance registered under databaseName. The DAO fields still refer to the
     * old instance, so open() has to run before any other method here is used.
     */
    public fun close() {
        DaijishouDatabase.closeInstance(databaseName)
    }

    /**
     * This must be called after close() before the DAOs are used again. It rebinds the DAOs only
     * when the database is closed.
     */
    public fun open() {
        // The guard makes open() a no-op on a live database, so calling it twice does not replace
        // DAOs that callers may already be observing through.
        if (!database.isOpen) {
            database = DaijishouDatabase.getInstance(application, databaseName)
            platformDAO = database.platformDAO()
            playerDAO = database.playerDAO()
            playableItemDAO = database.playableItemDAO()
            eventDAO = database.eventDAO()
            playableItemToGenrePairDAO = database.playableItemToGenrePairDAO()
        }
    }

    /**
     * Delegates to the application's title prettifier; the disc index is hidden unless asked for.
     */
    private fun prettifyTitle(title: String, showDiscIndex: Boolean = false): String =
        application.prettifyTitle(title, showDiscIndex)

    /**
     * Shared cascade step used by removePlatform, removePlatformSyncTreeUri, removePlayableItem
     * and removeAllPlayableItemsPreviewMediaAndRelations. It clears the item's cached
     * RetroAchievements game-id row and its preview-media folder, but leaves the item row, its
     * events and its genre pairs for the caller to remove.
     */
    private fun deletePlayableItemEntityPreviewMediaAndRelations(playableItemEntity: PlayableItemEntity) {
        // cascading delete on retro achievements data.
        retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.selectByPlayableItemIdStatically(playableItemEntity.id)
            ?.let {
                // Only runs when a cached row exists for this item id, so items that were never
                // matched cost just one lookup.
                retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.delete(
                    it
                )
            }
        // A null previewMediaPath skips the file step. deleteRecursively removes a whole folder
        // and also works when the path is a single file.
        playableItemEntity.previewMediaPath?.let {
            val previewMediaDirectory = File(it)
            if (previewMediaDirectory.exists()) {
                previewMediaDirectory.deleteRecursively()
            }
        }
    }

    /**
     * Deletes the wallpaper file or folder on disk only; the platform row keeps its wallpaperPath
     * until a caller overwrites it, as removeAllPlatformsPreviewMedia does.
     */
    private fun deletePlatformPreviewMedia(platformEntity: PlatformEntity) {
        platformEntity.wallpaperPath?.let {
            val previewMediaDirectory = File(it)
            if (previewMediaDirectory.exists()) {
                previewMediaDirectory.deleteRecursively()
            }
        }
    }

    /**
     * Empties every table of the library database only. The RetroAchievements cache and the
     * preview-media and wallpaper files on disk are left untouched.
     */
    fun clearAll() {
        database.clearAllTables()
    }

    /**
     * Genre-pair wrappers start here. Each pair links one playable item id (Long) to one genre id
     * (String), so an item with three genres has three rows.
     */
    fun deleteAllPlayableItemToGenrePairs() =
        playableItemToGenrePairDAO.nukeTable()

    /**
     * Returns the row id the DAO reports for the inserted pair.
     */
    fun addPlayableItemToGenrePair(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity): Long =
        playableItemToGenrePairDAO.insert(
            playableItemToGenrePairEntity
        )

    /**
     * Spreads the vararg into the DAO's insertAll and returns the list of ids it reports.
     */
    fun addPlayableItemToGenrePairs(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity): List<Long> =
        playableItemToGenrePairDAO.insertAll(
            *playableItemToGenrePairEntities
        )

    fun updatePlayableItemToGenrePair(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity) =
        playableItemToGenrePairDAO.update(
            playableItemToGenrePairEntity
        )

    fun updatePlayableItemToGenrePairs(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity) =
        playableItemToGenrePairDAO.updateAll(
            *playableItemToGenrePairEntities
        )

    fun deletePlayableItemToGenrePair(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity) =
        playableItemToGenrePairDAO.delete(
            playableItemToGenrePairEntity
        )

    fun deletePlayableItemToGenrePairs(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity) =
        playableItemToGenrePairDAO.deleteAll(
            *playableItemToGenrePairEntities
        )

    /**
     * Removes every pair that points at this genre id, whatever the item.
     */
    fun deletePlayableItemToGenrePairsByGenreId(id: String) =
        playableItemToGenrePairDAO.deleteByGenreId(
            id
        )

    /**
     * Used by removePlayableItem so a deleted item leaves no genre links behind.
     */
    fun deletePlayableItemToGenrePairsByPlayableItemId(id: Long) =
        playableItemToGenrePairDAO.deleteByPlayableItemId(
            id
        )

    /**
     * From here on most reads come in pairs: the LiveData form is for observers, and the
     * Statically form returns the current value directly. The repository's own multi-step methods
     * use only the Statically forms.
     */
    fun countAllPlayableItemToGenrePair(): LiveData<Int> =
        playableItemToGenrePairDAO.countAll()

    fun countAllPlayableItemToGenrePairStatically(): Int =
        playableItemToGenrePairDAO.countAllStatically()

    fun getPlayableItemIdsByGenreId(id: String): LiveData<List<Long>> =
        playableItemToGenrePairDAO.selectPlayableItemIdsByGenreId(
            id
        )

    fun getPlayableItemIdsByGenreIdStatically(id: String): List<Long> =
        playableItemToGenrePairDAO.selectPlayableItemIdsByGenreIdStatically(
            id
        )

    fun getGenreIdsByPlayableItemId(id: Long): LiveData<List<String>> =
        playableItemToGenrePairDAO.selectGenreIdsByPlayableItemId(
            id
        )

    fun getGenreIdsByPlayableItemIdStatically(id: Long): List<String> =
        playableItemToGenrePairDAO.selectGenreIdsByPlayableItemIdStatically(
            id
        )

    fun getAllGenreIds(): LiveData<List<String>> =
        playableItemToGenrePairDAO.selectAllGenreIds()

    fun getAllGenreIdsStatically(): List<String> =
        playableItemToGenrePairDAO.selectAllGenreIdsStatically()

    /**
     * Genre ids are reached through the items of the given platform id.
     */
    fun getGenreIdsByPlatformId(id: Long): LiveData<List<String>> =
        playableItemToGenrePairDAO.selectGenreIdsByPlatformId(
            id
        )

    fun getGenreIdsByPlatformIdStatically(id: Long): List<String> =
        playableItemToGenrePairDAO.selectGenreIdsByPlatformIdStatically(
            id
        )

    /**
     * visibility defaults to true, so callers get genres of visible items unless they pass false;
     * the same default holds for every visibility parameter in this class.
     */
    fun getGenreIdsByPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<List<String>> =
        playableItemToGenrePairDAO.selectGenreIdsByPlatformIdAndVisibility(
            id, visibility
        )

    fun getGenreIdsByPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): List<String> =
        playableItemToGenrePairDAO.selectGenreIdsByPlatformIdAndVisibilityStatically(
            id, visibility
        )

    /**
     * Item queries that take both a platform id and a genre id; the genre-pair table links the
     * two.
     */
    fun getPlayableItemsByPlatformIdAndGenreId(platformId: Long, genreId: String): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByPlatformIdAndGenreId(
            platformId, genreId
        )

    fun getPlayableItemsByPlatformIdAndGenreIdStatically(platformId: Long, genreId: String): List<PlayableItemEntity> =
        playableItemDAO.selectByPlatformIdAndGenreIdStatically(
            platformId, genreId
        )

    fun getPlayableItemsByPlatformIdGenreIdAndVisibility(platformId: Long, genreId: String, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByPlatformIdGenreIdAndVisibility(
            platformId, genreId, visibility
        )

    fun getPlayableItemsByPlatformIdGenreIdAndVisibilityStatically(platformId: Long, genreId: String, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectByPlatformIdGenreIdAndVisibilityStatically(
            platformId, genreId, visibility
        )

    /**
     * These are the ids of the pair rows themselves, not of items or genres.
     */
    fun getAllPlayableItemToGenrePairIds(): LiveData<List<Long>> =
        playableItemToGenrePairDAO.selectAllIds()

    fun getAllPlayableItemToGenrePairIdsStatically(): List<Long> =
        playableItemToGenrePairDAO.selectAllIdsStatically()

    fun getPlayableItemToGenrePairById(id: Long): LiveData<PlayableItemToGenrePairEntity?> =
        playableItemToGenrePairDAO.selectById(
            id
        )

    fun getPlayableItemToGenrePairByIdStatically(id: Long): PlayableItemToGenrePairEntity? =
        playableItemToGenrePairDAO.selectByIdStatically(
            id
        )

    /**
     * Event wrappers start here. Events may refer to a playable item, a platform or both, which
     * removeDisjointedEvents relies on.
     */
    fun deleteAllEvents() =
        eventDAO.nukeTable()

    /**
     * Returns the row id the DAO reports for the new event.
     */
    fun addEvent(eventEntity: EventEntity): Long =
        eventDAO.insert(
            eventEntity
        )

    fun addEvents(vararg eventEntity: EventEntity): List<Long> =
        eventDAO.insertAll(
            *eventEntity
        )

    fun deleteEvent(eventEntity: EventEntity) =
        eventDAO.delete(
            eventEntity
        )

    /**
     * Takes a vararg of primitive longs; removeDisjointedEvents passes a whole collected batch at
     * once.
     */
    fun deleteAllEventsByIds(vararg ids: Long) =
        eventDAO.deleteAllByIds(
            *ids
        )

    /**
     * Called by every cascade that removes items, so no event is left pointing at a deleted item.
     */
    fun deleteAllEventsByPlayableItemId(id: Long) =
        eventDAO.deleteAllByPlayableItemId(
            id
        )

    fun getEventById(id: Long): LiveData<EventEntity> =
        eventDAO.selectById(
            id
        )

    fun getEventByIdStatically(id: Long): EventEntity? =
        eventDAO.selectByIdStatically(
            id
        )

    fun getAllEventItemsIds(): LiveData<List<Long>> =
        eventDAO.selectAllIds()

    fun getAllEventIdsStatically(): List<Long> =
        eventDAO.selectAllIdsStatically()

    /**
     * Which event counts as latest is decided by the DAO query.
     */
    fun getLatestEvent(): LiveData<EventEntity> =
        eventDAO.selectLatest()

    fun getLatestEventStatically(): EventEntity =
        eventDAO.selectLatestStatically()

    fun countAllEvents(): LiveData<Int> =
        eventDAO.countAll()

    fun countAllEventsStatically(): Int =
        eventDAO.countAllStatically()

    /**
     * event is an integer event code; afterDate is the lower bound for the time filter, and limit
     * caps the list at 512 rows unless given.
     */
    fun getRecentEventsByEvent(event: Int, afterDate: Date, limit: Int = 512): LiveData<List<EventEntity>> =
        eventDAO.selectRecentByEvent(event, afterDate, limit)

    fun getRecentEventsByEventStatically(event: Int, afterDate: Date, limit: Int = 512): List<EventEntity> =
        eventDAO.selectRecentByEventStatically(event, afterDate, limit)

    /**
     * Platform wrappers start here; insert returns the new platform id, which
     * performPlatformImport stores back into the entity.
     */
    fun addPlatform(platformEntity: PlatformEntity): Long =
        platformDAO.insert(
            platformEntity
        )

    fun addPlatforms(vararg platformEntities: PlatformEntity): List<Long> =
        platformDAO.insertAll(
            *platformEntities
        )

    fun updatePlatform(platformEntity: PlatformEntity) =
        platformDAO.update(
            platformEntity
        )

    /**
     * Removes a platform together with all items attached to it, their events, cached
     * RetroAchievements rows and preview media. With deletePlayers it also removes the platform's
     * players that no other platform still lists.
     */
    fun removePlatform(platformEntity: PlatformEntity, deletePlayers: Boolean = false) {
        val attachedPlatformId = platformEntity.id
        // Per-item cleanup must run before the bulk delete below, because once the rows are gone
        // the items, and their media paths, can no longer be listed.
        playableItemDAO.selectByAttachedPlatformIdStatically(attachedPlatformId).forEach {
            deletePlayableItemEntityPreviewMediaAndRelations(it)
            deleteAllEventsByPlayableItemId(it.id)
        }
        // Bulk removal of the item rows, after their files and events are gone.
        playableItemDAO.deleteByAttachedPlatformId(attachedPlatformId)
        // The platform row is deleted before the player check, so the scan below sees only the
        // platforms that remain.
        platformDAO.delete(platformEntity)
        if (deletePlayers) {
            // A copy, so the entity's own player list is not changed by the removals below.
            val playerIdList = platformEntity.playerIdList.toMutableList()
            // Removes any id still used by a remaining platform. For example, if this platform had
            // [3, 4] and another platform lists [4], only player 3 is left to delete.
            platformDAO.selectAllStatically().forEach { platformEntity ->
                platformEntity.playerIdList.forEach { playerId ->
                    playerIdList.remove(playerId)
                }
            }
            // Deletes the players left over, if any; an empty array passes no ids.
            playerDAO.deleteAllByIds(*playerIdList.toLongArray())
            playerDAO.deleteAllByIds(*playerIdList.toLongArray())
        }
    }

    /**
     * Deletes events whose item or platform no longer exists and returns how many were deleted.
     * Events with neither reference set are kept.
     */
    fun removeDisjointedEvents(): Int {
        // Snapshot of all event ids; each one is then reloaded one by one.
        var ids = eventDAO.selectAllIdsStatically()
        val finales = ArrayList<Long>()
        for (id in ids) {
            // The id was read from the same table just above; the !! throws if the row vanished in
            // between.
            val event = eventDAO.selectByIdStatically(id)!!
            // The item check comes first and ends with continue, so an event missing both its item
            // and its platform is collected only once.
            if (event.playableItemId != null) {
                if (playableItemDAO.selectByIdStatically(event.playableItemId!!) == null) {
                    finales.add(event.id)
                    continue
                }
            }
            if (event.platformId != null) {
                if (platformDAO.selectByIdStatically(event.platformId!!) == null) {
                    finales.add(event.id)
                }
            }
        }

        // Counted before deletion, because the return value is this list's size, not a figure from
        // the DAO.
        val totalCount = finales.count()
        eventDAO.deleteAllByIds(*finales.toLongArray())

        return totalCount
    }

    /**
     * Detaches one synced folder from a platform. With keepRecords the items stay but lose their
     * uris; otherwise they are removed along with their media, cached rows and events.
     */
    fun removePlatformSyncTreeUri(platformEntity: PlatformEntity, uri: Uri, keepRecords: Boolean) {
        val attachedPlatformId = platformEntity.id
        if (keepRecords) {
            playableItemDAO.selectByAttachedPlatformIdAndSyncTreeUriStatically(attachedPlatformId, uri).forEach {
                // Kept rows get Uri.EMPTY for both uris. clearAllDisjointedPlayableItems later
                // removes file items like these, because it keeps only items whose two uris are
                // non-empty and point at an existing document.
                it.syncTreeUri = Uri.EMPTY
                it.uri = Uri.EMPTY
                playableItemDAO.update(it)
            }
        } else {
            // Same per-item cascade as removePlatform, limited to the items synced from this
            // folder.
            playableItemDAO.selectByAttachedPlatformIdAndSyncTreeUriStatically(attachedPlatformId, uri).forEach {
                deletePlayableItemEntityPreviewMediaAndRelations(it)
                deleteAllEventsByPlayableItemId(it.id)
            }
            playableItemDAO.deleteByAttachedPlatformIdAndSyncTreeUri(attachedPlatformId, uri)
        }
        // The uri is removed from the caller's own entity, which is then written back, so the
        // caller's object reflects the change.
        platformEntity.itemsSyncTreeUriList.remove(uri)
        platformDAO.update(platformEntity)
    }

    /**
     * Parses Pegasus metadata text into platforms and players in two phases. First every block is
     * parsed into PlayerEntity objects grouped by collection name; then, per collection, the
     * players are inserted and a platform that lists their ids is inserted. A short toast reports
     * the counts.
     */
    fun importPlatformFromPegasus(string: String) {
        // Splits on a newline followed by optional whitespace, repeated at least twice, so one or
        // more blank lines separate blocks: "a\n\nb" gives ["a", "b"].
        val metaFileContents = string.split("(?:\\n\\s*){2,}".toRegex())

        // Keyed by collection name across all blocks, so two blocks with the same collection add
        // their players to one platform.
        val platformWithPlayerEntitiesHolderList = HashMap<String, PlatformWithPlayerEntitiesHolder>()
        // Keyed by the player's display name across the whole import, so name clashes are numbered
        // even between different collections.
        val platformWithPlayerEntitiesHolderCounter = HashMap<String, Int>()

        // Applied to one line at a time: the key runs up to the first colon and the value is the
        // rest, so "launch: am start -n a/.B" yields key "launch" and value "am start -n a/.B".
        // Any line containing a colon matches, so it starts a new entry rather than continuing the
        // previous one.
        val metdataEntryRegex = "^([^:]+)\\s*:\\s*(.*)$".toRegex()
        // Matches blocks that hold only whitespace, such as the tail after the last blank line;
        // these are skipped.
        val blankTextRegex = "^[\\s\\n]*$".toRegex()

        // Captures from after "-n" up to the first slash after it. For example,
        // "-n com.retroarch/.browser.X" gives com.retroarch.
        val packageNameRegex = """\.*-n[\s]*([^/]*)/""".toRegex()
        // Takes the part between "/cores/" and "_libretro_android.so", so
        // ".../cores/mycore_libretro_android.so" gives "mycore".
        val coreNameRegex = ".*/cores/(.*)_libretro_android\\.so".toRegex()

        // Each block describes one launcher for one collection and becomes one player, or two for
        // RetroArch.
        metaFileContents.forEach { metaFileContent ->
            if (!blankTextRegex.matches(metaFileContent)) {
                val lines = metaFileContent.split("\n")

                // Reset for each block, so a block without a given key leaves it as an empty
                // string; a block with no collection key ends up on a platform named "".
                var collection = ""
                var shortName = ""
                var extensions = ""
                var launch = ""

                // Local function that closes over this block's collection and extensions and over
                // the two shared maps. It builds one PlayerEntity and files it under the block's
                // collection.
                fun addPlayer(packageName: String?, shortName: String, acceptedFilenameRegex: String, amStartArguments: String?, killPackageProcesses: Boolean) {
                    // The display name is "shortName - package", with the package replaced by a
                    // known display name when Constants has one, and the RetroArch core appended
                    // when it can be found. Without a package name it is "shortName - unknown".
                    var customName = if (packageName == null) {
                        "$shortName - unknown"
                    } else {
                        var friendlyAppName: String? = null
                        var customName = "$shortName - $packageName"
                        // The let stores the display name and returns the assignment's Unit, so
                        // the condition holds exactly when the map has an entry for this package.
                        if (Constants.packageNameToDisplayNameHashMap.get(packageName)?.let { friendlyAppName = it } != null) {
                            customName = "$shortName - $friendlyAppName"
                        }
                        // Any package whose name starts with com.retroarch, including the aarch64
                        // one, is checked for a core path in its arguments.
                        if (packageName.startsWith("com.retroarch") && amStartArguments != null) {
                            // this is a retroarch-like package
                            coreNameRegex.find(amStartArguments)?.let { coreNameResult ->
                                val coreName = coreNameResult.groupValues[1]
                                customName = "$customName - $coreName"
                            }
                        }
                        customName
                    }
                    // The first use of a name records 0; each later use adds 1.
                    if (platformWithPlayerEntitiesHolderCounter.containsKey(customName)) {
                        platformWithPlayerEntitiesHolderCounter[customName] = platformWithPlayerEntitiesHolderCounter[customName]!! + 1
                    } else {
                        platformWithPlayerEntitiesHolderCounter[customName] = 0
                    }
                    // Reads as "the counter is not 0": the first "nes - pkg" keeps its name, while
                    // the second becomes "nes - pkg - 1" and the third "nes - pkg - 2".
                    if (!(platformWithPlayerEntitiesHolderCounter.get(customName)?.let { it != 0 } == false)) {
                        customName = "$customName - ${platformWithPlayerEntitiesHolderCounter[customName]}"
                    }

                    val playerEntity = PlayerEntity()
                    playerEntity.name = customName
                    playerEntity.acceptedFilenameRegex = acceptedFilenameRegex
                    // The extensions text goes in as written in the block, after trimming.
                    playerEntity.description = "Imported from pegasus. Supported extensions: $extensions."
                    // A block without an "am start" launch line gives a player with empty
                    // arguments.
                    playerEntity.amStartArguments = amStartArguments ?: ""
                    playerEntity.killPackageProcesses = killPackageProcesses
                    // The holder is made when the collection's first player arrives, so the
                    // platform's short name comes from that first block.
                    if (!platformWithPlayerEntitiesHolderList.containsKey(collection)) {
                        val platformWithPlayerEntitiesHolder = PlatformWithPlayerEntitiesHolder()
                        platformWithPlayerEntitiesHolder.platformName = collection
                        platformWithPlayerEntitiesHolder.platformShortName = shortName
                        platformWithPlayerEntitiesHolderList[collection] = platformWithPlayerEntitiesHolder
                    }
                    // The !! cannot fail, since the entry was put in just above when it was
                    // missing.
                    platformWithPlayerEntitiesHolderList[collection]!!.playerEntities.add(playerEntity)
                }

                // parse the pegasus metadata entries, joining continuation lines
                var lineIndex = 0
                // Walks the block's lines. Lines before the first key line are skipped, and each
                // key line takes the following non-key lines as continuation.
                while (lineIndex < lines.size) {
                    val entryResult = metdataEntryRegex.find(lines[lineIndex])
                    if (entryResult == null) {
                        lineIndex++
                        continue
                    }
                    // groupValues holds the whole match, then the key, then the value; the whole
                    // match is dropped.
                    val (_, information, content) = entryResult.groupValues
                    var finalContent = content
                    lineIndex++
                    while (lineIndex < lines.size && metdataEntryRegex.find(lines[lineIndex]) == null) {
                        // Continuation lines are joined with newlines, so "launch: am start"
                        // followed by "  -n a/.B" gives "am start\n  -n a/.B".
                        finalContent = "$finalContent\n${lines[lineIndex]}"
                        lineIndex++
                    }
                    when {
                        // Keys are matched by substring and the first matching branch wins, so a
                        // key such as "x-collection" also sets the collection. A key containing
                        // both "collection" and "launch" counts as collection.
                        information.indexOf("collection") != -1 -> {
                            collection = finalContent
                        }
                        information.indexOf("shortname") != -1 -> {
                            shortName = finalContent
                        }
                        information.indexOf("extensions") != -1 -> {
                            // The value is trimmed of surrounding whitespace. An extensions value
                            // with no non-space character is taken as empty.
                            val (_, _extensions) = "\\s*(.*\\S)\\s*".toRegex().find(finalContent)?.groupValues ?: listOf("", "")
                            // The second group value is the trimmed text; the first is the whole
                            // match and is dropped.
                            extensions = _extensions
                        }
                        information.indexOf("launch") != -1 -> {
                            launch = finalContent
                        }
                    }
                }

                // The text between "-n" and the next slash, or null when the launch command has no
                // "-n ... /" part.
                var packageName: String? = packageNameRegex.find(launch)?.groupValues?.get(1)
                // Exact comparison, so a launch line that already names the aarch64 package does
                // not get the extra player below.
                val isRetroArch = packageName == "com.retroarch"
                // Everything after "am start" and the whitespace or newlines that follow it, up to
                // the end of the launch text. For example "... am start -n a/.B -e X Y" gives "-n
                // a/.B -e X Y"; the result is null when "am start" is absent.
                var amStartArguments = """.*am\s+start[\s\n]+([\s\S]*)""".toRegex().find(launch)?.groupValues?.get(1)
                var killPackageProcesses = false

                // When a patcher is registered for this package, it rewrites the arguments and
                // decides whether the package's processes should be killed before launch.
                PegasusAmStartArgumentsPatchers.patchers[packageName]?.let {
                    val result = it(amStartArguments)
                    amStartArguments = result.first
                    killPackageProcesses = result.second
                }

                // Turns the comma list into a suffix alternation: "nes, zip" gives
                // ^(.*)\.(?:nes|zip)$, with the file stem captured in group 1.
                val acceptedFilenameRegex = "^(.*)\\.(?:${extensions.replace("""\s*,\s*""".toRegex(), "|")})$"

                // The player is made from this block's values before the aarch64 variant below
                // changes the package and arguments.
                addPlayer(packageName, shortName, acceptedFilenameRegex, amStartArguments, killPackageProcesses)

                // also add a player for the aarch64 retroarch package
                if (isRetroArch) {
                    // The second player reuses the block's short name and extensions, so both
                    // players accept the same files.
                    val aarch64PackageName = "$packageName.aarch64"
                    // Expands the short activity form first, so that the next replace also
                    // rewrites the activity's package prefix.
                    amStartArguments = amStartArguments?.replace("$packageName/.", "$packageName/$packageName.")
                    amStartArguments = amStartArguments?.replace(packageName!!, aarch64PackageName)
                    // Puts the browser activity class back under its original package, finishing
                    // the trace as "com.retroarch.aarch64/com.retroarch.browser.X".
                    amStartArguments = amStartArguments?.replace("/$aarch64PackageName.browser", "/$packageName.browser")
                    packageName = aarch64PackageName
                    // Reset before patching again, so a kill flag set by the first package's
                    // patcher does not carry over when the aarch64 package has no patcher.
                    killPackageProcesses = false

                    PegasusAmStartArgumentsPatchers.patchers[packageName]?.let {
                        val result = it(amStartArguments)
                        amStartArguments = result.first
                        killPackageProcesses = result.second
                    }
                    addPlayer(packageName, shortName, acceptedFilenameRegex, amStartArguments, killPackageProcesses)
                }
            }
        }

        // Second phase: every collection gathered above becomes one platform row.
        var totalPlayerEntityAddedCounter = 0
        platformWithPlayerEntitiesHolderList.keys.forEach { key ->
            val platformWithPlayerEntitiesHolder = platformWithPlayerEntitiesHolderList[key]!!
            val playerEntityArray = platformWithPlayerEntitiesHolder.playerEntities.toTypedArray()
            // Players are inserted first, because the platform needs their new ids for its list
            // and its default player.
            val playerIdList = playerDAO.insertAll(*playerEntityArray)
            val platformEntity = PlatformEntity()
            totalPlayerEntityAddedCounter += playerIdList.size
            platformEntity.name = key
            platformEntity.shortname = platformWithPlayerEntitiesHolder.platformShortName
            platformEntity.isVisible = true
            // Each holder is only made inside addPlayer, which then adds a player to it, so index
            // 0 always exists here.
            platformEntity.defaultPlayerId = playerIdList[0]
            platformEntity.playerIdList.addAll(playerIdList)
            platformDAO.insert(platformEntity)
        }

        // Reports how many platforms and players were inserted by this call.
        Toast.makeText(
            application,
            "Added ${platformWithPlayerEntitiesHolderList.size} platforms, ${totalPlayerEntityAddedCounter} players.",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Imports a shared platform and its players. With no existing platform of the same uniqueId it
     * inserts a new one. With justUpdateOldOne it updates the existing one in place. Otherwise it
     * asks through a dialog whether to replace, cancel or import a copy. The callback receives the
     * saved entity, or null on cancel or on failure.
     */
    fun importPlatform(
        platformSharable: PlatformSharable,
        toast: Boolean = true,
        justUpdateOldOne: Boolean = false,
        activity: Activity? = null,
        callback: ((platformEntity: PlatformEntity?) -> Unit)? = null,
    ) {
        // the existing platform with the same unique id
        val oldPlatformEntity = platformSharable.platform.uniqueId?.let {
            // The existing platform is only looked for when the shared platform carries a
            // uniqueId.
            getPlatformByUniqueIdStatically(it)
        }
        val oldPlayerEntityList = ArrayList<PlayerEntity>()
        // Player ids whose row is gone are skipped, so the old list holds only players that still
        // exist.
        oldPlatformEntity?.playerIdList?.forEach {
            getPlayerByIdStatically(it)?.let { playerEntity ->
                oldPlayerEntityList.add(playerEntity)
            }
        }

        // No clash: performs a plain import of a new platform.
        if (oldPlatformEntity == null) {
            performPlatformImport(platformSharable, oldPlatformEntity, callback, toast, oldPlayerEntityList, false)
        } else if (justUpdateOldOne) {
            performPlatformImport(platformSharable, oldPlatformEntity, callback, toast, oldPlayerEntityList, true)
        } else {
            // Reaching the dialog needs an AppCompatActivity; a null or plain Activity fails this
            // cast.
            val activity = activity as AppCompatActivity
            // The three buttons map to replace (update the old platform in place), cancel
            // (callback gets null) and import (insert a second platform beside the old one).
            AcknowledgementDialogFragment
                .newInstance(
                    application.getString(R.string.replace_platform_warning_title),
                    String.format(application.getString(R.string.replace_platform_warning_description_format), oldPlatformEntity.uniqueId, platformSharable.platform.name),
                    application.getString(R.string.replace),
                    application.getString(R.string.cancel),
                    application.getString(R.string._import),
                )
                .setOnAcknowledgedListener {
                    performPlatformImport(platformSharable, oldPlatformEntity, callback, toast, oldPlayerEntityList, true)
                }
                .setOnCanceledListener {
                    callback?.invoke(null)
                }
                .setOnNeutralButtonClickedListener {
                    // import but don't override
                    performPlatformImport(platformSharable, oldPlatformEntity, callback, toast, oldPlayerEntityList, false)
                }
                .show(activity.supportFragmentManager, AcknowledgementDialogFragment::class.java.name)
        }
    }

    /**
     * Builds entities from the sharable and writes players before the platform. In update mode it
     * reuses the old platform's id and state and the ids of same-named players. Otherwise it picks
     * a default player whose package is installed. Any exception goes to the callback as null, or
     * is rethrown when there is no callback.
     */
    private fun performPlatformImport(platformSharable: PlatformSharable, oldPlatformEntity: PlatformEntity?, callback: ((platformEntity: PlatformEntity?) -> Unit)?, toast: Boolean, oldPlayerEntityList: ArrayList<PlayerEntity>, justUpdateOldOne: Boolean) {
        try {
            // Lists launcher activities, whose package names are used below to find a player for
            // an installed app.
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val packageManager = application.packageManager
            val availablePackages = packageManager.queryIntentActivities(mainIntent, 0)
            // Sorted by each activity's display label.
            Collections.sort(availablePackages, ResolveInfo.DisplayNameComparator(packageManager))

            // Only shared fields are copied here; id, visibility, wallpaper, sync folders and the
            // player list are set later depending on the mode.
            val platformEntity = PlatformEntity(
                uniqueId = platformSharable.platform.uniqueId,
                name = platformSharable.platform.name,
                shortname = platformSharable.platform.shortname,
                description = platformSharable.platform.description,
                acceptedFilenameRegex = platformSharable.platform.acceptedFilenameRegex,
                scraperSourceList = platformSharable.platform.scraperSourceList,
                boxArtAspectRatioId = platformSharable.platform.boxArtAspectRatioId,
                useCustomBoxArtAspectRatio = platformSharable.platform.useCustomBoxArtAspectRatio,
                customBoxArtAspectRatio = platformSharable.platform.customBoxArtAspectRatio,
                screenAspectRatioId = platformSharable.platform.screenAspectRatioId,
                useCustomScreenAspectRatio = platformSharable.platform.useCustomScreenAspectRatio,
                customScreenAspectRatio = platformSharable.platform.customScreenAspectRatio,
                retroAchievementsConsoleIdList = platformSharable.platform.retroAchievementsConsoleIdList,
                extra = platformSharable.platform.extra,
            )

            // Add player
            val playerEntityList = platformSharable.playerList.map {
                // Each player is rebuilt from the shared data; the player type is derived from its
                // arguments.
                val playerEntity = PlayerEntity(
                    uniqueId = it.uniqueId,
                    player = if (it.amStartArguments.contains("{android.activity}")) {
                        // Type 2 when the arguments contain the {android.activity} placeholder,
                        // type 1 otherwise.
                        2
                    } else {
                        1
                    },
                    name = it.name,
                    description = it.description,
                    amStartArguments = it.amStartArguments,
                    killPackageProcesses = it.killPackageProcesses,
                    killPackageProcessesWarning = it.killPackageProcessesWarning,
                    acceptedFilenameRegex = it.acceptedFilenameRegex,
                    extra = it.extra,
                )

                // Old players are matched by name. A match keeps the old row id, so that the
                // player is written to its existing row, and the user's kill warning setting.
                if (justUpdateOldOne) {
                    // match the old players by name to keep their ids.
                    oldPlayerEntityList.forEach { oldPlayerEntity ->
                        if (oldPlayerEntity.name == it.name) {
                            playerEntity.id = oldPlayerEntity.id
                            playerEntity.killPackageProcessesWarning = oldPlayerEntity.killPackageProcessesWarning
                        }
                    }
                }

                return@map playerEntity
            }
            // The ids are in the same order as playerEntityList; the default-player loop below
            // pairs them by index.
            val playerIdList = addPlayers(*playerEntityList.toTypedArray()) as MutableList<Long>

            // Add platform
            platformEntity.apply {
                // Update mode keeps user state from the old platform: its id, visibility,
                // wallpaper, sync folders, player list and default player.
                if (justUpdateOldOne) {
                    id = oldPlatformEntity!!.id
                    isVisible = oldPlatformEntity.isVisible
                    wallpaperPath = oldPlatformEntity.wallpaperPath
                    // Keeping the sync folder list means the items already synced stay attached
                    // after the update.
                    itemsSyncTreeUriList = oldPlatformEntity.itemsSyncTreeUriList
                    // keep the existing player ids and add the ids of newly added players.
                    this.playerIdList = oldPlatformEntity.playerIdList
                    // Adds new ids to the old list without duplicates: old [3, 4] plus returned
                    // [4, 9] gives [3, 4, 9]. The old entity's own list object is reused and
                    // changed.
                    for (playerId in playerIdList) {
                        if (!this.playerIdList.contains(playerId)) {
                            this.playerIdList.add(playerId)
                        }
                    }
                    // The user's default player survives the update even when the shared data
                    // would choose another.
                    defaultPlayerId = oldPlatformEntity.defaultPlayerId
                } else {
                    // For a new platform the list is exactly the inserted players.
                    this.playerIdList = playerIdList
                    // With an empty player list this throws, and the catch below hands null to the
                    // callback.
                    defaultPlayerId = playerIdList[0]
                }
            }

            // pick the first player whose package is installed as the default one
            if (!justUpdateOldOne) {
                // Players are checked in their shared order, and the first one whose arguments
                // name an installed package becomes the default; with no match, the first player
                // stays the default.
                playerLoop@ for (index in 0..(playerEntityList.size - 1)) {
                    val playerEntity = playerEntityList[index]
                    val playerId = playerIdList[index]
                    val amStartArguments = playerEntity.amStartArguments
                    for (packageResolveInfo in availablePackages) {
                        val packageName = packageResolveInfo.activityInfo.packageName
                        // Case-insensitive "package/" test, so "-n org.example.emu/.Main" matches
                        // the installed package org.example.emu.
                        if (amStartArguments.contains("$packageName/", true)) {
                            // apply this player entity as the default one.
                            platformEntity.defaultPlayerId = playerId
                            break@playerLoop
                        }
                    }
                }
            }

            // In update mode the entity carries the old id; the returned id is stored back so the
            // callback sees the saved row id.
            platformEntity.id = addPlatform(platformEntity)

            callback?.invoke(platformEntity)
        } catch (exception: Exception) {
            // invoke returns Unit, which is never null, so the exception is rethrown only when no
            // callback was given.
            callback?.invoke(null) ?: throw exception
        }
    }

    /**
     * Convenience form that always supplies an activity, so a clash with an existing platform can
     * show the replace dialog.
     */
    fun importPlatformWithDialog(
        activity: Activity,
        platformSharable: PlatformSharable,
        callback: ((platformEntity: PlatformEntity?) -> Unit)? = null
    ) {
        importPlatform(platformSharable, activity = activity, callback = callback)
    }

    /**
     * Deletes each platform's wallpaper, then the whole platform_wallpapers folder in app storage,
     * then clears every wallpaperPath so no row points at a removed file.
     */
    fun removeAllPlatformsPreviewMedia() {
        platformDAO.selectAllStatically().forEach { platformEntity ->
            deletePlatformPreviewMedia(platformEntity)
        }
        // Covers wallpaper files in that folder that no platform row points to any more.
        File("${application.filesDir}/platform_wallpapers/").let { platformWallpaperDirectory ->
            if (platformWallpaperDirectory.exists()) {
                platformWallpaperDirectory.deleteRecursively()
            }
        }
        // Done last, because the per-platform step above still needs the old paths.
        platformDAO.updateWallpaperPathAll(null)
    }

    /**
     * Platform read wrappers: LiveData forms for observers and Statically forms for direct reads.
     */
    fun countAllPlatforms(): LiveData<Int> =
        platformDAO.countAll()

    fun countAllPlatformsStatically(): Int =
        platformDAO.countAllStatically()

    fun getAllPlatformItemsIds(): LiveData<List<Long>> =
        platformDAO.selectAllIds()

    fun getAllPlatformIdsStatically(): List<Long> =
        platformDAO.selectAllIdsStatically()

    fun getAllPlatforms(): LiveData<List<PlatformEntity>> =
        platformDAO.selectAll()

    fun getAllPlatformsStatically(): List<PlatformEntity> =
        platformDAO.selectAllStatically()

    /**
     * Only platforms marked visible are returned; the second form adds ordering by short name.
     */
    fun getAllVisiblePlatforms(): LiveData<List<PlatformEntity>> =
        platformDAO.selectVisible()

    fun getAllVisiblePlatformsOrderedByShortName(): LiveData<List<PlatformEntity>> =
        platformDAO.selectVisibleOrderedByShortName()

    fun getAllVisiblePlatformsOrderedByShortNameStatically(): List<PlatformEntity> =
        platformDAO.selectVisibleOrderedByShortNameStatically()

    fun getPlatformById(id: Long): LiveData<PlatformEntity> =
        platformDAO.selectById(id)

    fun getPlatformByIdStatically(id: Long): PlatformEntity? =
        platformDAO.selectByIdStatically(id)

    fun getPlatformByShortname(shortname: String): LiveData<PlatformEntity> =
        platformDAO.selectByShortname(shortname)

    /**
     * The result type is non-null even though a short name may match no row.
     */
    fun getPlatformByShortnameStatically(shortname: String): PlatformEntity =
        platformDAO.selectByShortnameStatically(shortname)

    fun getPlatformByUniqueId(uniqueId: String): LiveData<PlatformEntity> =
        platformDAO.selectByUniqueId(uniqueId)

    /**
     * importPlatform uses this to find a clash by uniqueId.
     */
    fun getPlatformByUniqueIdStatically(uniqueId: String): PlatformEntity =
        platformDAO.selectByUniqueIdStatically(uniqueId)

    /**
     * Player wrappers start here; insert returns the new row id.
     */
    fun addPlayer(playerEntity: PlayerEntity): Long =
        playerDAO.insert(playerEntity)

    /**
     * performPlatformImport and the Pegasus import both rely on this returning one id per entity.
     */
    fun addPlayers(vararg playerEntities: PlayerEntity): List<Long> =
        playerDAO.insertAll(*playerEntities)

    fun deletePlayer(playerEntity: PlayerEntity) =
        playerDAO.delete(playerEntity)

    fun deleteAllPlayersByIds(vararg ids: Long) =
        playerDAO.deleteAllByIds(*ids)

    fun countAllPlayers(): LiveData<Int> =
        playerDAO.countAll()

    fun countAllPlayersStatically(): Int =
        playerDAO.countAllStatically()

    fun getAllPlayerIds(): LiveData<List<Long>> =
        playerDAO.selectAllIds()

    fun getAllPlayerIdsStatically(): List<Long> =
        playerDAO.selectAllIdsStatically()

    fun getAllPlayers(): LiveData<List<PlayerEntity>?> =
        playerDAO.selectAll()

    fun getAllPlayersStatically(): List<PlayerEntity> =
        playerDAO.selectAllStatically()

    fun getPlayerById(id: Long): LiveData<PlayerEntity?> =
        playerDAO.selectById(id)

    fun getPlayerByIdStatically(id: Long): PlayerEntity? =
        playerDAO.selectByIdStatically(id)

    /**
     * Same DAO call as the Statically variant below; both return a plain value, not LiveData.
     */
    fun getPlayerByName(name: String): PlayerEntity? =
        playerDAO.selectByName(name)

    fun getPlayerByNameStatically(name: String): PlayerEntity? =
        playerDAO.selectByName(name)

    /**
     * Takes a whole id list, such as a platform's playerIdList.
     */
    fun getPlayersByIds(ids: List<Long>): LiveData<List<PlayerEntity>> =
        playerDAO.selectByIdList(ids)

    fun getPlayersByIdsStatically(ids: List<Long>): List<PlayerEntity?> =
        playerDAO.selectByIdListStatically(ids)

    /**
     * Playable-item wrappers start here.
     */
    fun addPlayableItem(playableItemEntity: PlayableItemEntity): Long =
        playableItemDAO.insert(playableItemEntity)

    fun addPlayableItems(vararg playableItemEntities: PlayableItemEntity): List<Long> =
        playableItemDAO.insertAll(
            *playableItemEntities
        )

    fun updatePlayableItem(playableItemEntity: PlayableItemEntity) =
        playableItemDAO.update(playableItemEntity)

    /**
     * removePlayableItem uses this to write back every member of a disjoint set in one call.
     */
    fun updatePlayableItems(vararg playableItemEntities: PlayableItemEntity) =
        playableItemDAO.updateAll(
            *playableItemEntities
        )

    /**
     * Deletes an item with all its relations: media, cached RetroAchievements row, events and
     * genre pairs. If the item belongs to a merged set of more than one member, the rest of the
     * set is pointed at a primary that remains, and is flagged as a singleton when one member is
     * left.
     */
    fun removePlayableItem(playableItemEntity: PlayableItemEntity) {
        // cascading deletion on everything
        deletePlayableItemEntityPreviewMediaAndRelations(playableItemEntity)
        deleteAllEventsByPlayableItemId(playableItemEntity.id)
        deletePlayableItemToGenrePairsByPlayableItemId(playableItemEntity.id)
        // reassign the disjoint set of the remaining merged items
        updatePlayableItemWithMergedInfo(playableItemEntity)
        // Nothing to reassign when the item was alone in its set.
        if (playableItemEntity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds.count() > 1) {
            // The set's current primary id; null falls back to the item's own id in the query
            // below.
            val disjointSetQueyerPlayableItemId = playableItemEntity.disjointSetPrimaryPlayableItemId

            val newPrimaryId =
                playableItemEntity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds.let {
                    // The removed item leaves the member list. If it was the primary, the first
                    // remaining member becomes primary; otherwise the primary stays. With members
                    // [5, 7, 9] and primary 5, removing 5 makes 7 primary.
                    it.remove(playableItemEntity.id)
                    if (playableItemEntity.id ==
                        playableItemEntity.disjointSetPrimaryPlayableItemId)
                        it[0]
                    else
                        playableItemEntity.disjointSetPrimaryPlayableItemId
                }
            // This list still includes the item being removed; it is updated with the others and
            // then deleted below.
            val disjointedList = playableItemDAO.selectByDisjointSetPrimaryPlayableItemIdStatically(disjointSetQueyerPlayableItemId ?: playableItemEntity.id)
            disjointedList.forEach {
                it.disjointSetPrimaryPlayableItemId = newPrimaryId
                // Uses the list after the removal above: [5, 7] minus 7 leaves [5], so member 5 is
                // marked as a singleton set.
                it.isInSingletonDisjointSet = if (playableItemEntity.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds.count() == 1) true else false
            }
            updatePlayableItems(*disjointedList.toTypedArray())
        }
        // Deleted last, so the set reassignment above could still read this row's relations.
        playableItemDAO.delete(playableItemEntity)
    }

    /**
     * Deletes all item preview media and relation rows the same way as a single removal, then the
     * whole preview-media folder, then the RetroAchievements cache table, and finally clears every
     * previewMediaPath.
     */
    fun removeAllPlayableItemsPreviewMediaAndRelations() {
        playableItemDAO.selectAllStatically().forEach {
            deletePlayableItemEntityPreviewMediaAndRelations(it)
        }
        // The folder comes from the preview_media_path preference, falling back to preview_media
        // in app storage, and catches files that no item points to.
        File(defaultSharedPreferences.getString("preview_media_path", "${application.applicationContext.filesDir}/preview_media/")!!).let { previewMediaDirectory ->
            if (previewMediaDirectory.exists()) {
                previewMediaDirectory.deleteRecursively()
            }
        }
        retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.nukeTable() // all previews are erased, so we nuke the whole game cache table.
        playableItemDAO.updatePreviewMediaPathAll(null)
    }

    /**
     * Turns the custom-player flag off on every item at once.
     */
    fun disableAllPlayableItemsCustomPlayer() {
        playableItemDAO.updateUseCustomPlayerAll(false)
    }

    /**
     * Removes file items whose document is gone, or whose uris were cleared, and returns how many
     * were removed. Where several kept items share one uri, the content's md5 is computed and
     * items whose stored md5 differs are removed as well.
     */
    fun clearAllDisjointedPlayableItems(): Int {
        // Items are reloaded by id inside the loop, so removals made earlier in the loop, which
        // can rewrite other items' set data, are already visible.
        val allPlayableItemIds = getAllPlayableItemIdsStatically()
        val uriToPlayableItemIds = HashMap<Uri, MutableList<Long>>()
        var removedCount = 0

        allPlayableItemIds.forEach { itemId ->
            val playableItem = getPlayableItemByIdStatically(itemId)
            // Only file items (FILE_PLAYABLE_ITEM) are checked; others are never removed here.
            if (playableItem != null && playableItem.playableItemType == PlayableItemEntity.FILE_PLAYABLE_ITEM) {
                // An item with an empty uri or sync folder uri falls through to removal without a
                // file check.
                if (playableItem.uri != Uri.EMPTY && playableItem.syncTreeUri != Uri.EMPTY) {
                    try {
                        // A single-document handle for the stored uri; exists() asks the provider
                        // whether that document is still there.
                        val file = DocumentFile.fromSingleUri(
                            application.applicationContext,
                            playableItem.uri
                        )
                        if (file != null && file.exists()) {
                            if (uriToPlayableItemIds[playableItem.uri] == null) {
                                uriToPlayableItemIds[playableItem.uri] =
                                    mutableListOf(playableItem.id)
                            } else {
                                uriToPlayableItemIds[playableItem.uri]!!.add(playableItem.id)
                            }
                            // A surviving item skips the removal below; only items that fail the
                            // checks or throw get there.
                            return@forEach
                        }
                    } catch (exception: Exception) {
                        // A failed check is logged, and the item is then removed like a missing
                        // one.
                        logger.warn(this, exception.stackTraceToString())
                    }
                }
                // Removal goes through removePlayableItem, so media, events, genre pairs and set
                // membership are handled too.
                removePlayableItem(playableItem) // silently kill it.
                ++removedCount
            }
        }
        // Only uris shared by two or more kept items are hashed, which keeps the content reads to
        // the shared uris.
        uriToPlayableItemIds.forEach { (k, v) ->
            if (v.count() > 1) {
                // if we have more than 1 items that has the same uri,
                // do a md5 check to see if all of them are good.
                val md5 = LazyMd5.md5Hex(application.contentResolver.openInputStream(k)!!)
                // Each item's stored md5 is compared with the content's current hash; an item
                // already removed by an earlier step returns null and is skipped.
                v.forEach { playableItemId ->
                    getPlayableItemByIdStatically(playableItemId)?.let {
                        if (it.md5 != md5) {
                            // if the md5 does not match.
                            removePlayableItem(it)
                            ++removedCount
                        }
                    }
                }
            }
        }

        return removedCount
    }

    /**
     * Same cleanup as clearAllDisjointedPlayableItems, limited to one platform's items.
     * FileNotFoundException can come from openInputStream when a shared uri is hashed.
     */
    @Throws(FileNotFoundException::class)
    fun clearAllDisjointedPlayableItemsByAttachedPlatformId(id: Long): Int {
        val allPlayableItemIds = getPlayableItemIdsByAttachedPlatformIdStatically(id)
        val uriToPlayableItemIds = HashMap<Uri, MutableList<Long>>()
        var removedCount = 0

        allPlayableItemIds.forEach { itemId ->
            val playableItem = getPlayableItemByIdStatically(itemId)
            // Only file items are checked; other item types are never removed here.
            if (playableItem != null && playableItem.playableItemType == PlayableItemEntity.FILE_PLAYABLE_ITEM) {
                if (playableItem.uri != Uri.EMPTY && playableItem.syncTreeUri != Uri.EMPTY) {
                    try {
                        val file = DocumentFile.fromSingleUri(
                            application.applicationContext,
                            playableItem.uri
                        )
                        if (file != null && file.exists()) {
                            if (uriToPlayableItemIds[playableItem.uri] == null) {
                                uriToPlayableItemIds[playableItem.uri] =
                                    mutableListOf(playableItem.id)
                            } else {
                                uriToPlayableItemIds[playableItem.uri]!!.add(playableItem.id)
                            }
                            return@forEach
                        }
                    } catch (exception: Exception) {
                        logger.warn(this, exception.stackTraceToString())
                    }
                }
                removePlayableItem(playableItem) // silently kill it.
                ++removedCount
            }
        }
        // The md5 pass for shared uris, as in the whole-library version.
        uriToPlayableItemIds.forEach { (k, v) ->
            if (v.count() > 1) {
                // if we have more than 1 items that has the same uri,
                // do a md5 check to see if all of them are good.
                val md5 = LazyMd5.md5Hex(application.contentResolver.openInputStream(k)!!)
                v.forEach { playableItemId ->
                    getPlayableItemByIdStatically(playableItemId)?.let {
                        if (it.md5 != md5) {
                            // if the md5 does not match.
                            removePlayableItem(it)
                            ++removedCount
                        }
                    }
                }
            }
        }

        return removedCount
    }

    /**
     * Count wrappers. The ones "ByAttachedPlatformId" return Long; the library-wide ones return
     * Int.
     */
    fun countAllPlayableItems(): LiveData<Int> =
        playableItemDAO.countAll()

    fun countAllPlayableItemsStatically(): Int =
        playableItemDAO.countAllStatically()

    fun countAllPlayableItemsByVisibility(visibility: Boolean = true): LiveData<Int> =
        playableItemDAO.countAllByVisibility(visibility)

    fun countAllPlayableItemsByVisibilityStatically(visibility: Boolean = true): Int =
        playableItemDAO.countAllByVisibilityStatically(visibility)

    fun countPlayableItemsByAttachedPlatformId(id: Long): LiveData<Long> =
        playableItemDAO.countByAttachedPlatformId(id)

    fun countPlayableItemsByAttachedPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<Long> =
        playableItemDAO.countByAttachedPlatformIdAndVisibility(id, visibility)

    fun countPlayableItemsByAttachedPlatformIdStatically(id: Long): Long =
        playableItemDAO.countByAttachedPlatformIdStatically(id)

    fun countPlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): Long =
        playableItemDAO.countByAttachedPlatformIdAndVisibilityStatically(id, visibility)

    fun countFavoritePlayableItemsByAttachedPlatformId(id: Long): LiveData<Long> =
        playableItemDAO.countFavoriteByAttachedPlatformId(id)

    fun countFavoritePlayableItemsByAttachedPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<Long> =
        playableItemDAO.countFavoriteByAttachedPlatformIdAndVisibility(id, visibility)

    fun countFavoritePlayableItemsByAttachedPlatformIdStatically(id: Long): Long =
        playableItemDAO.countFavoriteByAttachedPlatformIdStatically(id)

    fun countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): Long =
        playableItemDAO.countFavoriteByAttachedPlatformIdAndVisibilityStatically(id, visibility)

    /**
     * The date is the lower bound that decides what counts as recent or new; the DAO query applies
     * it.
     */
    fun countRecentPlayableItemsByAttachedPlatformId(id: Long, date: Date): LiveData<Long> =
        playableItemDAO.countRecentByAttachedPlatformId(id, date)

    fun countRecentPlayableItemsByAttachedPlatformIdAndVisibility(id: Long, date: Date, visibility: Boolean = true): LiveData<Long> =
        playableItemDAO.countRecentByAttachedPlatformIdAndVisibility(id, date, visibility)

    fun countRecentPlayableItemsByAttachedPlatformIdStatically(id: Long, date: Date): Long =
        playableItemDAO.countRecentByAttachedPlatformIdStatically(id, date)

    fun countRecentPlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, date: Date, visibility: Boolean = true): Long =
        playableItemDAO.countRecentByAttachedPlatformIdAndVisibilityStatically(id, date, visibility)

    fun countNewlyPlayableItemsByAttachedPlatformId(id: Long, date: Date): LiveData<Long> =
        playableItemDAO.countNewlyByAttachedPlatformId(id, date)

    fun countNewlyPlayableItemsByAttachedPlatformIdAndVisibility(id: Long, date: Date, visibility: Boolean = true): LiveData<Long> =
        playableItemDAO.countNewlyByAttachedPlatformIdAndVisibility(id, date, visibility)

    fun countNewlyPlayableItemsByAttachedPlatformIdStatically(id: Long, date: Date): Long =
        playableItemDAO.countNewlyByAttachedPlatformIdStatically(id, date)

    fun countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, date: Date, visibility: Boolean = true): Long =
        playableItemDAO.countNewlyByAttachedPlatformIdAndVisibilityStatically(id, date, visibility)

    /**
     * These counts run over the items the DAO selects by disjoint-set primary id, through DAO
     * queries of their own.
     */
    fun countAllPlayableItemsWithDisjointSetPrimaryPlayableItemId(): LiveData<Int> =
        playableItemDAO.countAllWithDisjointSetPrimaryPlayableItemId()

    fun countAllPlayableItemsWithDisjointSetPrimaryPlayableItemIdStatically(): Int =
        playableItemDAO.countAllWithDisjointSetPrimaryPlayableItemIdStatically()

    fun countPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id: Long): LiveData<Long> =
        playableItemDAO.countByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id)

    fun countPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(id: Long, visibility: Boolean = true): LiveData<Long> =
        playableItemDAO.countByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(id, visibility)

    fun countPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id: Long): Long =
        playableItemDAO.countByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id)

    fun countPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id: Long, visibility: Boolean = true): Long =
        playableItemDAO.countByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id, visibility)

    fun countFavoritePlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id: Long): LiveData<Long> =
        playableItemDAO.countFavoriteByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id)

    /**
     * Unlike its neighbours it returns a plain Long, read once through the Statically DAO query.
     */
    fun countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(id: Long, visibility: Boolean = true): Long =
        playableItemDAO.countFavoriteByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id, visibility)

    fun countFavoritePlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id: Long): Long =
        playableItemDAO.countFavoriteByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id)

    fun countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id: Long, visibility: Boolean = true): Long =
        playableItemDAO.countFavoriteByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id, visibility)

    fun countRecentPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id: Long, date: Date): LiveData<Long> =
        playableItemDAO.countRecentByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id, date)

    fun countRecentPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(id: Long, date: Date, visibility: Boolean = true): LiveData<Long> =
        playableItemDAO.countRecentByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(id, date, visibility)

    fun countRecentPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id: Long, date: Date): Long =
        playableItemDAO.countRecentByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id, date)

    fun countRecentPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id: Long, date: Date, visibility: Boolean = true): Long =
        playableItemDAO.countRecentByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id, date, visibility)

    fun countNewlyPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id: Long, date: Date): LiveData<Long> =
        playableItemDAO.countNewlyByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(id, date)

    fun countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(id: Long, date: Date, visibility: Boolean = true): LiveData<Long> =
        playableItemDAO.countNewlyByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(id, date, visibility)

    fun countNewlyPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id: Long, date: Date): Long =
        playableItemDAO.countNewlyByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(id, date)

    fun countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id: Long, date: Date, visibility: Boolean = true): Long =
        playableItemDAO.countNewlyByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(id, date, visibility)

    /**
     * Id lists for all items, with or without a visibility filter.
     */
    fun getAllPlayableItemsIds(): LiveData<List<Long>> =
        playableItemDAO.selectAllIds()

    fun getAllPlayableItemsIdsByVisibility(visibility: Boolean = true): LiveData<List<Long>> =
        playableItemDAO.selectAllIdsByVisibility(visibility)

    fun getAllPlayableItemIdsStatically(): List<Long> =
        playableItemDAO.selectAllIdsStatically()

    fun getAllPlayableItemIdsByVisibilityStatically(visibility: Boolean = true): List<Long> =
        playableItemDAO.selectAllIdsByVisibilityStatically(visibility)

    /**
     * Fills an item's mergedInfo. A singleton, or an item without a set, copies its own fields. A
     * real set combines its members: it collects their ids, ORs or ANDs the flags according to
     * defaults, takes the latest dates and sums the play counts.
     */
    fun updatePlayableItemWithMergedInfo(playableItemEntity: PlayableItemEntity) {
        // A null primary id or the singleton flag means the item stands alone.
        if (playableItemEntity.disjointSetPrimaryPlayableItemId == null || playableItemEntity.isInSingletonDisjointSet) {
            updateSingletonItem(playableItemEntity)
        } else {
            // Loads every item that shares this primary id, the item itself included.
            val disjointedList = playableItemDAO.selectByDisjointSetPrimaryPlayableItemIdStatically(playableItemEntity.disjointSetPrimaryPlayableItemId!!)
            // A set that has shrunk to one row is treated as a singleton even without the flag.
            if (disjointedList.count() <= 1) {
                updateSingletonItem(playableItemEntity)
            } else
                playableItemEntity.mergedInfo.apply {
                    // The ids are appended to whatever mergedInfo already holds.
                    disjointedList.forEach {
                        this.mergedDisjointSetPrimaryPlayableItemIds.add(it.id)
                    }
                    // The merged name is the prettified title of this item, not of the set's
                    // primary.
                    this.mergedName = prettifyTitle(playableItemEntity.name)
                    // The default is kept when any member matches it, otherwise it is flipped. A
                    // default of true gives "true if any member is favorite"; a default of false
                    // gives "false if any member is not favorite".
                    this.mergedIsFavorite = playableItemEntity.mergedInfo.defaultMergedIsFavorite.let {
                        if (disjointedList.any { disjointedItem ->
                                disjointedItem.isFavorite == it
                            }) it else !it
                    }
                    // Visibility is merged by the same keep-or-flip rule as favorite.
                    this.mergedIsVisible = playableItemEntity.mergedInfo.defaultMergedIsVisible.let {
                        if (disjointedList.any { disjointedItem ->
                                disjointedItem.isVisible == it
                            }) it else !it
                    }
                    // Searchability is merged by the same keep-or-flip rule.
                    this.mergedIsSearchable = playableItemEntity.mergedInfo.defaultMergedIsSearchable.let {
                        if (disjointedList.any { disjointedItem ->
                                disjointedItem.isSearchable == it
                            }) it else !it
                    }
                    // The newest added date among the members; the set has at least two rows here,
                    // so maxOf has values to compare.
                    this.mergedAddedDateTimestamp = disjointedList.maxOf { disjointedItem ->
                        disjointedItem.addedDateTimestamp
                    }
                    // Keeps the largest non-null last-played time, counting any value mergedInfo
                    // already had; null times are ignored, and the field stays null when every
                    // member has none.
                    disjointedList.forEach { disjointedItem ->
                        disjointedItem.lastPlayedTimestamp?.let {
                            this.mergedLastPlayedTimestamp?.let { lastPlayedTimestamp ->
                                if (it > lastPlayedTimestamp) {
                                    playableItemEntity.mergedInfo.mergedLastPlayedTimestamp = it
                                }
                            } ?: run {
                                playableItemEntity.mergedInfo.mergedLastPlayedTimestamp = it
                            }
                        }
                    }
                    // The total play count of all members.
                    this.mergedPlayedCount = disjointedList.sumOf { disjointedItem ->
                        disjointedItem.playCount
                    }
            }
        }
    }

    /**
     * Singleton form: mergedInfo mirrors the item's own fields and lists its own id.
     */
    private fun updateSingletonItem(playableItemEntity: PlayableItemEntity) {
        playableItemEntity.mergedInfo.let {
            // Appended, like the set form, so existing entries remain.
            it.mergedDisjointSetPrimaryPlayableItemIds.add(playableItemEntity.id)
            it.mergedName = playableItemEntity.name
            it.mergedIsFavorite = playableItemEntity.isFavorite
            it.mergedIsVisible = playableItemEntity.isVisible
            it.mergedIsSearchable = playableItemEntity.isSearchable
            it.mergedAddedDateTimestamp = playableItemEntity.addedDateTimestamp
            it.mergedLastPlayedTimestamp = playableItemEntity.lastPlayedTimestamp
            it.mergedPlayedCount = playableItemEntity.playCount
        }
    }

    /**
     * Collapses a batch of items so each disjoint set appears once. Singletons get their merged
     * info computed locally; for a real set, only its first item in the input is returned,
     * carrying the merged info the DAO built for the whole set.
     */
    public fun getMergedPlayableItems(vararg playableItemEntities: PlayableItemEntity): List<PlayableItemEntity> {
        // we will group them by their disjointSetPrimaryPlayableItemId firstly.
        val disjointSetPrimaryPlayableItemIds = ArrayList<Long>()
        // Collects each distinct primary id once, skipping singletons and items without a set.
        playableItemEntities.forEach {
            if (!it.isInSingletonDisjointSet) {
                it.disjointSetPrimaryPlayableItemId?.let { disjointSetPrimaryPlayableItemId ->
                    if (!disjointSetPrimaryPlayableItemIds.contains(disjointSetPrimaryPlayableItemId))
                        disjointSetPrimaryPlayableItemIds.add(disjointSetPrimaryPlayableItemId)
                }
            }
        }
        val playableItemEntityMergedInfoList = ArrayList<PlayableItemEntityMergedInfo>()
        // query in chunks of 999 ids.
        for (index in 0..(disjointSetPrimaryPlayableItemIds.size / 999)) {
            // Ids are queried in slices of at most 999. For 1000 ids the loop runs twice, with 999
            // then 1. For exactly 999 it also runs twice, and the second slice is empty.
            val itemCount = if (index * 999 + 999 < disjointSetPrimaryPlayableItemIds.size) 999 else disjointSetPrimaryPlayableItemIds.size - index * 999
            val disjointSetPrimaryPlayableItemIdCrop = disjointSetPrimaryPlayableItemIds.subList(index * 999, index * 999 + itemCount)
            // assuming they are all in the database.
            val currentPlayableItemEntityMergedInfoList = playableItemDAO.selectPlayableItemEntityMergedInfoByDisjointSetPrimaryPlayableItemIdsStatically(*disjointSetPrimaryPlayableItemIdCrop.toLongArray())
            playableItemEntityMergedInfoList.addAll(currentPlayableItemEntityMergedInfoList)
        }
        val finalPlayableItemEntityList = ArrayList<PlayableItemEntity>()
        val usedDisjointedIds = ArrayList<Long>()
        // Output order follows input order; later items of a set already emitted are dropped.
        for (playableItemEntity in playableItemEntities) {
            if (playableItemEntity.disjointSetPrimaryPlayableItemId == null || playableItemEntity.isInSingletonDisjointSet) {
                updatePlayableItemWithMergedInfo(playableItemEntity)
                finalPlayableItemEntityList.add(playableItemEntity)
            } else if (!usedDisjointedIds.contains(playableItemEntity.disjointSetPrimaryPlayableItemId)) {
                // we need to deduplicate ids.
                for (playableItemEntityMergedInfo in playableItemEntityMergedInfoList) {
                    // A set whose merged info the DAO did not return gets no entry in the output.
                    if (playableItemEntity.disjointSetPrimaryPlayableItemId == playableItemEntityMergedInfo.disjointSetPrimaryPlayableItemId) {
                        playableItemEntity.mergedInfo = playableItemEntityMergedInfo
                        usedDisjointedIds.add(playableItemEntityMergedInfo.disjointSetPrimaryPlayableItemId!!)

                        finalPlayableItemEntityList.add(playableItemEntity)
                        break
                    }
                }
            }
        }

        return finalPlayableItemEntityList
    }

    /**
     * Random picks; the selection is done by each DAO query, and null means nothing matched.
     */
    fun getPlayableItemRandomly(): PlayableItemEntity? =
        playableItemDAO.selectRandomlyStatically()

    fun getPlayableItemRandomlyByVisibility(visibility: Boolean = true): PlayableItemEntity? =
        playableItemDAO.selectRandomlyByVisibilityStatically(visibility)

    fun getFavoritePlayableItemRandomly(): PlayableItemEntity? =
        playableItemDAO.selectFavoriteRandomlyStatically()

    fun getFavoritePlayableItemRandomlyByVisibility(visibility: Boolean = true): PlayableItemEntity? =
        playableItemDAO.selectFavoriteRandomlyByVisibilityStatically(visibility)

    fun getRecentPlayableItemRandomly(afterDate: Date): PlayableItemEntity? =
        playableItemDAO.selectRecentRandomlyStatically(afterDate)

    fun getRecentPlayableItemRandomlyByVisibility(afterDate: Date, visibility: Boolean = true): PlayableItemEntity? =
        playableItemDAO.selectRecentRandomlyByVisibilityStatically(afterDate, visibility)

    fun getNewlyPlayableItemRandomly(afterDate: Date): PlayableItemEntity? =
        playableItemDAO.selectNewlyRandomlyStatically(afterDate)

    fun getNewlyPlayableItemRandomlyByVisibility(afterDate: Date, visibility: Boolean = true): PlayableItemEntity? =
        playableItemDAO.selectNewlyRandomlyByVisibilityStatically(afterDate, visibility)

    fun getPlayableItemById(id: Long): LiveData<PlayableItemEntity?> =
        playableItemDAO.selectById(id)

    fun getPlayableItemByIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<PlayableItemEntity?> =
        playableItemDAO.selectByIdAndVisibility(id, visibility)

    fun getPlayableItemByIdStatically(id: Long): PlayableItemEntity? =
        playableItemDAO.selectByIdStatically(id)

    fun getPlayableItemByIdAndVisibilityStatically(id: Long, visibility: Boolean = true): PlayableItemEntity? =
        playableItemDAO.selectByIdAndVisibilityStatically(id, visibility)

    /**
     * Fetches several items by a vararg of ids in one query.
     */
    fun getPlayableItemsByIdsStatically(vararg ids: Long): List<PlayableItemEntity> =
        playableItemDAO.selectByIdsStatically(*ids)

    fun getPlayableItemRandomlyByAttachedPlatformId(id: Long): LiveData<PlayableItemEntity?> =
        playableItemDAO.selectRandomlyByAttachedPlatformId(id)

    fun getPlayableItemRandomlyByAttachedPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<PlayableItemEntity?> =
        playableItemDAO.selectRandomlyByAttachedPlatformIdAndVisibility(id, visibility)

    fun getPlayableItemRandomlyByAttachedPlatformIdStatically(id: Long): PlayableItemEntity? =
        playableItemDAO.selectRandomlyByAttachedPlatformIdStatically(id)

    fun getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): PlayableItemEntity? =
        playableItemDAO.selectRandomlyByAttachedPlatformIdAndVisibilityStatically(id, visibility)

    /**
     * Every item that shares the given primary id, primary included.
     */
    fun getPlayableItemsByDisjointSetPrimaryPlayableItemId(id: Long): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByDisjointSetPrimaryPlayableItemId(id)

    fun getPlayableItemsByDisjointSetPrimaryPlayableItemIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByDisjointSetPrimaryPlayableItemIdAndVisibility(id, visibility)

    fun getPlayableItemsByDisjointSetPrimaryPlayableItemIdStatically(id: Long): List<PlayableItemEntity> =
        playableItemDAO.selectByDisjointSetPrimaryPlayableItemIdStatically(id)

    fun getPlayableItemsByDisjointSetPrimaryPlayableItemIdAndVisibilityStatically(id: Long, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectByDisjointSetPrimaryPlayableItemIdAndVisibilityStatically(id, visibility)

    fun getPlayableItemsByAttachedPlatformId(id: Long): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByAttachedPlatformId(id)

    fun getPlayableItemsByAttachedPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByAttachedPlatformIdAndVisibility(id, visibility)

    fun getPlayableItemsByAttachedPlatformIdStatically(id: Long): List<PlayableItemEntity> =
        playableItemDAO.selectByAttachedPlatformIdStatically(id)

    fun getPlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectByAttachedPlatformIdAndVisibilityStatically(id, visibility)

    fun getPlayableItemIdsByAttachedPlatformId(id: Long): LiveData<List<Long>> =
        playableItemDAO.selectIdsByAttachedPlatformId(id)

    fun getPlayableItemIdsByAttachedPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<List<Long>> =
        playableItemDAO.selectIdsByAttachedPlatformIdAndVisibility(id, visibility)

    fun getPlayableItemIdsByAttachedPlatformIdStatically(id: Long): List<Long> =
        playableItemDAO.selectIdsByAttachedPlatformIdStatically(id)

    fun getPlayableItemIdsByAttachedPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): List<Long> =
        playableItemDAO.selectIdsByAttachedPlatformIdAndVisibilityStatically(id, visibility)

    /**
     * Items are looked up by content hash; the visibility form takes an array because a vararg
     * cannot precede its default parameter.
     */
    fun getPlayableItemsByMd5List(vararg md5List: String): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByMd5List(*md5List)

    fun getPlayableItemsByMd5ListAndVisibility(md5List: Array<String>, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByMd5ListAndVisibility(md5List, visibility = visibility)

    fun getPlayableItemsByMd5ListStatically(vararg md5List: String): List<PlayableItemEntity> =
        playableItemDAO.selectByMd5ListStatically(*md5List)

    fun getPlayableItemsByMd5ListAndVisibilityStatically(md5List: Array<String>, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectByMd5ListAndVisibilityStatically(md5List, visibility = visibility)

    /**
     * Items of one platform that came from one synced folder.
     */
    fun getPlayableItemsByAttachedPlatformIdAndSyncTreeUri(id: Long, uri: Uri): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByAttachedPlatformIdAndSyncTreeUri(id, uri)

    fun getPlayableItemsByAttachedPlatformIdAndSyncTreeUriAndVisibility(id: Long, uri: Uri, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByAttachedPlatformIdAndSyncTreeUriAndVisibility(id, uri, visibility)

    fun getPlayableItemsByAttachedPlatformIdAndSyncTreeUriStatically(id: Long, uri: Uri): List<PlayableItemEntity> =
        playableItemDAO.selectByAttachedPlatformIdAndSyncTreeUriStatically(id, uri)

    fun getPlayableItemsByAttachedPlatformIdAndSyncTreeUriAndVisibilityStatically(id: Long, uri: Uri, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectByAttachedPlatformIdAndSyncTreeUriAndVisibilityStatically(id, uri, visibility)

    /**
     * Platform-scoped lists with a default limit of 512.
     */
    fun getRecentPlayableItemsByAttachedPlatformId(id: Long, afterDate: Date, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectRecentByAttachedPlatformId(id, afterDate, limit)

    fun getRecentPlayableItemsByAttachedPlatformIdAndVisibility(id: Long, afterDate: Date, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectRecentByAttachedPlatformIdAndVisibility(id, afterDate, limit, visibility)

    fun getRecentPlayableItemsByAttachedPlatformIdStatically(id: Long, afterDate: Date, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectRecentByAttachedPlatformIdStatically(id, afterDate, limit)

    fun getRecentPlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, afterDate: Date, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectRecentByAttachedPlatformIdAndVisibilityStatically(id, afterDate, limit, visibility)

    fun getFavoritePlayableItemsByAttachedPlatformId(id: Long, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavoriteByAttachedPlatformId(id, limit)

    fun getFavoritePlayableItemsByAttachedPlatformIdAndVisibility(id: Long, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavoriteByAttachedPlatformIdAndVisibility(id, limit, visibility)

    fun getFavoritePlayableItemsByAttachedPlatformIdStatically(id: Long, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteByAttachedPlatformIdStatically(id, limit)

    fun getFavoritePlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteByAttachedPlatformIdAndVisibilityStatically(id, limit, visibility)

    fun getNewlyPlayableItemsByAttachedPlatformId(id: Long, afterDate: Date, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectNewlyByAttachedPlatformId(id, afterDate, limit)

    fun getNewlyPlayableItemsByAttachedPlatformIdAndVisibility(id: Long, afterDate: Date, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectNewlyByAttachedPlatformIdAndVisibility(id, afterDate, limit, visibility)

    fun getNewlyPlayableItemsByAttachedPlatformIdStatically(id: Long, afterDate: Date, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectNewlyByAttachedPlatformIdStatically(id, afterDate, limit)

    fun getNewlyPlayableItemsByAttachedPlatformIdAndVisibilityStatically(id: Long, afterDate: Date, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectNewlyByAttachedPlatformIdAndVisibilityStatically(id, afterDate, limit, visibility)

    /**
     * Genre-scoped lists with the same default limit of 512.
     */
    fun getPlayableItemsByGenreId(id: String, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByGenreId(id, limit)

    fun getPlayableItemsByGenreIdAndVisibility(id: String, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectByGenreIdAndVisibility(id, limit, visibility)

    fun getPlayableItemsByGenreIdStatically(id: String, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectByGenreIdStatically(id, limit)

    fun getPlayableItemsByGenreIdAndVisibilityStatically(id: String, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectByGenreIdAndVisibilityStatically(id, limit, visibility)

    fun getRecentPlayableItemsByGenreId(
        id: String,
        afterDate: Date,
        limit: Int = 512
    ): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectRecentByGenreId(id, afterDate, limit)

    fun getRecentPlayableItemsByGenreIdAndVisibility(
        id: String,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectRecentByGenreIdAndVisibility(id, afterDate, limit, visibility)

    fun getRecentPlayableItemsByGenreIdStatically(id: String, afterDate: Date, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectRecentByGenreIdStatically(id, afterDate, limit)

    fun getRecentPlayableItemsByGenreIdAndVisibilityStatically(id: String, afterDate: Date, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectRecentByGenreIdAndVisibilityStatically(id, afterDate, limit, visibility)

    fun getFavoritePlayableItemsByGenreId(id: String, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavoriteByGenreId(id, limit)

    fun getFavoritePlayableItemsByGenreIdAndVisibility(id: String, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavoriteByGenreIdAndVisibility(id, limit, visibility)

    fun getFavoritePlayableItemsByGenreIdStatically(id: String, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteByGenreIdStatically(id, limit)

    fun getFavoritePlayableItemsByGenreIdAndVisibilityStatically(id: String, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteByGenreIdAndVisibilityStatically(id, limit, visibility)

    fun getNewlyPlayableItemsByGenreId(id: String, afterDate: Date, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectNewlyByGenreId(id, afterDate, limit)

    fun getNewlyPlayableItemsByGenreIdAndVisibility(id: String, afterDate: Date, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectNewlyByGenreIdAndVisibility(id, afterDate, limit, visibility)

    fun getNewlyPlayableItemsByGenreIdStatically(id: String, afterDate: Date, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectNewlyByGenreIdStatically(id, afterDate, limit)

    fun getNewlyPlayableItemsByGenreIdAndVisibilityStatically(id: String, afterDate: Date, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectNewlyByGenreIdAndVisibilityStatically(id, afterDate, limit, visibility)

    /**
     * Items matching favorite, recent or new, each judged by its own date bound.
     */
    fun getFavoriteRecentOrNewlyPlayableItems(afterDateRecent: Date, afterDateNewly: Date, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavoriteRecentOrNewly(afterDateRecent, afterDateNewly, limit)

    fun getFavoriteRecentOrNewlyPlayableItemsByVisibility(afterDateRecent: Date, afterDateNewly: Date, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavoriteRecentOrNewlyByVisibility(afterDateRecent, afterDateNewly, limit, visibility)

    fun getFavoriteRecentOrNewlyPlayableItemsStatically(afterDateRecent: Date, afterDateNewly: Date, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteRecentOrNewlyStatically(afterDateRecent, afterDateNewly, limit)

    fun getFavoriteRecentOrNewlyPlayableItemsByVisibilityStatically(afterDateRecent: Date, afterDateNewly: Date, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteRecentOrNewlyByVisibilityStatically(afterDateRecent, afterDateNewly, limit, visibility)

    /**
     * The single most recent item, or null for an empty library.
     */
    fun getMostRecentPlayableItem(): LiveData<PlayableItemEntity?> =
        playableItemDAO.selectMostRecent()

    fun getMostRecentPlayableItemStatically(): PlayableItemEntity? =
        playableItemDAO.selectMostRecentStatically()

    /**
     * Library-wide lists default to 256 rows, unlike the 512 of the scoped ones above.
     */
    fun getRecentPlayableItems(afterDate: Date, limit: Int = 256): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectRecent(afterDate, limit)

    fun getRecentPlayableItemsByVisibility(afterDate: Date, limit: Int = 256, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectRecentByVisibility(afterDate, limit, visibility)

    fun getRecentPlayableItemsStatically(afterDate: Date, limit: Int = 256): List<PlayableItemEntity> =
        playableItemDAO.selectRecentStatically(afterDate, limit)

    fun getRecentPlayableItemsByVisibilityStatically(afterDate: Date, limit: Int = 256, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectRecentByVisibilityStatically(afterDate, limit, visibility)

    fun getFavoritePlayableItems(limit: Int = 256): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavorite(limit)

    fun getFavoritePlayableItemsByVisibility(limit: Int = 256, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectFavoriteByVisibility(limit, visibility)

    fun getFavoritePlayableItemsStatically(limit: Int = 256): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteStatically(limit)

    fun getFavoritePlayableItemsByVisibilityStatically(limit: Int = 256, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectFavoriteByVisibilityStatically(limit, visibility)

    fun getNewlyPlayableItems(afterDate: Date, limit: Int = 256): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectNewly(afterDate, limit)

    fun getNewlyPlayableItemsByVisibility(afterDate: Date, limit: Int = 256, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.selectNewlyByVisibility(afterDate, limit, visibility)

    fun getNewlyPlayableItemsStatically(afterDate: Date, limit: Int = 256): List<PlayableItemEntity> =
        playableItemDAO.selectNewlyStatically(afterDate, limit)

    fun getNewlyPlayableItemsByVisibilityStatically(afterDate: Date, limit: Int = 256, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.selectNewlyByVisibilityStatically(afterDate, limit, visibility)

    /**
     * Uses the item's own name as the search text and excludes the item itself, so it never
     * appears as similar to itself.
     */
    fun getSimilarPlayableItems(playableItemEntity: PlayableItemEntity, limit: Int = 8, withVisibility: Boolean = true, visibility: Boolean = true): List<PlayableItemEntity> =
        searchPlayableItemsByKeyword(playableItemEntity.name, limit, listOf(playableItemEntity.id), withVisibility = withVisibility, visibility = visibility)

    /**
     * Ranks items by how rare the keywords they match are. Each keyword queries names and
     * descriptions, and adds 1 divided by its hit count to every hit. The hits are then sorted and
     * cut to limit.
     */
    fun searchPlayableItemsByKeyword(
        keyword: String,
        limit: Int = 8,
        excludedIdList: List<Long>? = null,
        ignoreTrivial: Boolean = false,
        withVisibility: Boolean = true,
        visibility: Boolean = true
    ): List<PlayableItemEntity> {
        // One entry per item id, collecting matches across all keywords.
        val mergedPlayableItemEntityList = HashMap<Long, PlayableItemEntityWithCount>()
        // Splits on " - " or on runs of whitespace, "|" or ".", so "Foo.Bar - Baz" gives "Foo",
        // "Bar" and "Baz".
        val keywords = prettifyTitle(keyword).split("""\s-\s|[\s|.]+""".toRegex())
        var totalRanking = 0F
        // Trivial words from Constants are skipped unless ignoreTrivial is set; they still count
        // toward maxMatchCount below.
        for (keyword in keywords) {
            // skip trivial words unless asked to ignore the trivial check
            if (!ignoreTrivial && (Constants.trivialWords.contains(keyword.lowercase()) ||
                        Constants.trivialRegex.matches(keyword.lowercase()))) {
                continue
            }
            // withVisibility picks the DAO query that also filters by visibility.
            val playableItemEntityList = (if (withVisibility) {
                playableItemDAO.findWithNameDescriptionAndVisibilityStatically(keyword, visibility = visibility)
            } else {
                playableItemDAO.findWithNameAndDescriptionStatically(keyword)
            })
            // Rarer keywords weigh more: a keyword with 4 hits adds 0.25 to each, one with 2 hits
            // adds 0.5, so an item matching both ends at 0.75.
            val currentKeywordRanking = 1F / playableItemEntityList.size
            totalRanking += currentKeywordRanking
            for (playableItemEntity in playableItemEntityList) {
                // Items in excludedIdList are left out; a null list excludes nothing.
                if (excludedIdList?.indexOf(playableItemEntity.id) ?: -1 != -1) {
                    continue
                }
                // The let ends with an assignment and so returns Unit; a null result therefore
                // means the item is new and gets its own entry.
                if (mergedPlayableItemEntityList[playableItemEntity.id]?.let { item ->
                        item.matchCount += 1
                        item.ranking += currentKeywordRanking
                    } == null) {
                    // The new entry starts with one match and this keyword's weight; maxMatchCount
                    // is the number of split keywords.
                    mergedPlayableItemEntityList[playableItemEntity.id] = PlayableItemEntityWithCount(playableItemEntity, 1, keywords.count(), currentKeywordRanking)
                }
            }
        }
        // Every entry gets the same maxRanking, the sum of all keyword weights.
        mergedPlayableItemEntityList.forEach {
            it.value.maxRanking = totalRanking
        }
        // Each sort is stable, so the last one decides first: longer names come first, then higher
        // ranking, then fewer matches.
        val mergedPlayableItemEntityListSorted = mergedPlayableItemEntityList
            .values
            .sortedWith(
                compareBy { it.matchCount }
            )
            .sortedWith(
                compareByDescending { it.ranking }
            )
            .sortedWith(
                compareByDescending { it.playableItemEntity.name.length }
            )
        // Takes at most limit items from the sorted list; fewer hits return them all.
        return mergedPlayableItemEntityListSorted.map {
            it.playableItemEntity
        }.subList(0, Math.min(mergedPlayableItemEntityListSorted.count(), limit))
    }

    /**
     * Direct name and description searches, passed straight to the DAO with a default limit of
     * 512.
     */
    fun findPlayableItemsWithName(keyword: String, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.findWithName(keyword, limit)

    fun findPlayableItemsWithNameAndVisibility(keyword: String, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.findWithNameAndVisibility(keyword, limit, visibility)

    fun findPlayableItemsWithNameStatically(keyword: String, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.findWithNameStatically(keyword, limit)

    fun findPlayableItemsWithNameAndVisibilityStatically(keyword: String, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.findWithNameAndVisibilityStatically(keyword, limit, visibility)

    fun findPlayableItemsWithNameAndDescription(keyword: String, limit: Int = 512): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.findWithNameAndDescription(keyword, limit)

    fun findPlayableItemsWithNameDescriptionAndVisibility(keyword: String, limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> =
        playableItemDAO.findWithNameDescriptionAndVisibility(keyword, limit, visibility)

    fun findPlayableItemsWithNameAndDescriptionStatically(keyword: String, limit: Int = 512): List<PlayableItemEntity> =
        playableItemDAO.findWithNameAndDescriptionStatically(keyword, limit)

    fun findPlayableItemsWithNameDescriptionAndVisibilityStatically(keyword: String, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> =
        playableItemDAO.findWithNameDescriptionAndVisibilityStatically(keyword, limit, visibility)

    /**
     * Working record for searchPlayableItemsByKeyword: matchCount and ranking build up per
     * keyword, maxMatchCount is the number of split keywords, and maxRanking is the summed weight
     * of every keyword.
     */
    data class PlayableItemEntityWithCount(
        var playableItemEntity: PlayableItemEntity,
        var matchCount: Int = 0,
        var maxMatchCount: Int = 0,
        var ranking: Float = 0F,
        var maxRanking: Float = 0F) {

    }
}
