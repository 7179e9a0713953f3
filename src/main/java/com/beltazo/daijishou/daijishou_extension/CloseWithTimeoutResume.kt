/*
 * Forwards the V8 runtime to this extension runtime's closeWithTimeout from a suspending context.
 */
package com.beltazo.daijishou.daijishou_extension

import com.caoccao.javet.interop.V8Runtime

internal suspend fun ExtensionManager.ExtensionRuntime.closeWithTimeoutResume(v8Runtime: V8Runtime) {
    closeWithTimeout(v8Runtime)
}
