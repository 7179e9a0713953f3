package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ExtensionRepositoryDAO {
    /**
     * On a key conflict the row is skipped and -1 is returned instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ExtensionRepositoryEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg entity: ExtensionRepositoryEntity): List<Long>

    @Delete
    fun delete(entity: ExtensionRepositoryEntity)

    @Delete
    fun deleteAll(vararg entity: ExtensionRepositoryEntity)

    @Update
    fun update(entity: ExtensionRepositoryEntity)

    @Update
    fun updateAll(vararg entity: ExtensionRepositoryEntity)

    @Query("SELECT * FROM extension_repository")
    fun selectAll(): LiveData<List<ExtensionRepositoryEntity>>

    @Query("SELECT * FROM extension_repository")
    fun selectAllStatically(): List<ExtensionRepositoryEntity>

    @Query("SELECT * FROM extension_repository WHERE id = :id")
    fun selectById(id: Long): LiveData<ExtensionRepositoryEntity>

    @Query("SELECT * FROM extension_repository WHERE id = :id")
    fun selectByIdStatically(id: Long): ExtensionRepositoryEntity?
}
