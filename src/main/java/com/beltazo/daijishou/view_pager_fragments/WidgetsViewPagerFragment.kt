/*
 * Shows the widgets page of the view pager, whose nav container holds a nested fragment manager
 * showing either a widget grid or a category page, chosen by a boolean preference. The choice is
 * made in onViewCreated and redone by a preference observer, with the field useWidgetPage stopping
 * repeated replacements. Hotkeys and back presses go to whichever fragment is first in the nested
 * manager. navHostFragment is looked up in onStart and onResume, and later calls depend on it.
 * onResume registers a back-stack listener that refreshes the wallpaper, and onPause removes it.
 */
package com.beltazo.daijishou.view_pager_fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.BackStackViewPagerFragment
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.daijishou_widget.widgets.category.CategoryWidgetNavFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.nav_fragments.WidgetGridNavFragment

class WidgetsViewPagerFragment : BackStackViewPagerFragment() {
    private var widgetGridNavFragment: WidgetGridNavFragment? = null
    /**
     * Creates the grid fragment the first time it is needed and caches it. Every later replace
     * reuses that same instance, including after the preference is switched back.
     */
    private fun requireWidgetGridNavFragment(): WidgetGridNavFragment {
        if (widgetGridNavFragment == null) {
            widgetGridNavFragment = WidgetGridNavFragment.newInstance()
        }
        return widgetGridNavFragment!!
    }

    private var categoryWidgetNavFragment: CategoryWidgetNavFragment? = null
    /**
     * Cached in the same way as the grid fragment, and returns the category fragment.
     */
    private fun requireGenresWidgetNavFragment(): CategoryWidgetNavFragment {
        if (categoryWidgetNavFragment == null) {
            categoryWidgetNavFragment = CategoryWidgetNavFragment.newInstance()
        }
        return categoryWidgetNavFragment!!
    }

    override val viewPagerId = ViewPagerType.WIDGETS.id

    override var displayNameStringId = R.string.widgets_page

    override val fullscreen: Boolean
        get() = false

