/*
 * A shared no-argument callback that does nothing when run.
 */
package com.beltazo.daijishou.dialog_fragments

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
