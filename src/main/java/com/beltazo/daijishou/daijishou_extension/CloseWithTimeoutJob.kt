/*
 * Closes a V8 runtime and logs any exception under the extension's component label. It always
 * clears the extension's await job and logs a debug exit message afterwards.
 */
package com.beltazo.daijishou.daijishou_extension

import com.caoccao.javet.interop.V8Runtime

    private fun ExtensionManager.closeWithTimeoutJob(runtime: ExtensionManager.ExtensionRuntime, v8Runtime: V8Runtime){
        try {
            v8Runtime.close()
        } catch (e: Exception) {
            logger.error(ExtensionManager.getComponentLabelByExtensionId(runtime.id), e.stackTraceToString())
        } finally {
            runtime.awaitJob = null
            logger.debug(
                ExtensionManager.getComponentLabelByExtensionId(runtime.id), "awaitForeverInBackground exit"
            )
        }
    }