    /**
     * The result of super is ignored. The returned value comes only from the current nested
     * fragment, or is false if that fragment has no hotkey handling. navHostFragment must already
     * be set by onStart, and the nested manager must hold at least one fragment.
     */
    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        val fragment = navHostFragment!!.childFragmentManager.fragments[0]
        return when(fragment) {
            is WidgetGridNavFragment -> fragment.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
            is WidgetNavFragment -> fragment.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
            else -> false
        }
    }

    override val navFragmentContainerId = R.id.widgets_nav_container

    private var navHostFragment: Fragment? = null
    override fun onStart() {
        super.onStart()
        navHostFragment = childFragmentManager.findFragmentById(navFragmentContainerId)
    }

    override var useDefaultWallpaper = true
    override var handleWallpaperMyself = true
    private var onBackStackChangedListener: FragmentManager.OnBackStackChangedListener? = null

    override val nextFocusDown = R.id.fragment_widget_grid_clock

    override fun onBackPressed(): Boolean {
        // The container fragment is looked up again here instead of using navHostFragment, so this
        // method does not depend on onStart or onResume having run.
        val fragment = childFragmentManager.findFragmentById(navFragmentContainerId)!!
        val subFragment = fragment.childFragmentManager.fragments[0]
        when (subFragment) {
            is WidgetGridNavFragment -> { // First nav bar level
                return subFragment.onBackPressed()
            }
            is CategoryWidgetNavFragment -> {
                // If we use widget page, we need go back to widget grid page.
                // If we don't use widget page, the category page handles the back press itself.
                return if (defaultSharedPreferences.getBoolean(BooleanPreference.USE_WIDGET_PAGE.key, BooleanPreference.USE_WIDGET_PAGE.defaultValue)) {
                    // If the child returns true, one entry of the nested back stack is popped.
                    // This method returns false whichever way the child answers.
                    if (subFragment.onBackPressed()) {
                        fragment.childFragmentManager.popBackStack()
                        false
                    } else {
                        false
                    }
                } else {
                    subFragment.onBackPressed()
                }
            }
            is WidgetNavFragment -> { // Second nav bar level
                // Same pattern as the category case: a true result from the child pops the nested
                // stack, and false is returned either way.
                if (subFragment.onBackPressed()) {
                    fragment.childFragmentManager.popBackStack()
                    return false
                }
                return false
            }
            else -> {
                // Any other fragment type is popped without being asked whether it handled the
                // press.
                fragment.childFragmentManager.popBackStack()
                return false
            }
        }
    }

    /**
     * Holds the last preference value that was applied. It starts as true, so on first creation
     * with the default true setting, a replace happens only when the nested manager is empty.
     */
    private var useWidgetPage = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragment = childFragmentManager.findFragmentById(navFragmentContainerId)!!
        val newUseWidgetPage = defaultSharedPreferences.getBoolean(BooleanPreference.USE_WIDGET_PAGE.key, BooleanPreference.USE_WIDGET_PAGE.defaultValue)
        val firstFragment = fragment.childFragmentManager.fragments.getOrNull(0)
        // Example: preference true, field true, and a grid fragment already restored, so no
        // replace happens and the restored back stack is kept. Preference false with the field
        // still true forces the category page.
        if (newUseWidgetPage && (useWidgetPage != newUseWidgetPage || firstFragment == null)) {
            // Open widget page
            fragment.childFragmentManager.beginTransaction().replace(navFragmentContainerId, requireWidgetGridNavFragment(), WidgetGridNavFragment::class.java.name).commit()
            updateDisplayNameStringId(R.string.widgets_page)
        } else if (!newUseWidgetPage && (useWidgetPage != newUseWidgetPage || firstFragment !is CategoryWidgetNavFragment)) {
            // Open genres page
            fragment.childFragmentManager.beginTransaction().replace(navFragmentContainerId, requireGenresWidgetNavFragment(), CategoryWidgetNavFragment::class.java.name).commit()
            updateDisplayNameStringId(R.string.widget_face_category_title)
        }
        useWidgetPage = newUseWidgetPage

        // Listen to setting change
        SharedPreferenceBooleanLiveData(defaultSharedPreferences, BooleanPreference.USE_WIDGET_PAGE.key, BooleanPreference.USE_WIDGET_PAGE.defaultValue).observe(viewLifecycleOwner) { b ->
            if (b == useWidgetPage)
                return@observe
            useWidgetPage = b
            // A change arriving later replaces the whole nested page and updates the page title to
            // match.
            val fragment = childFragmentManager.findFragmentById(navFragmentContainerId)!!
            if (b) {
                // Open widget page
                fragment.childFragmentManager.beginTransaction().replace(navFragmentContainerId, requireWidgetGridNavFragment(), WidgetGridNavFragment::class.java.name).commit()
                updateDisplayNameStringId(R.string.widgets_page)
            } else {
                // Open genres page
                fragment.childFragmentManager.beginTransaction().replace(navFragmentContainerId, requireGenresWidgetNavFragment(), CategoryWidgetNavFragment::class.java.name).commit()
                updateDisplayNameStringId(R.string.widget_face_category_title)
            }
        }
        // super runs after the nested transaction is committed and the observer is attached.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_pager_fragment_widgets, container, false)
    }

    /**
     * The grid always asks for the default wallpaper without overwriting an existing one. A
     * WidgetNavFragment follows its own useDefaultWallpaper flag. Any other fragment clears the
     * wallpaper image.
     */
    private fun updateWallpaper() {
        val fragment = navHostFragment!!.childFragmentManager.fragments[0]
        when(fragment) {
            is WidgetGridNavFragment -> {
                (requireActivity() as MainActivity).useDefaultWallpaper(this, overwriteIfExists = false)
            }
            is WidgetNavFragment -> {
                if (fragment.useDefaultWallpaper)
                    (requireActivity() as MainActivity).useDefaultWallpaper(this, overwriteIfExists = false)
                else
                    (requireActivity() as MainActivity).clearWallpaperImage(this)
            }
            else -> {
                (requireActivity() as MainActivity).clearWallpaperImage(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Looked up again on each resume so the wallpaper and listener work on the current
        // container fragment.
        navHostFragment = childFragmentManager.findFragmentById(navFragmentContainerId)
        updateWallpaper()

        // A new listener is created on each resume and stored, so onPause can remove that exact
        // instance. Without the removal, listeners would pile up and each one would refresh the
        // wallpaper.
        onBackStackChangedListener = FragmentManager.OnBackStackChangedListener {
            updateWallpaper()
        }
        navHostFragment!!.childFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener!!)
    }

    override fun onPause() {
        super.onPause()
        // The safe call skips removal if onResume never created a listener.
        onBackStackChangedListener?.let { navHostFragment!!.childFragmentManager.removeOnBackStackChangedListener(it) }
    }

    companion object {
        fun newInstance() = WidgetsViewPagerFragment()
    }
}
