package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.forgetEarlierViewModelFactory
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.SynchronizationStatusDialogFragment
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.scraper.standInScraperManager
import com.beltazo.daijishou.settings_nav_fragments.LibrarySettingsNavFragment
import com.beltazo.stubs.LocalDocumentsProvider
import com.beltazo.stubs.ScraperSitesServer
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class SynchronizationTest {
    private lateinit var application: DaijishouApplication
    private lateinit var repository: DaijishouLibraryRepository
    private lateinit var storage: File
    private lateinit var synchronization: DaijishouSynchronizationModel
    private lateinit var activity: AppCompatActivity
    /**
     * Started when the test instance is built, and stopped in stopServer after each test.
     */
    private val server = ScraperSitesServer().start()

    @Before
    fun setUp() {
        // Runs first in each test, before any activity or model is created.
        forgetEarlierViewModelFactory()
        application = RuntimeEnvironment.getApplication() as DaijishouApplication
        repository = DaijishouLibraryRepository(application)
        storage = File(application.filesDir, "storage")
        // The provider must know its root before it is created, and before addPlatform builds any
        // tree URI.
        LocalDocumentsProvider.rootDirectory = storage
        Robolectric.buildContentProvider(LocalDocumentsProvider::class.java).create(LocalDocumentsProvider.providerInfo())
        // Points scraping at the local sites server, so scraped names and media come from it.
        application.scraperManager = standInScraperManager(application, server)
        application.defaultSharedPreferences.edit()
            .putBoolean(BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.key, false).commit()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Creates the parent folders first, so a path with subfolders can be written in one call;
     * returns the file.
     */
    private fun file(path: String, content: String) = File(storage, path).apply { parentFile!!.mkdirs(); writeText(content) }

    /**
     * Each platform gets a new player of its own. The player's acceptedFilenameRegex decides which
     * files in the folder become items, and its first group becomes the item's keyword, as the
     * first test shows. configure runs after the defaults are set, so it can override them.
     */
    private fun addPlatform(folder: String, playerRegex: String, configure: PlatformEntity.() -> Unit = {}): Long {
        val playerId = repository.addPlayer(PlayerEntity(name = "Player", acceptedFilenameRegex = playerRegex))
        return repository.addPlatform(
            PlatformEntity(
                name = folder, playerIdList = mutableListOf(playerId), defaultPlayerId = playerId,
                itemsSyncTreeUriList = mutableListOf(LocalDocumentsProvider.treeUri(folder))
            ).apply(configure)
        )
    }

    private fun startModel() {
        // setup takes the activity through create, start and resume; the model is scoped to this
        // activity, and the schedule calls also take it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        synchronization = ViewModelProvider(activity)[DaijishouSynchronizationModel::class.java]
    }

    /**
     * Runs the main looper until the synchronization cycle is back to IS_NOT_SYNCING.
     */
    private fun awaitCycle(schedule: () -> Unit) {
        // Scheduling happens in here so that polling begins only after the work is queued; the
        // do-while always runs at least one looper pass before it checks the status.
        schedule()
        val deadline = System.currentTimeMillis() + 60_000
        do {
            // idleFor advances the looper clock by 50 ms, so delayed posts run too; the sleep
            // gives worker threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (synchronization.statusLiveData.value != DaijishouSynchronizationModel.IS_NOT_SYNCING &&
            System.currentTimeMillis() < deadline)
        // Fails here if 60 000 ms pass without the status returning to IS_NOT_SYNCING.
        assertEquals(DaijishouSynchronizationModel.IS_NOT_SYNCING, synchronization.statusLiveData.value)
    }

    private fun items(platformId: Long) =
        repository.getPlayableItemsByAttachedPlatformIdStatically(platformId).sortedBy { it.md5 }

    @Test
    fun syncAddsScrapesRelinksAndRemovesItems() {
        file("Arcade/pacman.zip", "pacman rom")
        file("Arcade/galaga.zip", "galaga rom")
        // The .txt file does not match the player's pattern, so it gives no item.
        file("Arcade/readme.txt", "not a game")
        val platformId = addPlatform("Arcade", "^(.*)\\.zip$") {
            scraperSourceList = mutableListOf("ARCADE_ITALIA")
            // Setting this to false keeps the sync from fetching preview media.
            scrapePreviewMedia = false
        }
        startModel()
        awaitCycle { synchronization.scheduleSynchronizationOfPlatformByPlatformId(activity, platformId) }

        // Names come from the site; the file name stays a keyword; preview media wait, as the
        // platform asks.
        val added = items(platformId)
        assertEquals(setOf("Pac-Man (Midway)", "Galaga (Namco rev. B)"), added.map { it.name }.toSet())
        val pacman = added.first { it.name.startsWith("Pac-Man") }
        // The first keyword is the file name captured by the pattern's group, followed by the
        // scraped name.
        assertEquals(listOf("pacman", "Pac-Man (Midway)"), pacman.scraperKeywordList)
        assertTrue(added.all { it.previewMediaPath == null })

        // Scraping one item on request fetches its media anyway.
        awaitCycle { synchronization.scheduleScrapingOfPlayableItem(activity, pacman) }
        val mediaPath = repository.getPlayableItemByIdStatically(pacman.id)!!.previewMediaPath!!
        // Fetched media is written as files in the item's folder, and index.json names them.
        assertTrue(File(mediaPath, "box_art.png").length() > 0)
        assertTrue(File(mediaPath, "index.json").readText().contains("title.png"))
        // Scraping one item leaves the other item without media.
        assertNull(repository.getPlayableItemByIdStatically(added.first { it.id != pacman.id }.id)!!.previewMediaPath)

        // A moved file is found again by its content and keeps its item; a gone one is kept
        // until clearing disjointed items on sync is set.
        val galaga = added.first { it.id != pacman.id }
        // file() makes the old folder and an empty file inside it; deleting that file leaves the
        // folder in place for the rename to move galaga.zip into.
        File(storage, "Arcade/galaga.zip").renameTo(file("Arcade/old/galaga.zip", "").also { it.delete() })
        File(storage, "Arcade/pacman.zip").delete()
        awaitCycle { synchronization.scheduleSynchronizationOfPlatformByPlatformId(activity, platformId) }
        val relinked = items(platformId)
        // Both items remain: the moved one is relinked, and the deleted one is kept.
        assertEquals(listOf(pacman.id, galaga.id).sorted(), relinked.map { it.id }.sorted())
        val movedGalaga = relinked.first { it.id == galaga.id }
        assertNotEquals(galaga.uri, movedGalaga.uri)
        // The document id of the new path is encoded in the URI, so its slash shows as %2F.
        assertTrue(movedGalaga.uri.toString().endsWith("old%2Fgalaga.zip"))

        application.defaultSharedPreferences.edit()
            .putBoolean(BooleanPreference.CLEAR_DISJOINTED_ITEMS_ON_SYNC.key, true).commit()
        awaitCycle { synchronization.scheduleSynchronizationOfPlatformByPlatformId(activity, platformId) }
        assertEquals(listOf(galaga.id), items(platformId).map { it.id })
    }

    @Test
    fun discsAndDuplicatesAreMerged() {
        file("PSX/Quest - Disc 1 (Europe).chd", "disc one")
        file("PSX/Quest - Disc 2 (Europe).chd", "disc two")
        file("PSX/copies/Quest - Disc 1 (Europe).chd", "disc one")
        file("PSX/Racer (USA).chd", "racer")
        // The optional non-capturing folder prefix keeps the group to the bare file name, so files
        // in subfolders also match.
        val platformId = addPlatform("PSX", "^(?:.*/)?(.*)\\.chd$")
        startModel()
        awaitCycle { synchronization.scheduleSynchronizationOfPlatformByPlatformId(activity, platformId) }

        val byName = items(platformId).associateBy(PlayableItemEntity::name)
        // The copy of disc 1 is the same file: one item.
        assertEquals(setOf("Quest - Disc 1 (Europe)", "Quest - Disc 2 (Europe)", "Racer (USA)"), byName.keys)
        val disc1 = byName.getValue("Quest - Disc 1 (Europe)")
        val disc2 = byName.getValue("Quest - Disc 2 (Europe)")
        // The two discs of one game share a primary id and so form one merged set.
        assertEquals(disc1.disjointSetPrimaryPlayableItemId, disc2.disjointSetPrimaryPlayableItemId)
        assertTrue(!disc1.isInSingletonDisjointSet && !disc2.isInSingletonDisjointSet)
        val racer = byName.getValue("Racer (USA)")
        // A game with no other discs is its own primary.
        assertEquals(racer.id, racer.disjointSetPrimaryPlayableItemId)
        assertTrue(racer.isInSingletonDisjointSet)
    }

    @Test
    fun aPlatformWhoseSyncFailsEndsItsCycleAndLaterSyncsRun() {
        file("Broken/game.zip", "game")
        // A player pattern without a keyword group makes the scan throw.
        val broken = addPlatform("Broken", "^.*\\.zip$")
        startModel()
        // The assert inside awaitCycle checks that the failing sync still ends with
        // IS_NOT_SYNCING.
        awaitCycle { synchronization.scheduleSynchronizationOfPlatformByPlatformId(activity, broken) }
        file("Fine/game.zip", "game")
        val fine = addPlatform("Fine", "^(.*)\\.zip$")
        // A sync scheduled afterwards on the same model still runs and adds the item.
        awaitCycle { synchronization.scheduleSynchronizationOfPlatformByPlatformId(activity, fine) }
        assertEquals(listOf("game"), items(fine).map { it.name })
    }

    @Test
    fun syncingEverythingFromTheMainScreenScrapesNamesAndBoxArt() {
        file("Cabinet/pacman.zip", "pacman rom")
        file("Cabinet/galaga.zip", "galaga rom")
        val platformId = addPlatform("Cabinet", "^(.*)\\.zip$") {
            // With two scraper sources, every item is expected to get a name and box art.
            scraperSourceList = mutableListOf("ARCADE_ITALIA", "LIBRETRO:MAME")
        }
        // An installed game app goes into a platform that has an app player.
        val game = ComponentName("com.example.stargame", "com.example.stargame.MainActivity")
        // Installs a game package with a launcher activity in the shadow package manager, so the
        // package can be found as an installed game app.
        shadowOf(application.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = game.packageName
                applicationInfo = ApplicationInfo().apply {
                    packageName = game.packageName
                    nonLocalizedLabel = "Star Game"
                    category = ApplicationInfo.CATEGORY_GAME
                }
            })
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // This platform has no sync tree; its items come from installed apps through its
        // activities player.
        val appsPlatformId = repository.addPlatform(PlatformEntity(
            name = "Android", playerIdList = mutableListOf(repository.addPlayer(PlayerEntity(player = PlayerEntity.ACTIVITIES_PLAYER)))
        ))
        // Started from the launcher, so the main screen shows its start-up question and the sync
        // icon.
        val main = StartApp.startFromLauncher() as MainActivity
        activity = main
        synchronization = ViewModelProvider(main)[DaijishouSynchronizationModel::class.java]

        // The upgrade script's question to sync everything is answered yes; the sync icon shows
        // the synchronization's status.
        val question = main.supportFragmentManager.findFragmentByTag(BooleanPreference.SYNC_ENTIRELY_ON_START.key) as DialogFragment
        awaitCycle {
            (question.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            main.findViewById<View>(R.id.main_sync_image_view).performClick()
        }
        val synced = items(platformId)
        assertEquals(setOf("Pac-Man (Midway)", "Galaga (Namco rev. B)"), synced.map { it.name }.toSet())
        assertTrue(synced.all { File(it.previewMediaPath!!, "box_art.png").length() > 0 })
        val app = items(appsPlatformId).single()
        // The app item's name is the package label, and its component string is package/class.
        assertEquals("Star Game" to "${game.packageName}/${game.className}", app.name to app.activityComponentString)
        assertTrue(File(app.previewMediaPath!!, "box_art.png").length() > 0)

        // After the cycle, the status dialog is found by its class name.
        val status = main.supportFragmentManager.findFragmentByTag(SynchronizationStatusDialogFragment::class.java.name)!!.requireView()
        val subtitle = status.findViewById<TextView>(R.id.fragment_synchronization_status_subtitle)
        assertEquals(main.getString(R.string.not_syncing), subtitle.text)
        awaitCycle {
            status.findViewById<View>(R.id.fragment_synchronization_status_sync_chip).performClick()
            // The subtitle switches to syncing right after the click, before the looper runs
            // again.
            assertEquals(main.getString(R.string.syncing_library), subtitle.text)
        }
    }

    @Test
    fun libraryActionsDisablePlayersAndClearItemsAndMedia() {
        file("Shelf/kept.zip", "kept")
        val platformId = addPlatform("Shelf", "^(.*)\\.zip$")
        // A media folder holding one file; it is given to the kept item, and the last action is
        // expected to delete it.
        val media = File(application.filesDir, "preview_media/shelf/").apply { mkdirs(); File(this, "box_art.png").writeText("png") }
        val tree = LocalDocumentsProvider.treeUri("Shelf")
        // Adds items directly with an added date at the epoch, so only items that override the
        // date count as newly added; each item's URI points at the lowercase .zip named after it.
        fun item(name: String, configure: PlayableItemEntity.() -> Unit = {}) = repository.addPlayableItem(
            PlayableItemEntity(
                name = name, attachedPlatformId = platformId, syncTreeUri = tree, addedDateTimestamp = java.util.Date(0),
                uri = DocumentsContract.buildDocumentUriUsingTree(tree, LocalDocumentsProvider.documentId("Shelf/${name.lowercase()}.zip"))
            ).apply(configure)
        )
        // kept.zip and new.zip exist but gone.zip never does, so only Gone is disjointed.
        file("Shelf/new.zip", "new")
        val kept = item("Kept") { useCustomPlayer = true; previewMediaPath = media.path + "/" }
        item("Gone")
        val newlyAdded = item("New") { addedDateTimestamp = java.util.Date() }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = LibrarySettingsNavFragment()
        // commitNow attaches the settings fragment at once, so its preferences can be found right
        // away.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        // Clicks a preference and, unless told not to, confirms the acknowledgement dialog it
        // shows. It then polls for up to 20 000 ms for the expected library state and uses the key
        // as the assertion message.
        fun tap(key: String, confirm: Boolean = true, until: () -> Boolean) {
            settings.findPreference<Preference>(key)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            if (confirm) {
                val question = settings.parentFragmentManager.findFragmentByTag(AcknowledgementDialogFragment::class.java.name) as DialogFragment
                (question.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            val deadline = System.currentTimeMillis() + 20_000
            while (!until() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
            assertTrue(key, until())
        }
        fun ids() = items(platformId).map { it.id }.toSet()

        // Disabling custom players asks no question.
        tap("disable_all_custom_players_button", confirm = false) { !repository.getPlayableItemByIdStatically(kept)!!.useCustomPlayer }
        // Only Gone lacks a file, so only Gone is removed.
        tap("clear_all_disjointed_playable_items_button") { ids() == setOf(kept, newlyAdded) }
        // Only New has a recent added date.
        tap("remove_all_newly_added_playable_items_button") { ids() == setOf(kept) }
        tap("remove_all_playable_items_preview_media_button") { repository.getPlayableItemByIdStatically(kept)!!.previewMediaPath == null }
        // Clearing preview media also deletes the folder on disk.
        assertTrue(!media.exists())
    }
}
