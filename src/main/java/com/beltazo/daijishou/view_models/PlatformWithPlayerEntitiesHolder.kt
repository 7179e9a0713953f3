/*
 * Mutable holder pairing a platform's names with its player entities and player ids, all starting
 * empty.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.daijishou_library_db.PlayerEntity

data class PlatformWithPlayerEntitiesHolder(
    var platformName: String = "",
    var platformShortName: String = "",
    var playerEntities: MutableList<PlayerEntity> = ArrayList(),
    var playerIds: List<Long> = ArrayList()
)
