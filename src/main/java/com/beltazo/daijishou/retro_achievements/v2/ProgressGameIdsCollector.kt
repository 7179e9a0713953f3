/*
 * Stores the ids of the user's completion-progress games on the profile and saves the profile
 * through the manager's repository, once for each emitted set.
 */
package com.beltazo.daijishou.retro_achievements.v2

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressGameIdsCollector(
    private val manager: RetroAchievementsManager,
    private val profile: RetroAchievementsUserProfileEntity
) : FlowCollector<HashSet<RetroAchievementsGameRecordEntity>> {
    override suspend fun emit(value: HashSet<RetroAchievementsGameRecordEntity>) {
        manager.retroAchievementsRepository.addRetroAchievementsUserProfile(
            profile.apply {
                // apply mutates the shared profile in place; an empty set saves an empty list,
                // replacing earlier progress ids.
                this.completionProgressGameIds = value
                    .map { it.gameId }
                    .toMutableList()
            }
        )
    }
}
