/*
 * Room data access for pin-and-play widget rows, looked up by their own id or by the playable item
 * they hold. As in the other widget DAOs, LiveData reads re-run and emit when the table changes,
 * and Statically reads run on the calling thread. Writes use IGNORE, so a clashing insert returns
 * -1 rather than failing, and a clashing update is skipped.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PinAndPlayWidgetInstanceDAO {
    @Query("SELECT * FROM pin_and_play_widget_instance")
    fun selectAll(): LiveData<List<PinAndPlayWidgetInstanceEntity>>

    @Query("SELECT * FROM pin_and_play_widget_instance")
    fun selectAllStatically(): List<PinAndPlayWidgetInstanceEntity>

    @Query("SELECT * FROM pin_and_play_widget_instance WHERE id = :id")
    fun selectById(id: Long): LiveData<PinAndPlayWidgetInstanceEntity>

    /**
     * Returns one entity; if several rows share the playable item id, Room keeps only the first
     * row the query yields.
     */
    @Query("SELECT * FROM pin_and_play_widget_instance WHERE playable_item_id = :id")
    fun selectByPlayableItemId(id: Long): LiveData<PinAndPlayWidgetInstanceEntity>

    /**
     * Each vararg id is bound as its own placeholder inside IN, so a very long list can exceed
     * SQLite's limit on bound parameters.
     */
    @Query("SELECT * FROM pin_and_play_widget_instance WHERE playable_item_id IN (:ids)")
    fun selectByPlayableItemIds(vararg ids: Long): LiveData<List<PinAndPlayWidgetInstanceEntity>>

    @Query("SELECT * FROM pin_and_play_widget_instance WHERE id = :id")
    fun selectByIdStatically(id: Long): PinAndPlayWidgetInstanceEntity

    @Query("SELECT * FROM pin_and_play_widget_instance WHERE playable_item_id = :id")
    fun selectByPlayableItemIdStatically(id: Long): PinAndPlayWidgetInstanceEntity

    @Query("SELECT * FROM pin_and_play_widget_instance WHERE playable_item_id IN (:ids)")
    fun selectByPlayableItemIdsStatically(vararg ids: Long): List<PinAndPlayWidgetInstanceEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity): List<Long>

    @Query("DELETE FROM pin_and_play_widget_instance WHERE id = :id")
    fun deleteById(id: Long)

    @Delete
    fun delete(pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity)

    @Query("SELECT COUNT(*) FROM pin_and_play_widget_instance")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM pin_and_play_widget_instance")
    fun countAllStatically(): Int
}
