/*
 * Acts as the view model that screens use to reach the game library. Most methods pass straight
 * through to the repository: a LiveData form serves observers and a "Statically" form returns the
 * value directly, and the time-windowed queries compute their cutoff from the current clock. On
 * top of that it owns the launch flow. play or editPlayableItem picks one item from a merged set,
 * playPlayableItem checks that the player package has a launcher entry, playItWithRules applies
 * the kill-process rule, and playIt fills the am-start placeholders, starts the intent and records
 * the play. Preview-media packs are applied on IO coroutines, and nextPlatform walks all platforms
 * one by one through a shared counter.
 */
package com.beltazo.daijishou.view_models

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.EventEntity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.daijishou_library_db.portables.FavoriteItemsShareable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformEntityPortable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformThumbnailsPackIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPackIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlayerEntityPortable
import com.beltazo.daijishou.daijishou_player.AmStartCommandToIntentConverter
import com.beltazo.daijishou.daijishou_player.DaijishouPlayerTemplate
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.EditPlayableItemDialogFragment
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.utils.FileUtils
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap
import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Every repository, loader, logger and preference read used here comes from the
 * daijishouApplication and defaultSharedPreferences that DaijishouAndroidViewModel supplies. The
 * bitmap loaders and the scraper are taken from the application, so any other holder of the
 * application sees the same instances.
 */
