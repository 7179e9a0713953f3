/*
 * Room data-access interface for user profile rows keyed by a String id. Each read comes in two
 * forms: an observable LiveData version and a blocking "Statically" version returning the value
 * directly. Writes take whole entities and match them by primary key, with inserts replacing any
 * existing row that has the same id.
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
interface RetroAchievementsUserProfileDAO {
    /**
     * Emits null when no row has this id and re-emits whenever the table changes.
     */
    @Query("SELECT * FROM RetroAchievementsUserProfileEntity WHERE id = :id LIMIT 1")
    fun selectById(id: String): LiveData<RetroAchievementsUserProfileEntity?>

    /**
     * Blocking query; Room rejects it on the main thread unless the database allows main-thread
     * queries.
     */
    @Query("SELECT * FROM RetroAchievementsUserProfileEntity WHERE id = :id LIMIT 1")
    fun selectByIdStatically(id: String): RetroAchievementsUserProfileEntity?

    @Query("SELECT count(*) FROM RetroAchievementsUserProfileEntity")
    fun countAllStatically(): Int

    @Query("SELECT count(*) FROM RetroAchievementsUserProfileEntity")
    fun countAll(): LiveData<Int>

    /**
     * Rows are matched by primary key; an entity whose id is absent changes nothing.
     */
    @Update
    fun update(retroAchievementsUserProfileEntity: RetroAchievementsUserProfileEntity)

    @Update
    fun updateAll(vararg retroAchievementsUserProfileEntities: RetroAchievementsUserProfileEntity)

    /**
     * REPLACE deletes a row with the same id before inserting; the returned Long is the SQLite
     * rowid, not the String id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(retroAchievementsUserProfileEntity: RetroAchievementsUserProfileEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg retroAchievementsUserProfileEntities: RetroAchievementsUserProfileEntity): List<Long>


    /**
     * Only the primary key of the given entity is used to find the row.
     */
    @Delete
    fun delete(retroAchievementsUserProfileEntity: RetroAchievementsUserProfileEntity)

    @Delete
    fun deleteAll(vararg retroAchievementsUserProfileEntities: RetroAchievementsUserProfileEntity)
}
