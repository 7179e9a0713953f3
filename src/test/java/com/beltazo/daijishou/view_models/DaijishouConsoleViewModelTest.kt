/*
 * Tests the console view model on a RescueActivity: a debug-mode gate, then commands for help,
 * preferences, logging, app info, files, cache, databases, library, Drive, RetroAchievements,
 * DSESS and am_start. Each command goes through run(). It starts execute on the activity's
 * lifecycle scope and, until the command completes, keeps idling the main looper every few
 * milliseconds and calling a callback. That callback lets a test work a picker dialog that the
 * command opens while it waits. Each test first enables debug mode, except the one that checks the
 * gate itself.
 */
package com.beltazo.daijishou.view_models

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.connectToWifi
import com.beltazo.daijishou.idleUntil
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.RescueActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import com.beltazo.stubs.LocalDocumentsProvider
import com.beltazo.stubs.ScraperSitesServer
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.CommandResult
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DaijishouConsoleViewModelTest {
    /**
     * Read through a getter on each use, so it always returns the current application object.
     */
    private val application get() = RuntimeEnvironment.getApplication() as DaijishouApplication
    private lateinit var activity: RescueActivity
    private lateinit var console: DaijishouConsoleViewModel

    @Before
    fun setUp() {
        forgetEarlierViewModelFactory()
        // A fresh factory, activity and console for each test, so view-model state does not carry
        // over between tests.
        activity = Robolectric.buildActivity(RescueActivity::class.java).setup().get()
        console = ViewModelProvider(activity)[DaijishouConsoleViewModel::class.java]
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun run(command: String, whilePending: () -> Unit = {}): CommandResult {
        // The lifecycle scope runs on the main thread, so the command advances only while the loop
        // below idles the main looper.
        val result = activity.lifecycleScope.async { console.execute(activity, command) }
        while (!result.isCompleted) {
            idle()
            whilePending()
            // The short sleep gives background work time to progress between idles.
            Thread.sleep(5)
        }
        // The deferred has already completed here, so runBlocking returns at once.
        return runBlocking { result.await() }
    }

    private fun debugOn() = run("\\debug on")

    @Test
    fun onlyTheDebugCommandRunsOutsideDebugMode() {
        // Before debug mode is on, any command other than \debug is refused.
        val refused = run("\\echo hello")
        assertEquals(CommandResult.FAILED_STATUS_CODE, refused.statusCode)
        assertTrue(refused.message!!.startsWith("This action only allowed in debug mode."))

        assertEquals("Debug mode set to \"true\".", debugOn().message)
        assertTrue(application.defaultSharedPreferences.getBoolean(BooleanPreference.USE_DEBUG_MODE.key, false))
        // Leading spaces before the command are ignored.
        assertEquals("hello", run("   \\echo hello").message)
        assertEquals(CommandResult.UNSUPPORTED_COMMAND_STATUS_CODE, run("\\unknown").statusCode)

        // Turning debug off brings back the refusal.
        run("\\debug off")
        assertEquals(CommandResult.FAILED_STATUS_CODE, run("\\echo hello").statusCode)
    }

    @Test
    fun helpPreferencesEchoAndAppCommands() {
        debugOn()
        // Help for "pre" includes the \prefs usage but leaves out \echo.
        val help = run("\\help pre").message!!
        assertTrue(help.contains("Start with: \\prefs "))
        assertFalse(help.contains("Start with: \\echo "))

        assertEquals("Succeed. Set key \"volume\" to \"7\".", run("\\prefs set int volume 7").message)
        assertEquals("7", run("\\prefs show volume").message)
        // A quoted key reads the same preference as the bare one.
        assertEquals("7", run("\\prefs show \"volume\"").message)
        run("\\prefs set string s hello")
        assertEquals("hello", run("\\prefs show s").message)
        // A value that is not an integer fails for the int type.
        assertEquals(CommandResult.FAILED_STATUS_CODE, run("\\prefs set int volume loud").statusCode)
        run("\\prefs list int")
        val logs = application.logger.logs!!
        // \prefs list writes each entry to the logger as "key -> value" under the console's title.
        assertTrue(logs.any { it.fromComponent == DaijishouConsoleViewModel.consoleTitle && it.message.contains("volume -> 7") })

        run("\\echo to the logger")
        assertEquals("to the logger", application.logger.logs!!.last { it.message == "to the logger" }.message)

        assertEquals("1.5.0 (416)", run("\\app show version").message)
        // A line such as "Runtime used: 12 MB (12582912)" becomes "Runtime used" mapped to
        // 12582912, using the digits inside the parentheses.
        val memory = run("\\app mem stats").message!!.lines().associate { line ->
            line.substringBefore(":") to line.substringAfter("(").substringBefore(")").filter { it.isDigit() }.toLong()
        }
        assertTrue(memory.getValue("Runtime used") <= memory.getValue("Runtime total"))
        run("\\app clear logs")
        // Only the entry for the clear command itself is left, holding the command and its reply.
        assertEquals(listOf("\\app clear logs\n> Logs cleared."), application.logger.logs!!.map { it.message })
    }

    @Test
    fun filesCacheAndDatabaseCommands() {
        debugOn()
        assertEquals(application.filesDir.toString(), run("\\files show app_files_dir").message)
        assertEquals(application.cacheDir.toString(), run("\\files show app_cache_dir").message)
        // An extra argument after the key makes the command unsupported.
        assertEquals(CommandResult.UNSUPPORTED_COMMAND_STATUS_CODE, run("\\files show app_files_dir now").statusCode)

        File(application.cacheDir, "thumbnail.png").writeText("x")
        // \cache clear all removes files written directly into cacheDir.
        assertEquals("Executed.", run("\\cache clear all").message)
        assertFalse(File(application.cacheDir, "thumbnail.png").exists())

        // \db delete removes the database file together with its -wal file.
        val database = application.getDatabasePath("scratch.db").apply { parentFile!!.mkdirs(); writeText("x") }
        File(database.path + "-wal").writeText("x")
        run("\\db delete scratch.db")
        assertFalse(database.exists())
        assertFalse(File(database.path + "-wal").exists())
        // As the usage text writes it, in quotes.
        val quoted = application.getDatabasePath("quoted.db").apply { writeText("x") }
        // The file name may also be given in quotes.
        run("\\db delete \"quoted.db\"")
        assertFalse(quoted.exists())
    }

    @Test
    fun libraryDriveAndRetroAchievementsCommands() {
        debugOn()
        assertEquals("All cleared.", run("\\library clear events").message)
        assertEquals("0 events cleared.", run("\\library clear disjointed_events").message)
        assertEquals("0", run("\\library show sync_status").message)
        assertEquals(CommandResult.UNSUPPORTED_COMMAND_STATUS_CODE, run("\\library update_every_platform now").statusCode)
        // Signed out of Google Drive there is nothing to delete.
        assertEquals("Executed.", run("\\drive delete all").message)
        assertEquals("Kotlin API version: 2.0.0", run("\\ra show version").message)
        assertEquals("null", run("\\ra show user_id").message)
        assertEquals("This DSESS has empty template tag list.", run("\\dsess DSESS:x:TAGS():http://127.0.0.1/").message)

        // Synchronizing everything brings in the files of each platform's folders.
        LocalDocumentsProvider.rootDirectory = File(application.filesDir, "storage")
        File(LocalDocumentsProvider.rootDirectory, "Arcade/pacman.zip").apply { parentFile!!.mkdirs(); writeText("rom") }
        Robolectric.buildContentProvider(LocalDocumentsProvider::class.java).create(LocalDocumentsProvider.providerInfo())
        application.defaultSharedPreferences.edit().putBoolean(BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.key, false).commit()
        val library = application.daijishouLibraryRepository
        // The player accepts .zip files, and the regex's capture group turns pacman.zip into the
        // item name "pacman".
        val playerId = library.addPlayer(PlayerEntity(name = "Player", acceptedFilenameRegex = "^(.*)\\.zip$"))
        val platformId = library.addPlatform(PlatformEntity(name = "Arcade", playerIdList = mutableListOf(playerId), defaultPlayerId = playerId,
            scrapePreviewMedia = false, itemsSyncTreeUriList = mutableListOf(LocalDocumentsProvider.treeUri("Arcade"))))
        assertEquals("Synchronization started.", run("\\library sync all").message)
        val synchronization = ViewModelProvider(activity)[DaijishouSynchronizationModel::class.java]
        // Polls at most 3000 times, sleeping 10 ms each time the model is still syncing, so a
        // stuck sync reaches the assertion instead of hanging.
        repeat(3000) { if (synchronization.statusLiveData.value != DaijishouSynchronizationModel.IS_NOT_SYNCING) { idle(); Thread.sleep(10) } }
        assertEquals(listOf("pacman"), library.getPlayableItemsByAttachedPlatformIdStatically(platformId).map { it.name })
    }

    @Test
    fun backupAskedForWhileSignedOutOfGoogleDriveEndsTheCycle() {
        debugOn()
        connectToWifi(application)
        application.defaultSharedPreferences.edit().putBoolean(BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.key, false).commit()
        // Asks for a backup while no Google account is signed in.
        run("\\library sync backup")
        val synchronization = ViewModelProvider(activity)[DaijishouSynchronizationModel::class.java]
        fun cycles() = application.logger.logs!!.count { it.message == "Synchronization finished." }
        // Waits for at least one finished cycle and an idle model, then idles for a further 1000
        // before counting, so a second cycle would be caught.
        idleUntil { cycles() > 0 && synchronization.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }
        StartApp.idleMainLooper(1000)
        assertEquals(1, cycles())
    }

    @Test
    fun dsessAnswersWhenNoKeywordOfThePickedItemFindsAnything() {
        debugOn()
        val server = ScraperSitesServer().start()
        // The only item has a keyword that the stub site does not find.
        application.daijishouLibraryRepository.addPlayableItem(PlayableItemEntity(name = "Unknown Game", isFavorite = true, scraperKeywordList = mutableListOf("Unknown Game")))
        val dsess = "DSESS:BOX_ART:TAGS(scraperKeyword):" + server.url("search.example/search?q={scraperKeyword}" +
            "&dsess_target_site_selector=div.result&dsess_target_site_label_subselector=a.title" +
            "&dsess_target_site=.*games.example/.*&dsess_selector=img.cover&dsess_attribute=src")
        // The picker lists items once searched; the picked item's keyword is on no page of the site.
        val asked = System.currentTimeMillis()
        // While the command is pending, the first round types "Unknown" into the empty search
        // field, and later rounds click the first listed item once it appears.
        val result = run("\\dsess $dsess") {
            val picker = (activity.supportFragmentManager.findFragmentByTag(ChoosePlayableItemFromLibraryDialogFragment::class.java.name)
                    as ChoosePlayableItemFromLibraryDialogFragment?)?.view
            picker?.findViewById<EditText>(R.id.fragment_playable_item_collection_dialog_edit_text)?.takeIf { it.text.isEmpty() }?.setText("Unknown")
            picker?.findViewById<RecyclerView>(R.id.fragment_playable_item_collection_dialog_recycler_view)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            // Fails the test if the command gives no answer within 60 seconds.
            assertTrue("no reply", System.currentTimeMillis() - asked < 60_000)
        }
        server.stop()
        assertEquals(CommandResult.FAILED_STATUS_CODE, result.statusCode)
    }

    @Test
    fun amStartStartsTheIntentAndAsksForAnItemWhenTagsNeedOne() {
        debugOn()
        // An am_start without tags starts its intent at once, and the intent is recorded on the
        // application's shadow.
        assertEquals("Executed.", run("\\am_start -a android.intent.action.VIEW -d https://example.org/game").message)
        val started = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.org/game"), started.data)

        // A tag needs a library item: the picker opens, and closing it aborts the command.
        val aborted = run("\\am_start -a android.intent.action.VIEW -d {file.uri}") {
            (activity.supportFragmentManager.findFragmentByTag(ChoosePlayableItemFromLibraryDialogFragment::class.java.name)
                    as ChoosePlayableItemFromLibraryDialogFragment?)?.dismiss()
        }
        // Dismissing the picker ends the command with a failure status and the message "Aborted.".
        assertEquals(CommandResult.FAILED_STATUS_CODE, aborted.statusCode)
        assertEquals("Aborted.", aborted.message)
    }
}
