/*
 * Holds a genre id plus a mutable integer mode, defaulting to zero.
 */
package com.beltazo.daijishou.view_pager_selected_parameters

data class HighlightPageSelectedParameters(
    var mode: Int = 0,
    val genreId: String
)
