/*
 * Room data access for the App_Shortcut_Widget_Instance table. Each read comes both as LiveData,
 * which emits again when the table changes, and as a blocking Statically variant that returns
 * once. Writes are plain synchronous calls.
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
interface AppShortcutWidgetInstanceDAO {
    @Query("SELECT * FROM App_Shortcut_Widget_Instance")
    fun selectAll(): LiveData<List<AppShortcutWidgetInstanceEntity>>

    /**
     * Runs on the calling thread, and Room rejects it on the main thread unless the database
     * allows main-thread queries.
     */
    @Query("SELECT * FROM App_Shortcut_Widget_Instance")
    fun selectAllStatically(): List<AppShortcutWidgetInstanceEntity>

    @Query("SELECT * FROM App_Shortcut_Widget_Instance WHERE id = :id")
    fun selectById(id: Long): LiveData<AppShortcutWidgetInstanceEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM App_Shortcut_Widget_Instance WHERE id = :id")
    fun selectByIdStatically(id: Long): AppShortcutWidgetInstanceEntity?

    @Query("SELECT COUNT(*) FROM App_Shortcut_Widget_Instance")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM App_Shortcut_Widget_Instance")
    fun countAllStatically(): Int

    @Query("DELETE FROM App_Shortcut_Widget_Instance WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * Under IGNORE, a conflicting row is skipped and -1 is returned in place of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity): List<Long>

    @Delete
    fun delete(appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity)

    @Update
    fun update(appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity)
}
