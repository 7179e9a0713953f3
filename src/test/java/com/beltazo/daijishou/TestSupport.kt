package com.beltazo.daijishou

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.retro_achievements.RetroAchievementsManager
import com.beltazo.daijishou.view_pager_fragments.SettingsViewPagerFragment
import com.beltazo.stubs.RetroAchievementsServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * AndroidViewModelFactory keeps the application it was first made with in a static field, which
 * outlives the test that made it: tests whose screens make view models call this first.
 */
fun forgetEarlierViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

/** Gives the active network a Wi-Fi transport, which the app takes as being online. */
fun connectToWifi(context: Context) {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
}

/** Runs the main looper until [condition] holds, for about 10 s of real time at most. */
fun idleUntil(condition: () -> Boolean) {
    repeat(2000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(5)
    }
    throw AssertionError("Timed out.")
}

/** Runs the main looper until [condition] holds, for 20 s at most, and asserts that it does. */
fun waitUntil(condition: () -> Boolean) {
    StartApp.idleMainLooper(20_000, condition)
    assertTrue(condition())
}

/** Goes online and signs the app in to the RetroAchievements stand-in [server] with its account. */
fun signInToRetroAchievements(application: DaijishouApplication, server: RetroAchievementsServer) {
    connectToWifi(application)
    application.retroAchievementsManager.retroAchievementsSharedPreferences.edit()
        .putString(RetroAchievementsManager.BASE_URL_PREFERENCE_STRING, server.baseUrl)
        .putString(RetroAchievementsManager.USERNAME_PREFERENCE_STRING, server.username)
        .putString(RetroAchievementsManager.WEB_API_KEY_PREFERENCE_STRING, server.webApiKey)
        .commit()
}

/** The screen shown in the settings page's nav container. */
fun settingsScreen(activity: MainActivity): Fragment? =
    activity.supportFragmentManager.fragments.filterIsInstance<SettingsViewPagerFragment>().single()
        .childFragmentManager.findFragmentById(R.id.settings_nav_container)!!
        .childFragmentManager.findFragmentById(R.id.settings_nav_container)

private fun settingsLink(group: PreferenceGroup, fragmentClass: Class<out Fragment>): Preference? =
    (0 until group.preferenceCount).map { group.getPreference(it) }.firstNotNullOfOrNull {
        if (it.fragment == fragmentClass.name) it else (it as? PreferenceGroup)?.let { g -> settingsLink(g, fragmentClass) }
    }

/** Goes to the settings page and opens the settings screen [screenClass] from its list. */
fun <T : Fragment> openSettingsScreen(activity: MainActivity, screenClass: Class<T>): T {
    activity.navigatePage(ViewPagerType.SETTINGS.id, null)
    idleUntil { settingsScreen(activity) is PreferenceFragmentCompat }
    settingsLink((settingsScreen(activity) as PreferenceFragmentCompat).preferenceScreen, screenClass)!!.performClick()
    idleUntil { screenClass.isInstance(settingsScreen(activity)) }
    return screenClass.cast(settingsScreen(activity))!!
}
