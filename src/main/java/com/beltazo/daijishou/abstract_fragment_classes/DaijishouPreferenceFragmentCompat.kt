/*
 * Serves as the shared base for preference screens: onCreate pulls the logger, shared preferences,
 * managers and converter from DaijishouApplication and the library and synchronization view models
 * from the activity, so subclasses can use these fields once super.onCreate has run. The rest
 * manages scrolling and focus on the preference list. onBackPressed first smooth-scrolls the list
 * to the top and returns false, and returns true only when the list is already at the top or a
 * back-triggered scroll is still settling. onStop records the position of the focused row, and a
 * layout-change listener added in onViewCreated uses it to give focus back to a row when the list
 * itself holds focus.
 */
package com.beltazo.daijishou.abstract_fragment_classes

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_extension.ExtensionImplementationManager
import com.beltazo.daijishou.daijishou_extension.ExtensionManager
import com.beltazo.daijishou.retro_achievements.RetroAchievementsManager
import com.beltazo.daijishou.utils.DpToPxConverter
import com.beltazo.daijishou.view_models.DaijishouLibraryModel
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel

abstract class DaijishouPreferenceFragmentCompat: PreferenceFragmentCompat() {

    protected lateinit var application: DaijishouApplication
    protected lateinit var logger: DaijishouApplication.WrappedLogger
    lateinit var defaultSharedPreferences: SharedPreferences
        protected set
    lateinit var daijishouLibrary: DaijishouLibraryModel
        protected set
    protected lateinit var daijishouSynchronization: DaijishouSynchronizationModel
    protected lateinit var dpToPxConverter: DpToPxConverter
    protected lateinit var retroAchievementsManager: RetroAchievementsManager
    lateinit var extensionManager: ExtensionManager
        protected set
    protected lateinit var extensionImplementationManager: ExtensionImplementationManager

    /**
     * Set while a scroll started by onBackPressed is under way; the idle listener added in
     * onViewCreated clears it.
     */
    private var scrollingOnBackPressed = false
    /**
     * Position of the row that was focused when the fragment last stopped, or -1 if no row was;
     * the layout-change listener reads it.
     */
    private var lastFocusedPosition = -1

    open fun onBackPressed(): Boolean {
        // Starts a scroll to the top unless one from an earlier press is still settling or the
        // offset is already 0. Example: a second press during the smooth scroll sees the flag true
        // and the state SETTLING, so it jumps straight to position 0 and returns true.
        if((!scrollingOnBackPressed || listView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) && listView.computeVerticalScrollOffset() != 0) {
            scrollingOnBackPressed = true
            listView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Scroll ended, focus on the first visible focusable item
                        for (i in (listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()..(listView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) {
                            val itemView = listView.findViewHolderForAdapterPosition(i)?.itemView
                            if (itemView != null && itemView.isFocusable) {
                                itemView.requestFocus()
                                break
                            }
                        }
                        // The listener removes itself at the first idle state, so it runs once for
                        // this scroll.
                        listView.removeOnScrollListener(this)
                    }
                }
            })
            // Focus is dropped for the length of the scroll, then given to the first visible
            // focusable row by the listener above.
            listView.clearFocus()
            listView.smoothScrollToPosition(0)
            return false
        }
        else {
            listView.scrollToPosition(0)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activityViewModels scopes these to the hosting activity, so all fragments of that
        // activity share the same model instances.
        val library: DaijishouLibraryModel by activityViewModels()
        val synchronization: DaijishouSynchronizationModel by activityViewModels()
        application = requireActivity().application as DaijishouApplication
        logger = (requireActivity().application as DaijishouApplication).logger
        this.defaultSharedPreferences = (requireActivity().application as DaijishouApplication).defaultSharedPreferences
        this.daijishouLibrary = library
        this.daijishouSynchronization = synchronization
        this.retroAchievementsManager = (requireActivity().application as DaijishouApplication).retroAchievementsManager
        this.dpToPxConverter = (requireActivity().application as DaijishouApplication).dpToPxConverter
        this.extensionManager = (requireActivity().application as DaijishouApplication).extensionManager
        this.extensionImplementationManager = (requireActivity().application as DaijishouApplication).extensionImplementationManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE)
                    scrollingOnBackPressed = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        // Runs after every layout pass but acts only when the RecyclerView itself, not one of its
        // rows, holds focus.
        listView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (listView.isFocused) {
                // No child is focused, restore the previously focused item if possible
                if (lastFocusedPosition >= 0) {
                    listView.findViewHolderForAdapterPosition(lastFocusedPosition)?.itemView?.apply {
                        if (this.isFocusable) {
                            requestFocus()
                            return@addOnLayoutChangeListener
                        }
                    }
                }

                // Otherwise focus on the first completely visible focusable item
                for (i in (listView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()..(listView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()) {
                    listView.findViewHolderForAdapterPosition(i)?.itemView?.apply {
                        if (this.isFocusable) {
                            requestFocus()
                            return@addOnLayoutChangeListener
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        // A position is kept instead of the view because row views are recycled; -1 means no row
        // had focus.
        if((listView.layoutManager as LinearLayoutManager).focusedChild != null){
            lastFocusedPosition = (listView.layoutManager as LinearLayoutManager).getPosition((listView.layoutManager as LinearLayoutManager).focusedChild!!)
        }
        else {
            lastFocusedPosition = -1
        }
        super.onStop()
    }
}
