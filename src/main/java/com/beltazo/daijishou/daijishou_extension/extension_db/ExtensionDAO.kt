/*
 * Room data access for the Extension table. Most reads come in pairs: the plain form returns a
 * LiveData that Room refreshes after the table changes, while the Statically form runs the query
 * on the calling thread and returns the result directly. Writes go through insert, update and
 * delete, with single and vararg variants.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ExtensionDAO {
    @Query("select count(ExtensionId) from Extension")
    fun countAllStatically(): Int
    @Query("select count(ExtensionId) from Extension")
    fun countAll(): LiveData<Int>

    //dao
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(extensionEntity: ExtensionEntity): Long
    /**
     * REPLACE deletes any row with a clashing primary or unique key before inserting, so
     * re-inserting an existing extension swaps the whole row; each returned Long is the new row
     * id, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg extensionEntities: ExtensionEntity) : List<Long>
    /**
     * Update and Delete match rows by primary key; an entity with no matching row changes nothing.
     */
    @Update
    fun update(extensionEntity: ExtensionEntity)
    @Update
    fun updateAll(vararg extensionEntities: ExtensionEntity)
    @Delete
    fun delete(extensionEntity: ExtensionEntity)
    @Delete
    fun deleteAll(vararg extensionEntities: ExtensionEntity)

    //select
    @Query("select * from Extension where ExtensionId = :id")
    fun selectById(id:String):LiveData<ExtensionEntity>
    /**
     * Returns null when no extension has this id.
     */
    @Query("select * from Extension where ExtensionId = :id")
    fun selectByIdStatically(id:String):ExtensionEntity?
    @Query("select * from Extension")
    fun selectAll():LiveData<List<ExtensionEntity>>
    @Query("select * from Extension where Enabled = 1")
    fun selectEnabled():LiveData<List<ExtensionEntity>>
    @Query("select * from Extension where IsTopLevel = 1")
    fun selectTopLevel():LiveData<List<ExtensionEntity>>
    @Query("select * from Extension where IsTopLevel = 1 and Enabled = 1")
    fun selectTopLevelAndEnabled():LiveData<List<ExtensionEntity>>
    @Query("select * from Extension where PreloadOnStartup = 1")
    fun selectPreloaded():LiveData<List<ExtensionEntity>>
    /**
     * Returns only the id column, without mapping whole rows.
     */
    @Query("select ExtensionId from Extension")
    fun selectAllIds():LiveData<List<String>>
    @Query("select ExtensionId from Extension")
    fun selectAllIdsStatically():List<String>
    @Query("select * from Extension")
    fun selectAllStatically():List<ExtensionEntity>
    @Query("select * from Extension where Enabled = 1")
    fun selectEnabledStatically():List<ExtensionEntity>
    @Query("select * from Extension where IsTopLevel = 1")
    fun selectTopLevelStatically():List<ExtensionEntity>
    @Query("select * from Extension where IsTopLevel = 1 and Enabled = 1")
    fun selectTopLevelAndEnabledStatically():List<ExtensionEntity>
    @Query("select * from Extension where PreloadOnStartup = 1")
    fun selectPreloadedStatically():List<ExtensionEntity>
}
