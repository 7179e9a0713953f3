/*
 * Shows the empty library screen while no visible platforms exist and moves on once some appear.
 * The view's button opens the platform download dialog, this screen becomes the graph's start
 * destination, and the ordered platform list is observed for the view's lifetime. When a non-empty
 * list arrives, the stored collection view mode picks one of three library views, which becomes
 * the new start destination and replaces this screen on the back stack.
 */
package com.beltazo.daijishou.nav_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.PlatformNavFragment
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.dialog_fragments.DownloadPlatformsDialogFragment

class PlatformEmptyNavFragment : PlatformNavFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_library_collection_empty, container, false)

        val button = view.findViewById<MaterialButton>(R.id.fragment_library_empty_button)
        val controller = findNavController()
        val platforms = daijishouLibrary.getAllVisiblePlatformsOrderedByShortName()
        button.setOnClickListener {
            // The dialog is shown through childFragmentManager under the tag "download_platforms",
            // so it belongs to this fragment rather than to the activity.
            DownloadPlatformsDialogFragment.newInstance().show(childFragmentManager,"download_platforms")
        }

        // Making this screen the start destination first means the graph falls back to it until a
        // non-empty list switches the start to a library view.
        controller.graph.setStartDestination(R.id.platformEmptyNavFragment)
        // Once platforms exist, leave the empty screen for the view selected by the collection view mode
        platforms.observe(viewLifecycleOwner) { platformsRead ->
            if(platformsRead.isNotEmpty())
            {
                // Popping up to this screen inclusively removes it from the back stack, so Back
                // from the library view does not return to the empty screen.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.platformEmptyNavFragment, true).build()
                val viewMode = defaultSharedPreferences.getString(
                    StringPreference.LIBRARY_COLLECTION_VIEW_MODE.key,
                    StringPreference.LIBRARY_COLLECTION_VIEW_MODE.defaultValue
                )
                // Only "0" and "1" are matched exactly; any other string, or a null from
                // getString, falls through to the web view, so "2" opens the web view.
                if(viewMode == "0")
                {
                    controller.graph.setStartDestination(R.id.libraryCollectionWallpaperViewNavFragment)
                    val navController = controller.currentDestination
                    if (navController != null) {
                        // The observer can fire again with later lists, and this check allows
                        // navigation only while the empty screen is current, so a later emission
                        // does not fire this screen's action from another destination.
                        if (navController.id == R.id.platformEmptyNavFragment)
                            controller.navigate(
                                PlatformEmptyNavFragmentDirections
                                    .platformEmptyToLibraryCollectionWallpaperViewAction(),
                                navOptions
                            )
                    }
                }
                else if(viewMode == "1")
                {
                    controller.graph.setStartDestination(R.id.libraryCollectionThumbnailsViewNavFragment)
                    val navController = controller.currentDestination
                    if (navController != null) {
                        if (navController.id == R.id.platformEmptyNavFragment)
                            controller.navigate(
                                PlatformEmptyNavFragmentDirections
                                    .platformEmptyToLibraryCollectionThumbnailsViewAction(),
                                navOptions
                            )
                    }
                }
                else
                {
                    controller.graph.setStartDestination(R.id.libraryCollectionWebViewViewNavFragment)
                    val navController = controller.currentDestination
                    if (navController != null) {
                        if (navController.id == R.id.platformEmptyNavFragment)
                            controller.navigate(
                                PlatformEmptyNavFragmentDirections
                                    .platformEmptyToLibraryCollectionWebViewViewAction(),
                                navOptions
                            )
                    }
                }
            }
        }
        return view
    }

    companion object {
        fun newInstance() = PlatformEmptyNavFragment()
    }
}
