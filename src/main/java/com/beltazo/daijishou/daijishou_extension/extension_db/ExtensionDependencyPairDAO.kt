/*
 * Room data access for ExtensionDependencyPair rows, each linking a requiring extension to a
 * providing one. Queries count or list pairs by row id, by provider id or by requirer id, either
 * for one id or for a vararg set, and can restrict results to pairs whose two ends both lie in a
 * given set. Every read has a LiveData form and a Statically form that runs on the calling thread.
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
interface ExtensionDependencyPairDAO {
    /**
     * With rows (requirer A, provider B) and (requirer C, provider B), this gives 2 for B and 0
     * for A.
     */
    @Query("select count(ProviderExtensionId) from ExtensionDependencyPair where ProviderExtensionId = :id")
    fun countByProviderExtensionIdStatically(id:String):Int
    @Query("select count(ProviderExtensionId) from ExtensionDependencyPair where ProviderExtensionId = :id")
    fun countByProviderExtensionId(id:String):LiveData<Int>

    /**
     * The same rows give 1 for A and 1 for C, and 0 for B, since only the requirer column is
     * filtered.
     */
    @Query("select count(RequirerExtensionId) from ExtensionDependencyPair where RequirerExtensionId = :id")
    fun countByRequirerExtensionIdStatically(id:String):Int
    @Query("select count(RequirerExtensionId) from ExtensionDependencyPair where RequirerExtensionId = :id")
    fun countByRequirerExtensionId(id:String):LiveData<Int>

    //dao
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(extensionDependencyPairEntity: ExtensionDependencyPairEntity): Long
    /**
     * REPLACE removes any row with a clashing key before inserting; each returned Long is a new
     * row id, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg extensionDependencyPairEntities: ExtensionDependencyPairEntity) : List<Long>
    @Update
    fun update(extensionDependencyPairEntity: ExtensionDependencyPairEntity)
    @Update
    fun updateAll(vararg extensionDependencyPairEntities: ExtensionDependencyPairEntity)
    @Delete
    fun delete(extensionDependencyPairEntity: ExtensionDependencyPairEntity)
    @Delete
    fun deleteAll(vararg extensionDependencyPairEntities: ExtensionDependencyPairEntity)

    //select
    @Query("select * from ExtensionDependencyPair where Id = :id")
    fun selectById(id:Long):LiveData<ExtensionDependencyPairEntity?>
    @Query("select * from ExtensionDependencyPair where Id = :id")
    fun selectByIdStatically(id:Long):ExtensionDependencyPairEntity?

    @Query("select * from ExtensionDependencyPair where Id IN (:ids)")
    fun selectByIds(vararg ids:Long):LiveData<List<ExtensionDependencyPairEntity>>
    @Query("select * from ExtensionDependencyPair where Id IN (:ids)")
    fun selectByIdsStatically(vararg ids:Long): List<ExtensionDependencyPairEntity>

    @Query("select * from ExtensionDependencyPair where ProviderExtensionId = :id")
    fun selectByProviderExtensionId(id:String):LiveData<List<ExtensionDependencyPairEntity>>
    @Query("select * from ExtensionDependencyPair where ProviderExtensionId = :id")
    fun selectByProviderExtensionIdStatically(id:String):List<ExtensionDependencyPairEntity>

    @Query("select * from ExtensionDependencyPair where ProviderExtensionId IN (:ids)")
    fun selectByProviderExtensionIds(vararg ids:String):LiveData<List<ExtensionDependencyPairEntity>>
    @Query("select * from ExtensionDependencyPair where ProviderExtensionId IN (:ids)")
    fun selectByProviderExtensionIdsStatically(vararg ids:String):List<ExtensionDependencyPairEntity>

    @Query("select * from ExtensionDependencyPair where RequirerExtensionId = :id")
    fun selectByRequirerExtensionId(id:String):LiveData<List<ExtensionDependencyPairEntity>>
    @Query("select * from ExtensionDependencyPair where RequirerExtensionId = :id")
    fun selectByRequirerExtensionIdStatically(id:String):List<ExtensionDependencyPairEntity>

    @Query("select * from ExtensionDependencyPair where RequirerExtensionId IN (:ids)")
    fun selectByRequirerExtensionIds(vararg ids:String):LiveData<List<ExtensionDependencyPairEntity>>
    @Query("select * from ExtensionDependencyPair where RequirerExtensionId IN (:ids)")
    fun selectByRequirerExtensionIdsStatically(vararg ids:String):List<ExtensionDependencyPairEntity>

    /**
     * Both columns must be in the same list, which yields the dependencies internal to a set: for
     * ids A and B, the pair (requirer A, provider B) is returned but (requirer A, provider D) is
     * not.
     */
    @Query("select * from ExtensionDependencyPair where RequirerExtensionId IN (:extensionIds) AND ProviderExtensionId IN (:extensionIds)")
    fun selectByBothExtensionIdsContainedInExtensionIdList(vararg extensionIds:String):LiveData<List<ExtensionDependencyPairEntity>>
    @Query("select * from ExtensionDependencyPair where RequirerExtensionId IN (:extensionIds) AND ProviderExtensionId IN (:extensionIds)")
    fun selectByBothExtensionIdsContainedInExtensionIdListStatically(vararg extensionIds:String):List<ExtensionDependencyPairEntity>
}
