/*
 * Holds a platform id plus a mutable integer filter mode, defaulting to -1.
 */
package com.beltazo.daijishou.view_pager_selected_parameters

data class LibraryPageSelectedParameters(
    var filterMode: Int = -1,
    val platformId: Long
)
