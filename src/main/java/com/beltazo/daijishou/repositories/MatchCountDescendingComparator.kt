/*
 * Sorts items by match count, highest first, by swapping the operands: counts 5 and 2 yield 5
 * first.
 */
package com.beltazo.daijishou.repositories

class MatchCountDescendingComparator : Comparator<DaijishouLibraryRepository.PlayableItemEntityWithCount> {
    override fun compare(
        o1: DaijishouLibraryRepository.PlayableItemEntityWithCount,
        o2: DaijishouLibraryRepository.PlayableItemEntityWithCount,
    ): Int =
        o2.matchCount.compareTo(o1.matchCount)
}
