/*
 * Copies each observed Boolean into a shared flag, leaving it untouched when the value already
 * matches.
 */
package com.beltazo.daijishou.nav_fragments

import kotlin.jvm.internal.Ref

internal class AutoPlatformThemeColorObserver(
    private val useAutoPlatformThemeColor: Ref.BooleanRef
) : (Boolean?) -> Unit {
    override fun invoke(observed: Boolean?) {
        if (observed == useAutoPlatformThemeColor.element) {
            return
        } else {
            // A null observation never equals the flag's Boolean, so it reaches this !! and
            // throws.
            useAutoPlatformThemeColor.element = observed!!
        }
    }
}
