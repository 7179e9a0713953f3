/*
 * Runs after a platform import. For a non-null platform it asks the model to apply preview media
 * twice, with arguments 0 and 1. It then forwards the result, null included, to the callback when
 * one was given.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

internal class ImportPlatformCallback(private val callback: ((PlatformEntity?) -> Unit)?,
                                     private val model: DaijishouLibraryModel): (PlatformEntity?) -> Unit {
    override fun invoke(platformEntity: PlatformEntity?) {
        platformEntity?.run {
            this@ImportPlatformCallback.model.applyPlatformPreviewMediaIndexJsonToPlatformWithCurrentSettings(this, 0)
            this@ImportPlatformCallback.model.applyPlatformPreviewMediaIndexJsonToPlatformWithCurrentSettings(this, 1)
        }
        this.callback?.invoke(platformEntity)
    }
}
