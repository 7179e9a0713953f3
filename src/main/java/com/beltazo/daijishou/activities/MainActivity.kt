/*
 * onCreate pairs each ViewPagerType with a page fragment, reusing any the fragment manager
 * restored, and hands them to the pager through ViewPagerFragmentAdapter. Every change of page
 * goes through selectViewPagerFragment, which updates header, footer and wallpaper at once. The
 * page's own onPageSelected waits until the fragment lifecycle callback sees it resumed, and
 * pendingPageSelectedParameters carries navigatePage's parameters across that wait. Key events
 * pass dispatchKeyEvent, then onHotKeyDown, and reach the current page only for page hotkeys.
 * LiveData observers set up in setupHeader and setupFooter keep clock, connection, sync icon,
 * wallpaper and tips current, and the clock receiver is registered only between onStart and
 * onStop.
 */
package com.beltazo.daijishou.activities

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.app.SearchManager
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouFragment
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerFragment
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.abstract_classes.DaijishouAppCompatActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.SearchPlayableItemDialogFragment
import com.beltazo.daijishou.dialog_fragments.SynchronizationStatusDialogFragment
import com.beltazo.daijishou.live_data.ConnectionLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.live_data.SharedPreferenceIntLiveData
import com.beltazo.daijishou.view_models.DaijishouLibraryModel
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.LibraryViewModel
import com.beltazo.daijishou.view_pager_fragments.AppsViewPagerFragment
import com.beltazo.daijishou.view_pager_fragments.LibraryViewPagerFragment
import com.beltazo.daijishou.view_pager_fragments.SettingsViewPagerFragment
import com.beltazo.daijishou.view_pager_fragments.WidgetsViewPagerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The launcher's main screen: a view pager over the pages ViewPagerType names, with a header (page
 * tabs, sync and connection icons, clock), a footer (tips and the A/B button labels) and the
 * wallpaper behind them. It routes hotkeys and back presses to the selected page.
 */
class MainActivity : DaijishouAppCompatActivity() {
    /**
     * Lazy because the application object is not available while the activity's fields are first
     * initialised.
     */
    val widgetsManager by lazy { (application as DaijishouApplication).widgetsManager }

    /**
     * For example, 21:05 shows as "9:05 PM" here, with the AM/PM text from the default locale, and
     * as "21:05" with the 24-hour format; the locale is fixed when the activity is created.
     */
    val clockTimeFormat: DateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
    val clockTime24HourFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * The pages in pager order. Page ids outside this list (such as the old "platforms" page) are
     * not hosted.
     */
    private val viewPagerTypes = ViewPagerType.values().toList()
    /**
     * Indexed like viewPagerTypes; an entry is swapped in createFragment when the pager asks for a
     * position a second time.
     */
    private lateinit var viewPagerFragments: MutableList<ViewPagerFragment>
    /**
     * Positions whose current instance has already been given to the pager, either by
     * createFragment or because it was restored in onCreate.
     */
    private val createdViewPagerFragmentPositions = mutableSetOf<Int>()
    /**
     * The page last passed through selectViewPagerFragment; compared by identity so the same page
     * is not selected twice and the old one can be unselected.
     */
    private var selectedViewPagerFragment: ViewPagerFragment? = null
    /**
     * Parameters from navigatePage kept until the target page gets onPageSelected; cleared as soon
     * as they are handed over, so they reach one page, once.
     */
    private var pendingPageSelectedParameters: Any? = null

    /**
     * The page at the pager's current position. The pager may replace a page it removed earlier,
     * so the page is looked up by position.
     */
    private val currentViewPagerFragment: ViewPagerFragment?
        get() = viewPagerFragments.getOrNull(viewPager.currentItem)

    private lateinit var wallpaperImageView: ImageView
    private lateinit var headerLayout: View
    private lateinit var footerLayout: View
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var clockTextView: TextView
    private lateinit var connectionImageView: ImageView
    private lateinit var syncImageView: ImageView
    private lateinit var tipsTextView: TextView
    private lateinit var selectIconTextView: TextView
    private lateinit var selectDescriptionTextView: TextView
    private lateinit var backIconTextView: TextView
    private lateinit var backDescriptionTextView: TextView

