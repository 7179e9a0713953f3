/*
 * Adds one to the manager's update counter LiveData as a suspend action, so observers receive a
 * new value. It throws if the counter holds null.
 */
package com.beltazo.daijishou.daijishou_extension

import kotlinx.coroutines.CoroutineScope

internal class ExtensionRuntimesCounterIncrementAction(private val extensionManager: ExtensionManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        extensionManager.extensionRuntimesUpdateCounterLiveData.value = extensionManager.extensionRuntimesUpdateCounterLiveData.value!! + 1L
    }
}
