/*
 * Shows a bound bitmap in the view holder's image view and hides its icon view. Cached and freshly
 * loaded bitmaps are treated the same way.
 */
package com.beltazo.daijishou.nav_fragments

import android.graphics.Bitmap
import android.view.View

internal class ThumbnailBindBitmapCallback(
    private val holder: LibraryCollectionThumbnailsViewNavFragment.LibraryCollectionThumbnailsViewRecyclerViewAdapter.ViewHolder
) : (Bitmap, Boolean) -> Unit {
    override fun invoke(bitmap: Bitmap, fromCache: Boolean) {
        holder.imageView.setImageBitmap(bitmap)
        holder.iconImageView.visibility = View.GONE
    }
}
