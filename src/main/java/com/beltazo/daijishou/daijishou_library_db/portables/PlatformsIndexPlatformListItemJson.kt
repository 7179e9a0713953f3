/*
 * Serializable platform entry of the index; when decoding, shortname and revision number may be
 * missing and then default to null.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class PlatformsIndexPlatformListItemJson(
    val filename: String,
    val platformName: String,
    val platformShortname: String? = null,
    val platformUniqueId: String,
    val revisionNumber: Int? = null
)
