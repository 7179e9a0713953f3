/*
 * Suspends while the fragment's extension manager kills its extension and dependents.
 */
package com.beltazo.daijishou.settings_nav_fragments

suspend fun killExtensionAndDependents(fragment: ExtensionSettingsNavFragment) {
    fragment.extensionManager.killExtensionAndItsDepandentsById(fragment.extensionId)
}
