/*
 * Collector for the user's award lists, the last flow run in a profile refresh; emit leaves each
 * received list unused.
 */
package com.beltazo.daijishou.retro_achievements.v2

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserAwardEntity
import kotlinx.coroutines.flow.FlowCollector

internal object AwardsCollector : FlowCollector<List<RetroAchievementsUserAwardEntity?>> {
    override suspend fun emit(value: List<RetroAchievementsUserAwardEntity?>) {

    }
}
