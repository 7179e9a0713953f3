/*
 * Deferred action that starts the item through model.playIt. It reads the player from the shared
 * Ref at call time, so a player stored there after construction is the one used, and it passes
 * null if none was ever assigned.
 */
package com.beltazo.daijishou.view_models

import android.content.Context
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import kotlin.jvm.internal.Ref

class PlayItAction(
    private val playableItemEntity: PlayableItemEntity,
    private val playerEntityToBeUsed: Ref.ObjectRef<PlayerEntity?>,
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context,
    private val model: DaijishouLibraryModel,
    private val isUriDaijishouPlayerTemplate: Boolean
) : () -> Unit {
    override fun invoke() {
        model.playIt(
            playableItemEntity,
            playerEntityToBeUsed.element,
            callback,
            context,
            model,
            isUriDaijishouPlayerTemplate
        )
    }
}
