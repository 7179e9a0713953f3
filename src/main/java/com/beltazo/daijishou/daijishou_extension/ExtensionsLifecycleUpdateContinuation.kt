/*
 * Holds suspension state for lifecycleManager.updateExtensionsLifecycles(null). On each resumption
 * it stores the result, flags the label, and starts a coroutine that runs that update with itself
 * as completion. It returns the update's value or the suspension marker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.beltazo.daijishou.daijishou_extension

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ExtensionsLifecycleUpdateContinuation(private val lifecycleManager: ExtensionManager.ExtensionsLifecycleManager, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Four slots exist for values carried across a suspension, and nothing in this class reads
     * them.
     */
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of the suspended update call
        this.label = label or Int.MIN_VALUE
        return (suspend { lifecycleManager.updateExtensionsLifecycles(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
