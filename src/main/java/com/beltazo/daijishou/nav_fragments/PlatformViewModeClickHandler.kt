/*
 * Handles a click on a platform item by reading the saved view mode and navigating from the
 * thumbnails view to either the list or the grid platform library.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.SharedPreferences
import android.view.View
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

internal class PlatformViewModeClickHandler(
    private val platformLibrarySharedPreferences: SharedPreferences,
    private val fragment: LibraryCollectionThumbnailsViewNavFragment
) : (View, Int, Long, PlatformEntity) -> Unit {
    /**
     * The view, position, id and entity are unused, so the destination depends only on the stored
     * preference.
     */
    override fun invoke(view: View, position: Int, id: Long, platformEntity: PlatformEntity) {
        // A missing "view_mode" key reads as 0, which makes list view the default. Any value other
        // than 0 or 1 matches no branch, so the click does nothing.
        when (platformLibrarySharedPreferences.getInt("view_mode", 0)) {
            0 -> {
                // List view
                fragment.navController.navigate(
                    R.id.libraryCollectionThumbnailsViewToPlatformLibraryListViewAction
                )
            }

            1 -> {
                // Grid view
                fragment.navController.navigate(
                    R.id.libraryCollectionThumbnailsViewToPlatformLibraryGridViewAction
                )
            }
        }
    }
}
