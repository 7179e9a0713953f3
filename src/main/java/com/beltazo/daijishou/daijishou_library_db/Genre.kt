/*
 * Holds a genre's id, its alternative names and the string resource for its display name.
 */
package com.beltazo.daijishou.daijishou_library_db

import androidx.annotation.StringRes

data class Genre (
    val id:String,
    val alias: List<String>,
    @StringRes val nameStringId : Int
)
