/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package com.beltazo.daijishou.view_models

internal object EditPlayableItemNoOp: () -> Unit {
    override fun invoke() {}
}
