/*
 * Room data access for the table that links playable items to genre id strings. Nearly every read
 * comes in two forms. The LiveData form is observed, and Room runs it again whenever the table
 * changes. The Statically form runs the same query once on the calling thread and returns the
 * result directly. Lookups by platform and visibility join through playable_item, so they rely on
 * that table's platform_id, is_visible and id columns.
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
interface PlayableItemToGenrePairDAO {
    @Query("SELECT * FROM playable_item_to_genre_pair")
    fun selectAll(): LiveData<List<PlayableItemToGenrePairEntity>>

    @Query("SELECT * FROM playable_item_to_genre_pair")
    fun selectAllStatically(): List<PlayableItemToGenrePairEntity>

    @Query("SELECT COUNT(*) FROM playable_item_to_genre_pair")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM playable_item_to_genre_pair")
    fun countAllStatically(): Int

    /**
     * LIMIT 1 on the primary key gives the single matching row, or null when no pair has that id.
     */
    @Query("SELECT * FROM playable_item_to_genre_pair WHERE id = :id limit 1")
    fun selectById(id: Long): LiveData<PlayableItemToGenrePairEntity?>

    @Query("SELECT * FROM playable_item_to_genre_pair WHERE id = :id limit 1")
    fun selectByIdStatically(id: Long): PlayableItemToGenrePairEntity?

    @Query("SELECT id FROM playable_item_to_genre_pair")
    fun selectAllIds(): LiveData<List<Long>>

    @Query("SELECT id FROM playable_item_to_genre_pair")
    fun selectAllIdsStatically(): List<Long>

    @Query("SELECT * FROM playable_item_to_genre_pair WHERE playable_item_id = :id")
    fun selectByPlayableItemId(id: Long): LiveData<List<PlayableItemToGenrePairEntity>>

    @Query("SELECT * FROM playable_item_to_genre_pair WHERE playable_item_id = :id")
    fun selectByPlayableItemIdStatically(id: Long): List<PlayableItemToGenrePairEntity>

    @Query("SELECT * FROM playable_item_to_genre_pair WHERE genre_id = :id")
    fun selectByGenreId(id: String): LiveData<List<PlayableItemToGenrePairEntity>>

    @Query("SELECT * FROM playable_item_to_genre_pair WHERE genre_id = :id")
    fun selectByGenreIdStatically(id: String): List<PlayableItemToGenrePairEntity>

    /**
     * There is no DISTINCT here, so a genre linked to the item by two pair rows is returned twice.
     */
    @Query("SELECT playable_item_to_genre_pair.genre_id FROM playable_item_to_genre_pair WHERE playable_item_to_genre_pair.playable_item_id = :id")
    fun selectGenreIdsByPlayableItemId(id: Long): LiveData<List<String>>

    @Query("SELECT playable_item_to_genre_pair.genre_id FROM playable_item_to_genre_pair WHERE playable_item_to_genre_pair.playable_item_id = :id")
    fun selectGenreIdsByPlayableItemIdStatically(id: Long): List<String>

    /**
     * Joins each pair to its item and keeps only items on the platform. DISTINCT collapses a genre
     * shared by, say, three items on that platform into one entry.
     */
    @Query("SELECT DISTINCT playable_item_to_genre_pair.genre_id FROM playable_item, playable_item_to_genre_pair WHERE playable_item.platform_id = :id AND playable_item_to_genre_pair.playable_item_id=playable_item.id")
    fun selectGenreIdsByPlatformId(id: Long): LiveData<List<String>>

    @Query("SELECT DISTINCT playable_item_to_genre_pair.genre_id FROM playable_item, playable_item_to_genre_pair WHERE playable_item.platform_id = :id AND playable_item_to_genre_pair.playable_item_id=playable_item.id")
    fun selectGenreIdsByPlatformIdStatically(id: Long): List<String>

    /**
     * Uses the same join and also matches is_visible. Visibility defaults to true, so callers that
     * omit it get only the genres of visible items.
     */
    @Query("SELECT DISTINCT playable_item_to_genre_pair.genre_id FROM playable_item, playable_item_to_genre_pair WHERE playable_item.platform_id = :id AND playable_item.is_visible = :visibility AND playable_item_to_genre_pair.playable_item_id=playable_item.id")
    fun selectGenreIdsByPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<List<String>>

    @Query("SELECT DISTINCT playable_item_to_genre_pair.genre_id FROM playable_item, playable_item_to_genre_pair WHERE playable_item.platform_id = :id AND playable_item.is_visible = :visibility AND playable_item_to_genre_pair.playable_item_id=playable_item.id")
    fun selectGenreIdsByPlatformIdAndVisibilityStatically(id: Long, visibility: Boolean = true): List<String>

    /**
     * DISTINCT keeps each item id once, even if several pair rows give it the same genre.
     */
    @Query("SELECT DISTINCT playable_item_to_genre_pair.playable_item_id FROM playable_item_to_genre_pair WHERE playable_item_to_genre_pair.genre_id = :id")
    fun selectPlayableItemIdsByGenreId(id: String): LiveData<List<Long>>

    @Query("SELECT DISTINCT playable_item_to_genre_pair.playable_item_id FROM playable_item_to_genre_pair WHERE playable_item_to_genre_pair.genre_id = :id")
    fun selectPlayableItemIdsByGenreIdStatically(id: String): List<Long>

    @Query("SELECT DISTINCT playable_item_to_genre_pair.genre_id FROM playable_item_to_genre_pair")
    fun selectAllGenreIds(): LiveData<List<String>>

    @Query("SELECT DISTINCT playable_item_to_genre_pair.genre_id FROM playable_item_to_genre_pair")
    fun selectAllGenreIdsStatically(): List<String>

    /**
     * REPLACE can only conflict on the primary key, the sole unique column here. An entity with an
     * existing id replaces that row, while id 0 lets Room assign a new one. The returned value is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity): Long

    /**
     * Returns one row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity): List<Long>

    /**
     * Matches rows by primary key; an entity whose id is not in the table changes nothing.
     */
    @Update
    fun update(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity)

    @Update
    fun updateAll(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity)

    @Delete
    fun delete(playableItemToGenrePairEntity: PlayableItemToGenrePairEntity)

    @Delete
    fun deleteAll(vararg playableItemToGenrePairEntities: PlayableItemToGenrePairEntity)

    @Query("DELETE FROM playable_item_to_genre_pair")
    fun nukeTable()

    @Query("DELETE FROM playable_item_to_genre_pair WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM playable_item_to_genre_pair WHERE id IN(:id)")
    fun deleteByIds(vararg id: Long)

    /**
     * Deleting the playable_item row removes these pairs through the entity's CASCADE foreign key;
     * this query clears them while the item stays.
     */
    @Query("DELETE FROM playable_item_to_genre_pair WHERE playable_item_id=:id")
    fun deleteByPlayableItemId(id: Long)

    /**
     * Genre ids are plain strings matched exactly, so this removes that genre from every item at
     * once.
     */
    @Query("DELETE FROM playable_item_to_genre_pair WHERE genre_id=:id")
    fun deleteByGenreId(id: String)
}
