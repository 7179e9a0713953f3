/*
 * Room query interface for the event table. Most reads come in two forms: one returns LiveData,
 * which Room fills off the calling thread and refreshes when the table changes; the Statically
 * form blocks and returns the result directly. Writes cover insert, update and delete by entity,
 * by id, by id list, or by linked platform, player or item.
 */
package com.beltazo.daijishou.daijishou_library_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import java.util.Date

@Dao
interface EventDAO {
    @Query("SELECT * FROM event")
    fun selectAll():LiveData<List<EventEntity>>
    @Query("SELECT * FROM event")
    fun selectAllStatically():List<EventEntity>

    /**
     * Returns rows of the given event code with timestamps strictly after afterDate, newest first,
     * capped at limit (512 by default). afterDate passes through the registered Date converter, so
     * it compares in the same form as the stored timestamps.
     */
    @Query("SELECT * FROM event WHERE event = :event AND timestamp > :afterDate ORDER BY timestamp DESC LIMIT :limit")
    fun selectRecentByEvent(event: Int, afterDate: Date, limit: Int = 512):LiveData<List<EventEntity>>

    @Query("SELECT * FROM event WHERE event = :event AND timestamp > :afterDate ORDER BY timestamp DESC LIMIT :limit")
    fun selectRecentByEventStatically(event: Int, afterDate: Date, limit: Int = 512):List<EventEntity>

    @Query("SELECT id FROM event")
    fun selectAllIds():LiveData<List<Long>>
    @Query("SELECT id FROM event")
    fun selectAllIdsStatically():List<Long>
    /**
     * Removes every event and leaves the linked parent rows untouched.
     */
    @Query("DELETE FROM event")
    fun nukeTable()
    @Query("SELECT * FROM event WHERE id = :id")
    fun selectById(id:Long):LiveData<EventEntity>
    @Query("SELECT * FROM event WHERE id = :id")
    fun selectByIdStatically(id:Long):EventEntity
    /**
     * ABORT makes an insert whose id already exists throw. An id of 0 lets Room generate one, and
     * the generated row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(eventEntity: EventEntity):Long
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(vararg eventEntities: EventEntity):List<Long>
    @Update
    fun update(eventEntity: EventEntity)
    @Update
    fun updateAll(vararg eventEntities: EventEntity)
    @Delete
    fun delete(eventEntity: EventEntity)
    @Delete
    fun deleteAll(vararg eventEntities: EventEntity)
    @Query("DELETE FROM event WHERE id = :id")
    fun deleteById(id:Long)
    @Query("DELETE FROM event WHERE id in (:ids)")
    fun deleteAllByIds(vararg ids:Long)
    /**
     * These filter on the foreign-key child columns, the same rows the cascade removes when the
     * parent row is deleted.
     */
    @Query("DELETE FROM event WHERE platformId = :id")
    fun deleteAllByPlatformId(id:Long)
    @Query("DELETE FROM event WHERE play_record_playerId = :id")
    fun deleteAllByPlayerId(id:Long)
    @Query("DELETE FROM event WHERE play_record_playableItemId = :id")
    fun deleteAllByPlayableItemId(id:Long)
    @Query("SELECT * FROM event ORDER BY timestamp DESC LIMIT 1")
    fun selectLatest():LiveData<EventEntity>
    @Query("SELECT * FROM event ORDER BY timestamp DESC LIMIT 1")
    fun selectLatestStatically():EventEntity
    @Query("SELECT COUNT(*) FROM event")
    fun countAll():LiveData<Int>
    @Query("SELECT COUNT(*) FROM event")
    fun countAllStatically():Int
}
