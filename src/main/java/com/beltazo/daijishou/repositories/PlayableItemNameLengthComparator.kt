/*
 * Sorts items by name length, shortest first; equal lengths compare as 0, so a stable sort keeps
 * their order.
 */
package com.beltazo.daijishou.repositories

class PlayableItemNameLengthComparator : Comparator<DaijishouLibraryRepository.PlayableItemEntityWithCount> {
    override fun compare(
        o1: DaijishouLibraryRepository.PlayableItemEntityWithCount,
        o2: DaijishouLibraryRepository.PlayableItemEntityWithCount,
    ): Int =
        o1.playableItemEntity.name.length.compareTo(o2.playableItemEntity.name.length)
}
