/*
 * Adapts a one-argument function into a LiveData Observer that passes each emitted value straight
 * to that function.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit?>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: kotlin.Any?): Boolean {
        // Equality and hash follow the wrapped function, so two adapters around one function
        // compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): kotlin.Int = functionDelegate.hashCode()

    override fun onChanged(p0: Any?) {
        function(p0)
    }
}
