/*
 * Callback that starts an uninstall on the fragment's lifecycle scope with the IO dispatcher, so
 * the work is cancelled when that lifecycle is destroyed.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.lifecycle.lifecycleScope

import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UninstallExtensionAction(
    private val fragment: ExtensionSettingsNavFragment,
    private val extensionEntity: ExtensionEntity
): (() -> Unit) {
    override fun invoke() {
        fragment.lifecycleScope.launch (Dispatchers.IO) {
            uninstallExtension(fragment, extensionEntity)
        }
    }
}
