/*
 * Asks the fragment's RetroAchievements manager to refresh the item-to-game mapping if it has
 * expired, and emits null only when there is no cached entry and no new request was sent.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.lifecycle.LiveDataScope

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity

internal suspend fun LiveDataScope<Long?>.emitMissingGameId(
    fragment: PlayableItemDetailDialogFragment,
    cachedSurjection: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity?,
) {
    val newRequestSent = fragment.retroAchievementsManager.refreshPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntityIfExpired(fragment.playableItemEntity)

    if(cachedSurjection == null && !newRequestSent) {
        emit(null)
    }
}
