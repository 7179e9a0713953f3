/*
 * Room data access for ExtensionData rows, the per-extension key and data entries. Reads can
 * target a single row id, every row of one extension, or one extension and key together, and each
 * is offered both as a LiveData and as a Statically form that queries on the calling thread.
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
interface ExtensionDataDAO {
    //dao
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(extensionDataEntity: ExtensionDataEntity): Long
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg extensionDataEntities: ExtensionDataEntity) : List<Long>
    @Update
    fun update(extensionDataEntity: ExtensionDataEntity)
    @Update
    fun updateAll(vararg extensionDataEntities: ExtensionDataEntity)
    @Delete
    fun delete(extensionDataEntity: ExtensionDataEntity)
    @Delete
    fun deleteAll(vararg extensionDataEntities: ExtensionDataEntity)

    //select
    @Query("select * from ExtensionData where Id = :id")
    fun selectById(id:Long):LiveData<ExtensionDataEntity?>
    @Query("select * from ExtensionData where Id = :id")
    fun selectByIdStatically(id:Long):ExtensionDataEntity?
    @Query("select * from ExtensionData where ExtensionId = :extensionId")
    fun selectByExtensionId(extensionId:Long):LiveData<List<ExtensionDataEntity>>
    @Query("select * from ExtensionData where ExtensionId = :extensionId")
    fun selectByExtensionIdStatically(extensionId:Long):List<ExtensionDataEntity>
    /**
     * Matches on both the extension and the exact KeyString; the LiveData emits null while no such
     * row exists.
     */
    @Query("select * from ExtensionData where ExtensionId = :extensionId and KeyString = :keyString")
    fun selectByExtensionIdAndKey(extensionId:Long, keyString:String):LiveData<ExtensionDataEntity?>
    @Query("select * from ExtensionData where ExtensionId = :extensionId and KeyString = :keyString")
    fun selectByExtensionIdAndKeyStatically(extensionId:Long, keyString:String):ExtensionDataEntity?
}
