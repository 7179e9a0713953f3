/*
 * Defers a call to nextPreviewMedia by storing its eight arguments and replaying them when invoked
 * as a () -> Unit.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformThumbnailsPackIndexJson
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformWallpapersPackIndexJson
import kotlin.jvm.internal.Ref

/**
 * Both pack index holders have nullable contents, so nextPreviewMedia may receive either one
 * holding null; their contents are read when invoked, not at construction.
 */
internal class PlatformNextThumbnailOnLoadFailed(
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
        // Forwards the arguments in the same order as PlatformNextWallpaperOnLoadFailed does.
        nextPreviewMedia(this.previewMediaIndex, this.previewMediaType, this.platformWallpapersPackIndexJson, this.platformPreviewMediaPackUrlString, this.callback, this.platformEntity, this.platformThumbnailsPackIndexJson, this.model)
    }
}
