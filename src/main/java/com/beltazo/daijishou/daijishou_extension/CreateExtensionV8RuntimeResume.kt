/*
 * Suspends through this extension runtime's createExtensionV8Runtime and returns once it
 * completes.
 */
package com.beltazo.daijishou.daijishou_extension

private suspend fun ExtensionManager.ExtensionRuntime.createExtensionV8RuntimeResume() {
    createExtensionV8Runtime()
}
