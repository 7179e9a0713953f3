/*
 * Supplies NavDirections for the navigation actions that leave the web-view collection screen.
 * Each one carries only an action id and no arguments. The private constructor means callers go
 * through the companion functions, and each call returns a new ActionOnlyNavDirections.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

class LibraryCollectionWebViewViewNavFragmentDirections private constructor() {
  public companion object {
    /**
     * Used by the fragment's observer when the preference holds list mode "0".
     */
    public fun libraryCollectionWebViewViewToLibraryCollectionWallpaperViewAction(): NavDirections =
        ActionOnlyNavDirections(R.id.libraryCollectionWebViewViewToLibraryCollectionWallpaperViewAction)

    /**
     * Used by the fragment's observer when the preference holds grid mode "1".
     */
    public fun libraryCollectionWebViewViewToLibraryCollectionThumbnailsViewAction(): NavDirections
        = ActionOnlyNavDirections(R.id.libraryCollectionWebViewViewToLibraryCollectionThumbnailsViewAction)

    /**
     * Like the others, this action passes no arguments. Its target is fixed by the action id in
     * the navigation resource.
     */
    public fun libraryCollectionWebViewViewToPlatformEmptyAction(): NavDirections =
        ActionOnlyNavDirections(R.id.libraryCollectionWebViewViewToPlatformEmptyAction)

    public fun libraryCollectionWebViewViewToPlatformLibraryGridViewAction(): NavDirections =
        ActionOnlyNavDirections(R.id.libraryCollectionWebViewViewToPlatformLibraryGridViewAction)

    public fun libraryCollectionWebViewViewToPlatformLibraryListViewAction(): NavDirections =
        ActionOnlyNavDirections(R.id.libraryCollectionWebViewViewToPlatformLibraryListViewAction)
  }
}
