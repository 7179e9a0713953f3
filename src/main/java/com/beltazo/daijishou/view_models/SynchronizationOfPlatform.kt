/*
 * Keeps one platform's library in step with its sources in a background coroutine. A full run
 * (fullSynchronization) rescans launcher apps and sync-tree files into playable items, queues
 * every platform item, aggregates, scrapes and aggregates again. Otherwise only the queued IDs are
 * scraped. Progress flows out through statusCode, statusString and the status listener, and the
 * finished listener receives null or the failure. Callers fill the two synchronized ID lists while
 * the IO coroutine drains them, and attachActivity must come before a full run.
 */
package com.beltazo.daijishou.view_models

import android.net.Uri
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.documentfile.provider.DocumentFile
import androidx.preference.PreferenceManager
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.daijishou_player.DaijishouPlayerTemplate
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.scraper.ScraperManager
import com.beltazo.daijishou.scraper.hasAnyMedia
import com.beltazo.daijishou.utils.LazyMd5
import com.beltazo.daijishou.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.Collections
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.apache.commons.io.IOUtils

/**
 * Constructor properties mix fixed dependencies with mutable run state. synchronize() checks
 * statusCode as its guard, and stopSyncing() cancels job. The two ID lists are wrapped with
 * Collections.synchronizedList because callers may add to them while the IO coroutine removes from
 * them. As a data class, equality and hashCode use every constructor property, the mutable ones
 * included.
 */
