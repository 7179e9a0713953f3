/*
 * Orders playable items most played first by swapping the arguments to compareValues, so a count
 * of 10 sorts ahead of a count of 3.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class PlayedCountDescendingComparator : Comparator<PlayableItemEntity> {
    override fun compare(a: PlayableItemEntity, b: PlayableItemEntity): Int = compareValues(b.mergedInfo.mergedPlayedCount, a.mergedInfo.mergedPlayedCount)
}
