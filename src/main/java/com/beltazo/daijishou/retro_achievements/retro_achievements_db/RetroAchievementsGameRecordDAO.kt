/*
 * Room data-access interface for the per-user game record table. Each lookup comes in two forms.
 * One returns LiveData, which Room re-queries and re-emits whenever the table changes. Its
 * Statically twin runs the query once and returns the result directly on the calling thread.
 * Inserts use REPLACE, so a record whose primary key or unique columns match an existing row
 * deletes that row and stores the new one.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RetroAchievementsGameRecordDAO {
    //Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: RetroAchievementsGameRecordEntity):Long

    //Delete
    @Delete
    fun delete(data: RetroAchievementsGameRecordEntity)

    //Update
    @Update
    fun update(data: RetroAchievementsGameRecordEntity)

    //Select
    @Query("select * from RetroAchievementsGameRecordEntity where user_id=:id")
    fun selectByUserId(id:String):LiveData<List<RetroAchievementsGameRecordEntity>>

    /**
     * The migration creates a unique index on (game_id, user_id), so at most one row matches. When
     * none exists, the LiveData emits null.
     */
    @Query("select * from RetroAchievementsGameRecordEntity where user_id=:userId and game_id=:gameId")
    fun selectByUserIdAndGameId(userId:String, gameId:Long):LiveData<RetroAchievementsGameRecordEntity>

    @Query("select * from RetroAchievementsGameRecordEntity where id=:id")
    fun selectById(id:Long):LiveData<RetroAchievementsGameRecordEntity>

    /**
     * Not filtered by user, so one game id can match one row for each user who has a record for
     * it.
     */
    @Query("select * from RetroAchievementsGameRecordEntity where game_id=:id")
    fun selectByGameId(id:Long):LiveData<List<RetroAchievementsGameRecordEntity>>

    /**
     * Counts the rows of every user, not only one user.
     */
    @Query("select count(*) from RetroAchievementsGameRecordEntity")
    fun countAll():LiveData<Int>

    //Select Statically
    @Query("select * from RetroAchievementsGameRecordEntity where user_id=:id")
    fun selectByUserIdStatically(id:String):List<RetroAchievementsGameRecordEntity>

    /**
     * The nullable return type lets a missing pair come back as null instead of throwing.
     */
    @Query("select * from RetroAchievementsGameRecordEntity where user_id=:userId and game_id=:gameId")
    fun selectByUserIdAndGameIdStatically(userId:String, gameId:Long):RetroAchievementsGameRecordEntity?

    @Query("select * from RetroAchievementsGameRecordEntity where id=:id")
    fun selectByIdStatically(id:Long):RetroAchievementsGameRecordEntity

    @Query("select * from RetroAchievementsGameRecordEntity where game_id=:id")
    fun selectByGameIdStatically(id:Long):List<RetroAchievementsGameRecordEntity>

    @Query("select count(*) from RetroAchievementsGameRecordEntity")
    fun countAllStatically():Int

    //Insert All
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg dataList: RetroAchievementsGameRecordEntity):List<Long>

    //Delete All
    @Delete
    fun deleteAll(vararg data: RetroAchievementsGameRecordEntity)

    //Update All
    @Update
    fun updateAll(vararg data: RetroAchievementsGameRecordEntity)

    //Select All
    @Query("select * from RetroAchievementsGameRecordEntity where id in (:ids)")
    fun selectByIds(vararg ids: Long):LiveData<List<RetroAchievementsGameRecordEntity>>

    /**
     * user_id is compared with IS, which also matches when both sides are NULL. gameIds expands
     * into the IN list, and an empty vararg gives an empty result.
     */
    @Query("select * from RetroAchievementsGameRecordEntity where game_id in (:gameIds) and user_id is :userId")
    fun selectByUserIdAndGameIds(userId: String, vararg gameIds: Long):LiveData<List<RetroAchievementsGameRecordEntity>>

    //Select All Statically
    @Query("select * from RetroAchievementsGameRecordEntity where id in (:ids)")
    fun selectByIdsStatically(vararg ids: Long):List<RetroAchievementsGameRecordEntity>

    /**
     * Same query as selectByUserIdAndGameIds, but evaluated once and returned directly rather than
     * observed.
     */
    @Query("select * from RetroAchievementsGameRecordEntity where game_id in (:gameIds) and user_id is :userId")
    fun selectByUserIdAndGameIdsStatically(userId: String, vararg gameIds: Long):List<RetroAchievementsGameRecordEntity>
}
