/*
 * Takes a loaded bitmap and sets it as the fragment's thumbnail, ignoring fromCache.
 */
package com.beltazo.daijishou.nav_fragments

import android.graphics.Bitmap

class SnapshotThumbnailLoadedCallback(private val fragment: PlatformLibraryListViewNavFragment) :
    (Bitmap, Boolean) -> Unit {
    override fun invoke(bitmap: Bitmap, fromCache: Boolean) {
        fragment.setThumbnail(bitmap)
    }

}
