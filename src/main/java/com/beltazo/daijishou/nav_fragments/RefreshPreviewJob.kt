/*
 * Loads an item's preview-media index from disk, then, on the main thread, starts image loads into
 * the fragment's thumbnail and background according to the preview mode. The index JSON sits under
 * the item's preview media path, and each image path it lists is resolved against that same
 * directory and passed to a cached bitmap loader with success and failure callbacks bound to the
 * fragment. A missing path clears that view instead of loading. The job stops early if the
 * fragment's selection moved away from loadingPlayableItemEntity during the read, and any
 * exception clears the thumbnail and background and hides the gradient overlay.
 */
package com.beltazo.daijishou.nav_fragments

import android.view.View
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.apache.commons.io.IOUtils

internal class RefreshPreviewJob(
    private val entity: PlayableItemEntity,
    private val loadingPlayableItemEntity: PlayableItemEntity,
    private val fragment: PlatformLibraryListViewNavFragment,
    private val previewMode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs as a coroutine body: the file read and JSON decode happen on the caller's dispatcher,
     * and only the view work switches to Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // previewMediaPath is concatenated directly, so it must already end with a separator;
            // for example "/media/x/" gives "/media/x/index.json".
            val previewMediaIndexPath = "${entity.previewMediaPath}index.json"
            val previewMediaIndexString =
                FileInputStream(previewMediaIndexPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
            // A malformed or mismatched JSON document throws here and is handled by the same
            // catch.
            val index = Json.decodeFromString<PlayableItemPreviewMediaIndex>(previewMediaIndexString)
            // Another item was selected while the index was loading
            if (loadingPlayableItemEntity != fragment.selectedPlayableItemEntity) {
                return
            }
            // Loader setup and view changes run on the main thread; withContext suspends until the
            // block finishes, so an exception thrown inside also reaches the catch.
            withContext(Dispatchers.Main) {
                // 0: box art / snapshot, 1: snapshot / box art, 2: title / snapshot (thumbnail / background)
                when (previewMode) {
                    0 -> {
                        // The failure callback receives the withContext block's own scope as this,
                        // not the outer scope parameter.
                        if (index.boxArtPath != null) {
                            fragment.daijishouLibrary.cachedBoxArtBitmapLoader.with(fragment)
                                .setOnSucceedListener(BoxArtThumbnailLoadedCallback(fragment))
                                .setOnFailedListener(BoxArtThumbnailLoadFailedCallback(fragment, this))
                                .load("${entity.previewMediaPath}${index.boxArtPath}")
                                .into(
                                    fragment.thumbnailImageView
                                )
                        } else {
                            fragment.setThumbnail(null)
                        }
                        // Thumbnail and background are decided independently, so a missing entry
                        // for one does not stop the other from loading.
                        if (index.snapshotPath != null) {
                            fragment.daijishouLibrary.cachedSnapshotBitmapLoader.with(fragment)
                                .setOnSucceedListener(SnapshotBehindBoxArtBackgroundLoadedCallback(fragment))
                                .setOnFailedListener(SnapshotBehindBoxArtBackgroundLoadFailedCallback(fragment, this))
                                .load("${entity.previewMediaPath}${index.snapshotPath}")
                                .into(
                                    fragment.backgroundImageView
                                )
                        } else {
                            fragment.setBackground(null)
                        }
                    }
                    1 -> {
                        // Mode 1 swaps the roles of mode 0, putting the snapshot in the thumbnail
                        // and box art behind it, with the behind-snapshot callbacks.
                        if (index.snapshotPath != null) {
                            fragment.daijishouLibrary.cachedSnapshotBitmapLoader.with(fragment)
                                .setOnSucceedListener(SnapshotThumbnailLoadedCallback(fragment))
                                .setOnFailedListener(SnapshotThumbnailLoadFailedCallback(fragment, this))
                                .load("${entity.previewMediaPath}${index.snapshotPath}")
                                .into(
                                    fragment.thumbnailImageView
                                )
                        } else {
                            fragment.setThumbnail(null)
                        }
                        if (index.boxArtPath != null) {
                            fragment.daijishouLibrary.cachedBoxArtBitmapLoader.with(fragment)
                                .setOnSucceedListener(BoxArtBehindSnapshotBackgroundLoadedCallback(fragment))
                                .setOnFailedListener(BoxArtBehindSnapshotBackgroundLoadFailedCallback(fragment, this))
                                .load("${entity.previewMediaPath}${index.boxArtPath}")
                                .into(
                                    fragment.backgroundImageView
                                )
                        } else {
                            fragment.setBackground(null)
                        }
                    }
                    2 -> {
                        // Mode 2 loads the title image through its own cached loader for the
                        // thumbnail; the background still comes from the snapshot, as in mode 0.
                        if (index.titlePath != null) {
                            fragment.daijishouLibrary.cachedTitleBitmapLoader.with(fragment)
                                .setOnSucceedListener(TitleThumbnailLoadedCallback(fragment))
                                .setOnFailedListener(TitleThumbnailLoadFailedCallback(fragment, this))
                                .load("${entity.previewMediaPath}${index.titlePath}")
                                .into(
                                    fragment.thumbnailImageView
                                )
                        } else {
                            fragment.setThumbnail(null)
                        }
                        if (index.snapshotPath != null) {
                            fragment.daijishouLibrary.cachedSnapshotBitmapLoader.with(fragment)
                                .setOnSucceedListener(SnapshotBehindTitleBackgroundLoadedCallback(fragment))
                                .setOnFailedListener(SnapshotBehindTitleBackgroundLoadFailedCallback(fragment, this))
                                .load("${entity.previewMediaPath}${index.snapshotPath}")
                                .into(
                                    fragment.backgroundImageView
                                )
                        } else {
                            fragment.setBackground(null)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // I/O, decode and loader setup failures all land here; the full stack trace is logged
            // along with the outer scope.
            fragment.logger.warn(scope, e.stackTraceToString())
            // The reset must run on Main because the catch can be reached from the background
            // read.
            withContext(Dispatchers.Main) {
                // Unlike the no-path branches, the thumbnail is cleared directly on the image view
                // rather than through setThumbnail.
                fragment.thumbnailImageView.setImageBitmap(null)
                fragment.setBackground(null)
                // The gradient is hidden only on failure; the success paths in this job never
                // change its visibility.
                fragment.backgroundGradientImageView.visibility = View.GONE
            }
        }
    }
}
