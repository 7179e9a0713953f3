/*
 * Installs extensions built on the fly in a temporary folder, and checks how the extension manager
 * refuses, runs, links, stops and removes them. Each extension is a manifest.json plus a main.js
 * entry. The manager's suspending calls run through onWorker, which keeps the Robolectric main
 * looper turning while they finish. Outcomes are observed indirectly: through runtime lifecycle
 * states, the dead-extension set, repository rows, and console lines searched in the application
 * logger or in ShadowLog.
 */
package com.beltazo.daijishou.daijishou_extension

import com.beltazo.daijishou.forgetEarlierViewModelFactory
import android.app.AlertDialog
import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.preference.Preference
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.settings_nav_fragments.ExtensionSettingsNavFragment
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
import org.robolectric.shadows.ShadowLog

// All tests that run Javet stay in this one Robolectric configuration.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class ExtensionManagerTest {
    /**
     * Each newFolder directory handed to extension is deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    /**
     * A getter, so every use reads the application's current extension manager.
     */
    private val manager get() = application.extensionManager

    @Before
    fun clearExtensions() {
        // The extension database outlives one application, so each test starts without extensions.
        onWorker { application.daijishouExtensionRepository.clearAll() }
    }

    // Runs a suspending manager call off the main thread while the main looper keeps turning.
    private fun <T> onWorker(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // There is no timeout here. Each round advances the main looper by 10 ms of its clock and
        // sleeps 5 ms of real time, until the block is done.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        return runBlocking { job.await() }
    }

    /**
     * Gives up after 2000 rounds. Each round sleeps 5 ms, so a condition has at least 10 seconds
     * of real time before fail is called.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(2000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        fail("timed out")
    }

    /**
     * A substring match over every message. ShadowLog is searched only when the application logger
     * has no log list.
     */
    private fun logged(text: String) =
        (application.logger.logs?.map { it.message } ?: ShadowLog.getLogs().map { it.msg }).any { text in it }

    private fun isResumed(id: String) =
        manager.extensionRuntimes[id]?.lifecycle?.currentState == Lifecycle.State.RESUMED

    private fun extension(
        id: String,
        entry: String = "",
        version: String = "1.0.0",
        dependencies: String = "{}",
        permissions: String = "[]",
        whitelists: String = "{}",
        authors: String = "[]",
    ): String {
        // Builds the manifest from raw string splicing. The id doubles as the name, and
        // dependencies, permissions, whitelists and authors must already be JSON text.
        val directory = folder.newFolder()
        File(directory, "manifest.json").writeText(
            """{"id": "$id", "name": "$id", "authors": $authors, "previewImages": [], "licenses": [], "isNSFW": false,
            "version": "$version", "apiLevel": 0, "entry": "main.js", "permissions": $permissions,
            "whitelists": $whitelists, "dependencies": $dependencies, "modules": {}, "categories": [], "keywords": []}""",
        )
        File(directory, "main.js").writeText(entry)
        return directory.path
    }

    private fun install(path: String) = onWorker { manager.installExtensionFromPath(path) }

    /**
     * Passes as soon as install throws any Exception, and fails if the install returns normally.
     */
    private fun assertRefused(path: String) {
        try {
            install(path)
        } catch (e: Exception) {
            return
        }
        fail("installed $path")
    }

    @Test
    fun installRefusesBadManifestMissingDependencyAndCycle() {
        assertRefused(extension("not an id"))
        assertRefused(extension("test.needy", dependencies = """{"test.absent": "^1.0.0"}"""))
        // The refused install leaves no record behind for the needy extension.
        assertFalse(manager.isExtensionInstalled("test.needy"))

        install(extension("test.base"))
        install(extension("test.top", dependencies = """{"test.base": "^1.0.0"}"""))
        // Upgrading test.base to 1.1.0 with a requirement on test.top would close a loop, because
        // test.top already requires test.base. The stored version stays 1.0.0, so the refused
        // upgrade keeps the installed row.
        assertRefused(extension("test.base", version = "1.1.0", dependencies = """{"test.top": "^1.0.0"}"""))
        assertEquals("1.0.0", application.daijishouExtensionRepository.getExtensionByIdStatically("test.base")!!.version)
    }

    @Test
    fun apiObjectIsPresentOnlyWithItsPermission() {
        // \${ keeps Kotlin from expanding the template, so JavaScript receives a template literal.
        // me.authors[0]?.email gives undefined when there are no authors.
        val entry = "extension.onCreate = () => console.log(`\${me.id} library: \${typeof daijishouLibraryRepository} by \${me.authors[0]?.email}`);"
        install(extension("test.reader", entry, permissions = """["library"]""", authors = """[{"email": "reader@example.com"}]"""))
        install(extension("test.plain", entry))
        waitFor { isResumed("test.reader") && isResumed("test.plain") }
        assertTrue(logged("test.reader library: object by reader@example.com"))
        // test.plain has no authors, so its full line ends "by undefined". The substring check
        // matches only its beginning.
        assertTrue(logged("test.plain library: undefined"))
    }

    @Test
    fun extensionCallsAFunctionItsDependencyDefines() {
        // 'add' is given null as its third argument and is callable by test.user. 'secret' is
        // given 'friends', which the whitelist maps to test.friend only.
        install(
            extension(
                "test.math",
                "define('add', (a, b) => a + b, null); define('secret', () => 42, 'friends');",
                whitelists = """{"friends": ["test.friend"]}""",
            ),
        )
        install(
            extension(
                "test.user",
                """extension.onStart = () => {
                    const math = getExtensionInterface('test.math');
                    console.log('sum ' + math.call('add', 2, 3));
                    try { math.call('secret') } catch (e) { console.log('secret refused') }
                };""",
                dependencies = """{"test.math": "^1.0.0"}""",
            ),
        )
        waitFor { isResumed("test.user") }
        assertTrue(logged("sum 5"))
        assertTrue(logged("secret refused"))
    }

    @Test
    fun anEntryThatKeepsItsEventLoopBusyIsGivenUpAfterTheTimeout() {
        // The interval is never cleared, so the entry's event loop never goes idle. The manager
        // eventually puts the id in deadExtensionIds.
        install(extension("test.busy", "setInterval(() => {}, 1);"))
        waitFor { "test.busy" in manager.deadExtensionIds }
    }

    @Test
    fun installedExtensionRunsAndIsStoppedStartedAndUninstalledFromItsScreen() {
        val id = "test.hello"
        install(extension(id, "extension.onCreate = () => console.log('hello created'); extension.onDestroy = () => console.log('hello destroyed');" +
            "extension.onTrimMemory = (level) => console.log('hello trim ' + level);" +
            "submitImplementation('widgets_page_subtitle', { implementationId: 'subtitle', init() {}, getTitle: () => 'Hello' });",
            permissions = """["run_as_daemon"]"""))
        waitFor { isResumed(id) && logged("hello created") }
        val subtitles = application.extensionImplementationManager.getImplementations(ImplementationType.WIDGETS_PAGE_SUBTITLE)
        // Implementations are keyed by extension id and implementationId joined with a colon:
        // "test.hello:subtitle".
        assertEquals(setOf("$id:subtitle"), subtitles.keys)
        // The application hands its memory trim level on to the running extensions.
        application.onTrimMemory(80)
        waitFor { logged("hello trim 80") }

        forgetEarlierViewModelFactory()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ExtensionSettingsNavFragment.newInstance(id)
        // commitNow attaches the screen synchronously, so its preferences can be looked up on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val startAndStop = screen.findPreference<Preference>("extension_start_and_stop")!!
        waitFor { screen.findPreference<Preference>("extension_permissions")!!.summary == "Requires: Run as daemon" }
        // Dialogs are found by their class name used as the fragment tag.
        fun dialog(tag: String) = screen.parentFragmentManager.findFragmentByTag(tag) as DialogFragment?

        waitFor { startAndStop.title == application.getString(R.string.extension_stop_title) }
        startAndStop.performClick()
        waitFor { !manager.extensionRuntimes.containsKey(id) && startAndStop.title == application.getString(R.string.extension_start_title) }
        assertTrue(logged("hello destroyed"))
        // A stopped extension's implementations are withdrawn.
        assertTrue(subtitles.isEmpty())

        // Starting again opens a list selection dialog, and clicking its first item brings the
        // runtime back to RESUMED.
        startAndStop.performClick()
        waitFor { dialog(ListSelectDialogFragment::class.java.name) != null }
        dialog(ListSelectDialogFragment::class.java.name)!!.requireDialog()
            .findViewById<ListView>(R.id.fragment_select_list_dialog_list_view).performItemClick(null, 0, 0)
        waitFor { isResumed(id) }

        // Read while the extension is still installed, so the deletion of its directory can be
        // checked afterwards.
        val installedPath = manager.getExtensionInstalledPathById(id)!!
        screen.findPreference<Preference>("extension_uninstall")!!.performClick()
        waitFor { dialog(AcknowledgementDialogFragment::class.java.name) != null }
        (dialog(AcknowledgementDialogFragment::class.java.name)!!.requireDialog() as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { !manager.isExtensionInstalled(id) && !manager.extensionRuntimes.containsKey(id) }
        assertFalse(File(installedPath).exists())
    }
}
