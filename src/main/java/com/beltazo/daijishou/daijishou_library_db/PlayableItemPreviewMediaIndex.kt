/*
 * Serializable holder for optional box-art, snapshot and title image paths; any path not set stays
 * null.
 */
package com.beltazo.daijishou.daijishou_library_db

import kotlinx.serialization.Serializable

@Serializable
data class PlayableItemPreviewMediaIndex (
    var boxArtPath: String? = null,
    var snapshotPath: String? = null,
    var titlePath: String? = null
)
