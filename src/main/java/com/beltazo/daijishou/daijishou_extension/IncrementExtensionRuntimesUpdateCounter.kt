package com.beltazo.daijishou.daijishou_extension

suspend fun ExtensionManager.incrementExtensionRuntimesUpdateCounter() {
    extensionRuntimesUpdateCounterLiveData.value = extensionRuntimesUpdateCounterLiveData.value!! + 1
}
