/*
 * Maps a game id to a LiveData of its stored game record. A null id gives a LiveData already
 * holding null. Any other id looks up this user's record in the repository and passes each stored
 * value to SwitchToGameRecordLambda.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.beltazo.daijishou.repositories.RetroAchievementsRepository
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

internal class GameRecordByGameIdLambda(
    private val repository: RetroAchievementsRepository,
    private val userName: String,
    private val enableRA: Boolean?,
    private val fragment: PlayableItemDetailDialogFragment,
) : Function1<Long?, LiveData<RetroAchievementsGameRecordEntity?>> {
    override fun invoke(gameId: Long?): LiveData<RetroAchievementsGameRecordEntity?> = if (gameId == null) {
        // MutableLiveData(null) starts with its value set, so observers get null at once instead
        // of waiting.
        MutableLiveData(null)
    } else {
        // Game records are stored under the user name they were fetched for.
        repository.getRetroAchievementsGameRecordByUserIdAndGameId(
            userName,
            gameId,
        ).switchMap(
            SwitchToGameRecordLambda(enableRA, gameId, fragment),
        )
    }
}
