/*
 * Serializable index holding a base URI string and a list of wallpaper pack entries.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class PlatformWallpapersPacksIndexJson(
    val baseUri: String,
    val platformWallpapersPackList: List<PlatformWallpapersPacksIndexPlatformWallpaperPackListItemJson>
)
