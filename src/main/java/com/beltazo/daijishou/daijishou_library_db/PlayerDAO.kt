/*
 * Room data access for the player table, with most reads offered both as an observed LiveData form
 * and as a one-shot blocking form. Writes go by primary key, either through Room's annotated
 * insert, update and delete or through DELETE queries on id.
 */
package com.beltazo.daijishou.daijishou_library_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlayerDAO {
    /**
     * Sorted by name in ascending order, unlike selectAllStatically, which returns rows in no set
     * order.
     */
    @Query("SELECT * FROM player ORDER BY player.name ASC")
    fun selectAll(): LiveData<List<PlayerEntity>?>

    @Query("SELECT * FROM player")
    fun selectAllStatically(): List<PlayerEntity>

    @Query("SELECT COUNT(*) FROM player")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM player")
    fun countAllStatically(): Int

    @Query("SELECT * FROM player WHERE id = :id LIMIT 1")
    fun selectById(id: Long): LiveData<PlayerEntity?>

    @Query("SELECT * FROM player WHERE id = :id LIMIT 1")
    fun selectByIdStatically(id: Long): PlayerEntity?

    @Query("SELECT * FROM player WHERE id IN(:id)")
    fun selectByIdList(id: List<Long>): LiveData<List<PlayerEntity>>

    /**
     * Room expands the list into one bound parameter per id; ids with no matching row are simply
     * absent from the result.
     */
    @Query("SELECT * FROM player WHERE id IN(:id)")
    fun selectByIdListStatically(id: List<Long>): List<PlayerEntity>

    /**
     * Runs synchronously and returns the entity, or null; the LiveData form of this query is
     * selectByNameStatically.
     */
    @Query("SELECT * FROM player WHERE name = :name LIMIT 1")
    fun selectByName(name:String): PlayerEntity?

    @Query("SELECT * FROM player WHERE name = :name LIMIT 1")
    fun selectByNameStatically(name:String): LiveData<PlayerEntity?>

    @Query("SELECT id FROM player")
    fun selectAllIds(): LiveData<List<Long>>

    @Query("SELECT id FROM player")
    fun selectAllIdsStatically(): List<Long>

    /**
     * Substring match: the search is wrapped in % wildcards and SQLite LIKE ignores ASCII case.
     * Any % or _ inside the search also acts as a wildcard.
     */
    @Query("SELECT * FROM player WHERE name LIKE '%' || :search || '%' ORDER BY name ASC")
    fun findWithName(search: String): LiveData<List<PlayerEntity>>

    @Query("SELECT * FROM player WHERE name LIKE '%' || :search || '%' ORDER BY name ASC")
    fun findWithNameStatically(search: String): List<PlayerEntity>

    /**
     * An entity whose id already exists replaces that row; the row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playerEntity: PlayerEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg playerEntities: PlayerEntity): List<Long>

    @Update
    fun update(playerEntity: PlayerEntity)

    @Update
    fun updateAll(vararg playerEntities: PlayerEntity)

    @Delete
    fun delete(playerEntity: PlayerEntity)

    @Delete
    fun deleteAll(vararg playerEntities: PlayerEntity)

    @Query("DELETE FROM player WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM player where id IN(:id)")
    fun deleteAllByIds(vararg id: Long)

}
