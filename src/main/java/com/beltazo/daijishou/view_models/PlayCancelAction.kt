/*
 * Reports a cancelled play as false to the callback, if one is set.
 */
package com.beltazo.daijishou.view_models

import kotlin.Unit

class PlayCancelAction(private val callback: ((Boolean) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(false)
    }
}
