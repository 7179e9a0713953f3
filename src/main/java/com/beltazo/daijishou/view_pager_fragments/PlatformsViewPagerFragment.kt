/*
 * Hosts the platforms page of a view pager, which contains a nested navigation host. Back and
 * hotkey events go to that host's current child fragment. When the page is selected with
 * parameters, it updates the platform selection in the activity-scoped view model. If a filter
 * mode is also given, it navigates from either collection view to the library grid. The host is
 * looked up in onResume, so selection, back and hotkey handling reach the child only after the
 * first resume.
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
import androidx.navigation.fragment.findNavController
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.BackStackViewPagerFragment
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouFragment
import com.beltazo.daijishou.view_models.PlatformLibraryViewModel
import com.beltazo.daijishou.view_pager_selected_parameters.PlatformsPageSelectedParameters

class PlatformsViewPagerFragment : BackStackViewPagerFragment() {
  companion object {
    fun newInstance(): PlatformsViewPagerFragment {
      return PlatformsViewPagerFragment()
    }
  }
  
  /**
   * Activity-scoped, so the selected platform is shared with other fragments of the same activity.
   */
  private val platformLibraryViewModel: PlatformLibraryViewModel by activityViewModels()
  
  override val navFragmentContainerId: Int = R.id.platforms_nav_container
  
  override val viewPagerId: String = "platforms"
  
  override val fullscreen: Boolean = false
  
  override var displayNameStringId: Int = R.string.platforms_page
  
  override fun onPageSelected(pageSelectedParameters: Any?) {
    super.onPageSelected(pageSelectedParameters)
    
    if (pageSelectedParameters != null) {
      this.navHostFragment?.findNavController()?.also {
        // This cast throws ClassCastException if any other parameter type is passed.
        pageSelectedParameters as PlatformsPageSelectedParameters
        val fragmentNavId: Int? = it.currentDestination?.id
        
        // A filter mode of -1 only updates the platform. Example: filterMode 2 and platformId 5
        // select platform 5 if it is not already current, then navigate to the grid with
        // filterMode 2.
        if (pageSelectedParameters.filterMode != -1) {
          if (pageSelectedParameters.platformId != -1L)
            // Sets the id only when it differs from the current one.
            if (pageSelectedParameters.platformId != platformLibraryViewModel.getCurrentPlatformId())
              platformLibraryViewModel.setSelectedPlatformId(pageSelectedParameters.platformId)
          
          val bundle: Bundle = bundleOf(
            "fromOnPageSelected" to true,
            "filterMode" to pageSelectedParameters.filterMode
          )
          
          // Only the two collection destinations navigate. From any other destination, such as the
          // grid itself, the bundle is dropped.
          if (fragmentNavId != null && fragmentNavId == R.id.platformsCollectionWallpaperViewNavFragment)
            it.navigate(
              R.id.platformsCollectionWallpaperViewToPlatformLibraryGridViewAction,
              bundle
            )
          else if (fragmentNavId != null && fragmentNavId == R.id.platformsCollectionThumbnailsViewNavFragment)
            it.navigate(
              R.id.platformsCollectionThumbnailsViewToPlatformLibraryGridViewAction,
              bundle
            )
        } else {
          if (pageSelectedParameters.platformId != -1L)
            if (pageSelectedParameters.platformId != platformLibraryViewModel.getCurrentPlatformId())
              platformLibraryViewModel.setSelectedPlatformId(pageSelectedParameters.platformId)
        }
      }
    }
  }
  
  override fun onBackPressed(): Boolean {
    return if (navHostFragment != null) {
      // The base class handles back only when the child returns true; otherwise false is returned.
      // The cast throws if the primary navigation fragment is null or not a DaijishouFragment.
      if ((navHostFragment!!.childFragmentManager.primaryNavigationFragment as DaijishouFragment).onBackPressed())
        super.onBackPressed()
      else
        false
    } else
      super.onBackPressed()
  }
  
  override fun onHotKeyPressed(hotkeyCode: Int, keyCode: Int, keyEvent: KeyEvent): Boolean {
    // The base result is ignored; only the child's answer is returned.
    super.onHotKeyPressed(hotkeyCode, keyCode, keyEvent)
    
    return if (navHostFragment != null) {
      (navHostFragment!!.childFragmentManager.primaryNavigationFragment as DaijishouFragment).onHotKeyPressed(
        hotkeyCode,
        keyCode,
        keyEvent,
      )
    } else
      false
  }
  
  /**
   * Assigned in onResume and kept after onPause.
   */
  private var navHostFragment: Fragment? = null
  private var destinationChangedListener: NavController.OnDestinationChangedListener? = null
  
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.view_pager_fragment_platforms, container, false)
  }
  
  override fun onResume() {
    super.onResume()
    
    navHostFragment = childFragmentManager.findFragmentById(navFragmentContainerId)!!
    
    // This listener does nothing. It is added on each resume and removed on each pause, so
    // registrations do not pile up.
    destinationChangedListener = NavController.OnDestinationChangedListener { _, _, _ -> }
    navHostFragment!!.findNavController().addOnDestinationChangedListener(destinationChangedListener!!)
  }
  
  override fun onPause() {
    super.onPause()
    
    destinationChangedListener?.also {
      // Removes the same instance that onResume added.
      navHostFragment!!.findNavController().removeOnDestinationChangedListener(it)
    }
  }
}
