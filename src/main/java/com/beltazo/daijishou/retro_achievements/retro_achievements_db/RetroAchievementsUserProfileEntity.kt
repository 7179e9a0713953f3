/*
 * Defines the Room row for one user's profile, keyed by a String id. It holds point totals,
 * presence and motto text, the last game id, an average completion figure and two lists of game
 * ids.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.beltazo.daijishou.application_data.RoomDatabaseConverters
import java.util.Date

/**
 * Lists of Long cannot be stored as columns directly, so the converters named here must map them
 * and Date to storable values.
 */
@Entity(tableName = "RetroAchievementsUserProfileEntity")
@TypeConverters(RoomDatabaseConverters::class)
data class RetroAchievementsUserProfileEntity(
    @PrimaryKey val id: String,
    var url: String? = null,
    var imageUrl: String? = null,
    var softcorePoints: Int = 0,
    var hardcorePoints: Int = 0,
    var richPresenceMsg: String? = null,
    var motto: String? = null,
    var lastGameID: Long? = null,
    var averageCompletionPercentage: Float = 0.0f,
    var recentPlayedGameIds: MutableList<Long> = mutableListOf(),
    var completionProgressGameIds: MutableList<Long> = mutableListOf(),

    @ColumnInfo(defaultValue = "datetime('now')")
    var lastUpdatedTimestamp: Date? = null,
)
