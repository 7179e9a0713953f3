/*
 * Robolectric tests of the apps page. Each test installs three fake launcher apps into the
 * shadowed package manager and starts MainActivity with the apps page as home. It then drives the
 * page's grid, its sort and mode buttons and its long-press list dialogs, and checks the labels
 * shown, the intents started and the preferences written. The helpers lay out the RecyclerView so
 * that view holders exist, drop grid entries that are not in labels, and pick rows in the newest
 * dialog. After each click the main looper is idled so that posted work runs before the asserts.
 */
package com.beltazo.daijishou.view_pager_fragments

import com.beltazo.daijishou.forgetEarlierViewModelFactory
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.dialog_fragments.StaticResolveInfoCollectionDialogFragment
import com.beltazo.daijishou.view_models.AppsViewModel
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Config installs the two stub shadows for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class AppsViewPagerFragmentTest {
    /**
     * The cast succeeds only if Robolectric built the app's own application class. Its
     * defaultSharedPreferences are the store the page reads and writes, so tests seed and check
     * values there.
     */
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val preferences = application.defaultSharedPreferences
    private val alpha = ComponentName("com.example.alpha", "com.example.alpha.Main")
    private val bravo = ComponentName("com.example.bravo", "com.example.bravo.Main")
    private val charlie = ComponentName("com.example.charlie", "com.example.charlie.Main")
    private val delta = ComponentName("com.example.delta", "com.example.delta.Main")
    /**
     * The map serves two purposes: install sets each app's label from it, and shownLabels keeps
     * only these values. delta is installed only partway through one test.
     */
    private val labels = mapOf(alpha to "Alpha", bravo to "Bravo", charlie to "Charlie", delta to "Delta")

    /**
     * Registers a package whose ApplicationInfo carries the given flags, category and label, plus
     * one activity. With flags 0 and CATEGORY_UNDEFINED, the app is neither kind of game.
     */
    private fun install(component: ComponentName, applicationFlags: Int = 0, category: Int = ApplicationInfo.CATEGORY_UNDEFINED) {
        val applicationInfo = ApplicationInfo().apply {
            packageName = component.packageName
            flags = applicationFlags
            this.category = category
            nonLocalizedLabel = labels[component]
        }
        shadowOf(application.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = component.packageName
                this.applicationInfo = applicationInfo
            })
            addActivityIfNotPresent(component)
            // Without this MAIN/LAUNCHER filter, a query for launcher intents would not return the
            // activity.
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @Before
    fun setUp() {
        forgetEarlierViewModelFactory()
        install(alpha)
        // The games test depends on this mix: Bravo is a game by category, Charlie is a game by
        // the older flag, and Alpha is neither.
        install(bravo, category = ApplicationInfo.CATEGORY_GAME)
        install(charlie, applicationFlags = ApplicationInfo.FLAG_IS_GAME)
        // commit() writes synchronously, so the apps page is the home page before MainActivity
        // reads the preference.
        preferences.edit().putString(StringPreference.HOME_PAGE_ID.key, ViewPagerType.APPS.id).commit()
    }

    private fun startAppsPage(): AppsViewPagerFragment {
        // setup() runs the activity through create, start and resume. Idling then runs posted work
        // so the grid is filled. single() throws if there is no AppsViewPagerFragment or more than
        // one.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<AppsViewPagerFragment>().single()
    }

    private fun AppsViewPagerFragment.grid() = requireView().findViewById<RecyclerView>(R.id.apps_grid).apply {
        // A RecyclerView that was never laid out has no view holders, so
        // findViewHolderForAdapterPosition would give null. The tall 4000-pixel layout keeps every
        // item here bound at once.
        measure(0, 0)
        layout(0, 0, 1920, 4000)
    }

    /** The installed apps' labels as the grid shows them, the launcher's own entry left out. */
    private fun AppsViewPagerFragment.shownLabels(): List<String> {
        val grid = grid()
        // The !! fails if any position lacks a bound holder, for example when the grid is taller
        // than the layout.
        return (0 until grid.adapter!!.itemCount).map {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.app_label).text.toString()
        }.filter { it in labels.values }
    }

    /**
     * single() throws if no row has the label, or if more than one does.
     */
    private fun AppsViewPagerFragment.item(label: String) = grid().let { grid ->
        (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.app_label).text == label }
    }

    private fun AppsViewPagerFragment.button(id: Int) = requireView().findViewById<MaterialButton>(id)

    /** Picks [position] in the list dialog the page shows last. */
    private fun AppsViewPagerFragment.choose(position: Int) {
        // last() picks the most recently added dialog, because choosing option 2 opens a second
        // list on top of the first.
        val dialog = childFragmentManager.fragments.filterIsInstance<ListSelectDialogFragment>().last()
        val listView = dialog.requireDialog().findViewById<ListView>(R.id.fragment_select_list_dialog_list_view)
        // getView builds the row for the position, and performItemClick passes it to the list's
        // item listener, as a tap would.
        listView.performItemClick(listView.adapter.getView(position, null, listView), position, position.toLong())
        StartApp.idleMainLooper()
    }

    private fun AppsViewPagerFragment.optionTitles(): List<String> {
        val dialog = childFragmentManager.fragments.filterIsInstance<ListSelectDialogFragment>().last()
        // Reads the titles from the dialog's "titleList" argument rather than from the rendered
        // rows.
        return dialog.requireArguments().getStringArrayList("titleList")!!
    }

    @Test
    fun sortButtonCyclesAlphabeticReverseAndRecentlyOpened() {
        // Seeds open times: Charlie at 100, Alpha at 300, and Bravo never opened.
        preferences.edit().putString(
            StringPreference.APP_STATE.key,
            """{"resolveInfoStringIdToLastOpenedTimestamp":{"${charlie.flattenToString()}":100,"${alpha.flattenToString()}":300}}"""
        ).commit()
        val page = startAppsPage()
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), page.shownLabels())

        val sortButton = page.button(R.id.apps_sort_button)
        sortButton.performClick()
        StartApp.idleMainLooper()
        assertEquals(listOf("Charlie", "Bravo", "Alpha"), page.shownLabels())
        assertEquals(application.getString(R.string.ordered_by_reverse), sortButton.text)

        // The newest opening comes first, apps never opened follow by name.
        sortButton.performClick()
        StartApp.idleMainLooper()
        // Traced: Alpha (300) comes before Charlie (100), and Bravo has no timestamp, so it goes
        // last.
        assertEquals(listOf("Alpha", "Charlie", "Bravo"), page.shownLabels())
        assertEquals(2, preferences.getInt(IntPreference.APPS_SORTING_MODE.key, -1))

        // A third click stores mode 0 again, so the button cycles through three modes: 0, then
        // reverse, then 2, then back to 0.
        sortButton.performClick()
        StartApp.idleMainLooper()
        assertEquals(0, preferences.getInt(IntPreference.APPS_SORTING_MODE.key, -1))

        // An app installed while the page is up joins the list when Android announces it.
        install(delta)
        // install alone does not change the grid. The page updates on this broadcast with a
        // package: URI, and idling lets the receiver run.
        application.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:${delta.packageName}")))
        StartApp.idleMainLooper()
        assertEquals(listOf("Alpha", "Bravo", "Charlie", "Delta"), page.shownLabels())
    }

    @Test
    fun gamesModeListsNativeAndUserFlaggedGames() {
        val page = startAppsPage()
        val modeButton = page.button(R.id.apps_mode_button)
        modeButton.performClick()
        StartApp.idleMainLooper()
        // Bravo has the game category and Charlie the older game flag.
        assertEquals(listOf("Bravo", "Charlie"), page.shownLabels())
        assertEquals(application.getString(R.string.only_games), modeButton.text)
        // After one click of the mode button, mode 1 (games only) is stored.
        assertEquals(1, preferences.getInt(IntPreference.APPS_ITEMS_MODE.key, -1))

        // Option 1 flags a native game as not a game, and an app as a game.
        page.item("Bravo").performLongClick()
        StartApp.idleMainLooper()
        assertEquals("Flag Bravo as not a game", page.optionTitles()[1])
        // Bravo drops out even though its category still marks it as a game, so the user's flag
        // overrides the category.
        page.choose(1)
        assertEquals(listOf("Charlie"), page.shownLabels())

        // Leaves games mode so that Alpha, which is not a game, is in the grid to long-press. The
        // later mode click returns to games.
        modeButton.performClick()
        StartApp.idleMainLooper()
        page.item("Alpha").performLongClick()
        StartApp.idleMainLooper()
        assertEquals("Flag Alpha as a game", page.optionTitles()[1])
        page.choose(1)
        modeButton.performClick()
        StartApp.idleMainLooper()
        assertEquals(listOf("Alpha", "Charlie"), page.shownLabels())

        // The flags are kept in apps_state for the next start.
        val restarted = startAppsPage()
        assertEquals(listOf("Alpha", "Charlie"), restarted.shownLabels())
    }

    @Test
    fun tapLaunchesTheAppAndRecordsWhenItWasOpened() {
        val page = startAppsPage()
        val activity = page.requireActivity()
        page.item("Bravo").performClick()
        StartApp.idleMainLooper()
        // nextStartedActivity removes and returns the oldest intent the activity started.
        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(bravo, launched.component)
        assertEquals(Intent.ACTION_MAIN, launched.action)
        assertTrue(launched.hasCategory(Intent.CATEGORY_LAUNCHER))
        // Kotlin's infix and binds tighter than !=, so this tests whether (flags and
        // FLAG_ACTIVITY_NEW_TASK) is nonzero.
        assertTrue(launched.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Finding the quoted component key followed by a colon in APP_STATE shows that an open
        // time was recorded for Bravo.
        assertTrue(preferences.getString(StringPreference.APP_STATE.key, null)!!.contains("\"${bravo.flattenToString()}\":"))

        // In the recently opened order the launched app comes first.
        repeat(2) { page.button(R.id.apps_sort_button).performClick() }
        StartApp.idleMainLooper()
        assertEquals(listOf("Bravo", "Alpha", "Charlie"), page.shownLabels())

        // An app gone since the list was read is not recorded: the failure shows as a toast.
        shadowOf(application).checkActivities(true)
        shadowOf(application.packageManager).removePackage(alpha.packageName)
        page.item("Alpha").performClick()
        StartApp.idleMainLooper()
        assertTrue(ShadowToast.getLatestToast() != null)
        assertFalse(preferences.getString(StringPreference.APP_STATE.key, null)!!.contains(alpha.flattenToString()))
    }

    @Test
    fun longPressOptionsUninstallCopyAnActivityAndOpenAppInfo() {
        val page = startAppsPage()
        val activity = page.requireActivity()

        page.item("Alpha").performLongClick()
        StartApp.idleMainLooper()
        // The option titles depend on the app: option 0 uninstalls, option 2 lists activities and
        // option 3 opens app info.
        assertEquals("Uninstall Alpha", page.optionTitles()[0])
        page.choose(0)
        val uninstall = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals(Uri.parse("package:${alpha.packageName}"), uninstall.data)

        page.item("Alpha").performLongClick()
        StartApp.idleMainLooper()
        page.choose(2)
        // The second list has one title per activity, given as its flattened component name. Alpha
        // has just one.
        assertEquals(listOf(alpha.flattenToString()), page.optionTitles())
        page.choose(0)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(alpha.flattenToString(), clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(application.getString(R.string.copied), ShadowToast.getTextOfLatestToast())

        page.item("Alpha").performLongClick()
        StartApp.idleMainLooper()
        page.choose(3)
        val appInfo = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.action)
        assertEquals(Uri.parse("package:${alpha.packageName}"), appInfo.data)
    }

    @Test
    fun appPickerFiltersByLabel() {
        val activity = startAppsPage().requireActivity()
        // ViewModelProvider scoped to the activity returns the same AppsViewModel the page filled,
        // so the launcher list is already loaded.
        val apps = ViewModelProvider(activity)[AppsViewModel::class.java].launcherIntentResolveInfoList
        val picker = StaticResolveInfoCollectionDialogFragment.newInstance(apps, "Pick an app")
        picker.show(activity.supportFragmentManager, "picker")
        StartApp.idleMainLooper()
        val view = picker.requireView()
        val list = view.findViewById<RecyclerView>(R.id.fragment_app_collection_dialog_recycler_view)
        assertEquals("Pick an app", view.findViewById<TextInputLayout>(R.id.fragment_app_collection_dialog_text_input_layout).hint)
        assertEquals(apps.size, list.adapter!!.itemCount)

        val search = view.findViewById<EditText>(R.id.fragment_app_collection_dialog_edit_text)
        // Only "Bravo" contains "rav", so the expected count of 1 also shows that matching ignores
        // case. The adapter count changes without idling, so filtering runs synchronously on each
        // text change.
        search.setText("RAV")
        assertEquals(1, list.adapter!!.itemCount)
        search.setText("")
        assertEquals(apps.size, list.adapter!!.itemCount)

        // Back at the top of the list closes the picker.
        view.findViewById<View>(R.id.fragment_app_collection_dialog_back_button).performClick()
        StartApp.idleMainLooper()
        // Idling lets the dismiss transaction run. Only then is the tag gone from the fragment
        // manager.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("picker") == null)
    }
}
