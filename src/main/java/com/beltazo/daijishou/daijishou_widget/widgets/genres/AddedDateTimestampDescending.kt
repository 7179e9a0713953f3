/*
 * Sorts playable items newest-added first: the second item's merged timestamp is compared with the
 * first's, so 9 sorts before 5.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class AddedDateTimestampDescending<T> : Comparator<PlayableItemEntity> {
    override fun compare(t1: PlayableItemEntity, t2: PlayableItemEntity): Int = compareValues(
        t2.mergedInfo.mergedAddedDateTimestamp,
        t1.mergedInfo.mergedAddedDateTimestamp
    )
}
