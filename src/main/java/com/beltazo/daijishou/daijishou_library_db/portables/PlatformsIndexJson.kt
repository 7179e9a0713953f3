/*
 * Serializable platforms index that holds a base URI and its list of platform entries.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class PlatformsIndexJson(
    val baseUri: String,
    val platformList: List<PlatformsIndexPlatformListItemJson>
)
