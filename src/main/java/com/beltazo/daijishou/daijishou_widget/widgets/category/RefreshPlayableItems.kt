/*
 * Prepares a category widget's playable items and passes them, with a card size value, to
 * refreshPlayableItemsUpdate on the main thread. With the merge preference on, the library merges
 * the items and the view model's filter mode picks how they are sorted.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CategoryWidgetNavFragment.refreshPlayableItems(playableItems: List<PlayableItemEntity>) {
	val mergedPlayableItems = if (defaultSharedPreferences.getBoolean(
			BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
			BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
		)
	) {
		daijishouLibrary.getMergedPlayableItems(*playableItems.toTypedArray())
	} else {
		playableItems
	}.toMutableList()

	//排序
	if (defaultSharedPreferences.getBoolean(
			BooleanPreference.MERGE_PLAYABLE_ITEMS.key,
			BooleanPreference.MERGE_PLAYABLE_ITEMS.defaultValue
		)
	) {
		// Sorting happens only under the same merge preference check, so unmerged lists keep the
		// caller's order.
		val filterMode = categoryWidgetViewModel.filterMode
		when (filterMode) {
			0 -> {

			}
			// Lists of 0 or 1 items skip sorting. Mode 0 keeps the merged order, and any mode
			// outside 0–3 uses FallbackPlayedCountDescendingComparator.
			1 -> if (mergedPlayableItems.size > 1) {
				mergedPlayableItems.sortWith(PlayedCountDescendingComparator())
			}
			2 -> if (mergedPlayableItems.size > 1) {
				mergedPlayableItems.sortWith(LastPlayedDescendingComparator())
			}
			3 -> if (mergedPlayableItems.size > 1) {
				mergedPlayableItems.sortWith(AddedDateDescendingComparator())
			}
			else -> if (mergedPlayableItems.size > 1) {
				mergedPlayableItems.sortWith(FallbackPlayedCountDescendingComparator())
			}
		}
	}

	// 按 "宽:高" 比例换算，最小 120
	val ratio = recyclerViewAdapter.dimensionRatio.split(":")
	// For "16:9", 16 × 120 / 9 ≈ 213.3 is used, while for "3:4", 3 × 120 / 4 = 90 is raised to
	// 120.
	val aspectRatio = maxOf(
		ratio[0].toFloat() * 120f / ratio[1].toFloat(),
		120f
	)

	// Merging and sorting run on the caller's dispatcher, and only the update switches to the main
	// thread.
	withContext(Dispatchers.Main) {
		refreshPlayableItemsUpdate(
			this@refreshPlayableItems,
			aspectRatio,
			mergedPlayableItems
		)
	}
}
