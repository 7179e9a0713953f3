/*
 * Applies a freshly loaded list of playable items to the category fragment's grid. It first
 * updates the grid's target column width. It then either replaces the whole list, when the box-art
 * dimension ratio changed, the size differs, or an id is new, or it patches changed items in
 * place, evicting their cached box art and notifying only those rows. Last, it shows the empty
 * layout with a message naming the active filter mode.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.view.View

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.utils.Utils

internal fun refreshPlayableItemsUpdate(
    fragment: CategoryWidgetNavFragment,
    targetWidth: Float,
    it: List<PlayableItemEntity>
) {
    fragment.gridLayoutManager.updateTargetWidthDp(
        targetWidth
    )
    val adapter = fragment.recyclerViewAdapter
    val dimRatioHasChanged = adapter.dimensionRatioHasChanged
    // Example: the current list holds 5 items and the new one 6, so the whole list is replaced;
    // with equal sizes each new item is matched by id instead.
    if (dimRatioHasChanged or (fragment.playableItemEntityList.size != it.size)) {
        updateAllPlayableItems(fragment, it)
        // The flag is reset so the next update with an unchanged ratio can take the per-item path.
        fragment.recyclerViewAdapter.dimensionRatioHasChanged = false
    } else {
        for (item in it) {
            // Find the item with the same id in the current list;
            // if there is none, refresh the whole list
            var sameListItemFound = false
            var sameListItem: PlayableItemEntity? = null
            var sameListItemIndex = -1
            var i = 0
            // Scans the whole current list with no early exit, so if an id repeats, the last match
            // wins.
            while (true) {
                if (i < fragment.playableItemEntityList.size) {
                    val playableItem = fragment.playableItemEntityList[i]
                    if (item.id == playableItem.id) {
                        sameListItemIndex = i
                        sameListItem = playableItem
                        sameListItemFound = true
                    }
                    i++
                } else {
                    break
                }
            }
            // An unknown id means the items changed even though the count matched, so a full
            // replace is done and patching stops; rows patched earlier are overwritten by it.
            if (!sameListItemFound) {
                updateAllPlayableItems(fragment, it)
                break
            }
            // Items equal by equals() keep their row untouched.
            if (item == sameListItem) {
                continue
            }

            // Drop the cached box art of the outdated item before replacing it
            val boxArtPath = Utils.getBoxArtPath(sameListItem!!)
            if (boxArtPath != null) {
                val cachedBitmapLoader = adapter.cachedBitmapLoader
                cachedBitmapLoader.remove(boxArtPath)
            }
            // Replacing in place and notifying a single row keeps the scroll position and the
            // other rows as they are.
            fragment.playableItemEntityList[sameListItemIndex] = item
            fragment.recyclerViewAdapter.notifyItemChanged(sameListItemIndex)
        }
    }

    val emptyLayout = fragment.emptyLayout
    // The empty layout is shown only when no items remain after the update.
    emptyLayout.visibility =
        if (!fragment.playableItemEntityList.isEmpty()) View.GONE else View.VISIBLE

    val emptyTextView = fragment.emptyTextView
    // Filter mode 0 gets the plain message; other modes fill the format string with the lowercased
    // mode title, and a title missing from the map is passed as null.
    emptyTextView.text = if (fragment.categoryWidgetViewModel.filterMode == 0) {
        fragment.noItemsString
    } else {
        fragment.noItemsFormatString.format(
            fragment.filterModeTitleStringHashMap[fragment.categoryWidgetViewModel.filterMode]?.lowercase()
        )
    }
}

/**
 * Replaces the fragment's whole list with the new items and redraws every row, after scrolling
 * back to the top and clearing focus so the grid restarts at the first item.
 */
private fun updateAllPlayableItems(
    fragment: CategoryWidgetNavFragment,
    it: List<PlayableItemEntity>
) {
    fragment.recyclerView.scrollToPosition(0)
    fragment.playableItemEntityList.clear()
    fragment.playableItemEntityList.addAll(it)
    fragment.recyclerView.clearFocus()
    // Every row is rebound, since no per-item change is known on this path.
    fragment.recyclerViewAdapter.notifyDataSetChanged()
}
