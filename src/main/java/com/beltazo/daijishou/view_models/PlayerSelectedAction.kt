/*
 * Handles a pick from the player list. It stores the chosen player as the item's custom player or
 * as the platform's default, saves that record through the repository, puts the player in the
 * shared Ref, then starts play through the model's rules.
 */
package com.beltazo.daijishou.view_models

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import kotlin.jvm.internal.Ref

class PlayerSelectedAction(
    private val playerList: List<PlayerEntity>,
    private val playableItemEntity: PlayableItemEntity,
    private val model: DaijishouLibraryModel,
    private val platformEntity: PlatformEntity,
    private val playerEntityToBeUsed: Ref.ObjectRef<PlayerEntity?>,
    private val appCompatActivity: AppCompatActivity,
    private val packageNameToBeUsed: String,
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context,
    private val isUriDaijishouPlayerTemplate: Boolean
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // index comes from the selection dialog and must lie within playerList, whose order
        // matches the names that were shown.
        val selectedPlayer = playerList[index]
        // useCustomPlayer decides which record changes, so for an item with a custom player the
        // platform default is left untouched, and otherwise the item is left untouched.
        if (playableItemEntity.useCustomPlayer) {
            // override custom player
            playableItemEntity.customPlayerId = selectedPlayer.id
            model.daijishouLibraryRepository.updatePlayableItem(playableItemEntity)
        } else {
            // override default player
            platformEntity.defaultPlayerId = selectedPlayer.id
            model.daijishouLibraryRepository.updatePlatform(platformEntity)
        }
        // launch select player anyway
        playerEntityToBeUsed.element = selectedPlayer

        model.playItWithRules(
            playerEntityToBeUsed.element,
            model,
            appCompatActivity,
            packageNameToBeUsed,
            playableItemEntity,
            callback,
            context,
            isUriDaijishouPlayerTemplate
        )
    }
}
