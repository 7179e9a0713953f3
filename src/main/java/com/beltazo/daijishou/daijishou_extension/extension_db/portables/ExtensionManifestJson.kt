/*
 * Models an extension manifest as a kotlinx.serialization data class, so manifest JSON decodes
 * into it and encodes back.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.portables

import kotlinx.serialization.Serializable

/**
 * Only name, icon, iconDarkTheme, description and whitelists have defaults and may be omitted; any
 * other missing key fails decoding, and the nested author and module types must also be
 * serializable.
 */
@Serializable
data class ExtensionManifestJson(
    val id: String,
    val name: String? = null,
    val icon: String? = null,
    val iconDarkTheme: String? = null,
    val description: String? = null,
    val authors: List<ExtensionManifestAuthorJson>,
    val previewImages: List<String>,
    val licenses: List<String>,
    val isNSFW: Boolean,
    val version: String,
    val apiLevel: Int,
    val entry: String,
    val permissions: List<String>,
    val whitelists: HashMap<String, List<String>> = hashMapOf(),
    val dependencies: HashMap<String, String>,
    val modules: HashMap<String, ExtensionManifestLibraryJson>,
    val categories: List<String>,
    val keywords: List<String>
)
