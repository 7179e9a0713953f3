/*
 * Handles a failed thumbnail load by logging the stack trace in the given scope, then clearing the
 * thumbnail.
 */
package com.beltazo.daijishou.nav_fragments

import com.beltazo.daijishou.cache.CachedBitmapLoader
import kotlinx.coroutines.CoroutineScope

class BoxArtThumbnailLoadFailedCallback(
    private val fragment: PlatformLibraryListViewNavFragment,
    private val scope: CoroutineScope
) :
    (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        fragment.logger.warn(scope, exception.stackTraceToString())
        // NewerBitmapLoadingException is the only failure that keeps the current thumbnail.
        if (exception !is CachedBitmapLoader.Companion.NewerBitmapLoadingException) {
            fragment.setThumbnail(null)
        }
    }

}
