/*
 * A no-argument callback that passes the platform, dialog, shared deletePlayers Ref and context to
 * the fragment's confirmAction.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.content.Context

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

import kotlin.jvm.internal.Ref

class ConfirmDeleteKeepPlayersAction(private val fragment: EditPlatformDialogFragment,
                                     private val platformEntity: PlatformEntity,
                                     private val dialog: AlertDialog,
                                     private val deletePlayers: Ref.BooleanRef,
                                     private val context: Context
)  : () -> Unit {
    /**
     * The Ref is forwarded untouched, unlike ConfirmDeleteWithPlayersAction, which sets it to true
     * first, so confirmAction sees whatever value it already holds.
     */
    override fun invoke() {
        fragment.confirmAction(platformEntity, dialog, deletePlayers, context)
    }
}
