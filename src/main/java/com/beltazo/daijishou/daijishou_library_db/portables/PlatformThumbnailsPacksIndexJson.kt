/*
 * Pairs a base URI string with a list of pack entries; both fields are required when decoding.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class PlatformThumbnailsPacksIndexJson(
    val baseUri: String,
    val platformThumbnailsPackList: List<PlatformThumbnailsPacksIndexPlatformThumbnailPackListItemJson>
)
