/*
 * Room data-access interface for the keyword table. It offers inserts, updates and deletes matched
 * by id, and lookups by id, by exact keyword or by the repository and extension pair, plus a LIKE
 * search over keywords. LiveData reads re-emit on each change to the table. The Statically reads
 * return their result at once and block, so they must run off the main thread.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ExtensionRepositoryExtensionToKeywordPairDAO {
    /**
     * A primary-key clash aborts the insert with an exception; otherwise the new row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(extensionRepositoryExtensionToKeywordPairEntity: ExtensionRepositoryExtensionToKeywordPairEntity) : Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(vararg extensionRepositoryExtensionToKeywordPairEntities: ExtensionRepositoryExtensionToKeywordPairEntity) : List<Long>

    /**
     * Matching is by id alone, so the whole row, keyword included, is overwritten from the entity.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(extensionRepositoryExtensionToKeywordPairEntity: ExtensionRepositoryExtensionToKeywordPairEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(vararg extensionRepositoryExtensionToKeywordPairEntities: ExtensionRepositoryExtensionToKeywordPairEntity)

    /**
     * Deletion goes by id; the other field values in the entity are ignored.
     */
    @Delete
    fun delete(extensionRepositoryExtensionToKeywordPairEntity: ExtensionRepositoryExtensionToKeywordPairEntity)

    @Delete
    fun deleteAll(vararg extensionRepositoryExtensionToKeywordPairEntities: ExtensionRepositoryExtensionToKeywordPairEntity)

    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE id = :id")
    fun selectById(id: Long) : LiveData<ExtensionRepositoryExtensionToKeywordPairEntity?>
    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE id = :id")
    fun selectByIdStatically(id: Long) : ExtensionRepositoryExtensionToKeywordPairEntity?
    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE keyword = :keyword")
    fun selectByKeyword(keyword: String) : LiveData<List<ExtensionRepositoryExtensionToKeywordPairEntity>>
    /**
     * Plain equality: case-sensitive and without wildcards, unlike findWithKeyword.
     */
    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE keyword = :keyword")
    fun selectByKeywordStatically(keyword: String) : List<ExtensionRepositoryExtensionToKeywordPairEntity>
    /**
     * Returns every keyword row of one extension through the composite index.
     */
    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String) : LiveData<List<ExtensionRepositoryExtensionToKeywordPairEntity>>
    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String) : List<ExtensionRepositoryExtensionToKeywordPairEntity>

    /**
     * The caller supplies the wildcards. "%emu%" matches the keyword "Emulator", since SQLite LIKE
     * ignores ASCII case, while "emu" alone matches only a keyword equal to it apart from case;
     * "_" stands for exactly one character.
     */
    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE keyword LIKE :search")
    fun findWithKeyword(search: String) : LiveData<List<ExtensionRepositoryExtensionToKeywordPairEntity>>
    /**
     * Same pattern rules as findWithKeyword, but run once on the calling thread.
     */
    @Query("SELECT * FROM extension_repository_extension_to_keyword_pair WHERE keyword LIKE :search")
    fun findWithKeywordStatically(search: String) : List<ExtensionRepositoryExtensionToKeywordPairEntity>
}
