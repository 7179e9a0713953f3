/*
 * Makes the favorite chip the selected chip and the grid's up-focus target, shows its tip, and
 * scrolls the chip row near it.
 */
package com.beltazo.daijishou.nav_fragments

import com.beltazo.daijishou.R

suspend fun PlatformLibraryGridViewNavFragment.scrollToFavoriteChip() {
    platformLibraryGridRecyclerView.nextFocusUpId = favoriteButton.id
    model.setTips(getString(R.string.favorite))
    horizontalScrollView.smoothScrollTo(
        0.coerceAtLeast(favoriteButton.left - dpToPxConverter.convert(32F)), 0
    )
    selectedChip = favoriteButton
}
