/*
 * Emits the cached game id into a LiveData when a cached entry exists, then runs emitMissingGameId
 * on the IO dispatcher, but only when enableRA is true.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.lifecycle.LiveDataScope

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Long?>.emitGameRecord(
    cachedSurjection: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity?,
    enableRA: Boolean?,
    fragment: PlayableItemDetailDialogFragment,
) {
    if(cachedSurjection != null){
        emit(cachedSurjection.gameId)
    }

    // A null flag counts as false, so no refresh is attempted.
    if(enableRA == true) {
        withContext(Dispatchers.IO){
            emitMissingGameId(fragment, cachedSurjection)
        }
    }
}
