/*
 * Passes a low-memory signal on to the given extension runtime.
 */
package com.beltazo.daijishou.daijishou_extension

suspend fun notifyExtensionRuntimeLowMemory(extensionRuntime: ExtensionManager.ExtensionRuntime) {
    extensionRuntime.onLowMemory()
}
