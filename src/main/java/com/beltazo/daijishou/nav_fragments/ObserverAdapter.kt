/*
 * Wraps a Kotlin function as a lifecycle Observer and forwards each changed value to it.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashes by the wrapped function so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * Two adapters are equal when they wrap the same function, so removing an observer built from
     * that function matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            function == other.functionDelegate
        else
            false
    }
}
