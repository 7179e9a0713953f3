/*
 * Three required strings, encoded and decoded by kotlinx.serialization; decoding fails when any
 * field is absent.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class PlatformThumbnailsPackIndexThumbnailListItemJson(
    val matchPlatformShortname: String,
    val matchPlatformUniqueId: String,
    val filename: String,
)
