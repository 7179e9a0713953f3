/*
 * Reasons an extension manager operation can fail, each with the message that
 * ExtensionManagerException passes on.
 */
package com.beltazo.daijishou.daijishou_extension

enum class ExtensionManagerExceptionType(val message: String) {
    INSTALLATION_NEWER_VERSION_INSTALL(""),
    INSTALLATION_SAME_VERSION_INSTALL(""),
    INSTALLATION_COLLISION(""),
    INSTALLATION_API_LEVEL_NOT_SUPPORTED(""),
    INSTALLATION_ENTRY_FILE_NOT_EXIST("")
}
