/*
 * Holds one pack entry of a wallpapers index, decoded from and encoded to JSON with
 * kotlinx.serialization.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

/**
 * Only the NSFW flag may be missing when decoding, and it then reads as false; any other missing
 * key makes decoding fail.
 */
@Serializable
data class PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson(
    val platformWallpapersPackAuthors: List<String>,
    val platformWallpapersPackName: String,
    val platformWallpapersPackRootPath: String,
    val platformWallpapersPackPreviewThumbnailPath: String,
    val platformWallpapersPackDescription: String,
    val platformWallpapersPackIsNSFW: Boolean = false,
)
