/*
 * Builds the three argument-free navigation directions that the empty platform screen uses to
 * reach the wallpaper, thumbnails and web view library views; the private constructor leaves the
 * companion functions as the only entry point.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

class PlatformEmptyNavFragmentDirections private constructor() {
    companion object {
        fun platformEmptyToLibraryCollectionWallpaperViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.platformEmptyToLibraryCollectionWallpaperViewAction)

        fun platformEmptyToLibraryCollectionThumbnailsViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.platformEmptyToLibraryCollectionThumbnailsViewAction)

        fun platformEmptyToLibraryCollectionWebViewViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.platformEmptyToLibraryCollectionWebViewViewAction)
    }
}
