/*
 * Bundles one platform, its player list and a database version into a single serializable record.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class PlatformSharable(
    val databaseVersion: Int,
    val platform: PlatformEntityPortable,
    val playerList: List<PlayerEntityPortable>
)