class DaijishouLibraryModel(
    application: Application
): DaijishouAndroidViewModel(application) {
    /**
     * Every read and write below delegates here. Methods that take a viewModel parameter use that
     * instance's repository rather than this one's.
     */
    internal val daijishouLibraryRepository = this.daijishouApplication.daijishouLibraryRepository

    val scraper = this.daijishouApplication.scraperManager

    /**
     * Built per model from the application. playPlayableItem asks it whether an item's uri is a
     * template, and playIt appends its tag and value pairs to the placeholder replacements when it
     * is.
     */
    private val daijishouPlayerTemplate = DaijishouPlayerTemplate(application)
    /**
     * Receives the stack trace of any exception caught during a launch, before the error toast is
     * shown.
     */
    internal val logger = this.daijishouApplication.logger

    companion object {
        /**
         * Group 1 captures what follows "-n" and any spaces, up to the first "/" after it. For
         * "-n com.example.app/.MainActivity" it yields
         * "com.example.app". The leading \.* can match nothing, so a match may start anywhere.
         */
        private val packageNameRegex = """\.*-n[\s]*([^/]*)/""".toRegex()
        /**
         * Builds a fresh MAIN plus LAUNCHER intent on each call. playPlayableItem passes it to
         * queryIntentActivities, so only packages with a launcher entry count as installed
         * players.
         */
        private fun getLauncherIntent(): Intent {
            val intent =  Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            return intent
        }
    }

    /**
     * Returns group 1 of the first match, or null when no "-n" followed later by "/" appears. For
     * "-S -n org.emu/.Main -d x" the result is "org.emu". playPlayableItem compares this name with
     * launcher packages and later hands it to killPackageProcesses.
     */
    fun convertAmStartArgumentsToPackageName(amStartArguments: String): String? {
        return packageNameRegex.find(amStartArguments)?.groupValues?.get(1)
    }

    /**
     * Delegates to the application. showDiscIndex defaults to false when the caller omits it.
     */
    fun prettifyTitle(title: String, showDiscIndex: Boolean = false) = daijishouApplication.prettifyTitle(title, showDiscIndex)

    /**
     * Gives three outcomes from two preferences. With prettifying off, the title comes back
     * untouched. With it on and merging on, the disc index is dropped. With it on and merging off,
     * the disc index is kept.
     */
    fun prettifyTitleWithPreferences(title: String): String {
        return if (defaultSharedPreferences.getBoolean(
                BooleanPreference.PRETTIFY_TITLES.key,
                BooleanPreference.PRETTIFY_TITLES.defaultValue
            )
        ) {
            if (defaultSharedPreferences.getBoolean(
                    BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                    BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
                )
            ) {
                prettifyTitle(title, showDiscIndex = false)
            } else {
                prettifyTitle(title, showDiscIndex = true)
            }
        } else {
            title
        }
    }

    /**
     * Both lists are read once at construction, in the order of their resource string arrays.
     */
    val boxArtAspectRatioList: List<String> = application.resources.getStringArray(R.array.box_art_aspect_ratio_array).toList()
    val screenAspectRatioList: List<String> = application.resources.getStringArray(R.array.screen_aspect_ratio_array).toList()

    val cachedBoxArtBitmapLoader = this.daijishouApplication.cachedBoxArtBitmapLoader
    val cachedSnapshotBitmapLoader = this.daijishouApplication.cachedSnapshotBitmapLoader
    val cachedTitleBitmapLoader = this.daijishouApplication.cachedTitleBitmapLoader
    val cachedPlatformWallpaperBitmapLoader = this.daijishouApplication.cachedPlatformWallpaperBitmapLoader
    val cachedPlatformThumbnailBitmapLoader = this.daijishouApplication.cachedPlatformThumbnailBitmapLoader

    /**
     * Holds at most 8 parsed wallpaper pack indexes, keyed by URL string. Under the CREATED policy
     * each entry expires 3 minutes after it was put, and reading it does not extend that time.
     * Adding a ninth entry evicts one of the existing ones.
     */
    val urlStringToPlatformWallpapersPackIndexJsonCache = ExpiringMap.builder()
        .maxSize(8)
        .expiration(3, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.CREATED)
        .build<String, PlatformWallpapersPackIndexJson>()

    /**
     * Uses the same bounds as the wallpaper cache for thumbnail pack indexes: 8 entries, each
     * expiring 3 minutes after creation.
     */
    internal val urlStringToPlatformThumbnailsPackIndexJsonCache = ExpiringMap.builder()
        .maxSize(8)
        .expiration(3, TimeUnit.MINUTES)
        .expirationPolicy(ExpirationPolicy.CREATED)
        .build<String, PlatformThumbnailsPackIndexJson>()

    // previewMediaType 0 is platform wallpapers, 1 is platform thumbnails
    fun ensurePlatformsPreviewMediaDirectory(previewMediaType: Int) {
        // Any value other than the two handled constants is ignored, and a directory that already
        // exists is left alone.
        when (previewMediaType) {
            PlatformEntity.WALLPAPER_PREVIEW_MEDIA -> {
                // The wallpaper and thumbnail folders sit side by side under the app's private
                // files directory.
                val previewMediaDirectory = File("${daijishouApplication.filesDir}/platform_wallpapers/")
                if (!previewMediaDirectory.exists()) {
                    previewMediaDirectory.mkdirs()
                }
            }
            PlatformEntity.THUMBNAIL_PREVIEW_MEDIA -> {
                val previewMediaDirectory = File("${daijishouApplication.filesDir}/platform_thumbnails/")
                if (!previewMediaDirectory.exists()) {
                    previewMediaDirectory.mkdirs()
                }
            }
        }
    }

    /**
     * Genre pairs link a playable item to a genre id, and these wrappers pass straight through.
     * The single add returns the Long the repository gives back, and the vararg add returns one
     * value per entity, after spreading the array into the repository call.
     */
    fun addPlayableItemToGenrePair(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity): Long {
        return daijishouLibraryRepository.addPlayableItemToGenrePair(playableItemToGenrePairEntity)
    }

    fun addPlayableItemToGenrePairs(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity): List<Long> {
        return daijishouLibraryRepository.addPlayableItemToGenrePairs(*playableItemToGenrePairEntities)
    }

    fun updatePlayableItemToGenrePair(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity) {
        daijishouLibraryRepository.updatePlayableItemToGenrePair(playableItemToGenrePairEntity)
    }

    fun updatePlayableItemToGenrePairs(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity) {
        daijishouLibraryRepository.updatePlayableItemToGenrePairs(*playableItemToGenrePairEntities)
    }

    fun deletePlayableItemToGenrePair(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity) {
        daijishouLibraryRepository.deletePlayableItemToGenrePair(playableItemToGenrePairEntity)
    }

    fun deletePlayableItemToGenrePairs(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity) {
        daijishouLibraryRepository.deletePlayableItemToGenrePairs(*playableItemToGenrePairEntities)
    }

    /**
     * Genre ids are Strings while playable item ids are Longs, so the two bulk deletes take
     * different key types.
     */
    fun deletePlayableItemToGenrePairsByGenreId(id: String) {
        daijishouLibraryRepository.deletePlayableItemToGenrePairsByGenreId(id)
    }

    fun deletePlayableItemToGenrePairsByPlayableItemId(id: Long) {
        daijishouLibraryRepository.deletePlayableItemToGenrePairsByPlayableItemId(id)
    }

    fun deleteAllPlayableItemToGenrePairs() {
        daijishouLibraryRepository.deleteAllPlayableItemToGenrePairs()
    }

    /**
     * Each lookup comes in a LiveData form for observers and a Statically form that hands the list
     * straight to the caller.
     */
    fun getAllGenreIds(): LiveData<List<String>> {
        return daijishouLibraryRepository.getAllGenreIds()
    }

    fun getAllGenreIdsStatically(): List<String> {
        return daijishouLibraryRepository.getAllGenreIdsStatically()
    }

    fun getGenreIdsByPlayableItemId(id: Long): LiveData<List<String>> {
        return daijishouLibraryRepository.getGenreIdsByPlayableItemId(id)
    }

    fun getGenreIdsByPlayableItemIdStatically(id: Long): List<String> {
        return daijishouLibraryRepository.getGenreIdsByPlayableItemIdStatically(id)
    }

    fun getGenreIdsByPlatformId(id: Long): LiveData<List<String>> {
        return daijishouLibraryRepository.getGenreIdsByPlatformId(id)
    }

    fun getGenreIdsByPlatformIdStatically(id: Long): List<String> {
        return daijishouLibraryRepository.getGenreIdsByPlatformIdStatically(id)
    }

    /**
     * When visibility is omitted, true is sent to the repository.
     */
    fun getGenreIdsByPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<List<String>> {
        return daijishouLibraryRepository.getGenreIdsByPlatformIdAndVisibility(id, visibility)
    }

    fun getGenreIdsByPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): List<String> {
        return daijishouLibraryRepository.getGenreIdsByPlatformIdAndVisibilityStatically(id, visibility)
    }

    /**
     * Despite the name, this returns playable item entities, not ids, filtered by both platform
     * and genre. The three variants below differ only in LiveData versus a direct list and in the
     * added visibility value.
     */
    fun getPlayableItemIdsByPlatformIdAndGenreId(platformId: Long, genreId: String): LiveData<List<PlayableItemEntity>> {
        return daijishouLibraryRepository.getPlayableItemsByPlatformIdAndGenreId(platformId, genreId)
    }

    fun getPlayableItemIdsByPlatformIdAndGenreIdStatically(platformId: Long, genreId: String): List<PlayableItemEntity> {
        return daijishouLibraryRepository.getPlayableItemsByPlatformIdAndGenreIdStatically(platformId, genreId)
    }

    fun getPlayableItemIdsByPlatformIdGenreIdAndVisibility(platformId: Long, genreId: String, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> {
        return daijishouLibraryRepository.getPlayableItemsByPlatformIdGenreIdAndVisibility(platformId, genreId, visibility)
    }

    fun getPlayableItemIdsByPlatformIdGenreIdAndVisibilityStatically(platformId: Long, genreId: String, visibility: Boolean = true): List<PlayableItemEntity> {
        return daijishouLibraryRepository.getPlayableItemsByPlatformIdGenreIdAndVisibilityStatically(platformId, genreId, visibility)
    }

    /**
     * Removes every event, including those written by playIt and registerPlayableItemViewedEvent.
     */
    fun deleteAllEvents() {
        daijishouLibraryRepository.deleteAllEvents()
    }

    /**
     * Adds an event with code 2 and only the item id set. playIt writes code 1 with platform and
     * player ids as well, so readers can filter the two apart by code.
     */
    fun registerPlayableItemViewedEvent(playableItemEntity: PlayableItemEntity) {
        daijishouLibraryRepository.addEvent(
            EventEntity(
                event = 2,
                playableItemId = playableItemEntity.id,
            )
        )
    }

    fun deleteAllEventsByPlayableItemId(id: Long) {
        daijishouLibraryRepository.deleteAllEventsByPlayableItemId(id)
    }

    fun getAllEventsCount(): LiveData<Int> {
        return daijishouLibraryRepository.countAllEvents()
    }

    fun getAllEventsCountStatically(): Int {
        return daijishouLibraryRepository.countAllEventsStatically()
    }

    fun getLatestEvent(): LiveData<EventEntity> {
        return daijishouLibraryRepository.getLatestEvent()
    }

    fun getLatestEventStatically(): EventEntity? {
        return daijishouLibraryRepository.getLatestEventStatically()
    }

    /**
     * limit defaults to 1024. afterDate comes from the caller, unlike the playable-item queries
     * below, which compute their own cutoff.
     */
    fun getRecentEventsByEvent(event: Int, afterDate: Date, limit: Int = 1024): LiveData<List<EventEntity>> {
        return daijishouLibraryRepository.getRecentEventsByEvent(event, afterDate, limit)
    }

    fun getRecentEventsByEventStatically(event: Int, afterDate: Date, limit: Int = 1024): List<EventEntity> {
        return daijishouLibraryRepository.getRecentEventsByEventStatically(event, afterDate, limit)
    }

    fun convertPlatformIdToShortname() {

    }

    /**
     * Fills preview media from the selected pack only when the platform has no path of that type
     * yet, so an existing path is left as is. A null preference value ends the call without work.
     * Otherwise the pack is applied on a background coroutine, and this method returns before that
     * finishes.
     */
    fun applyPlatformPreviewMediaIndexJsonToPlatformWithCurrentSettings(
        platformEntity: PlatformEntity,
        previewMediaType: Int
    ) {
        when (previewMediaType) {
            PlatformEntity.WALLPAPER_PREVIEW_MEDIA -> {
                if (platformEntity.wallpaperPath == null) {
                    val platformWallpapersPackUrlString = defaultSharedPreferences.getString(
                        StringPreference.SELECTED_PLATFORM_WALLPAPERS_PACK_URL_STRING.key,
                        StringPreference.SELECTED_PLATFORM_WALLPAPERS_PACK_URL_STRING.defaultValue
                    ) ?: return
                    applyPlatformPreviewMediaPackIndexJsonToPlatform(
                        platformEntity,
                        platformWallpapersPackUrlString,
                        previewMediaType,
                    )
                }
            }
            PlatformEntity.THUMBNAIL_PREVIEW_MEDIA -> {
                if (platformEntity.thumbnailPath == null) {
                    val platformThumbnailsPackUrlString = defaultSharedPreferences.getString(
                        StringPreference.SELECTED_PLATFORM_THUMBNAILS_PACK_URL_STRING.key,
                        StringPreference.SELECTED_PLATFORM_THUMBNAILS_PACK_URL_STRING.defaultValue
                    ) ?: return
                    applyPlatformPreviewMediaPackIndexJsonToPlatform(
                        platformEntity,
                        platformThumbnailsPackUrlString,
                        previewMediaType,
                    )
                }
            }
        }
    }

    /**
     * Before inserting, drops the cached wallpaper bitmap keyed by the path of the stored row with
     * this id, so a replaced row does not reuse a stale image. A new id finds no row and removes
     * nothing. After the insert it reloads the row by the returned id and fills wallpaper (0),
     * then thumbnail (1), from the selected packs. Both fills run asynchronously, so the id
     * returns before they finish.
     */
    fun addPlatform(platformEntity: PlatformEntity): Long {
        // invalidate cache
        getPlatformByIdStatically(platformEntity.id)?.wallpaperPath?.let {
            cachedPlatformWallpaperBitmapLoader.remove(it)
        }

        val id = daijishouLibraryRepository.addPlatform(platformEntity)
        getPlatformByIdStatically(id)?.apply {
            applyPlatformPreviewMediaIndexJsonToPlatformWithCurrentSettings(this, 0)
            applyPlatformPreviewMediaIndexJsonToPlatformWithCurrentSettings(this, 1)
        }
        return id
    }

    /**
     * Reads the old row's wallpaper path before the update overwrites it, because the old path can
     * no longer be read once the new row is stored. Only the wallpaper cache is cleared.
     */
    fun updatePlatform(platformEntity: PlatformEntity) {
        getPlatformByIdStatically(platformEntity.id)?.wallpaperPath?.let {
            // invalidate cache
            cachedPlatformWallpaperBitmapLoader.remove(it)
        }
        daijishouLibraryRepository.updatePlatform(platformEntity)
    }

    /**
     * deletePlayers defaults to false and is passed to the repository unchanged.
     */
    fun removePlatform(
        platformEntity: PlatformEntity,
        deletePlayers: Boolean = false,
    ) {
        return daijishouLibraryRepository.removePlatform(platformEntity, deletePlayers)
    }

    /**
     * Forwards to the repository with the callback wrapped in ImportPlatformCallback together with
     * this model. toast defaults to true and forceReplace to false.
     */
    fun importPlatform(
        platformSharable: PlatformSharable,
        toast: Boolean = true,
        forceReplace: Boolean = false,
        activity: Activity? = null,
        callback: ((PlatformEntity?)->Unit)? = null,
    ) {
        daijishouLibraryRepository.importPlatform(
            platformSharable,
            toast,
            forceReplace,
            activity,
            ImportPlatformCallback(callback, this),
        )
    }

    /**
     * The dialog-driven variant needs an Activity and wraps the callback in
     * ImportPlatformWithDialogCallback with this model.
     */
    fun importPlatformWithDialog(
        activity: Activity,
        platformSharable: PlatformSharable,
        callback: ((PlatformEntity?)->Unit)? = null,
    ) {
        daijishouLibraryRepository.importPlatformWithDialog(
            activity,
            platformSharable,
            ImportPlatformWithDialogCallback(callback, this),
        )
    }

    fun importPlatformFromPegasus(string: String) {
        daijishouLibraryRepository.importPlatformFromPegasus(string)
    }

    /**
     * Looks up library items by the shared hash list and marks those not yet favorite. It then
     * writes the whole found list back in one update and reports three counts. Example: 10 hashes,
     * 6 found, of which 2 were already favorite, give 4 favorited, 2 already favorited, and 10 -
     * (4 + 2) = 4 not in the library.
     */
    fun importFavoriteItems(favoriteItemsShareable: FavoriteItemsShareable) {
        val itemMd5List = favoriteItemsShareable.playableItemLazyMd5List
        val listSize = favoriteItemsShareable.playableItemLazyMd5List.size
        val playableItemList = daijishouLibraryRepository.getPlayableItemsByMd5ListStatically(*itemMd5List.toTypedArray())
        var numberOfItemsFavorited = 0
        var numberOfItemsAlreadyFavorite = 0
        // return@forEach only skips to the next item. Already-favorite items still go into the
        // bulk update unchanged.
        playableItemList.forEach {
            if (it.isFavorite) {
                numberOfItemsAlreadyFavorite++
                return@forEach
            }
            it.isFavorite = true
            numberOfItemsFavorited ++
        }
        daijishouLibraryRepository.updatePlayableItems(*playableItemList.toTypedArray())
        Toast.makeText(
            daijishouApplication,
            "Favorited $numberOfItemsFavorited items. $numberOfItemsAlreadyFavorite items already favorited." +
                " ${listSize - (numberOfItemsFavorited + numberOfItemsAlreadyFavorite)} items not existed in the library.",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Builds a portable copy of the platform's fields and one portable per player id, each looked
     * up separately. Ids with no stored player produce null, and these are dropped only at the
     * end, after the reordering below.
     */
    fun exportPlatform(
        platformEntity: PlatformEntity
    ): PlatformSharable {
        val playerIdList = platformEntity.playerIdList
        val platformEntityPortable = PlatformEntityPortable(
            platformEntity.name,
            platformEntity.uniqueId,
            platformEntity.shortname,
            platformEntity.description,
            platformEntity.acceptedFilenameRegex,
            platformEntity.scraperSourceList,
            platformEntity.boxArtAspectRatioId,
            platformEntity.useCustomBoxArtAspectRatio,
            platformEntity.customBoxArtAspectRatio,
            platformEntity.screenAspectRatioId,
            platformEntity.useCustomScreenAspectRatio,
            platformEntity.customScreenAspectRatio,
            extra = platformEntity.extra
        )
        // Sized to playerIdList, so index i here matches playerIdList[i]. The swap below relies on
        // that, which is why the nulls are kept until after it.
        var playerEntityPortables = MutableList(playerIdList.size) { index ->
            val playerId = playerIdList[index]
            val playerEntity = daijishouLibraryRepository.getPlayerByIdStatically(playerId)
            if (playerEntity != null) {
                PlayerEntityPortable(
                    name = playerEntity.name,
                    uniqueId = playerEntity.uniqueId,
                    description = playerEntity.description,
                    acceptedFilenameRegex = playerEntity.acceptedFilenameRegex,
                    amStartArguments = playerEntity.amStartArguments,
                    killPackageProcesses = playerEntity.killPackageProcesses,
                    killPackageProcessesWarning = playerEntity.killPackageProcessesWarning,
                    extra = playerEntity.extra
                )
            } else {
                null
            }
        }
        // default player is the first one when create. so move default player to first.
        Collections.swap(playerEntityPortables, playerIdList.indexOf(platformEntity.defaultPlayerId), 0)
        // The constant 17 is written as the shareable's first value, the same as in
        // exportPlatformFavoriteItems.
        return PlatformSharable(
            17,
            platformEntityPortable,
            playerEntityPortables.filterNotNull(),
        )
    }

    /**
     * Exports only the md5 of each favorite item attached to the platform. importFavoriteItems
     * matches items on these same hashes.
     */
    fun exportPlatformFavoriteItems(
        platformEntity: PlatformEntity,
    ): FavoriteItemsShareable {
        val favoritePlayableItems = daijishouLibraryRepository.getFavoritePlayableItemsByAttachedPlatformIdStatically(platformEntity.id)
        val platformFavoriteItemsPortable = FavoriteItemsShareable(
            17,
            favoritePlayableItems.map { it.md5 }
        )
        return platformFavoriteItemsPortable
    }

    /**
     * Platform reads come as LiveData forms for observers and Statically forms that return the
     * value directly. The shortname forms key on shortname instead of id.
     */
    fun getAllPlatformsCount(): LiveData<Int> {
        return daijishouLibraryRepository.countAllPlatforms()
    }

    fun getAllPlatforms(): LiveData<List<PlatformEntity>> {
        return daijishouLibraryRepository.getAllPlatforms()
    }

    fun getAllPlatformsStatically(): List<PlatformEntity> {
        return daijishouLibraryRepository.getAllPlatformsStatically()
    }

    fun getAllVisiblePlatformsOrderedByShortName(): LiveData<List<PlatformEntity>> {
        return daijishouLibraryRepository.getAllVisiblePlatformsOrderedByShortName()
    }

    fun getAllVisiblePlatformsOrderedByShortNameStatically(): List<PlatformEntity> {
        return daijishouLibraryRepository.getAllVisiblePlatformsOrderedByShortNameStatically()
    }

    fun getPlatformById(id: Long): LiveData<PlatformEntity> {
        return daijishouLibraryRepository.getPlatformById(id)
    }

    /**
     * Returns a nullable result. addPlatform and updatePlatform use it to read the previous
     * wallpaper path, and playPlayableItem asserts it is non-null.
     */
    fun getPlatformByIdStatically(id: Long): PlatformEntity? {
        return daijishouLibraryRepository.getPlatformByIdStatically(id)
    }

    fun getPlatformByShortName(shortname: String): LiveData<PlatformEntity> {
        return daijishouLibraryRepository.getPlatformByShortname(shortname)
    }

    fun getPlatformByShortNameStatically(shortname: String): PlatformEntity? {
        return daijishouLibraryRepository.getPlatformByShortnameStatically(shortname)
    }

    /**
     * Starts the work on an IO coroutine in viewModelScope and returns at once. The apply step
     * receives that coroutine scope and the optional callback. nextPlatform passes its
     * per-platform continuation objects here as that callback.
     */
    fun applyPlatformPreviewMediaPackIndexJsonToPlatform(
        platformEntity: PlatformEntity,
        platformPreviewMediaPackUrlString: String,
        previewMediaType: Int,
        callback: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            ApplyPlatformPreviewMediaPackIndexJsonToPlatform(
                previewMediaType,
                this@DaijishouLibraryModel,
                platformPreviewMediaPackUrlString,
                callback,
                platformEntity,
            ).runSuspend(this)
        }
    }

    /**
     * Takes a snapshot of all platforms on an IO coroutine and starts the one-at-a-time walk. The
     * callback later receives a done flag and a progress percentage.
     */
    fun applyPlatformPreviewMediaPackIndexJsonToAllPlatforms(
        platformPreviewMediaPackUrlString: String,
        previewMediaType: Int,
        callback: (isDone: Boolean, progressPercentage: Int) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val platformsList = getAllPlatformsStatically()
            // The index starts at -1 because nextPlatform increments before reading, so the first
            // call handles index 0. One IntRef is shared by every step, so each step sees the
            // index the previous one advanced.
            val currentIndex = Ref.IntRef().apply { element = -1 }

            nextPlatform(currentIndex, platformsList, this@DaijishouLibraryModel, previewMediaType, platformPreviewMediaPackUrlString, callback)
        }
    }

    /**
     * Player writes and lookups pass straight to the repository. The nullable single lookup is
     * turned into null entries that are then dropped in exportPlatform, but is asserted non-null
     * in playItWithRules and playIt.
     */
    fun addPlayer(playerEntity: PlayerEntity): Long {
        return daijishouLibraryRepository.addPlayer(playerEntity)
    }

    fun deletePlayer(playerEntity: PlayerEntity) {
        daijishouLibraryRepository.deletePlayer(playerEntity)
    }

    fun getAllPlayersCount(): LiveData<Int> {
        return daijishouLibraryRepository.countAllPlayers()
    }

    fun getAllPlayers(): LiveData<List<PlayerEntity>?> {
        return daijishouLibraryRepository.getAllPlayers()
    }

    fun getAllPlayersStatically(): List<PlayerEntity> {
        return daijishouLibraryRepository.getAllPlayersStatically()
    }

    fun getPlayerByIdStatically(id: Long): PlayerEntity? {
        return daijishouLibraryRepository.getPlayerByIdStatically(id)
    }

    fun updatePlayableItem(playableItemEntity: PlayableItemEntity) {
        daijishouLibraryRepository.updatePlayableItem(playableItemEntity)
    }

    fun removePlayableItem(playableItemEntity: PlayableItemEntity) {
        daijishouLibraryRepository.removePlayableItem(playableItemEntity)
    }

    /**
     * Calls the repository removal that covers preview media and their relations together.
     */
    fun removeAllPlayableItemsPreviewMedia() {
        daijishouLibraryRepository.removeAllPlayableItemsPreviewMediaAndRelations()
    }

    /**
     * Works on a copy, so the argument is never modified. Merged mode applies only when merging is
     * on and the item belongs to a set with a primary id. Otherwise just this item's own flag
     * flips.
     */
    fun toggleIsPlayableItemFavorite(playableItemEntity: PlayableItemEntity): PlayableItemEntity {
        val targetPlayableItem = playableItemEntity.copy()
        if (defaultSharedPreferences.getBoolean(
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue,
            ) && playableItemEntity.disjointSetPrimaryPlayableItemId != null
        ) {
            // Fills mergedInfo on the copy, which the lines below then read.
            injectPlayableItemWithMergedInfo(targetPlayableItem)
            // Each primary item of the merged set gets the opposite of the current merged flag,
            // not of its own flag, so mixed states converge. Example: with the merged flag true
            // and primaries A (true) and B (false), both end up false. Ids missing from the
            // repository become null and are filtered out before the bulk update.
            val primaryPlayableItemsToBeUpdated = targetPlayableItem.mergedInfo.mergedDisjointSetPrimaryPlayableItemIds.map {
                val primaryPlayableItem = daijishouLibraryRepository.getPlayableItemByIdStatically(it.toLong())
                primaryPlayableItem?.apply {
                    isFavorite = !targetPlayableItem.mergedInfo.mergedIsFavorite
                }
            }
            daijishouLibraryRepository.updatePlayableItems(*(primaryPlayableItemsToBeUpdated.filterNotNull().toTypedArray()))
            // This line must run before the next one: both negate mergedIsFavorite, and flipping
            // it first would give isFavorite the old value. The returned copy itself is not
            // written in this branch; only the primaries are.
            targetPlayableItem.isFavorite = !targetPlayableItem.mergedInfo.mergedIsFavorite
            targetPlayableItem.mergedInfo.mergedIsFavorite = !targetPlayableItem.mergedInfo.mergedIsFavorite
            return targetPlayableItem
        } else {
            // Without merging, only this item's own flag flips and the copy is written back.
            // Callers get the updated copy and must use it instead of the argument.
            targetPlayableItem.isFavorite = !targetPlayableItem.isFavorite
            daijishouLibraryRepository.updatePlayableItem(targetPlayableItem)
            return targetPlayableItem
        }
    }

    fun disableAllPlayableItemsCustomPlayer() {
        daijishouLibraryRepository.disableAllPlayableItemsCustomPlayer()
    }

    fun clearAllDisjointedPlayableItems(): Int {
        return daijishouLibraryRepository.clearAllDisjointedPlayableItems()
    }

    @Throws(FileNotFoundException::class)
    fun clearAllDisjointedPlayableItemsByAttachedPlatformId(id: Long): Int {
        return daijishouLibraryRepository.clearAllDisjointedPlayableItemsByAttachedPlatformId(id)
    }

    /**
     * Edits directly when merging is off or the item has no primary id. Otherwise it lists every
     * item sharing that primary id and edits the one picked, and a set of exactly one item skips
     * the list. The cast throws ClassCastException for an Activity that is not an
     * AppCompatActivity, whose fragment manager the dialogs need.
     */
    fun editPlayableItem(
        activity: Activity,
        playableItemEntity: PlayableItemEntity
    ) {
        activity as AppCompatActivity
        if (
            playableItemEntity.disjointSetPrimaryPlayableItemId == null ||
            !defaultSharedPreferences.getBoolean(
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue,
            )
        ) {
            editPlayableItemEntity(
                activity,
                playableItemEntity,
            )
        } else {
            // Reads the primary id into a non-null local. The null case was already sent to the
            // first branch above.
            val disjointSetPrimaryPlayableItemId = playableItemEntity.disjointSetPrimaryPlayableItemId ?: return
            val relatedPlayableItems = daijishouLibraryRepository.getPlayableItemsByDisjointSetPrimaryPlayableItemIdStatically(disjointSetPrimaryPlayableItemId).orEmpty()
            if (relatedPlayableItems.size == 1) {
                editPlayableItemEntity(
                    activity,
                    playableItemEntity,
                )
            } else {
                // Item names are shown in the order of relatedPlayableItems, so the selected index
                // picks the entity at the same position. Cancelling does nothing here, unlike in
                // play.
                ListSelectDialogFragment.newInstance(
                    daijishouApplication.getString(R.string.select_a_playable_item),
                    ArrayList(relatedPlayableItems.map { it.name }),
                ).setOnSelectListener { which ->
                    editPlayableItemEntity(
                        activity,
                        relatedPlayableItems[which],
                    )
                }.setOnCancelListener {
                }.show(activity.supportFragmentManager, ListSelectDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Opens the edit dialog for exactly this entity, tagged with the dialog class name.
     * editPlayableItem calls it for both direct and list-selected items.
     */
    internal fun editPlayableItemEntity(activity: AppCompatActivity, playableItemEntity: PlayableItemEntity) {
        EditPlayableItemDialogFragment.newInstance(
            playableItemEntity
        ).show(
            activity.supportFragmentManager,
            EditPlayableItemDialogFragment::class.java.name,
        )
    }

    /**
     * Uses the same selection rule as editPlayableItem, but every outcome reports through
     * callback. Cancelling the list reports false, and otherwise playPlayableItem decides the
     * result. The activity is passed to it as both the context and the activity.
     */
    fun play(
        activity: Activity,
        playableItemEntity: PlayableItemEntity,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        activity as AppCompatActivity
        if (
            playableItemEntity.disjointSetPrimaryPlayableItemId == null ||
            !defaultSharedPreferences.getBoolean(
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue,
            )
        ) {
            playPlayableItem(
                callback,
                this,
                activity,
                activity,
                playableItemEntity,
            )
        } else {
            val disjointSetPrimaryPlayableItemId = playableItemEntity.disjointSetPrimaryPlayableItemId ?: return
            val relatedPlayableItems = daijishouLibraryRepository.getPlayableItemsByDisjointSetPrimaryPlayableItemIdStatically(disjointSetPrimaryPlayableItemId).orEmpty()
            if (relatedPlayableItems.size == 1) {
                playPlayableItem(
                    callback,
                    this,
                    activity,
                    activity,
                    playableItemEntity,
                )
            } else {
                ListSelectDialogFragment.newInstance(
                    daijishouApplication.getString(R.string.select_a_playable_item),
                    ArrayList(relatedPlayableItems.map { it.name }),
                ).setOnSelectListener { which ->
                    playPlayableItem(
                        callback,
                        this,
                        activity,
                        activity,
                        relatedPlayableItems[which],
                    )
                }.setOnCancelListener {
                    callback?.invoke(false)
                }.show(activity.supportFragmentManager, ListSelectDialogFragment::class.java.name)
            }
        }
    }

    /**
     * Resolves the platform and player, checks that the player package is launchable, then either
     * plays or asks the user. The callback gets false when the item has no attached platform or
     * the application context is null, because the let chain yields null and the trailing elvis
     * runs. Any exception inside, including a failed non-null assertion, is logged, shown as a
     * toast and reported as false.
     */
    internal fun playPlayableItem(
        callback: ((Boolean) -> Unit)?,
        viewModel: DaijishouLibraryModel,
        context: Context?,
        activity: AppCompatActivity,
        playableItemEntity: PlayableItemEntity
    ) {
        playableItemEntity.attachedPlatformId?.let { attachedPlatformId ->
            viewModel.daijishouApplication.applicationContext?.let { applicationContext ->
                try {
                    val platformEntity = viewModel.getPlatformByIdStatically(
                        attachedPlatformId
                    )!!
                    // A custom player is used only when useCustomPlayer is set, and customPlayerId
                    // must then be non-null. Otherwise the platform's default player applies.
                    val playerId: Long = if (playableItemEntity.useCustomPlayer) {
                        playableItemEntity.customPlayerId!!
                    } else {
                        platformEntity.defaultPlayerId
                    }
                    val playerEntity = viewModel.daijishouLibraryRepository.getPlayerByIdStatically(
                        playerId
                    )
                    // A missing player, or arguments without a "-n" component, leave the package
                    // name null. That keeps the match below false for every launcher entry that
                    // has a package name.
                    val playerPackageName = playerEntity?.amStartArguments?.let {
                        convertAmStartArgumentsToPackageName(
                            it
                        )
                    }

                    val pm: PackageManager = viewModel.daijishouApplication.packageManager

                    // Lists every app with a launcher entry. The same list is handed to the player
                    // selection action when the neutral button is pressed.
                    val appsList = pm.queryIntentActivities(getLauncherIntent(), 0)
                    // only FILE_PLAYABLE_ITEM items need an installed player package
                    var applicationAvailable =
                        (playableItemEntity.playableItemType != PlayableItemEntity.FILE_PLAYABLE_ITEM)
                    // Compares the player package with each launcher package, ignoring case, and a
                    // single match is enough; non-file items start out true. Example: player
                    // "Org.Emu" matches launcher package "org.emu".
                    appsList.forEach {
                        val appPackageName = it.activityInfo.packageName
                        if (playerPackageName?.lowercase() == appPackageName?.lowercase()) {
                            applicationAvailable = true
                        }
                    }

                    // Template uris bypass the availability check: with isTemplate true, the
                    // launch goes ahead even when no launcher package matched.
                    val isTemplate =
                        viewModel.daijishouPlayerTemplate.isUriDaijishouPlayerTemplate(
                            activity,
                            playableItemEntity.uri
                        )
                    // When the player is not found, confirm opens the package's Play Store page
                    // and reports false, cancel reports false, and the neutral button detects the
                    // platform's installed players to choose from.
                    if (!applicationAvailable && !isTemplate) {
                        AcknowledgementDialogFragment.newInstance(
                            daijishouApplication.getString(
                                R.string.package_format
                            ).format(playerPackageName),
                            daijishouApplication.getString(R.string.the_player_is_not_available_warning_format)
                                .format(playerPackageName),
                            positiveText = daijishouApplication.getString(R.string.confirm),
                            negativeText = daijishouApplication.getString(R.string.cancel),
                            neutralText = daijishouApplication.getString(R.string.the_player_is_not_available_warning_detect)
                        )
                            .setOnAcknowledgedListener {
                                // Builds a store-page view intent for the extracted package and
                                // starts it from the passed context. Opening the page does not
                                // count as a play, so the callback still gets false.
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$playerPackageName")
                                )
                                context?.startActivity(intent)
                                callback?.invoke(false)
                            }
                            .setOnCanceledListener {
                                callback?.invoke(false)
                            }
                            .setOnNeutralButtonClickedListener(
                                ShowPlayerSelectionAction(
                                    platformEntity,
                                    viewModel,
                                    activity,
                                    appsList,
                                    playableItemEntity,
                                    Ref.ObjectRef<PlayerEntity?>().apply { element = playerEntity },
                                    playerPackageName.orEmpty(),
                                    callback,
                                    applicationContext,
                                    isTemplate,
                                )
                            )
                            .show(
                                activity.supportFragmentManager,
                                AcknowledgementDialogFragment::class.java.name,
                            )
                    } else {
                        // The player was found or the uri is a template, so the flow continues
                        // with the kill-process rules, which end in playIt.
                        playItWithRules(
                            playerEntity,
                            viewModel,
                            activity,
                            playerPackageName,
                            playableItemEntity,
                            callback,
                            applicationContext,
                            isTemplate,
                        )
                    }
                } catch (e: Exception) {
                    logger.warn(
                        viewModel,
                        e.stackTraceToString()
                    )

                    // The toast prefers the exception's localized message and falls back to the
                    // full stack trace when there is none.
                    Toast.makeText(
                        applicationContext,
                        daijishouApplication.getString(R.string.player_error_format).format(
                            e.localizedMessage ?: e.stackTraceToString()
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    callback?.invoke(false)
                }
            }
        } ?: callback?.invoke(false)
    }

    /**
     * Launches one item through its player, checking in a fixed order and returning false with a
     * toast at the first failure. The checks are: item and player types match, file items have a
     * non-empty uri, the path exists when {file.path} is used, and the document exists when either
     * uri token is used. Only after startActivity returns does it bump the play count, add an
     * event and report true.
     */
    internal fun playIt(
        playableItemEntity: PlayableItemEntity,
        playerEntity: PlayerEntity?,
        callback: ((Boolean) -> Unit)?,
        context: Context,
        viewModel: DaijishouLibraryModel,
        isTemplate: Boolean,
    ) {
        try {
            // The non-null assertion makes a null player throw here, and the catch below turns
            // that into a toast and false.
            if (playableItemEntity.playableItemType != playerEntity!!.player) {
                callback?.invoke(false)
                Toast.makeText(
                    context,
                    daijishouApplication.getString(R.string.playable_item_and_player_have_different_type),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val uri = playableItemEntity.uri
            if (playableItemEntity.playableItemType == PlayableItemEntity.FILE_PLAYABLE_ITEM) {
                // Only file items need a uri; other item types continue with an empty one.
                if (uri == Uri.EMPTY) {
                    callback?.invoke(false)
                    Toast.makeText(
                        context,
                        daijishouApplication.getString(R.string.empty_uri_warning),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
            val commandArgs = playerEntity.amStartArguments
            // The path is resolved only when the arguments reference {file.path}. Otherwise
            // "/dev/null" fills the slot and no existence check is made.
            val filePathFromUri = if (commandArgs.contains("{file.path}")) {
                try {
                    // If resolving the uri to a path throws, the raw uri path is used instead, or
                    // "/dev/null" when the uri has none.
                    FileUtils.getFilePath(context, uri)
                } catch (e: Exception) {
                    logger.warn(
                        viewModel, e.stackTraceToString()
                    )
                    uri.path ?: "/dev/null"
                }.let { filePath ->
                    File(filePath).apply {
                        // Existence is required only for FILE_PLAYABLE_ITEM items. Other types pass
                        // whatever path was resolved.
                        if (playableItemEntity.playableItemType == PlayableItemEntity.FILE_PLAYABLE_ITEM && !exists()) {
                            callback?.invoke(false)
                            Toast.makeText(
                                context,
                                daijishouApplication.getString(R.string.playable_item_no_longer_exists_on_analysed_path_warning_format).format(
                                    filePath,
                                    uri.toString(),
                                    uri.path,
                                    uri.authority,
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                            // A return inside the inline apply and let exits playIt itself, after
                            // the callback has already reported false.
                            return
                        }
                    }
                    filePath
                }
            } else {
                "/dev/null"
            }
            if (
                commandArgs.contains("{file.uri}") || commandArgs.contains("{file.documenturi}")
            ) {
                // A null DocumentFile, or one whose exists() is false, aborts for either uri
                // token. This check runs for every item type, unlike the path check.
                DocumentFile.fromSingleUri(
                    daijishouApplication.applicationContext,
                    uri,
                ).apply {
                    if (this == null || !this.exists()) {
                        callback?.invoke(false)
                        Toast.makeText(
                            context,
                            daijishouApplication.getString(R.string.playable_item_no_longer_exists_on_uri_warning_format).format(
                                uri.toString(),
                                uri.path,
                                uri.authority,
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                }
            }
            // Each file placeholder appears twice, with the quoted form listed before the bare
            // one, so arguments that quote the token have a pair covering the quotes too. Both uri
            // tokens receive the same uri string. Without the {file.path} token, the path value is
            // "/dev/null".
            val replacementMap: MutableList<Pair<String, String>> = mutableListOf(
                Pair("\"{file.path}\"", filePathFromUri.toString()),
                Pair("{file.path}", filePathFromUri.toString()),
                Pair("\"{file.uri}\"", uri.toString()),
                Pair("{file.uri}", uri.toString()),
                Pair("\"{file.documenturi}\"", uri.toString()),
                Pair("{file.documenturi}", uri.toString()),
                Pair("{android.activity}", playableItemEntity.activityComponentString.toString()),
            )
            // Template tag pairs are appended after the built-in ones.
            if (isTemplate) {
                replacementMap.addAll(viewModel.daijishouPlayerTemplate.getTemplateTagsAndValuesFromUri(
                    uri
                ))
            }
            // Any exception from building or starting the intent skips the bookkeeping below and
            // ends in the catch.
            context.startActivity(
                AmStartCommandToIntentConverter.createIntentByCommandArgs(
                    commandArgs,
                    replacementMap
                )
            )
            // Writes a copy with playCount one higher and lastPlayedTimestamp set to now; the
            // caller's entity keeps its old values. Example: playCount 3 is stored as 4 while the
            // passed entity still shows 3.
            viewModel.daijishouLibraryRepository.updatePlayableItem(
                playableItemEntity.copy()
                    .apply {
                        playCount ++
                        lastPlayedTimestamp = Date()
                    }
            )
            // Records event code 1 with item, platform and player ids.
            // registerPlayableItemViewedEvent writes code 2 with only the item id.
            viewModel.daijishouLibraryRepository.addEvent(
                EventEntity(
                    event = 1,
                    playableItemId = playableItemEntity.id,
                    platformId = playableItemEntity.attachedPlatformId,
                    playerId = playerEntity.id,
                )
            )
            callback?.invoke(true)
        } catch (e: Exception) {
            // Logs the trace, shows the localized message in the error toast and reports false.
            logger.warn(viewModel, e.stackTraceToString())
            Toast.makeText(
                context,
                daijishouApplication.getString(R.string.player_error_format).format(e.localizedMessage),
                Toast.LENGTH_SHORT
            ).show()

            callback?.invoke(false)
        }
    }

    internal fun killPackageProcesses(activity: AppCompatActivity, playerPackageName: String?) {
        // ActivityManager.killBackgroundProcesses affects only that package's processes running in
        // the background and needs the KILL_BACKGROUND_PROCESSES permission.
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(playerPackageName)
    }

    /**
     * Chooses among three paths. A player that does not kill processes plays at once. One that
     * kills with no warning needed, because its warning flag is off or the preference disables
     * warnings, kills and then plays. Otherwise a warning appears: acknowledging kills then plays,
     * the neutral button plays without killing, and cancelling reports false.
     */
    internal fun playItWithRules(
        playerEntity: PlayerEntity?,
        viewModel: DaijishouLibraryModel,
        activity: AppCompatActivity,
        playerPackageName: String?,
        playableItemEntity: PlayableItemEntity,
        callback: ((Boolean) -> Unit)?,
        applicationContext: Context,
        isTemplate: Boolean,
    ) {
        // The non-null assertion makes a missing player throw here. When this is called from
        // playPlayableItem, the exception lands in that method's catch.
        if (playerEntity!!.killPackageProcesses) {
            if (!playerEntity.killPackageProcessesWarning || defaultSharedPreferences.getBoolean(
                    BooleanPreference.DISABLE_PLAYER_KILL_PACKAGE_PROCESSES_WARNING.key,
                    BooleanPreference.DISABLE_PLAYER_KILL_PACKAGE_PROCESSES_WARNING.defaultValue
                )
            ) {
                // Processes are killed before the launch, never after it.
                killPackageProcesses(activity, playerPackageName)
                playIt(
                    playableItemEntity,
                    playerEntity,
                    callback,
                    applicationContext,
                    viewModel,
                    isTemplate,
                )
            } else {
                AcknowledgementDialogFragment.newInstance(
                    daijishouApplication.getString(R.string.kill_package_processes_warning_title),
                    daijishouApplication.getString(R.string.kill_package_processes_warning),
                    neutralText = daijishouApplication.getString(R.string.no_killing),
                ).setOnAcknowledgedListener {
                    killPackageProcesses(activity, playerPackageName)
                    playIt(
                        playableItemEntity,
                        playerEntity,
                        callback,
                        applicationContext,
                        viewModel,
                        isTemplate,
                    )
                }.setOnCanceledListener {
                    callback?.invoke(false)
                }.setOnNeutralButtonClickedListener {
                    playIt(
                        playableItemEntity,
                        playerEntity,
                        callback,
                        applicationContext,
                        viewModel,
                        isTemplate,
                    )
                }.show(activity.supportFragmentManager, AcknowledgementDialogFragment::class.java.name)
            }
        } else {
            playIt(
                playableItemEntity,
                playerEntity,
                callback,
                applicationContext,
                viewModel,
                isTemplate,
            )
        }
    }

    /**
     * Delegates to the repository method that fills merged info for the given entity.
     * toggleIsPlayableItemFavorite calls it on its copy and then reads mergedInfo from that same
     * copy.
     */
    fun injectPlayableItemWithMergedInfo(playableItemEntity: PlayableItemEntity) {
        return daijishouLibraryRepository.updatePlayableItemWithMergedInfo(playableItemEntity)
    }

    fun getMergedPlayableItems(vararg playableItemEntities: PlayableItemEntity): List<PlayableItemEntity> {
        return daijishouLibraryRepository.getMergedPlayableItems(*playableItemEntities)
    }

    /**
     * With merging off, the input comes back as a plain list in its given order, without a
     * repository call.
     */
    fun getMergedPlayableItemsWithPreferences(vararg playableItemEntities: PlayableItemEntity): List<PlayableItemEntity> {
        return if (defaultSharedPreferences.getBoolean(
                BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
                BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
            )
        ) {
            getMergedPlayableItems(*playableItemEntities)
        } else {
            playableItemEntities.toList()
        }
    }

    fun getAllPlayableItemsIdsByVisibility(visibility: Boolean = true): LiveData<List<Long>> {
        return daijishouLibraryRepository.getAllPlayableItemsIdsByVisibility(visibility)
    }

    fun getAllPlayableItemCount(): LiveData<Int> {
        return daijishouLibraryRepository.countAllPlayableItems()
    }

    fun getPlayableItemById(id: Long): LiveData<PlayableItemEntity?> {
        return daijishouLibraryRepository.getPlayableItemById(id)
    }

    fun getPlayableItemByIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<PlayableItemEntity?> {
        return daijishouLibraryRepository.getPlayableItemByIdAndVisibility(id, visibility)
    }

    fun getPlayableItemByIdStatically(id: Long): PlayableItemEntity? {
        return daijishouLibraryRepository.getPlayableItemByIdStatically(id)
    }

    fun getPlayableItemByIdAndVisibilityStatically(id: Long, visibility: Boolean = true): PlayableItemEntity? {
        return daijishouLibraryRepository.getPlayableItemByIdAndVisibilityStatically(id, visibility)
    }

    fun getPlayableItemRandomlyByAttachedPlatformIdStatically(
        id: Long,
    ): PlayableItemEntity? {
        return daijishouLibraryRepository.getPlayableItemRandomlyByAttachedPlatformIdStatically(
            id
        )
    }

    fun getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true,
    ): PlayableItemEntity? {
        return daijishouLibraryRepository.getPlayableItemRandomlyByAttachedPlatformIdAndVisibilityStatically(
            id,
            visibility
        )
    }

    fun getMostRecentPlayableItem(): LiveData<PlayableItemEntity?> {
        return daijishouLibraryRepository.getMostRecentPlayableItem()
    }

    fun getMostRecentPlayableItemStatically(): PlayableItemEntity? {
        return daijishouLibraryRepository.getMostRecentPlayableItemStatically()
    }

    /**
     * The cutoff is the current time minus Constants.recentDurationDefinition, computed once per
     * call. The returned LiveData keeps that fixed cutoff, so a long-lived observer does not see
     * the window move. limit defaults to 512.
     */
    fun getRecentPlayableItems(limit: Int = 512): LiveData<List<PlayableItemEntity>> {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getRecentPlayableItems(recentTime, limit)
    }

    /**
     * Uses the same cutoff plus a visibility value. The two overloads differ only by the
     * visibility parameter.
     */
    fun getRecentPlayableItems(limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getRecentPlayableItemsByVisibility(recentTime, limit, visibility)
    }

    fun getRecentPlayableItemsStatically(limit: Int = 512): List<PlayableItemEntity> {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getRecentPlayableItemsStatically(recentTime, limit)
    }

    fun getRecentPlayableItemsStatically(limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getRecentPlayableItemsByVisibilityStatically(recentTime, limit, visibility)
    }

    /**
     * Follows the same subtract-from-now pattern, with Constants.newlyDurationDefinition as the
     * window length.
     */
    fun getNewlyPlayableItems(limit: Int = 512): LiveData<List<PlayableItemEntity>> {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getNewlyPlayableItems(newlyTime, limit)
    }

    fun getNewlyPlayableItems(limit: Int = 512, visibility: Boolean = true): LiveData<List<PlayableItemEntity>> {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getNewlyPlayableItemsByVisibility(newlyTime, limit, visibility)
    }

    fun getNewlyPlayableItemsStatically(limit: Int = 512): List<PlayableItemEntity> {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getNewlyPlayableItemsStatically(newlyTime, limit)
    }

    fun getNewlyPlayableItemsStatically(limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getNewlyPlayableItemsByVisibilityStatically(newlyTime, limit, visibility)
    }

    /**
     * Each random pick returns one item or null, and the visibility forms send true by default.
     */
    fun getPlayableItemRandomly(): PlayableItemEntity? {
        return daijishouLibraryRepository.getPlayableItemRandomly()
    }

    fun getPlayableItemRandomlyByVisibility(visibility: Boolean = true): PlayableItemEntity? {
        return daijishouLibraryRepository.getPlayableItemRandomlyByVisibility(visibility)
    }

    fun getFavoritePlayableItemRandomly(): PlayableItemEntity? {
        return daijishouLibraryRepository.getFavoritePlayableItemRandomly()
    }

    fun getFavoritePlayableItemRandomlyByVisibility(visibility: Boolean = true): PlayableItemEntity? {
        return daijishouLibraryRepository.getFavoritePlayableItemRandomlyByVisibility(visibility)
    }

    /**
     * The recent and newly random picks compute the same cutoffs as the list queries above, at the
     * moment of the call.
     */
    fun getRecentPlayableItemRandomly(): PlayableItemEntity? {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getRecentPlayableItemRandomly(recentTime)
    }

    fun getRecentPlayableItemRandomlyByVisibility(visibility: Boolean = true): PlayableItemEntity? {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getRecentPlayableItemRandomlyByVisibility(recentTime, visibility)
    }

    fun getNewlyPlayableItemRandomly(): PlayableItemEntity? {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getNewlyPlayableItemRandomly(newlyTime)
    }

    fun getNewlyPlayableItemRandomlyByVisibility(visibility: Boolean = true): PlayableItemEntity? {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.getNewlyPlayableItemRandomlyByVisibility(newlyTime, visibility)
    }

    /**
     * limit defaults to 8 and withVisibility to true; both go to the repository unchanged.
     */
    fun getSimilarPlayableItems(
        playableItemEntity: PlayableItemEntity,
        limit: Int = 8,
        withVisibility: Boolean = true
    ): List<PlayableItemEntity> {
        return daijishouLibraryRepository.getSimilarPlayableItems(playableItemEntity, limit, withVisibility)
    }

    fun searchPlayableItemsByKeyword(
        keyword: String,
        limit: Int = 8,
        ignoreTrivial: Boolean = true,
        withVisibility: Boolean = true,
        visibility: Boolean = true,
    ): List<PlayableItemEntity> {
        // Passes null as the third repository argument and names the rest, so ignoreTrivial,
        // withVisibility and visibility arrive as given.
        return daijishouLibraryRepository.searchPlayableItemsByKeyword(
            keyword,
            limit,
            null,
            ignoreTrivial = ignoreTrivial,
            withVisibility = withVisibility,
            visibility = visibility,
        )
    }

    /**
     * Uses the larger default limit of 512.
     */
    fun findPlayableItemsWithNameAndDescriptionStatically(keyword: String, limit: Int = 512): List<PlayableItemEntity> {
        return daijishouLibraryRepository.findPlayableItemsWithNameAndDescriptionStatically(keyword, limit)
    }

    fun findPlayableItemsWithNameDescriptionAndVisibilityStatically(keyword: String, limit: Int = 512, visibility: Boolean = true): List<PlayableItemEntity> {
        return daijishouLibraryRepository.findPlayableItemsWithNameDescriptionAndVisibilityStatically(keyword, limit, visibility)
    }

    /**
     * Count queries return Long. Each Recent or Newly form computes its cutoff at call time like
     * the list queries, and each AndVisibility form adds a visibility value that defaults to true.
     */
    fun countPlayableItemsByAttachedPlatformIdStatically(
        platformId: Long,
    ): Long {
        return daijishouLibraryRepository.countPlayableItemsByAttachedPlatformIdStatically(
            platformId
        )
    }

    fun countPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        return daijishouLibraryRepository.countPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
            platformId,
            visibility,
        )
    }

    fun countRecentPlayableItemsByAttachedPlatformIdStatically(
        platformId: Long,
    ): Long {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformIdStatically(
            platformId, recentTime,
        )
    }

    fun countRecentPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
            platformId, recentTime, visibility,
        )
    }

    fun countFavoritePlayableItemsByAttachedPlatformIdStatically(
        platformId: Long,
    ): Long {
        return daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformIdStatically(platformId)
    }

    fun countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        return daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityStatically(
            platformId,
            visibility
        )
    }

    fun countNewlyPlayableItemsByAttachedPlatformIdStatically(
        platformId: Long,
    ): Long {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformIdStatically(
            platformId, newlyTime,
        )
    }

    fun countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityStatically(
            platformId, newlyTime, visibility,
        )
    }

    /**
     * This family mirrors the counts above but calls the repository's
     * WithDisjointSetPrimaryPlayableItemId queries, with the same cutoff and visibility handling.
     */
    fun countPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
    ): Long {
        return daijishouLibraryRepository.countPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId
        )
    }

    fun countPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        return daijishouLibraryRepository.countPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId,
            visibility,
        )
    }

    fun countRecentPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
    ): Long {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId, recentTime,
        )
    }

    fun countRecentPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        val recentTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countRecentPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId, recentTime, visibility,
        )
    }

    fun countFavoritePlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
    ): Long {
        return daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId
        )
    }

    fun countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        return daijishouLibraryRepository.countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId,
            visibility
        )
    }

    fun countNewlyPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
    ): Long {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId, newlyTime,
        )
    }

    fun countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        platformId: Long,
        visibility: Boolean = true,
    ): Long {
        val newlyTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
        return daijishouLibraryRepository.countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId, newlyTime, visibility,
        )
    }
}

