/*
 * Room data access for the cache that maps each playable item to a RetroAchievements game id.
 * Besides entity inserts, updates and deletes, it deletes by playable item, by row id or the whole
 * table. It selects by row id, playable item or game id, either as a LiveData that follows table
 * changes or as a one-off Statically call. The manager deletes by playable item before it inserts,
 * so an item normally has one row.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.lifecycle.LiveData
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

interface RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO {

    @Insert
    fun insertAll(vararg retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity): List<Long>

    @Insert
    fun insert(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity): Long

    @Update
    fun updateAll(vararg retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity)

    @Update
    fun update(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity)

    @Delete
    fun deleteAll(vararg retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity)

    @Delete
    fun delete(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity: RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity)

    /**
     * Removes every row for the item, whether it came from a search or was set by hand.
     */
    @Query("DELETE FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE playableItemId = :id")
    fun deleteByPlayableItemId(id: Long)

    @Query("DELETE FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * Clears every mapping, manual permanent ones included, so each item is searched again on its
     * next IfExpired check.
     */
    @Query("DELETE FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity")
    fun nukeTable()

    @Query("SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE id = :id LIMIT 1")
    fun selectByIdStatically(id: Long): RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity

    @Query("SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE id = :id LIMIT 1")
    fun selectById(id: Long): LiveData<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>

    /**
     * LIMIT 1 returns one row even if several exist for the item.
     */
    @Query("SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE playableItemId = :id LIMIT 1")
    fun selectByPlayableItemIdStatically(id: Long): RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity

    @Query("SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE playableItemId = :id LIMIT 1")
    fun selectByPlayableItemId(id: Long): LiveData<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>

    /**
     * Several items may map to one game, and querying NULL_GAME_ID lists the items that the search
     * left unmatched.
     */
    @Query("SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE gameId = :id ORDER BY id ASC")
    fun selectByGameIdStatically(id: Long): List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>

    @Query("SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE gameId = :id ORDER BY id ASC")
    fun selectByGameId(id: Long): LiveData<List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>>

    @Query("SELECT COUNT(id) FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(id) FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity")
    fun countAllStatically(): Int
}
