/*
 * Orders completion-progress entries by the share of achievements awarded out of those possible,
 * with the lowest share first.
 */
package com.beltazo.daijishou.retro_achievements

import kotlin.comparisons.compareValues
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress

class ProgressPercentComparator<T> : java.util.Comparator<GetUserCompletionProgress.Progress> {
    override fun compare(o: GetUserCompletionProgress.Progress, o1: GetUserCompletionProgress.Progress): Int {
        // Calling toFloat before dividing keeps the fraction, so 3 of 4 gives 0.75 and not 0.
        val percent1 = o.numAwarded.toFloat() / o.maxPossible
        val percent2 = o1.numAwarded.toFloat() / o1.maxPossible
        return compareValues(percent1, percent2)
    }
}
