/*
 * Rebuilds the platform grid's contents from the given playable items, first choosing items by
 * filterMode (all, favorites, recently played, newly added or genre) and, when
 * mergePlayableItemsPreference is set, running them through getMergedPlayableItems. The filtering
 * runs on the caller's dispatcher, while all view work happens inside
 * withContext(Dispatchers.Main): chip scrolling, the left/right focus chain and the adapter
 * update. The current playableItemEntityList is patched in place when the new list has the same
 * size and every id is found; otherwise updateEntireList replaces it.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.SharedPreferences
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.utils.Utils
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlatformLibraryGridViewNavFragment.refreshPlayableItems(
  playableItems: List<PlayableItemEntity>,
  platformLibrarySharedPreferences: SharedPreferences
) {
  refreshCountingButtons()
  val platformLibraryFilteredPlayableItemList = mutableListOf<PlayableItemEntity>()
  // A filterMode outside 0 to 4, or mode 4 with a null currentGenreId, leaves the filtered list
  // empty, so the grid is cleared unless it was already empty.
  if (filterMode == 0) { // all items
    platformLibraryFilteredPlayableItemList.addAll(
      if (mergePlayableItemsPreference) {
        daijishouLibrary.getMergedPlayableItems(*playableItems.toTypedArray())
      } else {
        playableItems
      }
    )
  } else if (filterMode == 1) { // favorites
    if (mergePlayableItemsPreference) {
      platformLibraryFilteredPlayableItemList.addAll(
        daijishouLibrary.getMergedPlayableItems(*playableItems.toTypedArray()).filter { it.isFavorite }
      )
    } else {
      platformLibraryFilteredPlayableItemList.addAll(
        playableItems.filter { it.isFavorite }
      )
    }
    withContext(Dispatchers.Main) {
      scrollToFavoriteChip()
    }
  } else if (filterMode == 2) { // recently played
    // Keeps only items with a non-null lastPlayedTimestamp strictly after now minus
    // recentDurationDefinition; items never played are dropped.
    val recentItemMinTime = Date(System.currentTimeMillis() - Constants.recentDurationDefinition.inWholeMilliseconds)
    if (mergePlayableItemsPreference) {
      platformLibraryFilteredPlayableItemList.addAll(
        daijishouLibrary.getMergedPlayableItems(*playableItems.toTypedArray()).filter { it.lastPlayedTimestamp != null && it.lastPlayedTimestamp!! > recentItemMinTime }
      )
    } else {
      platformLibraryFilteredPlayableItemList.addAll(
        playableItems.filter { it.lastPlayedTimestamp != null && it.lastPlayedTimestamp!! > recentItemMinTime }
      )
    }
    withContext(Dispatchers.Main) {
      scrollToRecentChip()
    }
  } else if (filterMode == 3) { // newly added
    // The comparison is strict, so an item added exactly at the cutoff instant is excluded.
    val newItemMinTime = Date(System.currentTimeMillis() - Constants.newlyDurationDefinition.inWholeMilliseconds)
    if (mergePlayableItemsPreference) {
      platformLibraryFilteredPlayableItemList.addAll(
        daijishouLibrary.getMergedPlayableItems(*playableItems.toTypedArray()).filter { it.addedDateTimestamp > newItemMinTime }
      )
    } else {
      platformLibraryFilteredPlayableItemList.addAll(
        playableItems.filter { it.addedDateTimestamp > newItemMinTime }
      )
    }
    withContext(Dispatchers.Main) {
      platformLibraryGridRecyclerView.nextFocusUpId = newlyAddedButton.id
      model.setTips(getString(R.string.newly))
      // Scrolls so the chip sits 32dp from the left edge, clamped at 0; e.g. left = 20px with 32dp
      // = 64px gives max(0, -44) = 0.
      horizontalScrollView.smoothScrollTo(max(0, newlyAddedButton.left - dpToPxConverter.convert(32.0f)), 0)
      selectedChip = newlyAddedButton
    }
  } else if (filterMode == 4 && currentGenreId != null) { // by genre
    // Adds the items as passed in; no genre filter is applied at this point.
    platformLibraryFilteredPlayableItemList.addAll(
      if (mergePlayableItemsPreference) {
        daijishouLibrary.getMergedPlayableItems(*playableItems.toTypedArray())
      } else {
        playableItems
      }
    )
  }

  withContext(Dispatchers.Main) {
    lastVisibleChipIndex = -1
    // chain left/right focus between neighbouring chips
    var previousChip: Chip? = null
    // Each chip's right target is first reset to -1 and then set to the following chip on the next
    // pass, so only the last chip keeps -1; the cast requires every child to be a Chip.
    for (i in 0 until chipGroup.childCount) {
      val chip = chipGroup.getChildAt(i)
      previousChip?.let {
        it.nextFocusRightId = chip.id
        chip.nextFocusLeftId = it.id
      }
      chip.nextFocusRightId = -1
      if (chip.isVisible) {
        lastVisibleChipIndex = i
      }
      previousChip = chip as Chip
    }
    val showGenres = defaultSharedPreferences.getBoolean(
      BooleanPreference.SHOW_GENRES_IN_PLATFORM_GRID_VIEW.key, BooleanPreference.SHOW_GENRES_IN_PLATFORM_GRID_VIEW.defaultValue
    )
    // With no genre chips shown, moving right from the last visible chip goes to the list-view
    // button instead of nowhere.
    if ((genreIds.isEmpty() || !showGenres) && (lastVisibleChipIndex >= 0)) {
      chipGroup.getChildAt(lastVisibleChipIndex).nextFocusRightId = listViewButton.id
    }
    if (daijishouLibrary.getGenreIdsByPlatformIdAndVisibilityStatically(platformId).isEmpty()) {
      chipGroup.getChildAt(lastVisibleChipIndex).nextFocusRightId = listViewButton.id
    }

    platformLibraryGridRecyclerViewAdapter.dimensionRatio = boxArtAspectRatio
    // A size mismatch forces a full rebuild; otherwise items are matched by id and only changed
    // entries are replaced and notified.
    var shouldInvalidateRecyclerView = platformLibraryFilteredPlayableItemList.size != playableItemEntityList.size
    if (!shouldInvalidateRecyclerView) {
      for (playableItem in platformLibraryFilteredPlayableItemList) {
        var found = false
        for (j in playableItemEntityList.indices) {
          if (playableItem.id == playableItemEntityList[j].id) {
            found = true
            if (playableItem != playableItemEntityList[j]) {
              // Drops the cached bitmap under the old entry's box-art path, so a changed item does
              // not keep showing the stale image.
              Utils.getBoxArtPath(playableItemEntityList[j])?.let { boxartPath -> // clean up boxart cache
                platformLibraryGridRecyclerViewAdapter.cachedBitmapLoader.remove(boxartPath)
              }
              playableItemEntityList[j] = playableItem
              platformLibraryGridRecyclerViewAdapter.notifyItemChanged(j)
            }
          }
        }
        // With equal sizes, an id missing from the current list means the set of items changed, so
        // the incremental update stops and the whole list is rebuilt.
        if (!found) {
          shouldInvalidateRecyclerView = true
          break
        }
      }
    }
    if (shouldInvalidateRecyclerView) {
      updateEntireList(this@refreshPlayableItems, platformLibrarySharedPreferences, platformLibraryFilteredPlayableItemList)
    }
    emptyLayout.isVisible = playableItemEntityList.isEmpty()
    // Lets the view-mode toggle work again once the list has been refreshed.
    lockToggleViewMode = false
  }
}
