/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each change on to the function.
 */
package com.beltazo.daijishou.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainActivityObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a new wrapper around the same
     * function can still find and remove an observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    /**
     * The hash comes from the wrapped function, to agree with equals.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
