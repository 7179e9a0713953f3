/*
 * Turns each stored game record into a new LiveData that runs on the main dispatcher and lets
 * EmitGameRecordLambda decide what to emit.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import kotlinx.coroutines.Dispatchers

internal class SwitchToGameRecordLambda(
    private val enableRA: Boolean?,
    private val gameId: Long?,
    private val fragment: PlayableItemDetailDialogFragment,
) : Function1<RetroAchievementsGameRecordEntity?, LiveData<RetroAchievementsGameRecordEntity?>> {
    /**
     * switchMap calls this for every new stored record and drops the previous LiveData.
     */
    override fun invoke(gameRecord: RetroAchievementsGameRecordEntity?): LiveData<RetroAchievementsGameRecordEntity?> = liveData(
        context = Dispatchers.Main,
    ) {
        EmitGameRecordLambda(enableRA, gameId, gameRecord, fragment)
            .invoke(this)
    }
}
