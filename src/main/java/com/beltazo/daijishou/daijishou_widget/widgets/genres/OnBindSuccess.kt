/*
 * Callback for a successful image load in one list cell: it hides the placeholder and platform
 * label, then shows the bitmap, ignoring the box-art flag.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import android.graphics.Bitmap
import android.view.View

internal class OnBindSuccess(private val holder: GenresWidgetNavFragment.GenresRecyclerViewAdapter.ViewHolder) :
    Function2<Bitmap, Boolean, Unit> {
    override fun invoke(bitmap: Bitmap, isBoxArt: Boolean) {
        holder.placeholder.visibility = View.GONE
        holder.platformTextView.visibility = View.GONE
        holder.imageView.setImageBitmap(bitmap)
    }

}
