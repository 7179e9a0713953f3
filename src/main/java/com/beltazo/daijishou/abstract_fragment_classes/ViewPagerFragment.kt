/*
 * Base for fragments shown as pages in MainActivity's pager. Subclasses supply an id and a
 * display-name string, and may override the wallpaper, focus and button-label settings. Focus
 * follows page selection: onPageSelected lets child views take focus, and onPageUnSelected blocks
 * focus and clears it. The pageSelected flag records that state so onViewCreated applies the same
 * rule to a view created afterwards.
 */
package com.beltazo.daijishou.abstract_fragment_classes

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.MainActivity

abstract class ViewPagerFragment: DaijishouFragment() {
    abstract val viewPagerId: String
    abstract var displayNameStringId: Int

    open var useDefaultWallpaper = false
    open var handleWallpaperMyself = false
    open val nextFocusDown = -1
    open val selectButtonDescriptionStringId = R.string.select
    open val backButtonDescriptionStringId = R.string.back
    open var clearPreviousWallpaperOnSelect = true

    internal var pageSelected = false
    open val fullscreen = false

    open fun onPageSelected(pageSelectedParameters: Any?) {
        (view as ViewGroup?)?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        pageSelected = true
    }

    open fun onPageUnSelected() {
        (view as ViewGroup?)?.also {
            it.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            it.clearFocus()
        }
        pageSelected = false
    }

    /**
     * Updates the local id and MainActivity's record for this viewPagerId together.
     * requireActivity throws if the fragment is not attached.
     */
    fun updateDisplayNameStringId(stringId: Int) {
        displayNameStringId = stringId
        val mainActivity = requireActivity() as MainActivity
        mainActivity.changeViewPagerFragmentDisplayNameStringId(viewPagerId, stringId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pageSelected) (view as ViewGroup).descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        else (view as ViewGroup).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }
}
