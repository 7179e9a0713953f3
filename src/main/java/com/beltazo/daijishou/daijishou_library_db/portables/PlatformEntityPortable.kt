/*
 * Holds one platform's settings as a mutable data class for kotlinx serialization, where every
 * field has a default, so input lacking a field still decodes.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

/**
 * Both aspect ratios share one shape: an Int id, a use-custom flag defaulting to false, and a
 * nullable custom string; the lists start empty and can be added to in place.
 */
@Serializable
data class PlatformEntityPortable(
    var name: String = "Platform name",
    var uniqueId: String? = null,
    var shortname: String = "name",
    var description: String? = null,
    var acceptedFilenameRegex: String = "^(?!(?:\\._|\\.).*).*$", // Wont allow filenames starting with ".", and "._".
    var scraperSourceList: MutableList<String> = mutableListOf(),
    var boxArtAspectRatioId: Int = 0,
    var useCustomBoxArtAspectRatio: Boolean = false,
    var customBoxArtAspectRatio: String? = null,
    var screenAspectRatioId: Int = 0,
    var useCustomScreenAspectRatio: Boolean = false,
    var customScreenAspectRatio: String? = null,
    var retroAchievementsConsoleIdList: MutableList<Long> = mutableListOf(),
    var extra: String = ""
)
