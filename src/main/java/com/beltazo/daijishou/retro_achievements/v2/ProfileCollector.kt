/*
 * Chains the follow-up refreshes that an emitted user profile triggers: progress games, then
 * recent games, then awards, each flow retried through retryAfterDelay. Both game-id collectors
 * get the same profile instance, so the second save also carries the ids the first one set.
 */
package com.beltazo.daijishou.retro_achievements.v2

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen
import org.retroachivements.api.RetroInterface

internal class ProfileCollector(
    private val manager: RetroAchievementsManager,
    private val retroAchievements: RetroInterface,
    private val username: String
) : FlowCollector<RetroAchievementsUserProfileEntity> {
    /**
     * Each collect suspends until its flow completes, so the three steps run one after another;
     * once retryAfterDelay stops retrying, the exception leaves emit and the later steps do not
     * run.
     */
    override suspend fun emit(value: RetroAchievementsUserProfileEntity) {
        val profile = value
        // 异步更新成就进度游戏
        manager
            .getRetroAchievementsUserProgressGames(
                retroInterface = retroAchievements,
                username = username
            )
            .retryWhen { cause, attempt -> retryAfterDelay(cause, attempt) }
            .collect(ProgressGameIdsCollector(manager, profile))
        // 异步更新最近玩过的游戏
        manager
            .getRetroAchievementsUserRecentGames(
                retroInterface = retroAchievements,
                username = username
            )
            .retryWhen { cause, attempt -> retryAfterDelay(cause, attempt) }
            .collect(RecentGameIdsCollector(manager, profile))
        // 异步更新勋章
        manager
            .getRetroAchievementsAwardsByUserId(username = username)
            .retryWhen { cause, attempt -> retryAfterDelay(cause, attempt) }
            .collect(AwardsCollector)
    }
}
