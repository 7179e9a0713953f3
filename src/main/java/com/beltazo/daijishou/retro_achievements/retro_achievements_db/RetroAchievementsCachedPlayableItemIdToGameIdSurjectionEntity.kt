package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * This is used as a cache mapping playable item ids to RetroAchievements game ids
 * This entity is totally user-independent
 * [gameId] is [NULL_GAME_ID] when the item has no game id
 * */

@Entity(
    tableName = "RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity",
    indices = [Index(value = ["playableItemId"], unique = true)]
)
/**
 * One row per playable item: the unique index on playableItemId rejects a second mapping for the
 * same item, while many items may share one gameId.
 */
data class RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0L,
    @ColumnInfo(name = "is_permanent")
    var isPermanent: Boolean = false,
    @ColumnInfo(name = "playableItemId")
    var playableItemId: Long = 0L,
    @ColumnInfo(name = "gameId")
    var gameId: Long = NULL_GAME_ID,
    @ColumnInfo(name = "last_updated_timestamp")
    var lastUpdatedTimestamp: Date?=null
) {
    companion object{
        /**
         * gameId is a non-null column, so "no game" is stored as this sentinel rather than NULL;
         * check for it before using gameId as a real game id.
         */
        val NULL_GAME_ID = -1L
    }
}
