/*
 * Runs when a row's bitmap fails to load, showing the placeholder and platform label so the cell
 * is not blank; the exception itself is ignored.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.view.View

class OnBindFailureHandler(
    private val holder: CategoryWidgetNavFragment.CategoryWidgetRecyclerViewAdapter.ViewHolder
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        holder.placeholder.visibility = View.VISIBLE
        holder.platformTextView.visibility = View.VISIBLE
    }
}
