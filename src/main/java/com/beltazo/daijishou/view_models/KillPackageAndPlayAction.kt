/*
 * Deferred action that stops a package's processes and then starts the item with a player. The
 * player is read from the shared Ref when the action runs, not when it is built, so any later
 * assignment to the Ref, such as one made by a player selection, is the one used.
 */
package com.beltazo.daijishou.view_models

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import kotlin.jvm.internal.Ref

class KillPackageAndPlayAction(
    private val appCompatActivity: AppCompatActivity,
    private val packageNameToBeUsed: String,
    private val playableItemEntity: PlayableItemEntity,
    private val playerEntityToBeUsed: Ref.ObjectRef<PlayerEntity?>,
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context,
    private val model: DaijishouLibraryModel,
    private val isUriDaijishouPlayerTemplate: Boolean
) : () -> Unit {
    override fun invoke() {
        model.killPackageProcesses(appCompatActivity, packageNameToBeUsed)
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
