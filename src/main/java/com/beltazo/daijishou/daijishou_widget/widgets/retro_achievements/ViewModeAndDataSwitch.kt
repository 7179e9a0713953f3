/*
 * Turns a user name into a LiveData of Triples holding the fixed view mode, game records and user
 * rankings, with the data source picked by viewMode. Modes 0 and 1 follow the profile LiveData
 * through switchMap and load game records. Modes 3 to 5 query repository rankings. Any other mode,
 * or a null user name, yields empty lists. Every emitted Triple carries viewMode as its first
 * element.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserRankingEntity

/**
 * viewMode is fixed at construction, so another mode needs a new instance; userProfileLiveData is
 * read only by modes 0 and 1.
 */
class ViewModeAndDataSwitch(
    private val viewMode: Int,
    private val userProfileLiveData: LiveData<RetroAchievementsUserProfileEntity?>,
    private val fragment: RetroAchievementsNavFragment,
) : Function1<String?, LiveData<Triple<Int, List<RetroAchievementsGameRecordEntity>, List<RetroAchievementsUserRankingEntity>>>> {
    override fun invoke(
        userName: String?
    ): LiveData<Triple<Int, List<RetroAchievementsGameRecordEntity>, List<RetroAchievementsUserRankingEntity>>> {
        // A null user name short-circuits to a constant LiveData with empty lists, so no
        // repository query runs.
        if (userName == null) {
            return MutableLiveData(
                Triple(viewMode,
                    listOf<RetroAchievementsGameRecordEntity>(),
                    listOf<RetroAchievementsUserRankingEntity>()))

        }
        // Mode 2 has no branch of its own and falls through to the empty result in else.
        return when (viewMode) {
            0 -> {
                // On each new profile value, switchMap drops the previous inner source and
                // observes the one UserProfileToRecordsLiveData returns.
                userProfileLiveData.switchMap(
                    UserProfileToRecordsLiveData(viewMode , fragment , userName)
                )
            }
            1 -> {
                userProfileLiveData.switchMap {
                    // A null profile emits empty lists instead of querying with no game ids.
                    it ?: return@switchMap MutableLiveData(
                        Triple(viewMode,
                            listOf<RetroAchievementsGameRecordEntity>(),
                            listOf<RetroAchievementsUserRankingEntity>()))
                    val completionProgressGameIds = it.completionProgressGameIds
                    // Records are fetched for this user and only the profile's game ids, which are
                    // spread as varargs; a newer profile replaces this query.
                    fragment.retroAchievementsManager.retroAchievementsRepository.
                        getRetroAchievementsGameRecordsByUserIdAndGameIds(
                            userName,*completionProgressGameIds.toLongArray()
                    ).switchMap {
                        // Keep the records in the order the profile lists the game ids
                        val completionProgressGameRecord = it.sortedBy {
                            // Example: ids [30, 10, 20] with records for games 10, 20 and 30 sort
                            // to 30, 10, 20. A record whose gameId is missing from the ids gets
                            // index -1 and sorts first. indexOf rescans the id list for each key
                            // lookup.
                            completionProgressGameIds.indexOf(it.gameId)
                        }
                        // A fresh MutableLiveData is built each time the record list changes; the
                        // rankings slot stays empty in this mode.
                        MutableLiveData(
                            Triple(viewMode,
                                completionProgressGameRecord,
                                listOf<RetroAchievementsUserRankingEntity>()))
                    }
                }
            }
            3 -> {
                // Modes 3, 4 and 5 differ only in the second argument passed here: 0, 1 and 99 in
                // turn.
                fragment.retroAchievementsManager.retroAchievementsRepository.
                    getRetroAchievementsUserRankingsByPerspectiveAndGranularity(
                        userName ,
                        0
                    ).switchMap {
                    // Rankings fill the third slot and the record list stays empty.
                    MutableLiveData(
                        Triple(viewMode,
                            listOf<RetroAchievementsGameRecordEntity>(),
                            it))
                }
            }
            4 -> {
                fragment.retroAchievementsManager.retroAchievementsRepository.
                getRetroAchievementsUserRankingsByPerspectiveAndGranularity(
                    userName ,
                    1
                ).switchMap {
                    MutableLiveData(
                        Triple(viewMode,
                            listOf<RetroAchievementsGameRecordEntity>(),
                            it))
                }
            }
            5 -> {
                fragment.retroAchievementsManager.retroAchievementsRepository.
                getRetroAchievementsUserRankingsByPerspectiveAndGranularity(
                    userName ,
                    99
                ).switchMap {
                    MutableLiveData(
                        Triple(viewMode,
                            listOf<RetroAchievementsGameRecordEntity>(),
                            it))
                }
            }
            else -> {
                // Unmatched modes get the same empty Triple as a null user name.
                MutableLiveData(
                    Triple(viewMode,
                        listOf<RetroAchievementsGameRecordEntity>(),
                        listOf<RetroAchievementsUserRankingEntity>()))
            }
        }
    }
}
