/*
 * Emits the game record for the detail dialog's LiveData. It emits null when RetroAchievements is
 * off or the game is known to have no id. Otherwise it emits the stored record, then runs an
 * expiry-checked refresh off the main thread.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.lifecycle.LiveDataScope
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EmitGameRecordLambda(
    private val enableRA: Boolean?,
    private val gameId: Long?,
    private val gameRecord: RetroAchievementsGameRecordEntity?,
    private val fragment: PlayableItemDetailDialogFragment,
) {
    suspend operator fun invoke(scope: LiveDataScope<RetroAchievementsGameRecordEntity?>) {
        // Null and false both count as disabled, and emitting null clears any record shown before.
        if (enableRA != true) {
            scope.emit(null)
        } else if (gameId != null && gameId == RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.NULL_GAME_ID) {
            scope.emit(null)
        } else {
            // Show the stored record first, then refresh it if it has expired
            gameRecord?.let {
                scope.emit(it)
            }
            // The refresh runs on the IO dispatcher, and its Boolean result is not used here.
            withContext(Dispatchers.IO) {
                RefreshGameRecordLambda(fragment, gameId).invoke()
            }
        }
    }
}
