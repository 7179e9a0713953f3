/*
 * Wraps a one-argument function as a lifecycle Observer that passes each value to it, and treats
 * two wrappers as equal, with equal hashes, when they wrap the same function.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any, Unit>) : Observer<Any>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that also exposes a function delegate is equal if that delegate equals
            // this one's.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any) {
        function(value)
    }
}
