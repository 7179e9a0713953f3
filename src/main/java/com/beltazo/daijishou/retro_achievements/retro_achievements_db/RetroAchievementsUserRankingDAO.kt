/*
 * Room data-access interface for ranking rows keyed by a Long id. Rows are filtered by a
 * whosePerspective string and, optionally, by an Int positionGranularity. Every query has a
 * LiveData form that re-emits on table changes and a blocking "Statically" form for background
 * threads. Writes take whole entities and match them by primary key, and inserts replace any row
 * with the same id.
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
interface RetroAchievementsUserRankingDAO {
    /**
     * Emits null when no row has this id.
     */
    @Query("SELECT * FROM RetroAchievementsUserRankingEntity WHERE id = :id LIMIT 1")
    fun selectById(id: Long): LiveData<RetroAchievementsUserRankingEntity?>

    @Query("SELECT * FROM RetroAchievementsUserRankingEntity WHERE id = :id LIMIT 1")
    fun selectByIdStatically(id: Long): RetroAchievementsUserRankingEntity?

    @Query("SELECT * FROM RetroAchievementsUserRankingEntity WHERE whosePerspective = :whosePerspective")
    fun selectByPerspectiveStatically(whosePerspective: String): List<RetroAchievementsUserRankingEntity>

    /**
     * Returns rows of every granularity for the perspective; an unmatched perspective yields an
     * empty list.
     */
    @Query("SELECT * FROM RetroAchievementsUserRankingEntity WHERE whosePerspective = :whosePerspective")
    fun selectByPerspective(whosePerspective: String): LiveData<List<RetroAchievementsUserRankingEntity>>

    /**
     * Both filters must match, so asking for granularity 1 excludes rows of that perspective
     * stored with 2.
     */
    @Query("SELECT * FROM RetroAchievementsUserRankingEntity WHERE whosePerspective = :whosePerspective AND positionGranularity = :granularity")
    fun selectByPerspectiveAndGranularity(whosePerspective: String, granularity: Int): LiveData<List<RetroAchievementsUserRankingEntity>>

    /**
     * Blocking twin of the query above; Room rejects it on the main thread by default.
     */
    @Query("SELECT * FROM RetroAchievementsUserRankingEntity WHERE whosePerspective = :whosePerspective AND positionGranularity = :granularity")
    fun selectByPerspectiveAndGranularityStatically(whosePerspective: String, granularity: Int): List<RetroAchievementsUserRankingEntity>

    /**
     * Counts rows across all perspectives and granularities.
     */
    @Query("SELECT count(*) FROM RetroAchievementsUserRankingEntity")
    fun countAllStatically(): Int

    @Query("SELECT count(*) FROM RetroAchievementsUserRankingEntity")
    fun countAll(): LiveData<Int>

    @Update
    fun update(retroAchievementsUserRankingEntity: RetroAchievementsUserRankingEntity)

    @Update
    fun updateAll(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserRankingEntity)

    /**
     * An existing row with this id is deleted and the new one inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(retroAchievementsUserRankingEntity: RetroAchievementsUserRankingEntity): Long

    /**
     * The returned ids follow the order of the arguments.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserRankingEntity): List<Long>


    @Delete
    fun delete(retroAchievementsUserRankingEntity: RetroAchievementsUserRankingEntity)

    /**
     * Entities whose id has no row are skipped without error.
     */
    @Delete
    fun deleteAll(vararg retroAchievementsUserRankingEntities: RetroAchievementsUserRankingEntity)
}
