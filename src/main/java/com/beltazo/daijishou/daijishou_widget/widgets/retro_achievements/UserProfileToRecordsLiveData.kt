/*
 * Maps a user profile to LiveData of a triple: the view mode, this user's records for the
 * profile's recently played games, and an empty ranking list. A null profile gives a ready value
 * with two empty lists. Otherwise each emission of the repository's record LiveData is
 * switch-mapped into a new triple, reordered to match the recent-play order.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserRankingEntity

class UserProfileToRecordsLiveData(
    private val viewMode: Int,
    private val fragment: RetroAchievementsNavFragment,
    private val userId: String
) :
    (RetroAchievementsUserProfileEntity?) -> LiveData<Triple<Int, List<RetroAchievementsGameRecordEntity>, List<RetroAchievementsUserRankingEntity>>> {
    override fun invoke(userProfile: RetroAchievementsUserProfileEntity?): LiveData<Triple<Int, List<RetroAchievementsGameRecordEntity>, List<RetroAchievementsUserRankingEntity>>> {
        return if (null == userProfile) {
            MutableLiveData(Triple(viewMode, listOf(), listOf()))
        } else {
            val recentPlayedGameIds =
                userProfile.recentPlayedGameIds
            fragment.retroAchievementsManager.retroAchievementsRepository.getRetroAchievementsGameRecordsByUserIdAndGameIds(
                userId,
                *recentPlayedGameIds.toLongArray()
            ).switchMap {
                // Sorting by position in recentPlayedGameIds keeps play order: ids [30, 10] put
                // game 30 before game 10, and an absent id gets -1 and sorts first.
                val sortedByRecentPlayedGameIds = it.sortedBy { item ->
                    recentPlayedGameIds.indexOf(item.gameId)
                }
                MutableLiveData(Triple(viewMode, sortedByRecentPlayedGameIds, listOf()))
            }
        }
    }
}