/**
 * Advances the shared index and handles one platform per call. Past the end it posts (true, 100)
 * and stops, so an empty list reports done on the first call. Otherwise it posts progress and
 * starts the apply for the current platform. The continuation object it passes carries the same
 * index, list, model, type, URL and callback.
 */
internal fun nextPlatform(
    currentIndex: Ref.IntRef,
    platformsList: List<PlatformEntity>,
    model: DaijishouLibraryModel,
    previewMediaType: Int,
    platformPreviewMediaPackUrlString: String,
    callback: (isDone: Boolean, progressPercentage: Int) -> Unit
) {
    currentIndex.element++
    if (currentIndex.element >= platformsList.size) {
        // Callbacks are posted through viewModelScope on Main. They run asynchronously, and only
        // while the model's scope has not been cancelled.
        model.viewModelScope.launch(Dispatchers.Main) {
            callback.invoke(true, 100)
        }
        return
    }
    model.viewModelScope.launch(Dispatchers.Main) {
        // Progress counts the platform being started as finished: with 4 platforms, index 0
        // reports 25 and index 3 reports 100, before the final done call also sends 100. Float
        // division followed by toInt truncates, so 3 platforms give 33, 66 and 100.
        callback.invoke(false, (100 * (currentIndex.element.toFloat() + 1) / platformsList.size).toInt())
    }
    val currentPlatformEntity = platformsList[currentIndex.element]
    // Only the two preview media types start work. For any other value nothing is launched and no
    // continuation object is created.
    when (previewMediaType) {
        PlatformEntity.WALLPAPER_PREVIEW_MEDIA -> {
            model.applyPlatformPreviewMediaPackIndexJsonToPlatform(
                currentPlatformEntity,
                platformPreviewMediaPackUrlString,
                previewMediaType,
                callback = AllPlatformsNextPlatformAfterWallpaperPack(currentIndex, platformsList, model, previewMediaType, platformPreviewMediaPackUrlString, callback)
            )
        }
        PlatformEntity.THUMBNAIL_PREVIEW_MEDIA -> {
            model.applyPlatformPreviewMediaPackIndexJsonToPlatform(
                currentPlatformEntity,
                platformPreviewMediaPackUrlString,
                previewMediaType,
                callback = AllPlatformsNextPlatformAfterThumbnailPack(currentIndex, platformsList, model, previewMediaType, platformPreviewMediaPackUrlString, callback)
            )
        }
    }
}
