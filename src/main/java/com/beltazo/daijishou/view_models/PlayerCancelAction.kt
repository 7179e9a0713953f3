/*
 * Reports a cancelled player choice as false to the callback, if one is set.
 */
package com.beltazo.daijishou.view_models

import kotlin.Unit

class PlayerCancelAction(private val callback: ((Boolean) -> Unit)?) : () -> Unit {
    override fun invoke() {
        this.callback?.invoke(false)
    }
}
