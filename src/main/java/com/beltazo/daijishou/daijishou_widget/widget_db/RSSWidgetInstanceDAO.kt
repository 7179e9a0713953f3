/*
 * Room data access for rss_widget_instance rows: insert, update and delete, plus counts and
 * selects. Each query comes in two forms: a LiveData one that re-emits when the table changes, and
 * a Statically one that runs the query and returns on the calling thread.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RSSWidgetInstanceDAO {
    /**
     * Returns the row id that SQLite assigns to the new row.
     */
    @Insert
    fun insert(rssWidgetInstanceEntity: RSSWidgetInstanceEntity): Long

    @Insert
    fun insertAll(vararg rssWidgetInstanceEntity: RSSWidgetInstanceEntity): List<Long>

    @Update
    fun update(rssWidgetInstanceEntity: RSSWidgetInstanceEntity)

    @Delete
    fun delete(rssWidgetInstanceEntity: RSSWidgetInstanceEntity)

    @Query("DELETE FROM rss_widget_instance WHERE id = :id")
    fun deleteById(id: Long)

    @Query("SELECT COUNT(*) FROM rss_widget_instance")
    fun countAll(): LiveData<Int>

    /**
     * Blocks until the count is read, so by default Room rejects calling it on the main thread.
     */
    @Query("SELECT COUNT(*) FROM rss_widget_instance")
    fun countAllStatically(): Int

    @Query("SELECT * FROM rss_widget_instance")
    fun selectAll(): LiveData<List<RSSWidgetInstanceEntity>>

    @Query("SELECT * FROM rss_widget_instance")
    fun selectAllStatically(): List<RSSWidgetInstanceEntity>

    @Query("SELECT * FROM rss_widget_instance WHERE id = :id")
    fun selectById(id: Long): LiveData<RSSWidgetInstanceEntity>

    @Query("SELECT * FROM rss_widget_instance WHERE id = :id")
    fun selectByIdStatically(id: Long): RSSWidgetInstanceEntity
}
