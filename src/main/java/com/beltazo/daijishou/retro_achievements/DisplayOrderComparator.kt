/*
 * Sorts achievements by ascending displayOrder.
 */
package com.beltazo.daijishou.retro_achievements

import kotlin.comparisons.compareValues
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

class DisplayOrderComparator: Comparator<GetGameInfoAndUserProgress.Response.Achievement> {
    override fun compare(
        p0: GetGameInfoAndUserProgress.Response.Achievement,
        p1: GetGameInfoAndUserProgress.Response.Achievement
    ): Int {
        // compareValues ranks null before any value, and ties return 0, so a stable sort keeps
        // their order.
        return compareValues(p0.displayOrder, p1.displayOrder)
    }
}
