/*
 * Accepts a Boolean callback value and discards it without effect.
 */
package com.beltazo.daijishou.dialog_fragments

internal object NoOpBoolean15Callback: (Boolean) -> Unit {
    override fun invoke(hasMediaSessionHandler: Boolean) {
        //do nothing
    }
}
