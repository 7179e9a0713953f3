package com.beltazo.daijishou.daijishou_widget.widgets.genres

import android.view.View
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.utils.Utils

fun applyPlayableItems(
    fragment: GenresWidgetNavFragment,
    targetWidth: Float,
    it: List<PlayableItemEntity>
) {
    // The width is set before any notify so rebound cells use the new target.
    fragment.gridLayoutManager.updateTargetWidthDp(targetWidth)
    val recyclerViewAdapter = fragment.recyclerViewAdapter
    //If the dimension ratio has changed or the item count differs, reset the entire collection.
    if (recyclerViewAdapter.dimensionRatioHasChanged || it.size != fragment.playableItemEntityList.size) {
        //First update the entire collection
        fragment.recyclerView.scrollToPosition(0)
        // The adapter's backing list is changed in place, then notified.
        fragment.playableItemEntityList.clear()
        fragment.playableItemEntityList.addAll(it)
        fragment.recyclerView.clearFocus()
        recyclerViewAdapter.notifyDataSetChanged()
        // Cleared only after a full reset, so the next call can take the per-item path.
        recyclerViewAdapter.dimensionRatioHasChanged = false
    } else {
        //We don't have to update the entire list, just replace the items that changed
        for (refreshedPlayableItem in it) {
            var isOutDated = false
            var position = -1
            var oldPlayableItem: PlayableItemEntity? = null
            //Find the item that's outdated with its update
            for ((index, playableItem1) in fragment.playableItemEntityList.withIndex()) {
                // No break, so if ids repeat, the last match in the old list is replaced.
                if (refreshedPlayableItem.id == playableItem1.id) {
                    position = index
                    oldPlayableItem = playableItem1
                    isOutDated = true
                }
            }
            //We can't find the updated item in the list, meaning this list has completely changed,need to update entire thing.
            if (!isOutDated) {
                // A missing id forces a full reset, which also replaces the items swapped earlier
                // in this loop.
                fragment.recyclerView.scrollToPosition(0)
                fragment.playableItemEntityList.clear()
                fragment.playableItemEntityList.addAll(it)
                fragment.recyclerView.clearFocus()
                fragment.recyclerViewAdapter.notifyDataSetChanged()
                break
            }

            // Equal entities are skipped so unchanged rows are not rebound.
            if (refreshedPlayableItem != oldPlayableItem) {
                //Drop the cached box art of the old item
                val oldBoxArtPath = Utils.getBoxArtPath(oldPlayableItem!!)
                // Evicting the old path stops the row from reusing the stale cached bitmap.
                if (oldBoxArtPath != null) {
                    recyclerViewAdapter.cachedBitmapLoader.remove(oldBoxArtPath)
                }
                fragment.playableItemEntityList[position] = refreshedPlayableItem
                recyclerViewAdapter.notifyItemChanged(position)
            }
        }
    }

    // The empty state follows the list after either path, including an empty input.
    fragment.emptyLayout.visibility = if (fragment.playableItemEntityList.isEmpty()) View.VISIBLE else View.GONE
    // Mode 0 uses the plain text. Other modes lowercase the title, which is null if the mode has
    // no entry.
    fragment.emptyTextView.text = if (fragment.genresWidgetViewModel.filterMode == 0) {
        fragment.noItemsString
    } else {
        //Take the string mode title and then lowercase it
        java.lang.String.format(fragment.noItemsFormatString, (fragment.filterModeTitleStringHashMap.get(fragment.genresWidgetViewModel.filterMode)?.lowercase()))
    }
}
