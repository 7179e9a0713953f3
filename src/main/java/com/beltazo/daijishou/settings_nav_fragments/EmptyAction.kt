/*
 * A shared no-op lambda for callers that need an action.
 */
package com.beltazo.daijishou.settings_nav_fragments

val emptyAction:() -> Unit = {}
