/*
 * Checks navigation and behaviour of the settings screens that open from the Settings page of
 * MainActivity. The tests cover: every linked screen opens and back returns to the root, tab
 * hotkeys are captured and then switch pages, the changelog is filtered by the previous version,
 * repeated taps on the About icon toggle NSFW, and the widget-page switch takes effect.
 * Preferences are written with commit() before the activity is built, so they are set when the
 * screens read them. Navigation goes through fragment transactions, so each step idles the main
 * looper before it checks which screen is current.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.app.AlertDialog
import android.content.SharedPreferences
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.SwitchPreferenceCompat
import androidx.viewpager2.widget.ViewPager2
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.openSettingsScreen
import com.beltazo.daijishou.settingsScreen
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.KeyDownDialogFragment
import com.beltazo.daijishou.view_pager_fragments.SettingsViewPagerFragment
import com.beltazo.daijishou.view_pager_fragments.WidgetsViewPagerFragment
import com.beltazo.daijishou.daijishou_widget.widgets.category.CategoryWidgetNavFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.beltazo.daijishou.DaijishouApplication
import org.robolectric.annotation.Config
import com.beltazo.daijishou.StartApp
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class SettingsNavFragmentTest {
    private val preferences: SharedPreferences =
        (RuntimeEnvironment.getApplication() as DaijishouApplication).defaultSharedPreferences

    /**
     * StartApp.idleMainLooper runs pending main-thread work, which includes fragment transactions
     * started by clicks.
     */
    private fun idle() = StartApp.idleMainLooper()

    /**
     * A fresh view-model factory and activity are used for each test, and navigatePage is followed
     * by idling so that the settings page fragment exists before the caller looks it up.
     */
    private fun startOnSettingsPage(): MainActivity {
        forgetEarlierViewModelFactory()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigatePage(ViewPagerType.SETTINGS.id, null)
        idle()
        return activity
    }

    /**
     * single() fails if the settings page fragment is missing or appears more than once.
     */
    private fun settingsPage(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SettingsViewPagerFragment>().single()

    /**
     * The root settings screen shows an empty title and any screen opened from it shows a
     * non-empty one, as the first test asserts.
     */
    private fun title(activity: MainActivity) =
        settingsPage(activity).requireView().findViewById<TextView>(R.id.settings_title_text_view).text.toString()

    /**
     * Walks the group depth first, with a child group's own links listed before the group itself;
     * for children [A with a fragment, category C holding B with a fragment] the result is [A, B],
     * and C is left out because it has no fragment.
     */
    private fun screenLinks(group: PreferenceGroup): List<Preference> =
        (0 until group.preferenceCount).map { group.getPreference(it) }.flatMap {
            (if (it is PreferenceGroup) screenLinks(it) else emptyList()) + listOfNotNull(it.takeIf { it.fragment != null })
        }

    /**
     * Clicking a preference that has a fragment starts a transaction, so idling is needed before
     * settingsScreen can return the new screen.
     */
    private fun open(activity: MainActivity, preference: Preference): Fragment {
        preference.performClick()
        idle()
        return settingsScreen(activity)!!
    }

    @Test
    fun everySettingsScreenOpensFromTheSettingsPageAndBackReturns() {
        // The number of links asserted below assumes experimental settings are unlocked before the
        // activity starts.
        preferences.edit().putBoolean(BooleanPreference.UNLOCK_EXPERIMENTAL.key, true).commit()
        val activity = startOnSettingsPage()
        val root = settingsScreen(activity) as SettingsNavFragment
        val links = screenLinks(root.preferenceScreen)
        assertEquals(9, links.size)
        for (link in links) {
            val opened = open(activity, link)
            // Each link opens exactly the class named in its fragment attribute.
            assertEquals(link.fragment, opened.javaClass.name)
            assertTrue(title(activity).isNotEmpty())
            // Back must leave the root screen in place with its title cleared, not leave the
            // settings page.
            activity.onBackPressedCallback()
            idle()
            assertTrue(settingsScreen(activity) is SettingsNavFragment)
            assertEquals("", title(activity))
        }

        // Screens one level further down.
        val library = open(activity, links.single { it.fragment == LibrarySettingsNavFragment::class.java.name }) as PreferenceFragmentCompat
        // The Library screen is expected to hold exactly one link, and that link opens the player
        // list.
        assertTrue(open(activity, screenLinks(library.preferenceScreen).single()) is PlayerListSettingsNavFragment)
        activity.onBackPressedCallback()
        idle()
        assertTrue(settingsScreen(activity) is LibrarySettingsNavFragment)
        activity.onBackPressedCallback()
        idle()
        val implementations = open(activity, links.single { it.fragment == ImplementationsSettingsNavFragment::class.java.name }) as PreferenceFragmentCompat
        // The widget_implementation preference opens the generic implementation screen.
        assertTrue(open(activity, implementations.findPreference("widget_implementation")!!) is ImplementationSettingsNavFragment)
    }

    @Test
    fun capturedTabHotkeysSwitchPages() {
        val activity = startOnSettingsPage()
        val navigation = openSettingsScreen(activity, NavigationSettingsNavFragment::class.java)
        // Opens the key-capture dialog; the left key is captured first, then the right one.
        navigation.findPreference<Preference>("tabs_hotkeys_button")!!.performClick()
        // The left tab key, then the right one: each is released and pressed again to register.
        for (keyCode in listOf(KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_R1)) {
            idle()
            // The dialog is looked up again on each round, after idling, so the round works on
            // whichever capture dialog is current.
            val dialog = (navigation.childFragmentManager.findFragmentByTag(KeyDownDialogFragment::class.java.name) as KeyDownDialogFragment).requireDialog()
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        }
        idle()
        // The -1 default makes an unsaved hotkey fail the assertion.
        assertEquals(KeyEvent.KEYCODE_BUTTON_L1, preferences.getInt(IntPreference.LEFT_TAB_HOTKEY.key, -1))
        assertEquals(KeyEvent.KEYCODE_BUTTON_R1, preferences.getInt(IntPreference.RIGHT_TAB_HOTKEY.key, -1))

        val viewPager = activity.findViewById<ViewPager2>(R.id.main_view_pager)
        // From Settings, the captured left key moves the pager to the Apps page, and the right key
        // then moves it back to Settings.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L1))
        idle()
        assertEquals(ViewPagerType.APPS.ordinal, viewPager.currentItem)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1))
        idle()
        assertEquals(ViewPagerType.SETTINGS.ordinal, viewPager.currentItem)
    }

    @Test
    fun changelogListsOnlyEntriesNewerThanThePreviousVersion() {
        // Upgrading from version 411 makes 411 the previous version.
        preferences.edit().putInt(IntPreference.CURRENT_VERSION.key, 411).commit()
        val activity = startOnSettingsPage()
        val root = settingsScreen(activity) as SettingsNavFragment
        root.findPreference<Preference>("changelogs_button")!!.performClick()
        idle()
        // The dialog is found by its class-name tag in the root screen's child fragment manager.
        val dialog = (root.childFragmentManager.findFragmentByTag(AcknowledgementDialogFragment::class.java.name) as AcknowledgementDialogFragment).requireDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message).text.toString()
        // With previous version 411, the list starts at the 1.4.80 entry and contains nothing from
        // 1.4.79.
        assertTrue(message.startsWith("Patch <1.4.80>\n  1. Updated dependencies.\nPatch <1.4.81>\n"))
        assertFalse(message.contains("<1.4.79>"))
    }

    @Test
    fun everySeventhTapOnTheAboutIconTogglesNsfw() {
        val activity = startOnSettingsPage()
        val about = openSettingsScreen(activity, AboutThisAppNavFragment::class.java)
        val icon = about.requireView().findViewById<ImageView>(R.id.about_this_app_icon)
        // Six taps leave NSFW off, the seventh turns it on, and seven more turn it off again.
        repeat(6) { icon.performClick() }
        assertFalse(preferences.getBoolean(BooleanPreference.USE_NSFW.key, false))
        icon.performClick()
        assertTrue(preferences.getBoolean(BooleanPreference.USE_NSFW.key, false))
        repeat(7) { icon.performClick() }
        // The default here is true, so the assertion passes only if false was actually stored.
        assertFalse(preferences.getBoolean(BooleanPreference.USE_NSFW.key, true))
    }

    @Test
    fun widgetsPageSwitchPutsTheCategoryPageInPlaceOfTheWidgetGrid() {
        val activity = startOnSettingsPage()
        val appearance = openSettingsScreen(activity, AppearanceSettingsNavFragment::class.java)
        // Clicking the switch flips the widget-page preference before the Widgets page is opened.
        appearance.findPreference<SwitchPreferenceCompat>(BooleanPreference.USE_WIDGET_PAGE.key)!!.performClick()
        activity.navigatePage(ViewPagerType.WIDGETS.id, null)
        idle()
        val widgetsPage = activity.supportFragmentManager.fragments.filterIsInstance<WidgetsViewPagerFragment>().single()
        // The nav host sits in the Widgets page's container, and the category screen sits inside
        // the nav host's own fragment manager under the same container id.
        val navHost = widgetsPage.childFragmentManager.findFragmentById(widgetsPage.navFragmentContainerId)!!
        assertTrue(navHost.childFragmentManager.findFragmentById(widgetsPage.navFragmentContainerId) is CategoryWidgetNavFragment)
    }
}
