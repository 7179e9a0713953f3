/*
 * Supplies the navigation directions for each action that leaves the web-view collection screen.
 * Each factory wraps one action ID in ActionOnlyNavDirections, which carries no arguments. The
 * fragment passes these to NavController.navigate, together with its own pop-up options.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.beltazo.daijishou.R

/**
 * The private constructor blocks instances, so callers use only the companion factories.
 */
class PlatformsCollectionWebViewViewNavFragmentDirections private constructor() {
    companion object {
        /**
         * Used when the view mode preference is "0".
         */
        fun platformsCollectionWebViewViewToPlatformsCollectionWallpaperViewAction():
                NavDirections {
            return ActionOnlyNavDirections(R.id.platformsCollectionWebViewViewToPlatformsCollectionWallpaperViewAction)
        }
        /**
         * Used when the view mode preference is "1".
         */
        fun platformsCollectionWebViewViewToPlatformsCollectionThumbnailsViewAction():
                NavDirections {
            return ActionOnlyNavDirections(R.id.platformsCollectionWebViewViewToPlatformsCollectionThumbnailsViewAction)
        }
        fun platformsCollectionWebViewViewToPlatformEmptyAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.platformsCollectionWebViewViewToPlatformEmptyAction)
        }
        fun platformsCollectionWebViewViewToPlatformLibraryGridViewAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.platformsCollectionWebViewViewToPlatformLibraryGridViewAction)
        }
        fun platformsCollectionWebViewViewToPlatformLibraryListViewAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.platformsCollectionWebViewViewToPlatformLibraryListViewAction)
        }
    }
}
