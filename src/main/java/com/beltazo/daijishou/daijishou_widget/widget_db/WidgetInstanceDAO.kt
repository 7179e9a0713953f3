/*
 * Room DAO for the ordered widget list. Each row's position column is kept in a gap-free sequence
 * from 0. insert and insertAll append after the current maximum position. delete closes the gap
 * that a removed row leaves. movePosition shifts the rows in between and then places the moved
 * row. Methods ending in Statically return values directly, while the others return LiveData. The
 * Raw methods do no position bookkeeping.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface WidgetInstanceDAO {
    @Query("SELECT MAX(position) FROM WidgetInstanceEntity")
    fun getMaxPositionStatically(): Int?

    @Insert
    fun insertRaw(widgetInstanceEntity: WidgetInstanceEntity): Long

    @Insert
    fun insertAllRaw(vararg widgetInstanceEntity: WidgetInstanceEntity): List<Long>

    @Transaction
    fun insert(widgetInstanceEntity: WidgetInstanceEntity): Long {
        // An empty table gives MAX null, so the first row gets 0. If the maximum is 4, the new row
        // gets 5.
        val position = (getMaxPositionStatically() ?: -1) + 1
        widgetInstanceEntity.position = position
        return insertRaw(widgetInstanceEntity)
    }

    @Transaction
    fun insertAll(vararg widgetInstanceEntities: WidgetInstanceEntity): List<Long> {
        // Positions follow argument order. With a maximum of 2, three entities get 3, 4 and 5.
        var position = (getMaxPositionStatically() ?: -1) + 1
        for (widgetInstanceEntity in widgetInstanceEntities) {
            widgetInstanceEntity.position = position
            position += 1
        }
        return insertAllRaw(*widgetInstanceEntities)
    }

    @Delete
    fun deleteRaw(widgetInstanceEntity: WidgetInstanceEntity)

    @Query("UPDATE WidgetInstanceEntity SET position = position-1 WHERE position >= :position")
    fun decreasePositionFromPosition(position: Int)

    @Transaction
    fun delete(widgetInstanceEntity: WidgetInstanceEntity) {
        // Uses the position held by the passed entity, so it must match the stored value. Deleting
        // position 2 moves 3 to 2 and 4 to 3.
        deleteRaw(widgetInstanceEntity)
        decreasePositionFromPosition(widgetInstanceEntity.position)
    }

    @Query("SELECT * FROM WidgetInstanceEntity WHERE id=:id")
    fun selectByIdStatically(id: Long): WidgetInstanceEntity?

    @Transaction
    fun deleteById(id: Long) {
        // An unknown id does nothing.
        val widgetInstanceEntity = selectByIdStatically(id)
        widgetInstanceEntity?.let {
            delete(widgetInstanceEntity = it)
        }

    }

    @Query("SELECT * FROM WidgetInstanceEntity ORDER BY position")
    fun selectAllStatically(): List<WidgetInstanceEntity>

    @Query("SELECT * FROM WidgetInstanceEntity ORDER BY position")
    fun selectAll(): LiveData<List<WidgetInstanceEntity>>

    @Query("SELECT count(*) FROM WidgetInstanceEntity")
    fun countAll(): LiveData<Int>

    @Query("SELECT count(*) FROM WidgetInstanceEntity")
    fun countAllStatically(): Int

    @Update
    fun update(widgetInstanceEntity: WidgetInstanceEntity)

    @Transaction
    fun movePosition(id: Long, fromPosition: Int, toPosition: Int) {
        // Moving from 1 to 3 first shifts positions 1 to 3 down by one, then sets the moved row to
        // 3. Moving from 3 to 1 shifts them up, then sets the row to 1. The row is found by id
        // because the shift has already changed its position.
        swiftPositionBetween(fromPosition = fromPosition, toPosition = toPosition)
        setPositionById(id = id, position = toPosition)
    }

    // Shifts every position between the two by one, towards the slot being vacated
    @Query("UPDATE WidgetInstanceEntity SET position = position + (CASE WHEN :fromPosition < :toPosition THEN -1 ELSE 1 END) WHERE position >= MIN(:fromPosition, :toPosition) AND position <= MAX(:fromPosition, :toPosition)")
    fun swiftPositionBetween(fromPosition: Int, toPosition: Int)

    @Query("UPDATE WidgetInstanceEntity SET position = :position WHERE id = :id")
    fun setPositionById(id: Long, position: Int)

    @Query("SELECT id FROM WidgetInstanceEntity")
    fun selectAllIds(): LiveData<List<Long>>

    @Query("SELECT id FROM WidgetInstanceEntity")
    fun selectAllIdsStatically(): List<Long>

    /**
     * The unique index from migration 6 to 7 allows at most one matching row.
     */
    @Query("SELECT * FROM WidgetInstanceEntity WHERE widget_id=:widgetId AND widget_instance_id=:widgetInstanceId")
    fun selectByWidgetIdAndWidgetInstanceIdStatically(widgetId: String, widgetInstanceId: Long): WidgetInstanceEntity?
}
