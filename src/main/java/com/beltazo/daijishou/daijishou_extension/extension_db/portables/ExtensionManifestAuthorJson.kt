/*
 * Serializable record of a single author entry, which requires only an email string.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class ExtensionManifestAuthorJson(
    val email: String
)
