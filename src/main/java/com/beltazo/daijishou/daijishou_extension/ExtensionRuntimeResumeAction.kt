/*
 * Moves the runtime's lifecycle registry up to RESUMED through ON_RESUME when invoked as a suspend
 * action; the scope argument goes unused.
 */
package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

internal class ExtensionRuntimeResumeAction(private val runtime: ExtensionManager.ExtensionRuntime) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        runtime.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }
}
