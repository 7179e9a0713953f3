/*
 * Stores the arguments of nextPreviewMedia and runs that call later through invoke, letting it
 * serve wherever a () -> Unit is expected.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformThumbnailsPackIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPackIndexJson
import kotlin.jvm.internal.Ref

/**
 * previewMediaIndex and both pack index holders are shared mutable references, so values set on
 * them after this object is built still reach the call.
 */
internal class PlatformNextWallpaperOnLoadFailed(
    private val previewMediaIndex: Ref.IntRef,
    private val previewMediaType: Int,
    private val platformWallpapersPackIndexJson: Ref.ObjectRef<PlatformWallpapersPackIndexJson?>,
    private val platformPreviewMediaPackUrlString: String,
    private val callback: () -> Unit,
    private val platformEntity: PlatformEntity,
    private val platformThumbnailsPackIndexJson: Ref.ObjectRef<PlatformThumbnailsPackIndexJson?>,
    private val model: DaijishouLibraryModel
) : () -> Unit {
    override fun invoke() {
        // Each invoke repeats the call with the same holders.
        nextPreviewMedia(this.previewMediaIndex, this.previewMediaType, this.platformWallpapersPackIndexJson, this.platformPreviewMediaPackUrlString, this.callback, this.platformEntity, this.platformThumbnailsPackIndexJson, this.model)
    }
}
