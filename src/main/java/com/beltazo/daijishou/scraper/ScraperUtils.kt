package com.beltazo.daijishou.scraper

import android.graphics.Bitmap

import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex

fun hasAllMedia(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex): Boolean {
    return playableItemPreviewMediaIndex.boxArtPath != null && playableItemPreviewMediaIndex.snapshotPath != null && playableItemPreviewMediaIndex.titlePath != null
}

fun hasAnyMedia(playableItemPreviewMediaIndex: PlayableItemPreviewMediaIndex): Boolean {
    return playableItemPreviewMediaIndex.boxArtPath != null || playableItemPreviewMediaIndex.snapshotPath != null || playableItemPreviewMediaIndex.titlePath != null
}

// Scales the image so its shorter edge becomes shortEdgeSize; images that would need upscaling are returned as they are.
fun getResizedBitmap(image: Bitmap, shortEdgeSize: Int): Bitmap {
    // Height over width, so values above 1 mean portrait, e.g. 1920x1080 gives 0.5625.
    val aspectRatio = (image.height.toFloat() / image.width)

    val newWidth: Int
    var newHeight = shortEdgeSize
    // Portrait images keep width as the short edge; otherwise height is the short edge and width
    // follows, e.g. 1920x1080 at 720 becomes 1280x720.
    if (aspectRatio > 1) {
        newWidth = shortEdgeSize
        newHeight = (shortEdgeSize * aspectRatio).toInt()
    } else {
        newWidth = (shortEdgeSize / aspectRatio).toInt()
    }

    // Images smaller than the target are returned unchanged rather than upscaled.
    return if (newHeight <= image.height && newWidth <= image.width) {
        Bitmap.createScaledBitmap(image, newWidth, newHeight, true)
    } else {
        image
    }
}

// Named apart on the JVM from getResizedBitmap(image, shortEdgeSize), which has the same signature there.
@JvmName("getResizedBitmapOf")
fun Bitmap.getResizedBitmap(shortEdgeSize: Int): Bitmap {
    return getResizedBitmap(this, shortEdgeSize)
}
