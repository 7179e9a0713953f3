/*
 * Declares Room queries over the retro_achievements_user_awards table, found by uid and filtered
 * by user_id, console_id or award_data. Each select and count comes in two forms. The LiveData
 * form lets Room rerun the query and notify observers whenever the table changes. The Statically
 * form returns a plain result and blocks the calling thread.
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
interface RetroAchievementsUserAwardDAO {
    /**
     * Limit 1 yields at most one row, and the LiveData emits null when no award has this uid.
     */
    @Query("Select * From retro_achievements_user_awards Where uid=:id Limit 1")
    fun selectById(id: Long): LiveData<RetroAchievementsUserAwardEntity?>

    @Query("Select * From retro_achievements_user_awards Where uid=:id Limit 1")
    fun selectByIdStatically(id: Long): RetroAchievementsUserAwardEntity?

    @Query("Select * From retro_achievements_user_awards Where uid In (:ids)")
    fun selectByIds(vararg ids: Long): LiveData<List<RetroAchievementsUserAwardEntity>>

    /**
     * An empty vararg expands to an empty IN list, which matches no rows.
     */
    @Query("Select * From retro_achievements_user_awards Where uid In (:ids)")
    fun selectByIdsStatically(vararg ids: Long): List<RetroAchievementsUserAwardEntity>

    @Query("Select * From retro_achievements_user_awards Where user_id=:userId")
    fun selectByUserId(userId: String): LiveData<List<RetroAchievementsUserAwardEntity>>

    @Query("Select * From retro_achievements_user_awards Where user_id=:userId")
    fun selectByUserIdStatically(userId: String): List<RetroAchievementsUserAwardEntity>

    @Query("Select * From retro_achievements_user_awards")
    fun selectAll(): LiveData<List<RetroAchievementsUserAwardEntity>>

    @Query("Select * From retro_achievements_user_awards")
    fun selectAllStatically(): List<RetroAchievementsUserAwardEntity>

    @Query("Select * From retro_achievements_user_awards Where console_id=:consoleId")
    fun selectByConsoleIdStatically(consoleId: Long): List<RetroAchievementsUserAwardEntity>

    @Query("Select * From retro_achievements_user_awards Where console_id=:consoleId")
    fun selectByConsoleId(consoleId: Long): LiveData<List<RetroAchievementsUserAwardEntity>>

    @Query("SELECT COUNT(*) From retro_achievements_user_awards")
    fun countAllStatically(): Int

    @Query("SELECT COUNT(*) From retro_achievements_user_awards")
    fun countAll(): LiveData<Int>

    /**
     * Both conditions must hold, so only that user's awards carrying this award_data value are
     * returned.
     */
    @Query("Select * From retro_achievements_user_awards Where user_id=:userId And award_data=:awardData")
    fun selectByUserIdAndAwardData(userId: String, awardData: Long): LiveData<List<RetroAchievementsUserAwardEntity>>

    @Query("Select * From retro_achievements_user_awards Where user_id=:userId And award_data=:awardData")
    fun selectByUserIdAndAwardDataStatically(userId: String, awardData: Long): List<RetroAchievementsUserAwardEntity>

    /**
     * Returns the number of rows removed, or 0 when none matched.
     */
    @Query("Delete From retro_achievements_user_awards Where console_id=:consoleId")
    fun deleteByConsoleId(consoleId: Long): Int

    @Query("Delete From retro_achievements_user_awards Where user_id=:userId")
    fun deleteByUserId(userId: String): Int

    /**
     * REPLACE deletes any row whose key clashes and inserts this one; the returned value is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(retroAchievementsUserAwardEntity: RetroAchievementsUserAwardEntity): Long

    /**
     * IGNORE skips entities whose keys clash, and Room puts -1 at their positions, so the list
     * lines up with the arguments.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg retroAchievementsGameRecordEntities: RetroAchievementsUserAwardEntity): List<Long>

    /**
     * Rows are matched by primary key, so an entity with no stored row changes nothing.
     */
    @Update
    fun update(retroAchievementsUserAwardEntity: RetroAchievementsUserAwardEntity)

    /**
     * IGNORE leaves a row unchanged when updating it would break a uniqueness constraint, while
     * the other entities still update.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(vararg retroAchievementsGameRecordEntities: RetroAchievementsUserAwardEntity)

    /**
     * Matches only by primary key; the entity's other fields are not compared.
     */
    @Delete
    fun delete(retroAchievementsUserAwardEntity: RetroAchievementsUserAwardEntity)

    @Delete
    fun deleteAll(vararg retroAchievementsGameRecordEntities: RetroAchievementsUserAwardEntity)

}
