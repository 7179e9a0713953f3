/*
 * Does the same post-import step as ImportPlatformCallback, but writes a debug log line first. A
 * non-null platform is logged and then gets two calls to the model's preview-media apply, with
 * arguments 0 and 1. The result, null included, is passed on to the callback when one was given.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity

internal class ImportPlatformWithDialogCallback(private val callback: ((PlatformEntity?) -> Unit)?,
                                                private val model: DaijishouLibraryModel): (PlatformEntity?) -> Unit {
    override fun invoke(platformEntity: PlatformEntity?) {
        platformEntity?.run {
            this@ImportPlatformWithDialogCallback.model.application.logger.debug(this@ImportPlatformWithDialogCallback.model, "importPlatformWithDialogCallback")
            this@ImportPlatformWithDialogCallback.model.applyPlatformPreviewMediaIndexJsonToPlatformWithCurrentSettings(this, 0)
            this@ImportPlatformWithDialogCallback.model.applyPlatformPreviewMediaIndexJsonToPlatformWithCurrentSettings(this, 1)
        }
        this.callback?.invoke(platformEntity)
    }
}
