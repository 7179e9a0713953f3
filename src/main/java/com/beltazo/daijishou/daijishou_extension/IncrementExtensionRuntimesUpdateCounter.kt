/*
 * Adds one to the runtimes update counter; throws if the value is null.
 */
package com.beltazo.daijishou.daijishou_extension

suspend fun ExtensionManager.notifyExtensionRuntimesChanged() {
    extensionRuntimesUpdateCounterLiveData.value = extensionRuntimesUpdateCounterLiveData.value!! + 1
}
