/*
 * Orders playable items most recently played first by swapping the arguments to compareValues, so
 * the larger timestamp sorts ahead of the smaller one.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class LastPlayedDescendingComparator : Comparator<PlayableItemEntity> {
    override fun compare(a: PlayableItemEntity, b: PlayableItemEntity): Int = compareValues(b.mergedInfo.mergedLastPlayedTimestamp, a.mergedInfo.mergedLastPlayedTimestamp)
}
