/*
 * Reports a failed thumbnail bind by passing the view holder and the exception's full stack trace
 * to the fragment's logger at warn level.
 */
package com.beltazo.daijishou.nav_fragments

internal class ThumbnailBindErrorLogger(
    private val fragment: LibraryCollectionThumbnailsViewNavFragment,
    private val holder: LibraryCollectionThumbnailsViewNavFragment.LibraryCollectionThumbnailsViewRecyclerViewAdapter.ViewHolder
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.logger.warn(holder, e.stackTraceToString())
    }
}
