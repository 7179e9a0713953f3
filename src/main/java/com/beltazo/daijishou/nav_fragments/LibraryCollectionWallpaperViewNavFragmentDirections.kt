/*
 * Builds navigation directions without arguments for the five actions leaving the wallpaper view,
 * each wrapping one R.id action for NavController.navigate.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

/**
 * The private constructor leaves the companion's factories as the only entry point.
 */
class LibraryCollectionWallpaperViewNavFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries an empty argument bundle, so the destination receives no
         * arguments. Each call builds a new object, but equality compares only the action ID, so
         * repeated calls produce equal directions.
         */
        fun libraryCollectionWallpaperViewToPlatformEmptyAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionWallpaperViewToPlatformEmptyAction)

        fun libraryCollectionWallpaperViewToPlatformLibraryListViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionWallpaperViewToPlatformLibraryListViewAction)

        fun libraryCollectionWallpaperViewToPlatformLibraryGridViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionWallpaperViewToPlatformLibraryGridViewAction)

        fun libraryCollectionWallpaperViewToLibraryCollectionThumbnailsViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionWallpaperViewToLibraryCollectionThumbnailsViewAction)

        fun libraryCollectionWallpaperViewToLibraryCollectionWebViewViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionWallpaperViewToLibraryCollectionWebViewViewAction)
    }
}
