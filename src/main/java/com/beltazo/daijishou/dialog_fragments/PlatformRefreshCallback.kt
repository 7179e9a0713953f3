/*
 * Skips the first platform value it receives by clearing the shared first-time flag, and passes
 * each later value to the fragment's refreshPlatform.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

import kotlin.jvm.internal.Ref

internal class PlatformRefreshCallback(private val loadingPlatformDataFirstTime: Ref.BooleanRef, private val fragment: PlayableItemDetailDialogFragment): (PlatformEntity?) -> Unit{
    override fun invoke(platform: PlatformEntity?) {
        if(loadingPlatformDataFirstTime.element){
            loadingPlatformDataFirstTime.element = false
            return
        }

        // A null platform on any call after the first throws here.
        fragment.refreshPlatform(platform!!)
    }
}
