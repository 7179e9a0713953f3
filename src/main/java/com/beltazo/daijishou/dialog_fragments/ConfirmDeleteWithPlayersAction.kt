/*
 * A no-argument callback that marks the shared deletePlayers Ref as true and then hands the
 * platform, dialog and context to the fragment's confirmAction.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.content.Context

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

import kotlin.jvm.internal.Ref

class ConfirmDeleteWithPlayersAction(private val deletePlayers: Ref.BooleanRef,
                                     private val fragment: EditPlatformDialogFragment,
                                     private val platformEntity: PlatformEntity,
                                     private val dialog: AlertDialog,
                                     private val context: Context
)  : () -> Unit {
    override fun invoke() {
        // The Ref is shared, so a DeletePlatformAction given this same Ref later reads true when
        // it runs.
        deletePlayers.element = true
        fragment.confirmAction(platformEntity, dialog, deletePlayers, context)
    }
}
