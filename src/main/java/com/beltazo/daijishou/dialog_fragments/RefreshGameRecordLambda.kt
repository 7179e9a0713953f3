/*
 * Asks the fragment's manager to refresh a game's record if it has expired; gameId must be
 * non-null.
 */
package com.beltazo.daijishou.dialog_fragments

internal class RefreshGameRecordLambda(
    private val fragment: PlayableItemDetailDialogFragment,
    private val gameId: Long?,
) {
    suspend operator fun invoke(): Boolean = fragment.retroAchievementsManager.refreshMyRetroAchievementsGameRecordByGameIdIfExpired(gameId!!)
}
