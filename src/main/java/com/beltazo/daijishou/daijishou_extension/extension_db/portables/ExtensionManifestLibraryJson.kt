/*
 * Serializable manifest library entry; every field has a default, so absent keys decode to null or
 * false.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class ExtensionManifestLibraryJson(
    val path: String? = null,
    val export: Boolean = false,
    val fromExtension: String? = null,
    val library: String? = null
)
