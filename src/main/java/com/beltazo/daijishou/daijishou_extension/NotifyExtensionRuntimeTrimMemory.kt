/*
 * Passes a trim-memory signal and its level on to the extension runtime.
 */
package com.beltazo.daijishou.daijishou_extension

suspend fun notifyExtensionRuntimeTrimMemory(
    extensionRuntime: ExtensionManager.ExtensionRuntime,
    level: Int
) {
    extensionRuntime.onTrimMemory(level)
}
