/*
 * Prefixes text with an arrow and a space, so "Started" becomes "-> Started".
 */
package com.beltazo.daijishou.daijishou_extension

internal object ExtensionsLifecycleArrowFormatter : (String) -> CharSequence {
    override fun invoke(text: String): CharSequence {
        return "-> $text"
    }
}
