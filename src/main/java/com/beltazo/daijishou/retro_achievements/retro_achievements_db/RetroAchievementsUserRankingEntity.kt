/*
 * Room row for one user's ranking, seen from a given perspective at a given granularity, with
 * optional page and image links and earned points.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows one row per user, perspective and granularity, so daily and weekly rows
 * for the same user can coexist.
 */
@Entity(tableName = "retro_achievements_user_ranking",
        indices = [Index(value = ["user_id", "whose_perspective", "granularity"], unique = true)])
data class RetroAchievementsUserRankingEntity
(
        @PrimaryKey()
        @ColumnInfo(name = "id")
        var id: Long = 0L,

        @ColumnInfo(name = "user_id")
        var userId: String,

        @ColumnInfo(name = "whose_perspective")
        var whosePerspective: String,

        @ColumnInfo(name = "granularity")
        var granularity: Int = DAILY_GRANULARITY,

        @ColumnInfo(name = "url")
        var url: String? = null,

        @ColumnInfo(name = "image_url")
        var imageUrl: String? = null,

        @ColumnInfo(name = "earned_points")
        var earnedPoints: Int = 0,
)
{
	companion object
	{
		// Codes for the granularity column; the entity itself accepts any Int.
		const val DAILY_GRANULARITY = 0
		const val WEEKLY_GRANULARITY = 1
		const val ALL_TIME_GRANULARITY = 99
	}
}
