/*
 * Tests the start-up upgrade work against a DownloadsServer that serves a per-test copy of the
 * sample downloads. One test imports two platforms and records an older platform index. Starting
 * the app then updates only the platform whose revision changed, and a forced update refreshes
 * every platform. The other test writes a messages index, runs ForeverUpgradeScript directly,
 * acknowledges the message dialog and checks that its link opens.
 */
package com.beltazo.daijishou.upgrade_scripts

import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.idleUntil
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformsIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformsIndexPlatformListItemJson
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import com.beltazo.stubs.DownloadsServer
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class ForeverUpgradeScriptsTest {
    /**
     * JUnit makes a new temporary folder for each test, so changes to the copied data do not carry
     * over.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    /**
     * Created in setUp because the data directory exists only once the rule's folder is ready.
     */
    private lateinit var server: DownloadsServer

    @Before
    fun setUp() {
        forgetEarlierViewModelFactory()
        // A copy of the sample data, which a test may change.
        server = DownloadsServer(File("stubs/downloads").copyRecursively(folder.root).let { folder.root }).start()
        // Both index URLs point at the local server before any activity or upgrade code reads
        // them.
        application.defaultSharedPreferences.edit()
            .putString(StringPreference.INDEX_URI.key, server.platformsIndexUrl)
            .putString(StringPreference.MESSAGES_INDEX_URL.key, server.messagesIndexUrl)
            .commit()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChangedRevisionInTheIndexUpdatesThatPlatformAtStart() {
        val repository = application.daijishouLibraryRepository
        // Renames the stored platform and writes it back, so a later update shows whether that
        // platform was refreshed from the server.
        val renamed = { uniqueId: String ->
            repository.getPlatformByUniqueIdStatically(uniqueId)!!.apply { name = "Renamed" }.also { repository.updatePlatform(it) }
        }
        for (uniqueId in listOf("nes", "snes")) {
            // Installs each platform from the server's JSON without a toast, so the only toast
            // checked later comes from the update.
            repository.importPlatform(
                application.weakJson.decodeFromString(
                    PlatformSharable.serializer(),
                    Utils.readEntireTextFromURL("${server.baseUrl}/platforms/$uniqueId.json")
                ), toast = false
            )
            renamed(uniqueId)
        }
        // The index seen last time had both platforms at revision 1; nes is now at 2.
        val previousIndex = PlatformsIndexJson(
            "${server.baseUrl}/platforms/",
            listOf("nes", "snes").map { PlatformsIndexPlatformListItemJson("$it.json", it, it, it, 1) }
        )
        application.defaultSharedPreferences.edit()
            .putString(StringPreference.PREVIOUS_PLATFORMS_INDEX_JSON.key, Json.encodeToString(PlatformsIndexJson.serializer(), previousIndex))
            .commit()

        // Starting from the launcher runs the index check: nes gets its served name back, while
        // snes keeps "Renamed" because its revision still matches.
        val main = StartApp.startFromLauncher() as MainActivity
        assertEquals("Nintendo Entertainment System", repository.getPlatformByUniqueIdStatically("nes")!!.name)
        assertEquals("Renamed", repository.getPlatformByUniqueIdStatically("snes")!!.name)
        assertTrue(ShadowToast.showedToast("Updated 1 platform(s)."))
        // The stored index is replaced by the served one, whose first entry now has revision 2.
        val storedIndex = application.defaultSharedPreferences.getString(StringPreference.PREVIOUS_PLATFORMS_INDEX_JSON.key, null)!!
        assertEquals(2, Json.decodeFromString(PlatformsIndexJson.serializer(), storedIndex).platformList[0].revisionNumber)

        // With automatic updates off, a forced update still brings every installed platform up to date.
        application.defaultSharedPreferences.edit().putBoolean(BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.key, false).commit()
        // Renames nes again, so the forced update has to restore it as well.
        renamed("nes")
        ViewModelProvider(main)[DaijishouSynchronizationModel::class.java].scheduleEveryPlatformUpdate()
        // Waiting on snes, whose revision never changed, shows that the forced update ignores
        // revisions; nes is checked once that has happened.
        idleUntil { repository.getPlatformByUniqueIdStatically("snes")!!.name == "Super Nintendo" }
        assertEquals("Nintendo Entertainment System", repository.getPlatformByUniqueIdStatically("nes")!!.name)
    }

    @Test
    fun messagesForThisVersionAreShownAndTheirLinksOpened() {
        // Overwrites the messages index in the per-test copy; the first message is limited to
        // versions below 400, the second targets 416 and carries a link.
        File(folder.root, "messages/index.json").writeText(
            """{"messages": [
                {"title": "Old", "message": "For versions below 400.", "belowVersion": 400},
                {"title": "News", "message": "For this version.", "acknowledgmentText": "Read", "acknowledgmentLink": "https://example.org/news", "targetVersion": 416}
            ]}"""
        )
        // A plain AppCompatActivity has nothing that runs on its own at start, so the script runs
        // only from the call below.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Boolean? = null
        // The script runs on the IO dispatcher so that the test thread stays free to idle the main
        // looper while the script waits for the dialog; the callback stores the outcome.
        GlobalScope.launch(Dispatchers.IO) { ForeverUpgradeScript().upgrade(activity) { result = it } }
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("News", shadowOf(dialog).title)
        // The positive button is the acknowledgment button; clicking it completes the script with
        // true and opens the message's link as an ACTION_VIEW intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { result != null }
        assertEquals(true, result)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.org/news"), opened.data)
    }
}
