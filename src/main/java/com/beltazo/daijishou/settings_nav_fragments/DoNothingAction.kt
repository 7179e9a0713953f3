/*
 * No-argument callback whose invocation has no effect, for places that require an action.
 */
package com.beltazo.daijishou.settings_nav_fragments

object DoNothingAction: (() -> Unit) {
    override fun invoke() {
    }
}
