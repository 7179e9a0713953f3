/*
 * Suspends while the manager restarts this fragment's extension and its dependants.
 */
package com.beltazo.daijishou.settings_nav_fragments

internal suspend fun restartExtension(
    fragment: ExtensionSettingsNavFragment
) {
    fragment.extensionManager.restartExtensionAndItsDependantsById(fragment.extensionId)
}
