package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ExtensionRepositoryExtensionToCategoryPairDAO {
    /**
     * ABORT makes a primary-key clash throw instead of overwriting; on success the new row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(extensionRepositoryExtensionToCategoryPairEntity: ExtensionRepositoryExtensionToCategoryPairEntity) : Long

    /**
     * The returned ids follow the order of the arguments.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertAll(vararg extensionRepositoryExtensionToCategoryPairEntities: ExtensionRepositoryExtensionToCategoryPairEntity) : List<Long>

    /**
     * Rows are found by id alone; an entity whose id matches no row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(extensionRepositoryExtensionToCategoryPairEntity: ExtensionRepositoryExtensionToCategoryPairEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(vararg extensionRepositoryExtensionToCategoryPairEntities: ExtensionRepositoryExtensionToCategoryPairEntity)

    /**
     * Deletion also goes by id; the other fields of the entity are not compared.
     */
    @Delete
    fun delete(extensionRepositoryExtensionToCategoryPairEntity: ExtensionRepositoryExtensionToCategoryPairEntity)

    @Delete
    fun deleteAll(vararg extensionRepositoryExtensionToCategoryPairEntities: ExtensionRepositoryExtensionToCategoryPairEntity)

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM extension_repository_extension_to_category_pair WHERE id = :id")
    fun selectById(id: Long) : LiveData<ExtensionRepositoryExtensionToCategoryPairEntity?>
    @Query("SELECT * FROM extension_repository_extension_to_category_pair WHERE id = :id")
    fun selectByIdStatically(id: Long) : ExtensionRepositoryExtensionToCategoryPairEntity?
    @Query("SELECT * FROM extension_repository_extension_to_category_pair WHERE category = :category")
    fun selectByCategory(category: String) : LiveData<List<ExtensionRepositoryExtensionToCategoryPairEntity>>
    /**
     * The match is exact and case-sensitive, so a string outside CATEGORY_LIST simply gives an
     * empty list.
     */
    @Query("SELECT * FROM extension_repository_extension_to_category_pair WHERE category = :category")
    fun selectByCategoryStatically(category: String) : List<ExtensionRepositoryExtensionToCategoryPairEntity>
    /**
     * Served by the composite index on repositoryId and extensionId; one extension may have
     * several category rows.
     */
    @Query("SELECT * FROM extension_repository_extension_to_category_pair WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionId(repositoryId: String, extensionId: String) : LiveData<List<ExtensionRepositoryExtensionToCategoryPairEntity>>
    @Query("SELECT * FROM extension_repository_extension_to_category_pair WHERE repositoryId = :repositoryId AND extensionId = :extensionId")
    fun selectByRepositoryIdAndExtensionIdStatically(repositoryId: String, extensionId: String) : List<ExtensionRepositoryExtensionToCategoryPairEntity>
}
