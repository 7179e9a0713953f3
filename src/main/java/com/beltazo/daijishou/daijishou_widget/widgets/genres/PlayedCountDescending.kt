/*
 * Sorts playable items by merged play count, highest first: with swapped arguments, counts 2 and 8
 * come out 8, 2.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class PlayedCountDescending<T> : Comparator<PlayableItemEntity> {
    override fun compare(t1: PlayableItemEntity, t2: PlayableItemEntity): Int = compareValues(
        t2.mergedInfo.mergedPlayedCount,
        t1.mergedInfo.mergedPlayedCount
    )
}
