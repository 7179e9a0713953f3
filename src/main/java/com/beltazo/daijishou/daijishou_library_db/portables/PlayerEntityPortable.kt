/*
 * Holds one player's settings as a serializable record: a filename regex, am start arguments with
 * a {file.path} placeholder, and process-kill flags.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input may omit any key.
 */
@Serializable
data class PlayerEntityPortable(
    var name: String = "Player name",
    var uniqueId: String? = null,
    var description: String? = null,
    var acceptedFilenameRegex: String = "^(.*)\\.(?:ext1|ext2|ext3)$",
    var amStartArguments: String = "-a android.intent.action.VIEW\\n-n org.example.app/.AppActivity\\n-d {file.path}",
    var killPackageProcesses: Boolean = false,
    var killPackageProcessesWarning: Boolean = true,
    var extra: String = ""
)
