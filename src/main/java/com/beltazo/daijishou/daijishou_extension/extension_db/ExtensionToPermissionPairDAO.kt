/*
 * Reads and writes extension permission grants stored as rows in Extension_Permission. Each query
 * comes in two forms: a LiveData form that Room re-runs off the main thread whenever the table
 * changes, and a "Statically" form that blocks the caller and returns one snapshot. Writes follow
 * Room's usual annotations, keyed on the generated id.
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
interface ExtensionToPermissionPairDAO {
    /**
     * Emits an empty list, not null, when the extension has no grants.
     */
    @Query("SELECT * FROM Extension_Permission WHERE extensionId = :id")
    fun selectByExtensionId(id: String): LiveData<List<ExtensionToPermissionPairEntity>>

    /**
     * Runs on the calling thread, so Room rejects calls from the main thread unless the database
     * allows them.
     */
    @Query("SELECT * FROM Extension_Permission WHERE extensionId = :id")
    fun selectByExtensionIdStatically(id: String): List<ExtensionToPermissionPairEntity>

    @Query("SELECT * FROM Extension_Permission WHERE permission = :permission")
    fun selectByPermission(permission: String): LiveData<List<ExtensionToPermissionPairEntity>>

    @Query("SELECT * FROM Extension_Permission WHERE permission = :permission")
    fun selectByPermissionStatically(permission: String): List<ExtensionToPermissionPairEntity>

    @Query("SELECT * FROM Extension_Permission WHERE id = :id")
    fun selectById(id: Long): LiveData<ExtensionToPermissionPairEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Extension_Permission WHERE id = :id")
    fun selectByIdStatically(id: Long): ExtensionToPermissionPairEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(extensionToPermissionPairEntity: ExtensionToPermissionPairEntity): Long

    /**
     * With REPLACE, a row whose id already exists is deleted and rewritten; the returned row ids
     * follow argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg extensionToPermissionPairEntities: ExtensionToPermissionPairEntity): List<Long>

    @Update
    fun update(extensionToPermissionPairEntity: ExtensionToPermissionPairEntity)

    @Update
    fun updateAll(vararg extensionToPermissionPairEntities: ExtensionToPermissionPairEntity)

    @Delete
    fun delete(extensionToPermissionPairEntity: ExtensionToPermissionPairEntity)

    @Delete
    fun deleteAll(vararg extensionToPermissionPairEntities: ExtensionToPermissionPairEntity)

    /**
     * Removes every grant for the extension in one statement, even when it has none, leaving the
     * Extension row in place.
     */
    @Query("DELETE FROM Extension_Permission WHERE extensionId = :extensionId")
    fun deleteByExtensionId(extensionId: String)
}
