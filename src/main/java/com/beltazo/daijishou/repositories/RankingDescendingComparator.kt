/*
 * Sorts items by ranking, highest first, because the operands are swapped; rankings 3 and 8 put 8
 * first.
 */
package com.beltazo.daijishou.repositories

class RankingDescendingComparator : Comparator<DaijishouLibraryRepository.PlayableItemEntityWithCount> {
    override fun compare(
        o1: DaijishouLibraryRepository.PlayableItemEntityWithCount,
        o2: DaijishouLibraryRepository.PlayableItemEntityWithCount,
    ): Int =
        o2.ranking.compareTo(o1.ranking)
}
