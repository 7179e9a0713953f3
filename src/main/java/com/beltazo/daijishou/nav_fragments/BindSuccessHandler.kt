/*
 * Handles a loaded bitmap by hiding the holder's placeholder and platform label, then showing the
 * bitmap in its image view; the Boolean is ignored.
 */
package com.beltazo.daijishou.nav_fragments

import android.graphics.Bitmap
import android.view.View

internal class BindSuccessHandler(private val holder: PlatformLibraryGridViewNavFragment.PlatformLibraryGridAdapter.ViewHolder) :
    (Bitmap, Boolean) -> Unit {
    override fun invoke(bitmap: Bitmap, flag: Boolean) {
        holder.placeholder.visibility = View.GONE
        holder.platformTextView.visibility = View.GONE
        holder.imageView.setImageBitmap(bitmap)
    }
}
