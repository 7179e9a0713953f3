/*
 * Wraps a call to nextPlatform with fixed arguments as a no-argument function object, so code that
 * accepts a () -> Unit can run the step later.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import kotlin.jvm.internal.Ref

internal class AllPlatformsNextPlatformAfterThumbnailPack(
    private val index: Ref.IntRef,
    private val allPlatforms: List<PlatformEntity>,
    private val model: DaijishouLibraryModel,
    private val previewMediaType: Int,
    private val platformPreviewMediaPackUrlString: String,
    private val callback: (Boolean, index: Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The holder itself is passed, so the index value current at call time is used.
        nextPlatform(this.index, this.allPlatforms, this.model, this.previewMediaType, this.platformPreviewMediaPackUrlString, this.callback)
    }
}
