/*
 * Handles each observed list of enabled extensions by launching work on the manager's dispatcher
 * in its lifecycle scope, so the work is cancelled once that lifecycle is destroyed. The extension
 * ids are stored under the update mutex, and then the lifecycles are updated.
 */
package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class ExtensionsObserverCallback(
    private val extensionManager: ExtensionManager,
    private val lifecycleManager: ExtensionManager.ExtensionsLifecycleManager,
) : (List<ExtensionEntity>) -> Unit {
    override fun invoke(enabledExtensions: List<ExtensionEntity>) {
        extensionManager.logger.debug(extensionManager, "Enabled extensions observed.")
        extensionManager.lifecycleScope.launch(extensionManager.extensionManagerDispatcher) {
            extensionManager.doExtensionsLifecyclesUpdateMutex.withLock {
                lifecycleManager.enabledExtensionIds = enabledExtensions.map { it.id }
            }
            // This runs after the mutex is released, so the lock is not held during the update.
            lifecycleManager.updateExtensionsLifecycles(null)
        }
    }
}
