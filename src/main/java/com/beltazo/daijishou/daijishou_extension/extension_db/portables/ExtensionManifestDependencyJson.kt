/*
 * Serializable dependency entry whose versionCodeAtLeast is optional, so it decodes as null when
 * absent from the input.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class ExtensionManifestDependencyJson(
    val versionCodeAtLeast: Int? = null,
)
