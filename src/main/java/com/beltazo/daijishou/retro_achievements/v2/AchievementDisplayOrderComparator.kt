/*
 * Sorts achievement entries by their displayOrder field, smallest first.
 */
package com.beltazo.daijishou.retro_achievements.v2

import java.util.Comparator

import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress

internal class AchievementDisplayOrderComparator : Comparator<GetGameInfoAndUserProgress.Response.Achievement> {
    override fun compare(
        o1: GetGameInfoAndUserProgress.Response.Achievement,
        o2: GetGameInfoAndUserProgress.Response.Achievement
    ): Int {
        // A lower displayOrder sorts first, so 2 comes before 5, and equal values give 0.
        return compareValues(o1.displayOrder, o2.displayOrder)
    }
}
