/*
 * Mutable game record; name, desc and path start null, and genres start empty.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.Genre

data class Game(
    var name: String? = null,
    var desc: String? = null,
    val genres: MutableList<Genre> = mutableListOf(),
    var path: String? = null,
)
