package com.beltazo.daijishou.nav_fragments

import android.view.View
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

/**
 * Error callback for a cover load: it shows the placeholder and platform label again, but only for
 * the row that started the load.
 */
internal class BindErrorHandler(
    private val holder: PlatformLibraryGridViewNavFragment.PlatformLibraryGridAdapter.ViewHolder,
    private val item: PlayableItemEntity
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Only restore the placeholder if the holder is still bound to the same item
        val curItem = holder.currentItem
        if (curItem != null && curItem.id == item.id) {
            holder.placeholder.visibility = View.VISIBLE
            holder.platformTextView.visibility = View.VISIBLE
        }
    }
}
