/*
 * Holds suspension state for runtime.pause(). On each resumption it stores the result, flags the
 * label, and starts a coroutine that runs pause with itself as completion. It returns pause's
 * value or the suspension marker. The suppressions allow subclassing the stdlib-internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.beltazo.daijishou.daijishou_extension

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ExtensionRuntimePauseContinuation(private val runtime: ExtensionManager.ExtensionRuntime, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of the suspended pause call
        this.label = label or Int.MIN_VALUE
        return (suspend { runtime.pause() }).startCoroutineUninterceptedOrReturn(this)
    }
}
