/*
 * Room data access for cached achievement records: inserts, updates and deletes by entity, and
 * selects by user, row id or game record. Each select exists twice. The LiveData form is re-run by
 * Room when the table changes. The Statically form returns once on the calling thread, which Room
 * by default does not allow to be the main thread. List selects are ordered by id ascending.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.lifecycle.LiveData
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

interface RetroAchievementsAchievementRecordDAO {

    /**
     * Returns the new row ids in argument order.
     */
    @Insert
    fun insertAll(vararg retroAchievementsAchievementRecordEntities: RetroAchievementsAchievementRecordEntity): List<Long>

    @Insert
    fun insert(retroAchievementsAchievementRecordEntity: RetroAchievementsAchievementRecordEntity): Long

    @Update
    fun updateAll(vararg retroAchievementsAchievementRecordEntities: RetroAchievementsAchievementRecordEntity)

    @Update
    fun update(retroAchievementsAchievementRecordEntity: RetroAchievementsAchievementRecordEntity)

    @Delete
    fun deleteAll(vararg retroAchievementsAchievementRecordEntities: RetroAchievementsAchievementRecordEntity)

    @Delete
    fun delete(retroAchievementsAchievementRecordEntity: RetroAchievementsAchievementRecordEntity)

    @Query("SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE userId = :userId ORDER BY id ASC")
    fun selectByUserId(userId: String): LiveData<List<RetroAchievementsAchievementRecordEntity>>

    @Query("SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE userId = :userId ORDER BY id ASC")
    fun selectByUserIdStatically(userId: String): List<RetroAchievementsAchievementRecordEntity>

    @Query("SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE id = :id LIMIT 1")
    fun selectById(id: Long): LiveData<RetroAchievementsAchievementRecordEntity>

    @Query("SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE id = :id LIMIT 1")
    fun selectByIdStatically(id: Long): RetroAchievementsAchievementRecordEntity

    /**
     * gameRecordId links rows to a stored game record; the manager reads this to find the rows it
     * replaces.
     */
    @Query("SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE gameRecordId = :id ORDER BY id ASC")
    fun selectByGameRecordId(id: Long): LiveData<List<RetroAchievementsAchievementRecordEntity>>

    @Query("SELECT * FROM RetroAchievementsAchievementRecordEntity WHERE gameRecordId = :id ORDER BY id ASC")
    fun selectByGameRecordIdStatically(id: Long): List<RetroAchievementsAchievementRecordEntity>

    @Query("SELECT COUNT(id) FROM RetroAchievementsAchievementRecordEntity")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(id) FROM RetroAchievementsAchievementRecordEntity")
    fun countAllStatically(): Int
}