    private lateinit var use24HourClockPreferenceLiveData: SharedPreferenceBooleanLiveData
    private lateinit var clockTickReceiver: MainActivityClockTickReceiver
    private lateinit var setupClockTimeListener: MainActivitySetupClockTimeListener
    private lateinit var connectionLiveData: ConnectionLiveData
    private lateinit var gestureDetector: GestureDetector

    private val daijishouViewModel: DaijishouViewModel by viewModels()
    /**
     * Activity-scoped, so this is the same instance DaijishouDialogFragment gets through
     * activity.viewModels.
     */
    private val daijishouSynchronization: DaijishouSynchronizationModel by viewModels()

    /**
     * Set while a dialog is being opened, so keys pressed meanwhile do not reach this activity's
     * views; the dialog clears it once it is resumed.
     */
    private var androidPDialogFixStopKeyDispatching = false

    /**
     * A null value falls back to the widgets page; an id that is not hosted is dealt with where it
     * is looked up.
     */
    private val homePageId: String
        get() = defaultSharedPreferences.getString(
            StringPreference.HOME_PAGE_ID.key,
            StringPreference.HOME_PAGE_ID.defaultValue
        ) ?: ViewPagerType.WIDGETS.id

    private inner class ViewPagerFragmentAdapter : FragmentStateAdapter(this) {
        /**
         * Follows the list built in onCreate, one page per ViewPagerType.
         */
        override fun getItemCount(): Int = viewPagerFragments.size

        /**
         * A page the pager removed earlier is created anew; the first request uses the instance
         * made in onCreate.
         */
        override fun createFragment(position: Int): Fragment {
            // Example: the first request for position 2 adds 2 and returns the instance built in
            // onCreate; when the pager drops that page and asks again, add returns false and a new
            // instance replaces it in the list, so lookups by position find the live one.
            if (!createdViewPagerFragmentPositions.add(position)) {
                viewPagerFragments[position] = newViewPagerFragment(viewPagerTypes[position])
            }
            return viewPagerFragments[position]
        }
    }

