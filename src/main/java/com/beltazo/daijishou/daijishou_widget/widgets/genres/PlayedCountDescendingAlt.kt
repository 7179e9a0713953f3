/*
 * Sorts playable items by merged play count, largest first, by comparing b's count against a's.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

class PlayedCountDescendingAlt<T> : Comparator<PlayableItemEntity> {
    override fun compare(a: PlayableItemEntity, b: PlayableItemEntity): Int = compareValues(b.mergedInfo.mergedPlayedCount, a.mergedInfo.mergedPlayedCount)
}
