/*
 * Supplies the navigation actions out of the platforms-collection thumbnails view. Each is an
 * ActionOnlyNavDirections that carries only an action id and no arguments.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

/**
 * Holds no state; the private constructor leaves only the companion factories for use.
 */
class PlatformsCollectionThumbnailsViewNavFragmentDirections private constructor() {
    companion object {
        /**
         * Returns a new object on every call; where it leads is set by the action id in the
         * navigation graph.
         */
        fun platformsCollectionThumbnailsViewToPlatformsCollectionWallpaperViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.platformsCollectionThumbnailsViewToPlatformsCollectionWallpaperViewAction)

        fun platformsCollectionThumbnailsViewToPlatformsCollectionWebViewViewAction(): NavDirections =
            ActionOnlyNavDirections(R.id.platformsCollectionThumbnailsViewToPlatformsCollectionWebViewViewAction)
    }
}
