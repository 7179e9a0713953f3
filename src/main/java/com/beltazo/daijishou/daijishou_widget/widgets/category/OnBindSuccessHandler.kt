/*
 * Runs when a row's bitmap loads, hiding the placeholder and platform label and showing the image;
 * cached and fresh loads are handled alike.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.graphics.Bitmap
import android.view.View

class OnBindSuccessHandler(
    private val holder: CategoryWidgetNavFragment.CategoryWidgetRecyclerViewAdapter.ViewHolder
) : (Bitmap, Boolean) -> Unit {
    override fun invoke(it: Bitmap, isCached: Boolean) {
        holder.placeholder.visibility = View.GONE
        holder.platformTextView.visibility = View.GONE
        holder.imageView.setImageBitmap(it)
    }
}
