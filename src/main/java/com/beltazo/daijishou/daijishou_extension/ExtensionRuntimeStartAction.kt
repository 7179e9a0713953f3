/*
 * Moves the runtime's lifecycle registry to STARTED through ON_START when invoked as a suspend
 * action; the scope argument goes unused.
 */
package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

internal class ExtensionRuntimeStartAction(private val runtime: ExtensionManager.ExtensionRuntime) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        runtime.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }
}
