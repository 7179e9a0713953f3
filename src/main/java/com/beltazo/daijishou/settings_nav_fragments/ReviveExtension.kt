/*
 * Revives the fragment's extension in the way picked by a dialog index.
 */
package com.beltazo.daijishou.settings_nav_fragments

suspend fun reviveExtension(fragment: ExtensionSettingsNavFragment, checkedItem: Int) {
    // Index 0 also revives dependents, 1 revives only the extension; other indexes do nothing.
    when (checkedItem) {
        0 -> fragment.extensionManager.reviveExtensionAndItsDependantsByIdIfPossible(fragment.extensionId)
        1 -> fragment.extensionManager.reviveExtensionIfPossible(fragment.extensionId)
    }
}
