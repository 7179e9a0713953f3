package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

import kotlin.jvm.internal.Ref

internal class PlayableItemRefreshCallback(private val loadingDataFirstTime: Ref.BooleanRef, private val fragment: PlayableItemDetailDialogFragment): (PlayableItemEntity?) -> Unit {
    override fun invoke(item: PlayableItemEntity?) {
        // The first delivery only clears the shared flag, so only later changes reach
        // refreshPlayableItem.
        if(loadingDataFirstTime.element){
            loadingDataFirstTime.element = false
            return
        }

        // Updates are skipped while the status is 3, and a null item is ignored.
        if(fragment.daijishouSynchronization.statusLiveData.value != 3) {
            item?.also {
                fragment.refreshPlayableItem(it)
            }
        }
    }
}
