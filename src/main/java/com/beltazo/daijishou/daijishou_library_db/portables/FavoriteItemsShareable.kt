/*
 * Holds a database version and a list of strings, serializable with kotlinx.serialization.
 */
package com.beltazo.daijishou.daijishou_library_db.portables

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteItemsShareable(
    val databaseVersion: Int,
    val playableItemLazyMd5List: List<String>
)
