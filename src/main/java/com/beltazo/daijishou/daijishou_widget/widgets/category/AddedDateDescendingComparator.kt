/*
 * Orders playable items newest-added first by swapping the arguments to compareValues: timestamps
 * 200 and 100 compare as 100 against 200, so 200 sorts first.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class AddedDateDescendingComparator : Comparator<PlayableItemEntity> {
    override fun compare(a: PlayableItemEntity, b: PlayableItemEntity): Int = compareValues(b.mergedInfo.mergedAddedDateTimestamp, a.mergedInfo.mergedAddedDateTimestamp)
}
