/*
 * Turns a plain Kotlin function into a LiveData Observer that forwards each emitted value to it.
 */
package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.Observer

class LiveDataObserverWrapper<T>(
    private val listener: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        listener.invoke(t)
    }

    /**
     * Equality follows the wrapped listener, so separate wrappers around one listener instance
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveDataObserverWrapper<*>) return false
        return listener == other.listener
    }

    override fun hashCode(): Int {
        return listener.hashCode()
    }
}
