/*
 * Provides a base activity that applies the stored night mode and colour theme, hides the system
 * bars and sends back presses to an overridable hook. onCreate runs these steps in a fixed order:
 * it registers the dark-mode listener, sets the fullscreen flag, then calls setupDarkTheme,
 * setupTheme and hideSystemBars, and finally adds the back callback. Preferences come lazily from
 * the application's shared preferences. A later USE_DARK_THEME change goes through the listener
 * again. A theme_id change makes setupTheme's observer recreate the activity.
 */
package com.beltazo.daijishou.activities.abstract_classes

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.live_data.SharedPreferenceStringLiveData

abstract class DaijishouAppCompatActivity : AppCompatActivity() {
    /**
     * Lazy, because `application` is not yet attached while the activity is being constructed.
     */
    val defaultSharedPreferences by lazy {
        (application as DaijishouApplication).defaultSharedPreferences
    }

    protected val logger by lazy {
        (application as DaijishouApplication).logger
    }

    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners, so an inline lambda could be collected and stop firing.
     */
    private val changeDarkModeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                StringPreference.USE_DARK_THEME.key -> setupDarkTheme()
            }
        }


    // check if this launcher is the default launcher
    fun isMyLauncherDefault(): Boolean {
        // Asks the package manager for preferred activities that match a MAIN/HOME filter. The
        // result is true if any of them comes from this package, and false when the list is empty,
        // for example when no default home app has been chosen.
        val filter = IntentFilter(Intent.ACTION_MAIN)
        filter.addCategory(Intent.CATEGORY_HOME)
        val filters: MutableList<IntentFilter> = mutableListOf()
        filters.add(filter)
        val myPackageName = packageName
        val activities: MutableList<ComponentName> = mutableListOf()
        val packageManager = packageManager
        packageManager.getPreferredActivities(filters, activities, null)
        for (activity in activities) {
            if (myPackageName == activity.packageName) {
                return true
            }
        }
        return false
    }

    open fun onBackPressedCallback() {

    }

    /**
     * Maps "0" to follow-system, "1" to night and "2" to day. Any other value leaves the current
     * night mode as it is, and a null string skips the whole step.
     */
    protected fun setupDarkTheme() {
        defaultSharedPreferences.getString(
            StringPreference.USE_DARK_THEME.key,
            StringPreference.USE_DARK_THEME.defaultValue
        )?.let {
            when (it) {
                "0" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                "1" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                "2" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                else -> {

                }
            }
        }
    }


    protected fun setupTheme() {
        // The fallback is the entry at the index of "purple", which assumes that themeIds and
        // themes are parallel lists.
        val defaultTheme = Constants.themes[Constants.themeIds.indexOf("purple")]
        val themeId = defaultSharedPreferences.getString(
            StringPreference.THEME_ID.key,
            StringPreference.THEME_ID.defaultValue
        )
        // An unknown or null id gives -1 and falls back to the default.
        val themeIndex = Constants.themeIds.indexOf(themeId)
        val theme = if (themeIndex == -1) defaultTheme else Constants.themes[themeIndex]
        setTheme(theme)
        // monitor the themeId has change
        val sharedPreferenceStringLiveData =
            SharedPreferenceStringLiveData(defaultSharedPreferences, "theme_id", "purple").apply {
                observe(this@DaijishouAppCompatActivity,) { newThemeId: String? ->
                    if (newThemeId != themeId) {
                        val newThemeIndex = Constants.themeIds.indexOf(newThemeId)
                        val newTheme =
                            if (newThemeIndex == -1) defaultTheme else Constants.themes[newThemeIndex]
                        setTheme(newTheme)
                        recreate()
                    }
                }
            }
    }

    protected fun hideSystemBars() {
        // Prevent navigation bar from show up after clicking (rootView)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController =
                WindowCompat.getInsetsController(window, window.decorView)
            // Configure the behavior of the hidden system bars
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Hide both the status bar and the navigation bar
            window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                view.onApplyWindowInsets(windowInsets)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // monitor the dark theme preference change
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(changeDarkModeListener)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setupDarkTheme()
        setupTheme()
        hideSystemBars()
        // An enabled callback stops the default back behaviour, so a back press does nothing
        // unless a subclass overrides onBackPressedCallback.
        onBackPressedDispatcher.addCallback {
            onBackPressedCallback()
        }
    }

}
