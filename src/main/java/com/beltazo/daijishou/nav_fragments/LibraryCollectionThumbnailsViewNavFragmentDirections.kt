/*
 * Builds navigation directions without arguments for the five actions leaving the thumbnails view,
 * each wrapping one R.id action for NavController.navigate.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

/**
 * The private constructor leaves the companion's factories as the only entry point.
 */
class LibraryCollectionThumbnailsViewNavFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries an empty argument bundle, so the destination receives no
         * arguments. Each call builds a new object, but equality compares only the action ID, so
         * repeated calls produce equal directions.
         */
        fun libraryCollectionThumbnailsViewToPlatformEmptyAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionThumbnailsViewToPlatformEmptyAction)

        fun libraryCollectionThumbnailsViewToPlatformLibraryListViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionThumbnailsViewToPlatformLibraryListViewAction)

        fun libraryCollectionThumbnailsViewToPlatformLibraryGridViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionThumbnailsViewToPlatformLibraryGridViewAction)

        fun libraryCollectionThumbnailsViewToLibraryCollectionWallpaperViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionThumbnailsViewToLibraryCollectionWallpaperViewAction)

        fun libraryCollectionThumbnailsViewToLibraryCollectionWebViewViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.libraryCollectionThumbnailsViewToLibraryCollectionWebViewViewAction)
    }
}
