/*
 * Drives a V8 runtime's pending work in non-blocking steps every 10 ms until no work remains, the
 * runtime closes, or keepAwaiting is cleared. The extension runtime is marked as awaiting for the
 * whole loop.
 */
package com.beltazo.daijishou.daijishou_extension

import com.caoccao.javet.enums.V8AwaitMode
import com.caoccao.javet.interop.V8Runtime

import kotlinx.coroutines.delay

internal suspend fun ExtensionManager.ExtensionRuntime.awaitWithTimeoutLoop(v8Runtime: V8Runtime) {
    try {
        isAwaiting = true
        awaitStart = System.currentTimeMillis()
        if (keepAwaiting.get()) {
            // 每轮都重新检查runInBackground和超时
            do {
                val v8Awaited = v8Runtime.await(V8AwaitMode.RunNoWait)
                delay(10)
                // Stops when no work remains; in foreground mode, a runtime still busy after 4000
                // ms also stops and throws.
                if (!v8Awaited || (!runInBackground && System.currentTimeMillis() - awaitStart > 4000)) {
                    keepAwaiting.set(false)
                    if (v8Awaited)
                        throw Exception("V8Runtime await timeout after 4000 ms!")
                }
            } while (!v8Runtime.isClosed && keepAwaiting.get())
        }
        isAwaiting = false
        awaitJob = null
    } catch (e: Exception) {
        // Clears the same state as the normal exit before rethrowing, so a later await can start.
        isAwaiting = false
        awaitJob = null
        throw e
    }
}
