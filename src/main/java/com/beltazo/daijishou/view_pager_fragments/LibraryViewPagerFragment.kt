/*
 * Hosts the library page of a view pager, whose inner screens live in a child navigation host.
 * When the page is selected, it updates the platform in the activity-scoped LibraryViewModel and,
 * if a filter mode is given, moves from either collection view to the platform library grid. Back
 * and hotkey events are passed down to the host's primary navigation fragment. The host reference
 * is only found in onResume, so until the first resume these paths fall back to default handling.
 */
package com.beltazo.daijishou.view_pager_fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.BackStackViewPagerFragment
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouFragment
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.view_models.LibraryViewModel
import com.beltazo.daijishou.view_pager_selected_parameters.LibraryPageSelectedParameters

open class LibraryViewPagerFragment: BackStackViewPagerFragment() {
    /**
     * Scoped to the activity, so a platform set here is the same one other fragments of that
     * activity read from this view model.
     */
    private val libraryViewModel: LibraryViewModel by activityViewModels()

    companion object {
        fun newInstance(): LibraryViewPagerFragment {
            return LibraryViewPagerFragment()
        }
    }

    override val viewPagerId: String = ViewPagerType.LIBRARY.id

    override var displayNameStringId: Int = R.string.library_page

    override val navFragmentContainerId: Int = R.id.library_nav_container

    override val fullscreen: Boolean = false

    private var navHostFragment: Fragment? = null

    private var destinationChangedListener: NavController.OnDestinationChangedListener? = null

    override fun onPageSelected(pageSelectedParameters: Any?) {
        super.onPageSelected(pageSelectedParameters)
        // Without parameters, or before onResume has found the host, only the base handling runs.
        if (pageSelectedParameters == null || navHostFragment == null) return

        val navController = navHostFragment!!.findNavController()
        // Callers must pass LibraryPageSelectedParameters here; any other non-null type throws
        // ClassCastException.
        val params = pageSelectedParameters as LibraryPageSelectedParameters
        val currentDestinationId = navController.currentDestination?.id

        // A value of -1 in filterMode or platformId means it was not given. Example: filterMode 2
        // and platformId 5, with 3 selected, sets the platform to 5 and then navigates to the grid
        // with filterMode 2. From any destination other than the two collection views, only the
        // platform changes.
        if (params.filterMode != -1) {
            // A filter mode is given: leave a collection view for the platform library grid

            // Update platform ID if one is passed.
            if ((params.platformId != -1L) && (params.platformId != libraryViewModel.selectedPlatformId)) {
                libraryViewModel.selectedPlatformId = params.platformId
            }

            val bundle = bundleOf("fromOnPageSelected" to true, "filterMode" to params.filterMode)

            // Each collection view has its own action to the grid, so the action is chosen by the
            // current destination.
            if (currentDestinationId == R.id.libraryCollectionWallpaperViewNavFragment) {
                navController.navigate(
                    R.id.libraryCollectionWallpaperViewToPlatformLibraryGridViewAction,
                    bundle
                )
            } else if (currentDestinationId == R.id.libraryCollectionThumbnailsViewNavFragment) {
                navController.navigate(
                    R.id.libraryCollectionThumbnailsViewToPlatformLibraryGridViewAction,
                    bundle
                )
            }
        } else {
            // No filter mode is given: stay on the current destination.

            // Update platform ID if one is passed.
            if ((params.platformId != -1L) && (params.platformId != libraryViewModel.selectedPlatformId)) {
                libraryViewModel.selectedPlatformId = params.platformId
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (navHostFragment != null) {
            // The primary navigation fragment is the inner screen now shown, and it must be a
            // DaijishouFragment for the cast.
            val mainFragment = navHostFragment!!.childFragmentManager.primaryNavigationFragment
            val currentFragment = mainFragment as DaijishouFragment
            // The base class handles back only when the inner screen returns true. When it returns
            // false, handling stops here.
            return if (currentFragment.onBackPressed()) {
                super.onBackPressed()
            } else {
                false
            }
        }
        return super.onBackPressed()
    }

    override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // The base result is discarded. The answer comes from the inner screen, or is false before
        // onResume.
        super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        if (navHostFragment != null) {
            val currentFragment =
                navHostFragment!!.childFragmentManager.primaryNavigationFragment as DaijishouFragment
            return currentFragment.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.view_pager_fragment_library, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Looked up on every resume. The !! requires the inflated layout to hold a fragment in
        // library_nav_container.
        navHostFragment = childFragmentManager.findFragmentById(navFragmentContainerId)!!

        destinationChangedListener =
            NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->

            }

        // Added here and removed in onPause, so each resume–pause cycle registers the listener
        // once.
        navHostFragment!!.findNavController()
            .addOnDestinationChangedListener(destinationChangedListener!!)
    }

    override fun onPause() {
        super.onPause()
        if (destinationChangedListener != null) {
            // Relies on navHostFragment, which onResume set before any pause could run.
            navHostFragment!!.findNavController()
                .removeOnDestinationChangedListener(destinationChangedListener!!)
        }
    }
}
