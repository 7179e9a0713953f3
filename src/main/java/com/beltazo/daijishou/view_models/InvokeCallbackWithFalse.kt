/*
 * Passes false to the callback when one is given; a null callback does nothing.
 */
package com.beltazo.daijishou.view_models

@Suppress("NOTHING_TO_INLINE")
private inline fun invokeCallbackWithFalse(noinline callback: ((Boolean) -> Unit)?) {
    callback?.invoke(false)
}
