/*
 * Sorts playable items by merged played count, highest first: b comes before a in compareValues,
 * which reverses the natural ascending order, and equal counts give 0.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class FallbackPlayedCountDescendingComparator : Comparator<PlayableItemEntity> {
    /**
     * Same order as PlayedCountDescendingComparator: 5 plays before 2.
     */
    override fun compare(a: PlayableItemEntity, b: PlayableItemEntity): Int = compareValues(b.mergedInfo.mergedPlayedCount, a.mergedInfo.mergedPlayedCount)
}
