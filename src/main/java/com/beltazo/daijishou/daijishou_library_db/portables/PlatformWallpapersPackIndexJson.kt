/*
 * Holds a wallpaper pack's index as a serializable record: descriptive text, credits, preview and
 * default file names, and its wallpaper entries.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

/**
 * Only isNSFW has a default, so input without it decodes as false.
 */
@Serializable
data class PlatformWallpapersPackIndexJson(
    val name:String,
    val description:String,
    val authors:List<String>,
    val sources:List<String>,
    val previewThumbnailFilename:String,
    var isNSFW:Boolean = false,
    val hasDefaultWallpaper:Boolean,
    val defaultWallpaperFilename:String?,
    val wallpaperList:List<PlatformWallpapersPackIndexWallpaperListItemJson>,
)
