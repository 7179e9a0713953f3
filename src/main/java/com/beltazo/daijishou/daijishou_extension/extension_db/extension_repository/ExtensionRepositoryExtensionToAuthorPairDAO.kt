/*
 * Declares Room operations on extension_repository_extension_to_author_pair, whose rows link an
 * extension, identified by repositoryId plus extensionId, to an author email. Reads go in either
 * direction: all pairs for one repository's extension, or all pairs for one email. LiveData
 * variants observe the table and re-run on changes, while Statically variants return lists at once
 * on the calling thread.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Cross reference table between extension and author.
 */
@Dao
interface ExtensionRepositoryExtensionToAuthorPairDAO {
    /**
     * On a key conflict the row is skipped and -1 is returned instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ExtensionRepositoryExtensionToAuthorPairEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg entity: ExtensionRepositoryExtensionToAuthorPairEntity?): List<Long>

    @Delete
    fun delete(entity: ExtensionRepositoryExtensionToAuthorPairEntity)

    /**
     * Room matches each given entity by its primary key, so only the id of each argument decides
     * which row is removed.
     */
    @Delete
    fun deleteAll(vararg entity: ExtensionRepositoryExtensionToAuthorPairEntity?)

    @Update
    fun update(entity: ExtensionRepositoryExtensionToAuthorPairEntity)

    @Update
    fun updateAll(vararg entity: ExtensionRepositoryExtensionToAuthorPairEntity?)

    @Query("SELECT * FROM extension_repository_extension_to_author_pair WHERE id = :id")
    fun selectById(id: Long): LiveData<ExtensionRepositoryExtensionToAuthorPairEntity>

    @Query("SELECT * FROM extension_repository_extension_to_author_pair WHERE id = :id")
    fun selectByIdStatically(id: Long): ExtensionRepositoryExtensionToAuthorPairEntity?

    @Query("SELECT * FROM extension_repository_extension_to_author_pair WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String): LiveData<List<ExtensionRepositoryExtensionToAuthorPairEntity>>

    /**
     * Both ids must match. The result lists every author pair for that one repository's extension,
     * or is empty when none exist.
     */
    @Query("SELECT * FROM extension_repository_extension_to_author_pair WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String): List<ExtensionRepositoryExtensionToAuthorPairEntity>

    @Query("SELECT * FROM extension_repository_extension_to_author_pair WHERE authorEmail = :email")
    fun selectByEmail(email: String): LiveData<List<ExtensionRepositoryExtensionToAuthorPairEntity>>

    /**
     * Returns every pair whose authorEmail equals the argument, or an empty list when none match.
     */
    @Query("SELECT * FROM extension_repository_extension_to_author_pair WHERE authorEmail = :email")
    fun selectByEmailStatically(email: String): List<ExtensionRepositoryExtensionToAuthorPairEntity>
}
