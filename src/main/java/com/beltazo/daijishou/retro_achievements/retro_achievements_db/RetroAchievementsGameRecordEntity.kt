/*
 * Defines a Room row caching one user's record for one game: links, console, rating, player
 * counts, release date and achievement progress.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * With no tableName, Room names the table after the class; an id of 0 lets Room assign a new key
 * on insert, and the defaults give Room a no-argument constructor.
 */
@Entity
data class RetroAchievementsGameRecordEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var userId: String = "",
    var gameId: Long = 0,
    var name: String? = null,
    var url: String? = null,
    var imageUrl: String? = null,
    var guideUrl: String? = null,
    var forumTopicId: Int? = null,
    var consoleId: Long? = null,
    var consoleName: String? = null,
    var rating: Float? = null,
    var ratingVotesCount: Int = 0,
    var totalPlayerCount: Int = 0,
    var distinctPlayerCount: Long = 0,
    var distinctCasualPlayerCount: Long = 0,
    var distinctHardcorePlayerCount: Long = 0,
    var releasedDate: Date? = null,
    var releasedDateGranularity: String? = null,
    var achievementsCount: Int = 0,
    var unlockedAchievementsCount: Int = 0,
    var lastUpdatedTimestamp: Date? = null

)
