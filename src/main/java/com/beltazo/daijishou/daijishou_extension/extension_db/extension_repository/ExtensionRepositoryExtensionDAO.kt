package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ExtensionRepositoryExtensionDAO {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ExtensionRepositoryExtensionEntity): Long

    /**
     * Returns one row id per argument, in argument order, with -1 for each insert skipped on a key
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg entity: ExtensionRepositoryExtensionEntity?): List<Long>

    @Delete
    fun delete(entity: ExtensionRepositoryExtensionEntity)

    @Delete
    fun deleteAll(vararg entity: ExtensionRepositoryExtensionEntity?)

    @Update
    fun update(entity: ExtensionRepositoryExtensionEntity)

    @Update
    fun updateAll(vararg entity: ExtensionRepositoryExtensionEntity?)

    @Query("SELECT * FROM extension_repository_extension WHERE id = :id")
    fun selectById(id: Long): LiveData<ExtensionRepositoryExtensionEntity>

    @Query("SELECT * FROM extension_repository_extension WHERE id = :id")
    fun selectByIdStatically(id: Long): ExtensionRepositoryExtensionEntity?

    @Query("SELECT * FROM extension_repository_extension WHERE extensionId = :extensionId")
    fun selectByExtensionId(extensionId: String): LiveData<List<ExtensionRepositoryExtensionEntity>>

    /**
     * An empty list, not null, comes back when no row has the extensionId.
     */
    @Query("SELECT * FROM extension_repository_extension WHERE extensionId = :extensionId")
    fun selectByExtensionIdStatically(extensionId: String): List<ExtensionRepositoryExtensionEntity>

    @Query("SELECT * FROM extension_repository_extension WHERE repositoryId = :repositoryId")
    fun selectByRepositoryId(repositoryId: String): LiveData<List<ExtensionRepositoryExtensionEntity>>

    /**
     * The repositoryId is compared as a string against the stored column value.
     */
    @Query("SELECT * FROM extension_repository_extension WHERE repositoryId = :repositoryId")
    fun selectByRepositoryIdStatically(repositoryId: String): List<ExtensionRepositoryExtensionEntity>

    /**
     * Matches both columns. If several rows share the pair, Room hands back only the first, and no
     * match yields null.
     */
    @Query("SELECT * FROM extension_repository_extension WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String): LiveData<ExtensionRepositoryExtensionEntity?>?

    @Query("SELECT * FROM extension_repository_extension WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String): ExtensionRepositoryExtensionEntity?
}
