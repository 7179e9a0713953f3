/*
 * Serializable record pairing a platform shortname and unique ID with one wallpaper filename.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class PlatformWallpapersPackIndexWallpaperListItemJson(
    val matchPlatformShortname: String,
    val matchPlatformUniqueId: String,
    val filename: String,
)
