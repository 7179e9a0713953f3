/*
 * Captures the arguments of nextPlatform and exposes them as a () -> Unit, letting the call be
 * deferred and run by whoever holds this object.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import kotlin.jvm.internal.Ref

internal class AllPlatformsNextPlatformAfterWallpaperPack(
    private val index: Ref.IntRef,
    private val allPlatforms: List<PlatformEntity>,
    private val model: DaijishouLibraryModel,
    private val previewMediaType: Int,
    private val platformPreviewMediaPackUrlString: String,
    private val callback: (Boolean, index: Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The index sits in a shared holder, so updates made to it before invoking are seen here.
        nextPlatform(this.index, this.allPlatforms, this.model, this.previewMediaType, this.platformPreviewMediaPackUrlString, this.callback)
    }
}
