/*
 * Defines a Room table row holding one game's catalog data, such as its name, links, console,
 * achievement count, points and modification date, keyed by a Long id, plus a database-defaulted
 * refresh timestamp.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The id is a plain primary key without auto-generation, so the default 0 is stored as a real key
 * and a second unset row would collide with it.
 */
@Entity(tableName = "RetroAchievementsUserIndependentGameRecordEntity")
data class RetroAchievementsUserIndependentGameRecordEntity(
    @PrimaryKey
    var id: Long = 0,
    var name: String? = null,
    var url: String? = null,
    var imageUrl: String? = null,
    var forumTopicId: Long? = null,
    var consoleId: Long? = null,
    var consoleName: String? = null,
    var achievementsCount: Int = 0,
    var points: Long = 0,
    var dateModified: Date? = null,

    @ColumnInfo(defaultValue = "(datetime('now'))")
    var lastUpdatedTimestamp: Date? = null,
)
