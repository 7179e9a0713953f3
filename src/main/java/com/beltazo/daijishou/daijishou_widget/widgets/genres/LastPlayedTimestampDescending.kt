/*
 * Sorts playable items most recently played first by comparing the second item's merged timestamp
 * with the first's, so 7 precedes 3.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class LastPlayedTimestampDescending<T> : Comparator<PlayableItemEntity> {
    override fun compare(t1: PlayableItemEntity, t2: PlayableItemEntity): Int =
        compareValues(t2.mergedInfo.mergedLastPlayedTimestamp, t1.mergedInfo.mergedLastPlayedTimestamp)
}
