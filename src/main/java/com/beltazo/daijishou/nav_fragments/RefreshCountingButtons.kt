/*
 * Recomputes the four counts shown on the fragment's chip buttons (all, recent, favorite, newly
 * added) and writes them to the buttons. Each count comes from one of two library queries, picked
 * by mergePlayableItemsPreference. The queries run in the caller's coroutine context, and only the
 * view updates switch to Dispatchers.Main.
 */
package com.beltazo.daijishou.nav_fragments

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlatformLibraryGridViewNavFragment.refreshCountingButtons() {
    // All four counts read the same preference, so the buttons always agree with one merge
    // setting.
    val itemCount = if (mergePlayableItemsPreference) {
        daijishouLibrary.countPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId
        )
    } else {
        daijishouLibrary.countPlayableItemsByAttachedPlatformIdAndVisibilityStatically(platformId)
    }
    val recentItemCount = if (mergePlayableItemsPreference) {
        daijishouLibrary.countRecentPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId
        )
    } else {
        daijishouLibrary.countRecentPlayableItemsByAttachedPlatformIdAndVisibilityStatically(platformId)
    }
    val favItemCount = if (mergePlayableItemsPreference) {
        daijishouLibrary.countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId
        )
    } else {
        daijishouLibrary.countFavoritePlayableItemsByAttachedPlatformIdAndVisibilityStatically(
            platformId
        )
    }
    val newItemCount = if (mergePlayableItemsPreference) {
        daijishouLibrary.countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
            platformId
        )
    } else {
        daijishouLibrary.countNewlyPlayableItemsByAttachedPlatformIdAndVisibilityStatically(platformId)
    }

    // View changes must happen on the main thread, so formatting and visibility run there after
    // every count is read.
    withContext(Dispatchers.Main) {
        itemCountButton.text = String.format(itemCountFormatString, itemCount)
        recentPlayedButton.text = String.format(recentFormatString, recentItemCount)
        favoriteButton.text = String.format(favoriteFormatString, favItemCount)
        newlyAddedButton.text = String.format(newFormatString, newItemCount)
        // The item-count button keeps its visibility; the other three hide at a count of 0. For
        // example, zero favorites hides only the favorite chip.
        recentPlayedButton.visibility = if (recentItemCount > 0) View.VISIBLE else View.GONE
        favoriteButton.visibility = if (favItemCount > 0) View.VISIBLE else View.GONE
        newlyAddedButton.visibility = if (newItemCount > 0) View.VISIBLE else View.GONE
    }

}
