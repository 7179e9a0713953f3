/*
 * Maps each cached mapping entry, which may be null, to a new LiveData of the game id;
 * emitGameRecord fills it, running on the main dispatcher with the enableRA flag and fragment
 * given at construction.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity

import kotlinx.coroutines.Dispatchers

internal class GameRecordLiveDataMapper(private val enableRA: Boolean?, private val fragment: PlayableItemDetailDialogFragment) : (RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity?) -> LiveData<Long?> {
    override fun invoke(cachedSurjection: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity?): LiveData<Long?> {
        return liveData(context = Dispatchers.Main) {
            emitGameRecord(cachedSurjection, enableRA, fragment)
        }
    }
}
