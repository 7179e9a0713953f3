/*
 * Callback for a failed image load in one list cell: the exception is ignored, and the placeholder
 * and platform label are made visible.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import android.view.View

internal class OnBindFailure(private val holder: GenresWidgetNavFragment.GenresRecyclerViewAdapter.ViewHolder) :
    Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        holder.placeholder.visibility = View.VISIBLE
        holder.platformTextView.visibility = View.VISIBLE
    }

}