data class SynchronizationOfPlatform(
    val application: DaijishouApplication,
    val coroutineScope: CoroutineScope,
    val platformId: Long,
    val daijishouLibraryRepository: DaijishouLibraryRepository,
    val scraperManager: ScraperManager,
    var isSyncing: Boolean = false,
    var syncProgress: Int = 0,
    var statusString: String = "Waiting",
    var statusCode: Int = IS_NOT_SYNCING,
    var job: Job? = null,
    val playableItemEntityToBeScrapedIdList: MutableList<Long> = Collections.synchronizedList(mutableListOf()),
    val playableItemEntityPreviewMediaMustBeScrapedIdList: MutableList<Long> = Collections.synchronizedList(mutableListOf()),
    var fullSynchronization: Boolean = false,
) {
    /**
     * Phases in the order a run reports them: synchronize() sets PREPARING,
     * synchronizePlayableItems sets SYNCING_PLAYABLE_ITEMS, aggregatePlayableItems sets
     * AGGREGATING and scrapePlayableItems sets SCRAPING. The end of the run or the exception
     * handler returns to IS_NOT_SYNCING. A run without fullSynchronization goes only PREPARING,
     * SCRAPING, then back.
     */
    companion object {
        const val IS_NOT_SYNCING = 0
        const val IS_PREPARING_SYNCHRONIZATION = 1
        const val IS_SYNCING_PLAYABLE_ITEMS = 2
        const val IS_AGGREGATING_PLAYABLE_ITEMS = 3
        const val IS_SCRAPING_PLAYABLE_ITEMS = 4
    }

    /**
     * Needed only by synchronizePlayableItems to look up the activity-scoped AppsViewModel. It is
     * null until attachActivity is called and is kept until replaced.
     */
    private var activity: AppCompatActivity? = null

    /**
     * Called on the main dispatcher when a run ends: with null after a run that leaves the scrape
     * queue empty, or with the throwable from the exception handler.
     */
    private var finishedListener: ((e: Throwable?) -> Unit)? = null

    /**
     * Invoked after statusString changes, from the caller's thread at the start of synchronize()
     * and from the IO coroutine afterwards, so it runs on whichever thread reached it.
     */
    private var statusUpdatedListener: (() -> Unit)? = null

    private val logger = application.logger

    private val defaultSharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application.applicationContext)

    private val daijishouPlayerTemplate = DaijishouPlayerTemplate(application)

    /**
     * Returns the grouping key used by aggregatePlayableItems. A title in which
     * Constants.toGenericNameRegex finds nothing is returned unchanged. Otherwise group 1 of the
     * first match is taken, a " - Disc N" part is removed, and each run of whitespace or
     * underscores becomes one space. For instance, a group 1 of "Some_Game - Disc 2" becomes "Some
     * Game", so its other discs share one key.
     */
    private fun generalizeTitleForDisjointSets(title: String): String {
        val matchResult = Constants.toGenericNameRegex.find(title) ?: return title
        // Remove Disc information
        return matchResult.groupValues[1].replace(Regex("\\s*-\\s+Disc\\s+\\d+\\s*"), "")
            .replace(Regex("(\\s+|_+)"), " ")
    }

    /**
     * Cancels the running coroutine, if one was started, and clears isSyncing. statusCode and the
     * queued IDs are left as they were.
     */
    fun stopSyncing() {
        job?.cancel()
        isSyncing = false
    }

    fun setOnStatusUpdatedListener(statusUpdatedListener: () -> Unit) {
        this.statusUpdatedListener = statusUpdatedListener
    }

    fun setOnFinishedListener(finishedListener: (e: Throwable?) -> Unit) {
        this.finishedListener = finishedListener
    }

    /**
     * Full-scan step, run on the IO coroutine. When the platform has a type-2 player, launcher
     * apps flagged as games become activity items with their icon as box art. Then every file
     * under the platform's sync trees that the platform regex and at least one type-1 player regex
     * accept becomes a candidate item. Candidates are reconciled with stored file items by MD5 and
     * written, and disjointed items are optionally cleared.
     */
    private fun synchronizePlayableItems(activity: AppCompatActivity) {
        statusCode = IS_SYNCING_PLAYABLE_ITEMS
        // A platform that no longer exists makes the whole step a no-op.
        val platform =
            daijishouLibraryRepository.getPlatformByIdStatically(platformId)
        if (platform != null) {
            val platformFilenameRegex =
                Regex(platform.acceptedFilenameRegex, RegexOption.IGNORE_CASE)
            val playerIdList = platform.playerIdList
            // playersFilenameRegex is mapped from players index for index, with null for a null
            // player or one not of type 1. The file loop uses that shared index to fetch the
            // PlayerEntity behind a matching regex.
            val players =
                daijishouLibraryRepository.getPlayersByIdsStatically(playerIdList)
            // Only players of type 1 match files by their own filename regex
            val playersFilenameRegex = players.map { player ->
                if (player != null && player.player == 1) {
                    return@map Regex(player.acceptedFilenameRegex, RegexOption.IGNORE_CASE)
                } else {
                    return@map null
                }
            }

            // First: collect zapp-sided files
            // Players of type 2 launch android activities
            val justAddedPlayers: Boolean = players.fold(false) { acc, player ->
                acc || (player != null && player.player == 2)
            }
            // Snapshot of every item attached to the platform, taken before this step inserts
            // anything. It serves both the activity lookup below and the MD5 reconciliation later,
            // so items added during this step are not part of it.
            val playableItemZappIds =
                daijishouLibraryRepository.getPlayableItemsByAttachedPlatformIdStatically(platformId)
            // These two lists are parallel. The index of an activity string gives the ID of its
            // existing ACTIVITY_PLAYABLE_ITEM item.
            val zappActivityIdList = ArrayList<String>()
            val zappActivityDaijishouPlayableItemIdList = ArrayList<Long>()
            for (playableItem in playableItemZappIds) {
                val playableItemIdentifier = playableItem.activityComponentString
                if (playableItem.playableItemType == PlayableItemEntity.ACTIVITY_PLAYABLE_ITEM && playableItemIdentifier != null) {
                    zappActivityIdList.add(playableItemIdentifier)
                    zappActivityDaijishouPlayableItemIdList.add(playableItem.id)
                }
            }
            if (justAddedPlayers) {
                statusString = "Scanning android activities"
                val appsViewModel: AppsViewModel by activity.viewModels()
                for (resolveInfo in appsViewModel.launcherIntentResolveInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    val resolveInfoStringId =
                        appsViewModel.resolveInfoToResolveInfoStringId(resolveInfo)
                    val applicationInfo = application.applicationContext.packageManager
                        .getApplicationInfo(packageName, 0)
                    if (appsViewModel.isResolveInfoStringIdFlagAsGame(resolveInfoStringId)) {
                        val labelCache =
                            appsViewModel.resolveInfoStringIdToLabelCache[resolveInfoStringId]
                        // A cached label wins over the package manager's label, and it is also the
                        // single scraper keyword written below.
                        val packageLabel = labelCache
                            ?: applicationInfo.loadLabel(application.applicationContext.packageManager)
                        val packageDescription =
                            applicationInfo.loadDescription(application.applicationContext.packageManager)
                        val launchIntent =
                            application.applicationContext.packageManager.getLaunchIntentForPackage(
                                packageName
                            )!!
                        // The key has the form "package/class" of the launch intent's component,
                        // the same form stored in activityComponentString, e.g. "pkg/pkg.Main".
                        val classNameString =
                            "${launchIntent.component!!.packageName}/${launchIntent.component!!.className}"
                        // A known component keeps its existing item ID, so rescans do not
                        // duplicate activity items. An unknown one is inserted, and the returned
                        // ID is used.
                        val playableItemId = if (zappActivityIdList.contains(classNameString)) {
                            zappActivityDaijishouPlayableItemIdList[zappActivityIdList.indexOf(
                                classNameString
                            )]
                        } else {
                            daijishouLibraryRepository.addPlayableItem(
                                PlayableItemEntity(
                                    name = packageLabel.toString(),
                                    playableItemType = PlayableItemEntity.ACTIVITY_PLAYABLE_ITEM,
                                    description = packageDescription?.toString(),
                                    scraperKeywordList = mutableListOf(packageLabel.toString()),
                                    attachedPlatformId = platformId,
                                    activityComponentString = classNameString
                                )
                            )
                        }
                        val daijishouPlayableItem =
                            daijishouLibraryRepository.getPlayableItemByIdStatically(playableItemId)!!
                        // The preference value is concatenated directly, so it must end with a
                        // separator. With the default and item ID 42, the folder is
                        // filesDir/preview_media/42/.
                        val previewMediaPath =
                            defaultSharedPreferences.getString(
                                "preview_media_path",
                                "${application.applicationContext.filesDir}/preview_media/"
                            ) + "${daijishouPlayableItem.id}/"
                        val playableItemPreviewMediaIndexPath = "${previewMediaPath}index.json"
                        val previewMediaFolder = File(previewMediaPath)
                        if (!previewMediaFolder.exists()) {
                            previewMediaFolder.mkdirs()
                        }
                        // Get previously scrapped playable item media index. If playable item's media index file does not exist, create a new one
                        val playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex =
                            if (File(playableItemPreviewMediaIndexPath).exists()) {
                                // An existing index is decoded with application.weakJson, so media
                                // listed by earlier scraping stays next to the new box art.
                                application.weakJson.decodeFromString(
                                    PlayableItemPreviewMediaIndex.serializer(),
                                    FileInputStream(playableItemPreviewMediaIndexPath).use {
                                        IOUtils.toString(it, StandardCharsets.UTF_8)
                                    }
                                )
                            } else {
                                PlayableItemPreviewMediaIndex()
                            }
                        // Scrape and save box_art
                        val boxArtPath = "${previewMediaPath}box_art.png"
                        // The app icon is drawn into a 720 by 720 bitmap and compressed at quality
                        // 100 in Constants.scraperFormat. The file is named box_art.png whatever
                        // that format is, and it overwrites any earlier box art.
                        FileOutputStream(boxArtPath).use { boxArtOutputStream ->
                            applicationInfo.loadIcon(application.applicationContext.packageManager)
                                .toBitmap(720, 720)
                                .compress(
                                    com.beltazo.daijishou.application_data.Constants.scraperFormat,
                                    100,
                                    boxArtOutputStream
                                )
                        }
                        playableItemPreviewMediaIndex.boxArtPath = "box_art.png"

                        // Save media index file if there is any media. Otherwise delete the placeholder folder
                        if (hasAnyMedia(playableItemPreviewMediaIndex)) {
                            val playableItemPreviewMediaIndexFileWriter =
                                OutputStreamWriter(FileOutputStream(playableItemPreviewMediaIndexPath))
                            playableItemPreviewMediaIndexFileWriter.write(
                                Json {
                                }.encodeToString(
                                    PlayableItemPreviewMediaIndex.serializer(),
                                    playableItemPreviewMediaIndex
                                )
                            )
                            playableItemPreviewMediaIndexFileWriter.close()
                        } else {
                            if (previewMediaFolder.exists()) {
                                previewMediaFolder.deleteRecursively()
                            }
                        }
                        // previewMediaPath is set whichever branch ran. The keyword list is
                        // replaced by just the label, dropping any keywords stored earlier.
                        daijishouPlayableItem.previewMediaPath = previewMediaPath
                        daijishouPlayableItem.scraperKeywordList = mutableListOf(packageLabel.toString())
                        daijishouLibraryRepository.updatePlayableItem(daijishouPlayableItem)
                    }
                }
            }
            // Then collect file-sided files
            val tentativePlayableItemSyncList = mutableListOf<PlayableItemEntity>()
            // Each sync tree is walked through the content resolver. The status line names the
            // tree, then each entry before it is tested.
            for (uri in platform.itemsSyncTreeUriList) {
                statusString =
                    application.getString(R.string.resolving_tree_format)
                        .format(uri.path.toString())
                statusUpdatedListener?.invoke()

                val contentResolver = application.contentResolver
                // Each pair holds a path string, which is matched against the regexes, and the
                // document Uri, which is used for hashing and stored on the item.
                val pathToUriPairs =
                    Utils.traverseDirectoryEntries(contentResolver, uri)
                for (pathToUriPair in pathToUriPairs) {
                    statusString =
                        application.getString(R.string.analysing_format)
                            .format(pathToUriPair.first)
                    statusUpdatedListener?.invoke()
                    if (platformFilenameRegex.matches(pathToUriPair.first)) {
                        // For each file, try to match it against players' filename regex
                        val scraperKeywordList: MutableList<String> = mutableListOf()
                        val playerList = mutableListOf<PlayerEntity>()
                        // Every type-1 player whose regex matches the whole path is recorded.
                        // Group 1 of the first find() becomes a scraper keyword unless already
                        // present, so the first matching player supplies the item name.
                        for (playerIndex in playersFilenameRegex.indices) {
                            val playerFilenameRegex = playersFilenameRegex[playerIndex]
                            if (playerFilenameRegex != null) {
                                // Match a player
                                if (playerFilenameRegex.matches(pathToUriPair.first)) {
                                    playerList.add(players[playerIndex]!!)
                                    val result =
                                        playerFilenameRegex.find(pathToUriPair.first)!!.groups[1]
                                    if (result != null && scraperKeywordList.indexOf(result.value) == -1) {
                                        scraperKeywordList.add(result.value)
                                    }
                                }
                            }
                        }
                        // Files that only the platform regex accepts are ignored; a player must
                        // claim the file too.
                        if (playerList.isNotEmpty()) {
                            val playableItemEntity =
                                PlayableItemEntity(playableItemType = PlayableItemEntity.FILE_PLAYABLE_ITEM)
                            playableItemEntity.syncTreeUri = uri
                            playableItemEntity.uri = pathToUriPair.second
                            playableItemEntity.name = scraperKeywordList[0]
                            playableItemEntity.scraperKeywordList = scraperKeywordList
                            playableItemEntity.attachedPlatformId = platform.id
                            // The MD5 from LazyMd5.md5Hex is the identity used below to spot the
                            // same content at a new path, or content found twice.
                            playableItemEntity.md5 =
                                LazyMd5.md5Hex(application.contentResolver.openInputStream(
                                    pathToUriPair.second
                                )!!)
                            tentativePlayableItemSyncList.add(playableItemEntity)
                        }
                    }
                }
            }
            statusString =
                application.getString(R.string.adding_to_database)
            statusUpdatedListener?.invoke()

            // Preparing MD5-id pairs
            val existingItemMd5List = mutableListOf<String>()
            // Parallel lists pairing stored file items that lack a Uri or whose document is gone
            // with their MD5s. They are candidates to be relinked to a scanned file with the same
            // content.
            val mutablePlayableItemsAttachedPlatformMd5List = mutableListOf<String>()
            val mutablePlayableItemsAttachedPlatformMd5ExistingList =
                mutableListOf<PlayableItemEntity>()
            // Parallel lists of what will be written and their MD5s, used to fold a second scanned
            // copy of the same content into the first.
            val tentativeMd5List = mutableListOf<PlayableItemEntity>()
            val tentativeMd5IncludedMd5List = mutableListOf<String>()
            for (playableItem in playableItemZappIds) {
                if (playableItem.playableItemType == PlayableItemEntity.FILE_PLAYABLE_ITEM) {
                    val md5 = playableItem.md5
                    // Items lacking either Uri are kept once per MD5, while the missing-document
                    // branch below adds without that check. indexOf later picks the earliest entry
                    // for an MD5.
                    if (playableItem.uri == Uri.EMPTY || playableItem.syncTreeUri == Uri.EMPTY) {
                        // Insufficient info
                        if (mutablePlayableItemsAttachedPlatformMd5List.indexOf(md5) == -1) {
                            mutablePlayableItemsAttachedPlatformMd5List.add(md5)
                            mutablePlayableItemsAttachedPlatformMd5ExistingList.add(
                                playableItem
                            )
                        }
                    } else {
                        val synchronizeTreeDocumentFile =
                            DocumentFile.fromSingleUri(application.applicationContext, playableItem.uri)
                        if (synchronizeTreeDocumentFile == null || !synchronizeTreeDocumentFile.exists()) {
                            // Already deleted
                            mutablePlayableItemsAttachedPlatformMd5List.add(md5)
                            mutablePlayableItemsAttachedPlatformMd5ExistingList.add(
                                playableItem
                            )
                        } else {
                            // Still have to add to the MD5 list. If there are any duplicated files, we have to remove them by their MD5 value
                            if (existingItemMd5List.indexOf(md5) == -1) {
                                // existingItemMd5List gathers MD5s of stored file items whose
                                // document still exists. A scanned file with any of these is
                                // skipped below, so rescanning adds nothing whose content is
                                // already linked.
                                existingItemMd5List.add(md5)
                            }
                        }
                    }
                }
            }
            // Add to tentative MD5 list
            for (i in 0 until tentativePlayableItemSyncList.size) {
                // Example: scanned files a and b share MD5 x, which no stored item uses, so a is
                // queued and b only adds its new keywords to a. A stored item with MD5 y whose
                // file vanished meets a scanned file with y. It takes the new Uri and sync tree
                // and keeps its ID. It also leaves the candidate lists, so a further copy with y
                // merges into it.
                val tentativePlayableItem = tentativePlayableItemSyncList[i]
                val md5 = tentativePlayableItem.md5
                if (existingItemMd5List.indexOf(md5) == -1) {
                    if (tentativeMd5IncludedMd5List.indexOf(md5) != -1) {
                        // Merge
                        val includedPlayableItem =
                            tentativeMd5List[tentativeMd5IncludedMd5List.indexOf(md5)]
                        val extraKeywords: MutableList<String> =
                            ArrayList(tentativePlayableItem.scraperKeywordList)
                        // Only keywords not yet on the kept item are appended, in the order of the
                        // merged copy, so the kept item's existing keywords stay first.
                        extraKeywords.removeAll(includedPlayableItem.scraperKeywordList.toSet())
                        includedPlayableItem.scraperKeywordList.addAll(extraKeywords)
                    } else {
                        // If in the previous scraped list it is removed, replace it. Otherwise, just add
                        if (mutablePlayableItemsAttachedPlatformMd5List.indexOf(md5) != -1) {
                            val md5ExistingIndex =
                                mutablePlayableItemsAttachedPlatformMd5List.indexOf(md5)
                            val replacingPlayableItem =
                                mutablePlayableItemsAttachedPlatformMd5ExistingList[md5ExistingIndex]
                            mutablePlayableItemsAttachedPlatformMd5List.removeAt(md5ExistingIndex)
                            mutablePlayableItemsAttachedPlatformMd5ExistingList.removeAt(
                                md5ExistingIndex
                            )
                            replacingPlayableItem.uri = tentativePlayableItem.uri
                            replacingPlayableItem.syncTreeUri = tentativePlayableItem.syncTreeUri
                            tentativeMd5List.add(replacingPlayableItem)
                            tentativeMd5IncludedMd5List.add(md5)
                        } else {
                            tentativeMd5List.add(tentativePlayableItem)
                            tentativeMd5IncludedMd5List.add(md5)
                        }
                    }
                }
            }
            // This writes both new items and relinked items. Relinked items keep their existing
            // IDs, so they are updated in place.
            val (relinkedPlayableItems, newPlayableItems) = tentativeMd5List.partition { it.id != 0L }
            // Updates run before inserts, and both calls receive the full arrays, which may be
            // empty.
            daijishouLibraryRepository.updatePlayableItems(*relinkedPlayableItems.toTypedArray())
            daijishouLibraryRepository.addPlayableItems(*newPlayableItems.toTypedArray())

            // Remove all disjointed items if removing option is true
            if (defaultSharedPreferences.getBoolean(
                    BooleanPreference.CLEAR_DISJOINTED_ITEMS_ON_SYNC.key,
                    BooleanPreference.CLEAR_DISJOINTED_ITEMS_ON_SYNC.defaultValue
                )
            ) {
                // Which items count as disjointed is decided by this repository call. It runs only
                // when CLEAR_DISJOINTED_ITEMS_ON_SYNC is on.
                daijishouLibraryRepository.clearAllDisjointedPlayableItemsByAttachedPlatformId(
                    platformId
                )
            }
        }
    }

    /**
     * Drains playableItemEntityToBeScrapedIdList from the front. Each item is reloaded, then its
     * name, keywords, preview media and genres are scraped where the item's flags, the platform
     * and the preferences allow. Changed items are saved in batches of eight, and the remainder is
     * written after the queue empties.
     */
    private fun scrapePlayableItems() {
        statusCode = IS_SCRAPING_PLAYABLE_ITEMS
        val platform =
            daijishouLibraryRepository.getPlatformByIdStatically(platformId)
        if (platform != null) {
            val batchUpdateList = mutableListOf<PlayableItemEntity>()
            val scraperSourceIds = platform.scraperSourceList
            val platformName = platform.name
            // The queue is re-checked on every pass, so IDs that callers add while scraping is
            // under way are handled in this same loop.
            while (playableItemEntityToBeScrapedIdList.size > 0) {
                val pi =
                    daijishouLibraryRepository.getPlayableItemByIdStatically(
                        playableItemEntityToBeScrapedIdList[0]
                    )
                // The ID is removed before work starts, so an item queued again while being
                // scraped is scraped once more.
                playableItemEntityToBeScrapedIdList.removeAt(0)
                if (pi != null) {
                    // The forced flag is consumed here. remove takes out the first matching ID, so
                    // an item requested twice stays forced for its second pass.
                    val forcePreviewMediaScrap =
                        playableItemEntityPreviewMediaMustBeScrapedIdList.contains(pi.id)
                    if (forcePreviewMediaScrap) {
                        playableItemEntityPreviewMediaMustBeScrapedIdList.remove(pi.id)
                    }
                    var hasUpdated = false
                    statusString =
                        application.getString(R.string.scraping_format).format(pi.name)
                    statusUpdatedListener?.invoke()
                    // Scrape name
                    val scrapedName = if (pi.doScrapeName) {
                        scraperManager.scrapeNameByName(scraperSourceIds, pi.name)
                    } else {
                        null
                    }
                    // On success the scraped name becomes the item name and a keyword, and
                    // doScrapeName is cleared so later runs keep it. A null result leaves the flag
                    // set for another try.
                    if (scrapedName != null) {
                        pi.name = scrapedName
                        pi.scraperKeywordList.add(scrapedName)
                        pi.scraperKeywordList = pi.scraperKeywordList.distinct().toMutableList()
                        pi.doScrapeName = false
                        hasUpdated = true
                    }

                    // Scrape keywords
                    if (pi.scrapeScraperKeywords) {
                        // scrapeScraperKeywords is cleared only when something came back, so an
                        // empty result is retried the next time this item is scraped.
                        val scrapedKeywords =
                            scraperManager.scrapeScraperKeywordsByName(scraperSourceIds, pi.name)
                        if (scrapedKeywords.isNotEmpty()) {
                            pi.scraperKeywordList.addAll(scrapedKeywords)
                            pi.scraperKeywordList =
                                pi.scraperKeywordList.distinct().toMutableList()
                            pi.scrapeScraperKeywords = false
                            hasUpdated = true
                        }
                    }

                    // Scrape preview media
                    val playableItemPreviewMediaPath =
                        defaultSharedPreferences.getString(
                            "preview_media_path",
                            "${application.applicationContext.filesDir}/preview_media/"
                        ) + "${pi.id}/"
                    // The folder path uses the same formula as the activity scan. This snapshot is
                    // taken before scraping, and comparing it with the index read afterwards
                    // catches media changes even when previewMediaPath itself stays the same.
                    val playableItemPreviewMediaIndexOld: PlayableItemPreviewMediaIndex? =
                        scraperManager.getPlayableItemPreviewMediaIndexFromPath(
                            playableItemPreviewMediaPath
                        )
                    // Preview media is scraped when the platform allows it and
                    // DO_NOT_SCRAP_PREVIEW_MEDIA is off. It is also scraped, regardless of both,
                    // when the item was forced through requestScrapingOfPlayableItem.
                    if (
                        (!defaultSharedPreferences.getBoolean(
                            BooleanPreference.DO_NOT_SCRAP_PREVIEW_MEDIA.key,
                            BooleanPreference.DO_NOT_SCRAP_PREVIEW_MEDIA.defaultValue
                        ) && platform.scrapePreviewMedia) || forcePreviewMediaScrap
                    ) {
                        // || short-circuits, so keyword-based scraping is tried only when scraping
                        // by the file Uri returned false.
                        if (
                            scraperManager.scrapePreviewMediaByFileUri(
                                scraperSourceIds, platformName, pi.uri,
                                playableItemPreviewMediaPath
                            ) || scraperManager.scrapePreviewMediaByKeywords(
                                scraperSourceIds, platformName, pi.scraperKeywordList,
                                playableItemPreviewMediaPath
                            )
                        ) {
                            if (pi.previewMediaPath != playableItemPreviewMediaPath) {
                                pi.previewMediaPath = playableItemPreviewMediaPath
                                hasUpdated = true
                            }
                        } else {
                            // If no preview media can be scraped, leave previewMediaPath to be null
                            if (pi.previewMediaPath != null) {
                                pi.previewMediaPath = null
                                hasUpdated = true
                            }
                        }
                    }
                    val playableItemPreviewMediaIndexNew = scraperManager
                        .getPlayableItemPreviewMediaIndexFromPath(playableItemPreviewMediaPath)
                    // Compared with !=, so the result depends on the index type's equals and on
                    // null when no index could be read.
                    if (playableItemPreviewMediaIndexNew != playableItemPreviewMediaIndexOld) {
                        hasUpdated = true
                    }

                    // Scrape genres
                    val genres =
                        if (daijishouLibraryRepository.getGenreIdsByPlayableItemIdStatically(pi.id).isEmpty()
                        ) {
                            // Genres are scraped only for items without any genre pairs. Items
                            // that already have genres give null and are not touched.
                            scraperManager.scrapeGenresByKeywords(
                                scraperSourceIds,
                                platformName,
                                pi.scraperKeywordList
                            )
                        } else {
                            // Already has genres
                            null
                        }
                    if (genres?.isNotEmpty() == true) {
                        daijishouLibraryRepository.addPlayableItemToGenrePairs(
                            *genres.map { genre ->
                                PlayableItemToGenrePairEntity(
                                    playableItemId = pi.id,
                                    genreId = genre.id
                                )
                            }.toTypedArray()
                        )
                        hasUpdated = true
                    }
                    if (hasUpdated) {
                        batchUpdateList.add(pi)
                    }
                    if (batchUpdateList.size >= 8) {
                        daijishouLibraryRepository.updatePlayableItems(*batchUpdateList.toTypedArray())
                        batchUpdateList.clear()
                    }
                }
            }
            daijishouLibraryRepository.updatePlayableItems(*batchUpdateList.toTypedArray())
            batchUpdateList.clear()
            // This drops forced IDs whose items no longer exist, since those IDs were never
            // removed inside the loop. IDs queued again after the loop are kept.
            playableItemEntityPreviewMediaMustBeScrapedIdList.retainAll(playableItemEntityToBeScrapedIdList)
        }
    }

    /**
     * Groups every item of the platform by generalizeTitleForDisjointSets(name). In a group of two
     * or more, each member gets the first member's ID as disjointSetPrimaryPlayableItemId, with
     * isInSingletonDisjointSet false. A lone item points at itself with the flag true. Only
     * changed items are written. Example: if items 5 and 7 share a key and 5 comes first in the
     * repository's list, both get primary 5.
     */
    private fun aggregatePlayableItems() {
        statusCode = IS_AGGREGATING_PLAYABLE_ITEMS
        statusString = "Aggregating items"
        if (daijishouLibraryRepository.getPlatformByIdStatically(platformId) != null) {
            // Keys are the generalized names. Each value keeps item IDs in the order the
            // repository returned them, and that order decides the primary.
            val disjointedGroup = HashMap<String, MutableList<Long>>()
            val playableItemList = daijishouLibraryRepository.getPlayableItemsByAttachedPlatformIdStatically(platformId)
            playableItemList.forEach { playableItem ->
                val generalizedPlayableItemName = generalizeTitleForDisjointSets(playableItem.name)
                if (disjointedGroup[generalizedPlayableItemName] == null) {
                    disjointedGroup[generalizedPlayableItemName] = mutableListOf(playableItem.id)
                } else {
                    disjointedGroup[generalizedPlayableItemName]!!.add(playableItem.id)
                }
            }
            val batchUpdateList = mutableListOf<PlayableItemEntity>()
            disjointedGroup.forEach { entry ->
                val generalizedPlayableItemName = entry.key
                val playableItemIdList = entry.value
                // The primary is playableItemIdList[0]. A member is rewritten when its primary is
                // missing or different, or when it was marked singleton.
                if (playableItemIdList.size > 1) {
                    // Disjointed items
                    playableItemIdList.forEach {
                        // Add to all members of the disjoint set, regardless scraped already or not
                        val daijishouPlayableItem = daijishouLibraryRepository.getPlayableItemByIdStatically(it)!!
                        // If the item is not in a disjointed set or the item's disjointed set becomes a singleton disjoint set, change item's disjointed set to the primary ID
                        if (daijishouPlayableItem.disjointSetPrimaryPlayableItemId == null ||
                            daijishouPlayableItem.disjointSetPrimaryPlayableItemId != playableItemIdList[0] ||
                            daijishouPlayableItem.isInSingletonDisjointSet
                        ) {
                            daijishouPlayableItem.disjointSetPrimaryPlayableItemId =
                                playableItemIdList[0]
                            daijishouPlayableItem.isInSingletonDisjointSet = false
                            batchUpdateList.add(daijishouPlayableItem)
                        }
                    }
                } else if (playableItemIdList.size == 1) {
                    // Singleton disjoint set (Or mistaken disjoint set, i.e. those singleton disjoint set of not-scraped items)
                    val daijishouPlayableItem = daijishouLibraryRepository.getPlayableItemByIdStatically(
                        playableItemIdList[0])!!
                    // A singleton is rewritten only when it does not already point at itself with
                    // the singleton flag set.
                    if (daijishouPlayableItem.disjointSetPrimaryPlayableItemId == null || daijishouPlayableItem.disjointSetPrimaryPlayableItemId != playableItemIdList[0] ||
                        !daijishouPlayableItem.isInSingletonDisjointSet) {
                        daijishouPlayableItem.disjointSetPrimaryPlayableItemId = playableItemIdList[0]
                        daijishouPlayableItem.isInSingletonDisjointSet = true
                        batchUpdateList.add(daijishouPlayableItem)
                    }
                }
                if (batchUpdateList.size >= 16) {
                    daijishouLibraryRepository.updatePlayableItems(*batchUpdateList.toTypedArray())
                    batchUpdateList.clear()
                }
            }
            daijishouLibraryRepository.updatePlayableItems(*batchUpdateList.toTypedArray())
            batchUpdateList.clear()
        }
    }

    /**
     * Queues the item for scraping; its preview media will be scraped regardless of the platform's config.
     */
    fun requestScrapingOfPlayableItem(playableItemEntity: PlayableItemEntity) {
        // Both lists take the ID even if it is already present, so a repeated request scrapes the
        // item once per entry.
        playableItemEntityToBeScrapedIdList.add(playableItemEntity.id)
        playableItemEntityPreviewMediaMustBeScrapedIdList.add(playableItemEntity.id)
    }

    fun requestFullSynchronization() {
        // Read by the coroutine at each step of synchronize(), and reset to false when the run
        // ends or fails.
        fullSynchronization = true
    }

    fun hasAnyTask(): Boolean {
        // True while a full run is requested or any ID is queued, even if a run is already under
        // way.
        return fullSynchronization || playableItemEntityToBeScrapedIdList.size > 0
    }

    /**
     * Starts one run unless statusCode shows one in progress; a call during a run returns at once.
     * When a run ends with IDs still queued, it calls itself again after resetting statusCode. The
     * finished listener therefore fires only once the queue is empty.
     */
    fun synchronize() {
        if (statusCode != IS_NOT_SYNCING) {
            return
        }
        statusCode = IS_PREPARING_SYNCHRONIZATION
        statusString = "Preparing"
        statusUpdatedListener?.invoke()
        // Failures, including the activity!! below when no activity was attached, reach
        // finishedListener with the throwable on the main thread. The run's tasks are dropped, so
        // the platform leaves the list like a finished one.
        val synchronizeExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            statusCode = IS_NOT_SYNCING
            fullSynchronization = false
            playableItemEntityToBeScrapedIdList.clear()
            coroutineScope.launch(Dispatchers.Main) { finishedListener?.invoke(throwable) }
        }
        // All phases run on Dispatchers.IO with the handler above, and job keeps the handle for
        // stopSyncing().
        job = coroutineScope.launch(
            Dispatchers.IO + synchronizeExceptionHandler
        ) {
            logger.debug(this, "Platform with id \"$platformId\" start syncing.")
            // Order matters. Scanning first creates and relinks items, then every platform ID is
            // queued. A preliminary aggregation sets disjoint-set fields on new items, scraping
            // may rename items, and the second aggregation regroups using the scraped names.
            if (fullSynchronization) {
                synchronizePlayableItems(activity!!)
            }
            if (fullSynchronization) {
                // IDs already in the queue stay there, so such items appear twice and are scraped
                // twice.
                playableItemEntityToBeScrapedIdList.addAll(
                    daijishouLibraryRepository.getPlayableItemIdsByAttachedPlatformIdStatically(
                        platformId
                    )
                )
            }
            // Group files and scrape
            if (fullSynchronization) {
                // Preliminary aggregating
                aggregatePlayableItems()
            }
            scrapePlayableItems()
            if (fullSynchronization) {
                aggregatePlayableItems()
            }

            // Reset before the possible recursive call below; otherwise that call would return at
            // its guard.
            statusCode = IS_NOT_SYNCING

            fullSynchronization = false
            if (playableItemEntityToBeScrapedIdList.size > 0) {
                synchronize()
            } else {
                withContext(Dispatchers.Main) {
                    finishedListener?.invoke(null)
                }
            }
        }
    }

    fun attachActivity(activity: AppCompatActivity) {
        this.activity = activity
    }
}
