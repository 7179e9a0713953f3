/*
 * Declares the Room queries over the retro_achievements_user_independent_game_record table, giving
 * most reads in two forms: a Statically version that runs synchronously on the calling thread and
 * returns rows directly, and a LiveData version that Room runs in the background and re-emits
 * whenever the table changes. Single-row, console and name reads sort rows with hasGameRecord set
 * ahead of the rest. Writes take whole entities, and deletes and updates find their target row by
 * primary key, while one query removes a whole console's rows at once.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RetroAchievementsUserIndependentGameRecordDAO {
    /**
     * Counts every row, giving 0 on an empty table.
     */
    @Query("SELECT COUNT(*) FROM retro_achievements_user_independent_game_record")
    fun countAllStatically(): Int

    @Query("SELECT COUNT(*) FROM retro_achievements_user_independent_game_record")
    fun countAll(): LiveData<Int>

    /**
     * Sorting by hasGameRecord before LIMIT 1 means that if several rows carry this id, one with a
     * game record wins; with no match the result is null.
     */
    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE id=:id ORDER BY hasGameRecord DESC LIMIT 1")
    fun selectByIdStatically(id: Long): RetroAchievementsUserIndependentGameRecordEntity?

    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE id=:id ORDER BY hasGameRecord DESC LIMIT 1")
    fun selectById(id: Long): LiveData<RetroAchievementsUserIndependentGameRecordEntity?>

    /**
     * Each vararg id is bound into the IN list; ids with no row are simply absent from the result,
     * whose order follows the database rather than the arguments.
     */
    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE id IN (:ids)")
    fun selectByIdsStatically(vararg ids: Long): List<RetroAchievementsUserIndependentGameRecordEntity>

    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE id IN (:ids)")
    fun selectByIds(vararg ids: Long): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>>

    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE consoleId = :consoleId ORDER BY hasGameRecord DESC")
    fun selectByConsoleIdStatically(consoleId: Long): List<RetroAchievementsUserIndependentGameRecordEntity>

    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE consoleId = :consoleId ORDER BY hasGameRecord DESC")
    fun selectByConsoleId(consoleId: Long): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>>

    /**
     * A console with any recorded game yields one of those rows first; a console with no rows
     * gives null.
     */
    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE consoleId = :consoleId ORDER BY hasGameRecord DESC LIMIT 1")
    fun selectFirstByConsoleIdStatically(consoleId: Long): RetroAchievementsUserIndependentGameRecordEntity?

    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE consoleId = :consoleId ORDER BY hasGameRecord DESC LIMIT 1")
    fun selectFirstByConsoleId(consoleId: Long): LiveData<RetroAchievementsUserIndependentGameRecordEntity?>

    /**
     * Uses Room's default ABORT conflict strategy, so a row clashing with an existing primary key
     * throws; otherwise returns the new SQLite row id.
     */
    @Insert
    fun insert(retroAchievementsUserIndependentGameRecordEntity: RetroAchievementsUserIndependentGameRecordEntity): Long

    /**
     * Returns one row id per argument, in argument order.
     */
    @Insert
    fun insertAll(vararg retroAchievementsGameRecordEntities: RetroAchievementsUserIndependentGameRecordEntity): List<Long>

    /**
     * Matches the stored row by the entity's primary key only; other field values are ignored and
     * a missing row is skipped without error.
     */
    @Delete
    fun delete(retroAchievementsUserIndependentGameRecordEntity: RetroAchievementsUserIndependentGameRecordEntity)

    @Delete
    fun deleteAll(vararg retroAchievementsGameRecordEntities: RetroAchievementsUserIndependentGameRecordEntity)

    /**
     * Returns how many rows were removed, 0 if the console had none.
     */
    @Query("DELETE FROM retro_achievements_user_independent_game_record WHERE consoleId = :consoleId")
    fun deleteByConsoleId(consoleId: Long): Int

    /**
     * Overwrites every column of the row whose primary key matches; if none matches nothing
     * changes.
     */
    @Update
    fun update(retroAchievementsUserIndependentGameRecordEntity: RetroAchievementsUserIndependentGameRecordEntity)

    @Update
    fun updateAll(vararg retroAchievementsGameRecordEntities: RetroAchievementsUserIndependentGameRecordEntity)

    /**
     * The search is used as a raw LIKE pattern, so callers add wildcards themselves, e.g.
     * "%mario%" matches any name containing mario, case-insensitively for ASCII; rows with a game
     * record come first, then those with the smallest lengthSinceLastPlayed, capped at 512 unless
     * limit is given.
     */
    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE name LIKE :search AND consoleId = :consoleId ORDER BY hasGameRecord DESC, lengthSinceLastPlayed ASC LIMIT :limit")
    fun findWithNameAndConsoleId(search: String, consoleId: Long, limit: Int = 512): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>>

    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE name LIKE :search AND consoleId = :consoleId ORDER BY hasGameRecord DESC, lengthSinceLastPlayed ASC LIMIT :limit")
    fun findWithNameAndConsoleIdStatically(search: String, consoleId: Long, limit: Int = 512): List<RetroAchievementsUserIndependentGameRecordEntity>

    /**
     * Same pattern rules and ordering as the console-filtered search, but across every console.
     */
    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE name LIKE :search ORDER BY hasGameRecord DESC, lengthSinceLastPlayed ASC LIMIT :limit")
    fun findWithName(search: String, limit: Int = 512): LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>>

    @Query("SELECT * FROM retro_achievements_user_independent_game_record WHERE name LIKE :search ORDER BY hasGameRecord DESC, lengthSinceLastPlayed ASC LIMIT :limit")
    fun findWithNameStatically(search: String, limit: Int = 512): List<RetroAchievementsUserIndependentGameRecordEntity>
}
