/*
 * Holds one thumbnail pack entry as a kotlinx.serialization data class; each property name is used
 * unchanged as its JSON key.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

/**
 * Input without the NSFW key still decodes, with the flag set to false; every other key is
 * required.
 */
@Serializable
data class PlatformThumbnailsPacksIndexPlatformThumbnailPackListItemJson(
    val platformThumbnailsPackAuthors: List<String>,
    val platformThumbnailsPackName: String,
    val platformThumbnailsPackRootPath: String,
    val platformThumbnailsPackPreviewThumbnailPath: String,
    val platformThumbnailsPackDescription: String,
    val platformThumbnailsPackIsNSFW: Boolean = false,
)
