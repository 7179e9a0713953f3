/*
 * Reacts to a triple of enable flag, web API key and user name. When both the key and the name are
 * present, it shows a refreshing label and chains the item's cached game id into that user's game
 * record. Otherwise it shows a login-required label and yields null.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import kotlin.jvm.internal.Ref

internal class TripleToGameRecordLambda(
    private val webApiKey: Ref.ObjectRef<String?>,
    private val fragment: PlayableItemDetailDialogFragment,
) : Function1<Triple<Boolean?, String?, String?>, LiveData<RetroAchievementsGameRecordEntity?>> {
    override fun invoke(
        list: Triple<Boolean?, String?, String?>,
    ): LiveData<RetroAchievementsGameRecordEntity?> {
        val enableRA = list.first
        // The key is written into the shared Ref, so anything holding the same Ref sees the latest
        // key from the triple.
        webApiKey.element = list.second
        val userName = list.third

        // Both values are required, while the enable flag, even if null, is only passed
        // downstream.
        if (webApiKey.element != null && userName != null) {
            val repository = fragment.retroAchievementsManager.retroAchievementsRepository
            // This sets a view's text, so it relies on switchMap calling the mapper on the main
            // thread.
            fragment.retroAchievementsTextView.text = "🏆 ${fragment.retroAchievementsRefreshingString}"
            return fragment.retroAchievementsManager.retroAchievementsRepository
                .getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemId(
                    fragment.playableItemEntity.id,
                ).switchMap(GameRecordLiveDataMapper(enableRA, fragment)).switchMap(
                    GameRecordByGameIdLambda(
                        repository,
                        userName,
                        enableRA,
                        fragment,
                    ),
                )
        } else {
            fragment.retroAchievementsTextView.text =
                fragment.retroAchievementsLoginRequiredWitEmojiString
            return MutableLiveData(null)
        }
    }
}
