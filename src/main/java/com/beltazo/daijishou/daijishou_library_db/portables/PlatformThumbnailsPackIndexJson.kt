/*
 * Holds a platform thumbnails pack's index as kotlinx-serializable data: pack metadata, an
 * optional default thumbnail and the thumbnail entries.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

/**
 * Decoding needs every property except isNSFW, which defaults to false when absent.
 */
@Serializable
data class PlatformThumbnailsPackIndexJson(
    val name: String,
    val description: String,
    val authors: List<String>,
    val sources: List<String>,
    val previewThumbnailFilename: String,
    var isNSFW: Boolean = false,
    val hasDefaultThumbnail: Boolean,
    val defaultThumbnailFilename: String?,
    val thumbnailList: List<PlatformThumbnailsPackIndexThumbnailListItemJson>,
)