    /**
     * A page gets its selection (with any pending parameters) once it is resumed, so a page opened
     * for the first time has its views and nav host ready.
     */
    private val viewPagerFragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            // Only the page at the pager's current position counts; pages resumed off screen and
            // replaced instances are ignored.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f !is ViewPagerFragment || f !== currentViewPagerFragment) return
                selectedViewPagerFragment = f
                // Skipped while the page already reports pageSelected, for example when
                // selectViewPagerFragment told it directly because it was resumed.
                if (!f.pageSelected) {
                    val pageSelectedParameters = pendingPageSelectedParameters
                    // Cleared before the call so the parameters reach only this page and only
                    // once.
                    pendingPageSelectedParameters = null
                    f.onPageSelected(pageSelectedParameters)
                }
            }
        }

    private fun newViewPagerFragment(viewPagerType: ViewPagerType): ViewPagerFragment {
        // The when is exhaustive over the enum, so a new ViewPagerType will not compile until it
        // gets a branch here.
        return when (viewPagerType) {
            ViewPagerType.LIBRARY -> LibraryViewPagerFragment.newInstance()
            ViewPagerType.WIDGETS -> WidgetsViewPagerFragment.newInstance()
            ViewPagerType.APPS -> AppsViewPagerFragment.newInstance()
            ViewPagerType.SETTINGS -> SettingsViewPagerFragment.newInstance()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application as DaijishouApplication
        // Published before the views exist; onDestroy removes it only if no newer instance has
        // replaced it.
        application.mainActivity = this
        // Registers the Google sign-in result launcher, which must happen before the activity starts.
        application.googleDrive.bindActivity(this)
        setContentView(R.layout.activity_main)

        wallpaperImageView = findViewById(R.id.main_wallpaper_image_view)
        headerLayout = findViewById(R.id.main_header)
        footerLayout = findViewById(R.id.main_footer)
        tabLayout = findViewById(R.id.main_tab_layout)
        viewPager = findViewById(R.id.main_view_pager)
        clockTextView = findViewById(R.id.main_clock_text_view)
        connectionImageView = findViewById(R.id.main_connection_image_view)
        syncImageView = findViewById(R.id.main_sync_image_view)
        tipsTextView = findViewById(R.id.main_tips_text_view)
        selectIconTextView = findViewById(R.id.main_select_icon_text_view)
        selectDescriptionTextView = findViewById(R.id.main_select_description_text_view)
        backIconTextView = findViewById(R.id.main_back_icon_text_view)
        backDescriptionTextView = findViewById(R.id.main_back_description_text_view)

        // Pages restored by the fragment manager are kept; the others are created fresh.
        val restoredViewPagerFragments =
            supportFragmentManager.fragments.filterIsInstance<ViewPagerFragment>()
        // Restored pages are matched by viewPagerId; their positions are marked created, so a
        // later createFragment for one of them builds a fresh instance.
        viewPagerFragments = viewPagerTypes.mapIndexed { position, viewPagerType ->
            restoredViewPagerFragments.firstOrNull { it.viewPagerId == viewPagerType.id }
                ?.also { createdViewPagerFragmentPositions.add(position) }
                ?: newViewPagerFragment(viewPagerType)
        }.toMutableList()
        // Registered before the adapter is set so the first page's resume is seen; false limits it
        // to fragments of supportFragmentManager itself, where FragmentStateAdapter(this) places
        // the pages.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            viewPagerFragmentLifecycleCallbacks,
            false
        )
        viewPager.adapter = ViewPagerFragmentAdapter()
        // Tab labels come from each page's displayNameStringId;
        // changeViewPagerFragmentDisplayNameStringId can change one later.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(viewPagerFragments[position].displayNameStringId)
        }.attach()
        // Every page change, by swipe, tab, hotkey or navigatePage, reaches
        // selectViewPagerFragment through here.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectViewPagerFragment(position)
            }
        })
        // Only on a fresh start: a home page id that is not hosted gives -1, which maxOf turns
        // into the first page. On recreation the pager restores its own position.
        if (savedInstanceState == null) {
            val homePageIndex = viewPagerTypes.indexOfFirst { it.id == homePageId }
            viewPager.setCurrentItem(maxOf(homePageIndex, 0), false)
        }
        // Needed when the pager stays at the position it already had, where setCurrentItem raises
        // no page change; a repeat for the same page is ignored by selectViewPagerFragment.
        selectViewPagerFragment(viewPager.currentItem)

        setupHeader()
        setupFooter()

        // The start-up questions and a search intent are handled once, not again when the activity
        // is recreated.
        if (savedInstanceState == null) {
            checkSyncEntirelyOnStart()
            checkUpdateEveryPlatformsOnStart()
            if (Intent.ACTION_SEARCH == intent.action) openSearch(intent.getStringExtra(SearchManager.QUERY))
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The pager restores its page here, after onCreate.
        selectViewPagerFragment(viewPager.currentItem)
    }

    private fun setupHeader() {
        // Uses a raw key rather than a BooleanPreference entry, with false as the default.
        use24HourClockPreferenceLiveData =
            SharedPreferenceBooleanLiveData(defaultSharedPreferences, "use_24_hour_clock", false)
        clockTickReceiver =
            MainActivityClockTickReceiver(clockTextView, use24HourClockPreferenceLiveData, this)
        setupClockTimeListener = MainActivitySetupClockTimeListener(clockTextView, this)
        // The clock format follows the preference whenever it changes; a null value is treated
        // like false.
        use24HourClockPreferenceLiveData.observe(
            this,
            MainActivityObserverAdapter { setupClockTimeListener(it == true) }
        )

        connectionLiveData = ConnectionLiveData(applicationContext)
        // The listener gets the LiveData and three icons; each emitted value is passed on as Int?,
        // null included.
        val connectionListener = MainActivityConnectionListener(
            connectionLiveData,
            this,
            connectionImageView,
            ContextCompat.getDrawable(this, R.drawable.ic_connection_off_main)!!,
            ContextCompat.getDrawable(this, R.drawable.ic_connection_cellular_main)!!,
            ContextCompat.getDrawable(this, R.drawable.ic_connection_on_main)!!
        )
        connectionLiveData.observe(
            this,
            MainActivityObserverAdapter { connectionListener(it as Int?) }
        )

        // The sync icon shows while a synchronization runs, or always when the setting asks so.
        val alwaysShowSyncIconLiveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.ALWAYS_SHOW_SYNC_ICON.key,
            BooleanPreference.ALWAYS_SHOW_SYNC_ICON.defaultValue
        )
        // Reads both LiveData values rather than the emitted one, so a change of either recomputes
        // the icon from both; it counts as syncing for any status other than IS_NOT_SYNCING.
        val updateSyncIcon = { _: Any? ->
            val isSyncing =
                daijishouSynchronization.statusLiveData.value != DaijishouSynchronizationModel.IS_NOT_SYNCING
            syncImageView.visibility =
                if (isSyncing || alwaysShowSyncIconLiveData.value == true) View.VISIBLE else View.GONE
        }
        daijishouSynchronization.statusLiveData.observe(this, MainActivityObserverAdapter(updateSyncIcon))
        alwaysShowSyncIconLiveData.observe(this, MainActivityObserverAdapter(updateSyncIcon))
        syncImageView.setOnClickListener {
            // Set before the dialog is shown so keys pressed while it opens are swallowed by
            // dispatchKeyEvent.
            setAndroidPDialogFixStopKeyDispatching(true)
            SynchronizationStatusDialogFragment.newInstance().show(
                supportFragmentManager,
                SynchronizationStatusDialogFragment::class.java.name
            )
        }

        gestureDetector = GestureDetector(this, MainActivityDoubleTapListener(this))
        // Every touch is taken, so the detector sees the whole first tap of a double tap.
        headerLayout.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
            true
        }

        // A wallpaper set, restored or cleared in the settings replaces the one shown.
        SharedPreferenceIntLiveData(
            defaultSharedPreferences,
            IntPreference.WALLPAPER_HASH_CODE.key,
            IntPreference.WALLPAPER_HASH_CODE.defaultValue
        ).observe(this, MainActivityObserverAdapter {
            // Only a wallpaper already shown is replaced, with overwriteIfExists true and no page
            // check; while a page has cleared it, the change appears the next time a page asks for
            // the wallpaper.
            if (wallpaperImageView.drawable != null) useDefaultWallpaper(null, true)
        })
    }

    private fun setupFooter() {
        // Run once with false; the button labels are not observed afterwards.
        MainActivitySetupABButtonListener(selectIconTextView, backIconTextView)(false)
        // A null tip leaves the text view empty.
        daijishouViewModel.tipsLiveData.observe(
            this,
            MainActivityObserverAdapter { tipsTextView.text = it as String? }
        )
    }

    /**
     * Makes the page at [position] the selected one: the previous page is unselected, the header,
     * footer and wallpaper follow the new page, and the page itself is told once it is resumed.
     */
    private fun selectViewPagerFragment(position: Int) {
        // Out-of-range positions are ignored; the identity check makes a second call for the same
        // page, as from the page change callback and onCreate or onRestoreInstanceState, do
        // nothing.
        val viewPagerFragment = viewPagerFragments.getOrNull(position) ?: return
        if (viewPagerFragment === selectedViewPagerFragment) return
        // The old page is unselected before the new one becomes selectedViewPagerFragment.
        selectedViewPagerFragment?.onPageUnSelected()
        selectedViewPagerFragment = viewPagerFragment

        // Fullscreen pages hide both header and footer; any other page shows them again.
        val visibility = if (viewPagerFragment.fullscreen) View.GONE else View.VISIBLE
        headerLayout.visibility = visibility
        footerLayout.visibility = visibility
        selectDescriptionTextView.setText(viewPagerFragment.selectButtonDescriptionStringId)
        backDescriptionTextView.setText(viewPagerFragment.backButtonDescriptionStringId)
        // D-pad down from the tabs goes to the view the page names.
        tabLayout.nextFocusDownId = viewPagerFragment.nextFocusDown

        // A page handling its wallpaper itself asks for it when it is resumed.
        if (!viewPagerFragment.handleWallpaperMyself) {
            // A page using the default wallpaper keeps one already shown, a page clearing it
            // removes it, and otherwise whatever the previous page left stays.
            if (viewPagerFragment.useDefaultWallpaper) {
                useDefaultWallpaper(viewPagerFragment, overwriteIfExists = false)
            } else if (viewPagerFragment.clearPreviousWallpaperOnSelect) {
                clearWallpaperImage(viewPagerFragment)
            }
        }

        // A page not yet resumed gets onPageSelected, with the pending parameters, from the
        // lifecycle callback instead.
        if (viewPagerFragment.isResumed) {
            val pageSelectedParameters = pendingPageSelectedParameters
            pendingPageSelectedParameters = null
            viewPagerFragment.onPageSelected(pageSelectedParameters)
        }
    }

    /**
     * Selects the page [pageId] and hands it [params]. Page ids that are not hosted are ignored.
     */
    fun navigatePage(pageId: String, params: Any?) {
        // -1 for an id not in viewPagerTypes; the warning is then the only effect.
        val position = viewPagerTypes.indexOfFirst { it.id == pageId }
        if (position == -1) {
            logger.warn(this, "Page \"$pageId\" is not available.")
            return
        }
        val viewPagerFragment = viewPagerFragments[position]
        // The page is already current, so setCurrentItem would raise no page change; the
        // parameters go straight to the page.
        if (viewPagerFragment === currentViewPagerFragment && viewPagerFragment.isResumed) {
            viewPagerFragment.onPageSelected(params)
            return
        }
        // Handed over by selectViewPagerFragment if the page is resumed, otherwise by the
        // lifecycle callback when it resumes.
        pendingPageSelectedParameters = params
        viewPager.setCurrentItem(position, false)
    }

    fun changeViewPagerFragmentDisplayNameStringId(viewPagerId: String, stringId: Int) {
        val position = viewPagerTypes.indexOfFirst { it.id == viewPagerId }
        // An unknown id is ignored without a log, unlike navigatePage; only the tab's label
        // changes.
        if (position == -1) return
        tabLayout.getTabAt(position)?.setText(stringId)
    }

    /**
     * Shows the wallpaper: files/wallpaper.png while one is set, otherwise the default one. A
     * request from a page that is not selected is ignored ([fragment] null always applies), and a
     * wallpaper already shown is only replaced when [overwriteIfExists] is true.
     */
    fun useDefaultWallpaper(fragment: Fragment?, overwriteIfExists: Boolean) {
        // Compared with the page at the current position, so a page replaced by createFragment can
        // no longer change the wallpaper.
        if (fragment != null && fragment !== currentViewPagerFragment) return
        if (wallpaperImageView.drawable != null && !overwriteIfExists) return
        wallpaperImageView.setImageDrawable(loadWallpaper())
    }

    fun clearWallpaperImage(fragment: Fragment) {
        // Same page check as useDefaultWallpaper, except that no null fragment is accepted.
        if (fragment !== currentViewPagerFragment) return
        wallpaperImageView.setImageDrawable(null)
    }

    private fun loadWallpaper(): Drawable {
        val wallpaperFile = File(filesDir, "wallpaper.png")
        val wallpaperHashCode = defaultSharedPreferences.getInt(
            IntPreference.WALLPAPER_HASH_CODE.key,
            IntPreference.WALLPAPER_HASH_CODE.defaultValue
        )
        // Clearing the wallpaper in the settings resets the hash code and keeps the file.
        if (wallpaperHashCode != IntPreference.WALLPAPER_HASH_CODE.defaultValue && wallpaperFile.exists()) {
            // A file that fails to decode falls back to the default wallpaper.
            BitmapFactory.decodeFile(wallpaperFile.path)?.let {
                return BitmapDrawable(resources, it)
            }
        }
        return ContextCompat.getDrawable(this, R.drawable.default_wallpaper_main)!!
    }

    fun setAndroidPDialogFixStopKeyDispatching(stop: Boolean) {
        // Only stored here; dispatchKeyEvent reads it.
        androidPDialogFixStopKeyDispatching = stop
    }

    /**
     * Locks the screen through this app's accessibility service; while the service is not enabled
     * the accessibility settings are opened instead.
     */
    fun lockScreenViaAccessibility(activity: Activity) {
        val service = DaijishouAccessibilityService.instance
        // GLOBAL_ACTION_LOCK_SCREEN exists from API 28, so older versions open the settings even
        // with the service connected; instance is non-null only between onServiceConnected and
        // onUnbind.
        if (service != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
            return
        }
        // The hint and the settings screen use the activity passed in, not necessarily this one.
        Toast.makeText(activity, R.string.lock_screen_accessibility_hint_main, Toast.LENGTH_LONG).show()
        activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event, down and up, is consumed while the flag is set, so nothing reaches the
        // pages or views.
        if (androidPDialogFixStopKeyDispatching) return true
        // Only down events are checked for hotkeys; the matching up event still goes through the
        // normal dispatch.
        if (event.action == KeyEvent.ACTION_DOWN && onHotKeyDown(event.keyCode, event)) return true
        return super.dispatchKeyEvent(event)
    }

    private fun getHotkey(intPreference: IntPreference): Int {
        // Read from the preferences on each key press, so a changed binding applies at once.
        return defaultSharedPreferences.getInt(intPreference.key, intPreference.defaultValue)
    }

    /**
     * Handles the hotkeys set in the navigation settings. A cleared hotkey is stored as -1 and
     * matches no key.
     */
    private fun onHotKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        // The first matching branch wins: a key bound both to the left tab and to switching
        // previous only switches the page. Tab and search keys are handled here; the other hotkeys
        // are passed to the current page.
        val hotkeyCode = when (keyCode) {
            getHotkey(IntPreference.LEFT_TAB_HOTKEY) -> {
                switchPage(-1)
                return true
            }
            getHotkey(IntPreference.RIGHT_TAB_HOTKEY) -> {
                switchPage(1)
                return true
            }
            getHotkey(IntPreference.SEARCH_HOTKEY) -> {
                openSearch()
                return true
            }
            getHotkey(IntPreference.SWITCHING_PREVIOUS_HOTKEY) -> DaijishouFragment.SWITCH_PREVIOUS_HOTKEY
            getHotkey(IntPreference.SWITCHING_NEXT_HOTKEY) -> DaijishouFragment.SWITCH_NEXT_HOTKEY
            getHotkey(IntPreference.FIRST_ADDITIONAL_HOTKEY) -> DaijishouFragment.FIRST_ADDITIONAL_HOTKEY
            getHotkey(IntPreference.SECOND_ADDITIONAL_HOTKEY) -> DaijishouFragment.SECOND_ADDITIONAL_HOTKEY
            else -> return false
        }
        // The key counts as handled even when no page is at the current position.
        currentViewPagerFragment?.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        return true
    }

    private fun switchPage(offset: Int) {
        val application = application as DaijishouApplication
        // Example: on the first page an offset of -1 gives -1, outside the indices, so the bound
        // sound plays and the pager does not wrap around.
        val position = viewPager.currentItem + offset
        if (position !in viewPagerFragments.indices) {
            application.playReachBoundSfx()
            return
        }
        application.playSfx("navigation")
        viewPager.setCurrentItem(position, false)
    }

    private fun openSearch(query: String? = null) {
        // An open search dialog, found by its tag, blocks a second one and its sound.
        if (supportFragmentManager.findFragmentByTag(SearchPlayableItemDialogFragment::class.java.name) != null) return
        (application as DaijishouApplication).playSfx("search")
        SearchPlayableItemDialogFragment.newInstance(query).show(
            supportFragmentManager,
            SearchPlayableItemDialogFragment::class.java.name
        )
    }

    /**
     * Back goes to the selected page first; a press the page leaves unhandled returns to the home
     * page.
     */
    override fun onBackPressedCallback() {
        // The back sound plays before the page is asked, whether or not the press is then used.
        if (!defaultSharedPreferences.getBoolean(
                BooleanPreference.DISABLE_B_BUTTON_SOUND.key,
                BooleanPreference.DISABLE_B_BUTTON_SOUND.defaultValue
            )
        ) {
            (application as DaijishouApplication).playSfx("back")
        }
        val viewPagerFragment = currentViewPagerFragment ?: return
        // false from the page means it used the press.
        if (!viewPagerFragment.onBackPressed()) return
        val homePageId = homePageId
        // On the home page an unused press does nothing further; the activity is not finished.
        if (viewPagerFragment.viewPagerId != homePageId) navigatePage(homePageId, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A home key press while this screen is already in front returns to the home page.
        if (intent.getBooleanExtra("android.intent.extra.FROM_HOME_KEY", false)
            && (application as DaijishouApplication).homeKeyPressedCountSinceLeave > 0
        ) {
            navigatePage(homePageId, null)
        }
        // A query from the system search, handed on by SearchableActivity.
        if (Intent.ACTION_SEARCH == intent.action) openSearch(intent.getStringExtra(SearchManager.QUERY))
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so minute ticks update the clock only while
        // the activity is started.
        ContextCompat.registerReceiver(
            this,
            clockTickReceiver,
            IntentFilter(Intent.ACTION_TIME_TICK),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The minute may have changed while the receiver was not registered.
        setupClockTimeListener(use24HourClockPreferenceLiveData.value == true)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(clockTickReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callbacks registered in onCreate so they do not outlive this activity.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(viewPagerFragmentLifecycleCallbacks)
        val application = application as DaijishouApplication
        // A newer MainActivity may already have set itself in its onCreate; it is left in place.
        if (application.mainActivity === this) application.mainActivity = null
        // Paired with bindActivity in onCreate.
        application.googleDrive.unbindActivity()
    }

    /**
     * Asks whether to synchronize every platform once, as scheduled by an upgrade script.
     */
    private fun checkSyncEntirelyOnStart() {
        // Returns unless the flag is set; either answer in showOnStartDialog clears it.
        if (!defaultSharedPreferences.getBoolean(
                BooleanPreference.SYNC_ENTIRELY_ON_START.key,
                BooleanPreference.SYNC_ENTIRELY_ON_START.defaultValue
            )
        ) return
        // A delegated local: the view model is only obtained when the confirm branch reads it, so
        // cancelling never creates it.
        val daijishouSynchronization: DaijishouSynchronizationModel by ViewModelLazy(
            DaijishouSynchronizationModel::class,
            MainActivityCheckSyncEntirelyOnStartStore(this),
            MainActivityCheckSyncEntirelyOnStartFactory(this),
            MainActivityCheckSyncEntirelyOnStartExtras(null, this)
        )
        showOnStartDialog(
            BooleanPreference.SYNC_ENTIRELY_ON_START,
            StringPreference.SYNC_ENTIRELY_ON_START_HINT,
            StringPreference.SYNC_ENTIRELY_ON_START_CANCEL_HINT
        ) {
            daijishouSynchronization.scheduleSynchronizationOfAllPlatforms(this)
        }
    }

    /**
     * Asks whether to update every platform once, as scheduled by an upgrade script.
     */
    private fun checkUpdateEveryPlatformsOnStart() {
        if (!defaultSharedPreferences.getBoolean(
                BooleanPreference.UPDATE_EVERY_PLATFORM_ON_START.key,
                BooleanPreference.UPDATE_EVERY_PLATFORM_ON_START.defaultValue
            )
        ) return
        // As above, resolved only when the user confirms.
        val daijishouSynchronization: DaijishouSynchronizationModel by ViewModelLazy(
            DaijishouSynchronizationModel::class,
            MainActivityCheckUpdateEveryPlatformsOnStartStore(this),
            MainActivityCheckUpdateEveryPlatformsOnStartFactory(this),
            MainActivityCheckUpdateEveryPlatformsOnStartExtras(null, this)
        )
        showOnStartDialog(
            BooleanPreference.UPDATE_EVERY_PLATFORM_ON_START,
            StringPreference.UPDATE_EVERY_PLATFORM_ON_START_HINT,
            StringPreference.UPDATE_EVERY_PLATFORM_ON_START_CANCEL_HINT
        ) {
            daijishouSynchronization.scheduleEveryPlatformUpdate()
        }
    }

    /**
     * Shows [hintPreference]'s hint; confirming runs [schedule], cancelling shows the cancel hint.
     * Either answer clears [onStartPreference], so the question is asked once.
     */
    private fun showOnStartDialog(
        onStartPreference: BooleanPreference,
        hintPreference: StringPreference,
        cancelHintPreference: StringPreference,
        schedule: () -> Unit
    ) {
        val hint = defaultSharedPreferences.getString(hintPreference.key, hintPreference.defaultValue)
        val cancelHint =
            defaultSharedPreferences.getString(cancelHintPreference.key, cancelHintPreference.defaultValue)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        val clearOnStartPreference = {
            defaultSharedPreferences.edit().putBoolean(onStartPreference.key, false).apply()
        }
        // Tagged with the preference key, so the two start-up dialogs have distinct tags.
        AcknowledgementDialogFragment.newInstance(getString(R.string.app_name), hint)
            .setOnAcknowledgedListener {
                clearOnStartPreference()
                schedule()
            }
            .setOnCanceledListener {
                clearOnStartPreference()
                // A null cancel hint shows no toast.
                if (cancelHint != null) Toast.makeText(this, cancelHint, Toast.LENGTH_LONG).show()
            }
            .show(supportFragmentManager, onStartPreference.key)
    }

    /**
     * Drops the cached bitmaps and colours when the system runs low on memory.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Levels from RUNNING_MODERATE up pass, which include TRIM_MEMORY_UI_HIDDEN and the
        // background levels, so the caches are also dropped when the UI goes out of view.
        if (level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) return
        // Resolved on the first read below, through the store, factory and extras passed here.
        val daijishouLibrary: DaijishouLibraryModel by ViewModelLazy(
            DaijishouLibraryModel::class,
            MainActivityOnTrimMemoryDaijishouLibraryModelStore(this),
            MainActivityOnTrimMemoryDaijishouLibraryModelFactory(this),
            MainActivityOnTrimMemoryDaijishouLibraryModelExtras(null, this)
        )
        // Five bitmap caches are cleared one after another, then the library view model's colours
        // list.
        daijishouLibrary.cachedBoxArtBitmapLoader.clear()
        daijishouLibrary.cachedSnapshotBitmapLoader.clear()
        daijishouLibrary.cachedTitleBitmapLoader.clear()
        daijishouLibrary.cachedPlatformWallpaperBitmapLoader.clear()
        daijishouLibrary.cachedPlatformThumbnailBitmapLoader.clear()
        val libraryViewModel: LibraryViewModel by ViewModelLazy(
            LibraryViewModel::class,
            MainActivityOnTrimMemoryLibraryViewModelStore(this),
            MainActivityOnTrimMemoryLibraryViewModelFactory(this),
            MainActivityOnTrimMemoryLibraryViewModelExtras(null, this)
        )
        // Only the list is cleared; the LibraryViewModel itself stays.
        libraryViewModel.platformWallpaperColorsList.clear()
    }
}
