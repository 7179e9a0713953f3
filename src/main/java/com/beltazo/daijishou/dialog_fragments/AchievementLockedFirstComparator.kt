package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity

class AchievementLockedFirstComparator: Comparator<RetroAchievementsAchievementRecordEntity> {

    override fun compare(
        left: RetroAchievementsAchievementRecordEntity,
        right: RetroAchievementsAchievementRecordEntity
    ): Int {
        // True when the achievement is locked in both normal and hardcore modes.
        val unlockedX = !left.isUnlocked && !left.isHardcoreUnlocked
        val unlockedY = !right.isUnlocked && !right.isHardcoreUnlocked
        // Operands are reversed so true sorts first, so achievements locked in both modes come first.
        return compareValues(unlockedY, unlockedX)
    }
}
