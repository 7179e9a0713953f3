/*
 * Makes the recent chip the selected chip and the grid's up-focus target, shows its tip, and
 * scrolls the chip row to 32dp before it.
 */
package com.beltazo.daijishou.nav_fragments

import com.beltazo.daijishou.R

suspend fun PlatformLibraryGridViewNavFragment.scrollToRecentChip() {
    platformLibraryGridRecyclerView.nextFocusUpId = recentPlayedButton.id
    model.setTips(getString(R.string.recent))
    horizontalScrollView.smoothScrollTo(
        0.coerceAtLeast(recentPlayedButton.left - dpToPxConverter.convert(32F)), 0
    )
    selectedChip = recentPlayedButton
}
