/*
 * Lets a lambda act as a lifecycle Observer that can be compared with other wrappers, because its
 * equality and hashing follow the wrapped function.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把 lambda 适配成 Observer<T>，按所包装的函数判等。
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter and has an equal delegate.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) = function.invoke(value)
}
