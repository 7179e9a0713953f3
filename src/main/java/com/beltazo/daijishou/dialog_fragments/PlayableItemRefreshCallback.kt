/*
 * Ignores the first item update by flipping the shared first-time flag, then hands later updates
 * to the fragment's refreshPlayableItem, subject to a check of the synchronization status.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel

import kotlin.jvm.internal.Ref

internal class PlayableItemRefreshCallback(private val loadingDataFirstTime: Ref.BooleanRef, private val fragment: PlayableItemDetailDialogFragment): (PlayableItemEntity?) -> Unit {
    override fun invoke(item: PlayableItemEntity?) {
        // The reset is kept in the BooleanRef across calls, so only the first value is skipped.
        if(loadingDataFirstTime.element){
            loadingDataFirstTime.element = false
            return
        }

        // Updates are skipped while the status is IS_SYNCING_LIBRARY, and a null item is ignored.
        if(fragment.daijishouSynchronization.statusLiveData.value != DaijishouSynchronizationModel.IS_SYNCING_LIBRARY) {
            item?.also {
                fragment.refreshPlayableItem(it)
            }
        }
    }
}
