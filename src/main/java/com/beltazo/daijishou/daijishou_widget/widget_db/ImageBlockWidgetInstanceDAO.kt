/*
 * Room data access for image widget rows. Each read comes in two forms. The LiveData form runs its
 * query off the caller's thread and emits again whenever the image_widget_instance table changes.
 * The Statically form runs at once on the calling thread and returns a plain value, so it must not
 * be called from the main thread unless the database allows it.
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
interface ImageBlockWidgetInstanceDAO {
    @Query("SELECT * FROM image_widget_instance")
    fun selectAll(): LiveData<List<ImageBlockWidgetInstanceEntity>>

    @Query("SELECT * FROM image_widget_instance")
    fun selectAllStatically(): List<ImageBlockWidgetInstanceEntity>

    @Query("SELECT * FROM image_widget_instance WHERE id = :id")
    fun selectById(id: Long): LiveData<ImageBlockWidgetInstanceEntity>

    @Query("SELECT * FROM image_widget_instance WHERE id = :id")
    fun selectByIdStatically(id: Long): ImageBlockWidgetInstanceEntity

    /**
     * With IGNORE, a conflicting insert is skipped and returns -1 instead of the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(imageBlockWidgetInstanceEntity: ImageBlockWidgetInstanceEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg imageBlockWidgetInstanceEntities: ImageBlockWidgetInstanceEntity): List<Long>

    @Query("DELETE FROM image_widget_instance WHERE id = :id")
    fun deleteById(id: Long)

    @Delete
    fun delete(imageBlockWidgetInstanceEntity: ImageBlockWidgetInstanceEntity)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(imageBlockWidgetInstanceEntity: ImageBlockWidgetInstanceEntity)

    @Query("SELECT COUNT(*) FROM image_widget_instance")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM image_widget_instance")
    fun countAllStatically(): Int
}
