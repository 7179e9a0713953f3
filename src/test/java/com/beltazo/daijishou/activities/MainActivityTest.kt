/*
 * Checks how the main screen is reached and driven under Robolectric: the full launcher start
 * through the bootstrap and splash screens, the launcher entries, the upgrade scripts' dialogs,
 * page navigation and hotkeys. Tests set the default shared preferences they need, then start
 * either the whole launcher path through StartApp.startFromLauncher or MainActivity alone through
 * startMainActivity. After each step they idle the main looper, so that work posted back to it
 * from other threads has landed before anything is asserted. The @Before step clears the view
 * model factory kept from an earlier test, so view models are made with this test's application.
 */
package com.beltazo.daijishou.activities

import android.app.AlertDialog
import android.content.Intent
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.upgrade_scripts.UpgradeScript
import com.beltazo.daijishou.view_models.AppsViewModel
import com.beltazo.daijishou.view_models.LibraryViewModel
import com.beltazo.daijishou.view_pager_fragments.SettingsViewPagerFragment
import com.beltazo.daijishou.view_pager_selected_parameters.LibraryPageSelectedParameters
import com.beltazo.daijishou.view_pager_selected_parameters.PlatformsPageSelectedParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Runs under the same two shadows as StartApp, so the screens started here see the same stubbed
 * classes as the start command.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so these fields are read from the application
     * Robolectric made for that test.
     */
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val preferences = application.defaultSharedPreferences

    /**
     * Must run before any screen makes a view model; otherwise the factory would still hold an
     * earlier test's application.
     */
    @Before
    fun forgetEarlierApplication() = forgetEarlierViewModelFactory()

    /**
     * Builds MainActivity directly with no intent, so the bootstrap and splash screens and their
     * upgrade scripts never run.
     */
    private fun startMainActivity(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The default 500 ms of looper time lets the pages and their view models settle before the
        // caller asserts.
        StartApp.idleMainLooper()
        return activity
    }

    /**
     * Returns the ViewPager2 index, which the tests compare with ViewPagerType ordinals, so they
     * expect the pager's page order to match the enum order.
     */
    private fun MainActivity.currentPage() = findViewById<ViewPager2>(R.id.main_view_pager).currentItem

    /**
     * Shows that a launcher start runs each upgrade script once, even when the splash screen is
     * shown a second time.
     */
    @Test
    fun launcherStartRunsTheUpgradeScriptsOnceAndEndsOnTheHomePage() {
        // Counts the calls to the added script; the closure captures it, so the count survives
        // both starts.
        var runs = 0
        // Its toVersion of 410 lies below 416, the version the first start must store.
        val countingScript = object : UpgradeScript() {
            override val toVersion = 410
            override val upgradeDescription = "Counting"
            // Calling back with true reports success, so the splash screen can go on to the next
            // script.
            override suspend fun upgrade(appCompatActivity: AppCompatActivity, callback: (Boolean) -> Unit) {
                runs++
                callback(true)
            }
        }
        // Constants.upgradeScripts is shared by every test in the process, so the script is
        // removed again in the finally block.
        Constants.upgradeScripts.add(countingScript)
        try {
            // The cast fails the test if the path from the HOME intent ends on any activity other
            // than MainActivity.
            val mainActivity = StartApp.startFromLauncher() as MainActivity
            assertSame(mainActivity, application.mainActivity)
            assertEquals(ViewPagerType.WIDGETS.ordinal, mainActivity.currentPage())
            // The stored upgraded version must be 416 afterwards, so the second start finds every
            // script, including the 410 one, already done.
            assertEquals(416, preferences.getInt(IntPreference.UPGRADED_VERSION.key, 0))
            // The sync the 405 script scheduled is asked for on the main screen.
            assertNotNull(mainActivity.supportFragmentManager.findFragmentByTag(BooleanPreference.SYNC_ENTIRELY_ON_START.key))

            // A new process shows the splash again, which runs no script twice.
            application.initialized = false
            // With initialized cleared, the start goes through the splash screen again, yet runs
            // must stay at 1.
            assertTrue(StartApp.startFromLauncher() is MainActivity)
            assertEquals(1, runs)
        } finally {
            // Runs even when an assertion fails, keeping the added script out of later tests.
            Constants.upgradeScripts.remove(countingScript)
        }
    }

    /**
     * Shows that HOME resolves to the bootstrap, and that the launcher lists exactly two entries
     * with their labels.
     */
    @Test
    fun homeIsTheBootstrapAndTheLauncherListsTheNonHomeStartAndTheRescueScreen() {
        // resolvedIntent uses single, so this also fails if more than one activity of the package
        // answers HOME.
        assertEquals(BootstrapActivity::class.java.name, StartApp.resolvedIntent(Intent.CATEGORY_HOME).component!!.className)
        // setPackage keeps the query to this app's own launcher entries.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        // Maps each entry's class name to its label, so the next assertion checks both names and
        // labels at once.
        val entries = application.packageManager.queryIntentActivities(launcher, 0).associate { it.activityInfo.name to it.loadLabel(application.packageManager).toString() }
        assertEquals(mapOf(NonHomeBootstrapActivity::class.java.name to application.getString(R.string.app_name),
            RescueActivity::class.java.name to application.getString(R.string.rescue_activity_label)), entries)
        // With two launcher entries, single needs the name to pick the non-home start.
        assertTrue(StartApp.startFromLauncher(StartApp.resolvedIntent(Intent.CATEGORY_LAUNCHER, NonHomeBootstrapActivity::class.java.name)) is MainActivity)
        // The non-home start shows this toast.
        assertTrue(ShadowToast.showedToast("A non home activity started."))
    }

    /**
     * Shows that an upgrade from version 68 with a custom preview media folder shows the version
     * 73 question only after the earlier one is answered.
     */
    @Test
    fun upgradeFromACustomMediaFolderWaitsForEachAnswer() {
        // Version 68 places the saved state before the scripts whose questions follow; the raw
        // "preview_media_path" key sets the custom folder.
        preferences.edit().putInt(IntPreference.UPGRADED_VERSION.key, 68).putString("preview_media_path", "/custom/").commit()
        // Built directly with no intent, the splash screen runs the pending scripts itself.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        fun question(tag: String) = splash.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        StartApp.idleMainLooper(5000) { question("upgrade_script_64") != null }
        // Another 500 ms gives a question shown too early the time to appear before the assertion
        // below.
        StartApp.idleMainLooper()
        // The version 73 script waits for the answer to the version 69 one (shown under the tag "upgrade_script_64").
        assertNull(question("upgrade_script_73"))
        (question("upgrade_script_64")!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Clicking the positive button answers the first question; the next question may then take
        // up to 5 s to appear.
        StartApp.idleMainLooper(5000) { question("upgrade_script_73") != null }
        assertNotNull(question("upgrade_script_73"))
    }

    /**
     * Shows that navigatePage switches pages, resumes the page's fragment, ignores ids this screen
     * does not host, and hands a page its parameters.
     */
    @Test
    fun navigatePageSelectsThePageAndHandsItTheParameters() {
        val activity = startMainActivity()
        // A null parameters object is accepted for pages that need none.
        activity.navigatePage(ViewPagerType.SETTINGS.id, null)
        StartApp.idleMainLooper()
        assertEquals(ViewPagerType.SETTINGS.ordinal, activity.currentPage())
        // single also fails if the settings page fragment was created twice.
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<SettingsViewPagerFragment>().single().isResumed)

        // A page this screen does not host changes nothing.
        activity.navigatePage("platforms", PlatformsPageSelectedParameters(1, 3L))
        // The unhosted "platforms" id changes nothing, so the current page is read back with no
        // idling.
        assertEquals(ViewPagerType.SETTINGS.ordinal, activity.currentPage())

        // The second value of the library parameters, 7, must reach the library view model as
        // selectedPlatformId.
        activity.navigatePage(ViewPagerType.LIBRARY.id, LibraryPageSelectedParameters(-1, 7L))
        StartApp.idleMainLooper()
        assertEquals(ViewPagerType.LIBRARY.ordinal, activity.currentPage())
        // ViewModelProvider(activity) returns the activity-scoped view model, the same one the
        // library page was handed its parameters through.
        assertEquals(7L, ViewModelProvider(activity)[LibraryViewModel::class.java].selectedPlatformId)
    }

    /**
     * Shows that the "next" hotkey goes to the current page and the left-tab hotkey moves one page
     * left.
     */
    @Test
    fun hotkeysSwitchTabsAndReachTheSelectedPage() {
        // Makes APPS the home page and maps L1 to the left tab and R2 to switching next, so the
        // keys below trigger exactly these actions.
        preferences.edit()
            .putString(StringPreference.HOME_PAGE_ID.key, ViewPagerType.APPS.id)
            .putInt(IntPreference.LEFT_TAB_HOTKEY.key, KeyEvent.KEYCODE_BUTTON_L1)
            .putInt(IntPreference.SWITCHING_NEXT_HOTKEY.key, KeyEvent.KEYCODE_BUTTON_R2)
            .commit()
        val activity = startMainActivity()
        // The HOME_PAGE_ID preference decides the first page shown.
        assertEquals(ViewPagerType.APPS.ordinal, activity.currentPage())

        // The apps page switches its items mode on the "next" hotkey.
        val appsViewModel = ViewModelProvider(activity)[AppsViewModel::class.java]
        // Read before the key press, so the check below works whichever mode the page starts in.
        val itemsMode = appsViewModel.itemsMode
        // dispatchKeyEvent returns true only when the key was handled.
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R2)))
        // The mode flips between two values: 0 becomes 1 and 1 becomes 0.
        assertEquals((itemsMode + 1) % 2, appsViewModel.itemsMode)

        // The page change is posted, so the looper is idled before the page is read.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1))
        StartApp.idleMainLooper()
        // The test expects WIDGETS to be the page directly left of APPS.
        assertEquals(ViewPagerType.WIDGETS.ordinal, activity.currentPage())
    }
}
