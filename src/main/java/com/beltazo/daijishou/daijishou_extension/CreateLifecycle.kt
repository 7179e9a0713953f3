/*
 * Moves this extension runtime's lifecycle registry into the created state by sending the
 * ON_CREATE event.
 */
package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.Lifecycle

private fun ExtensionManager.ExtensionRuntime.createLifecycle() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
}
