/*
 * Room data-access interface for the db_platform table, with lookups by id, shortName, uniqueId
 * and visibility, substring searches, counts and writes. Most read queries come in pairs. The
 * plain variant returns LiveData, which Room fills off the main thread and re-emits whenever the
 * table changes. The "Statically" variant returns the value directly, blocking the calling thread,
 * so it must run off the main thread unless the database allows main-thread queries.
 */
package com.beltazo.daijishou.daijishou_library_db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlatformDAO {

    /**
     * Observers receive a new full list after every insert, update or delete on db_platform.
     */
    @Query("select * from db_platform")
    fun selectAll(): LiveData<List<PlatformEntity>>

    @Query("select * from db_platform")
    fun selectAllStatically(): List<PlatformEntity>

    @Query("select id from db_platform")
    fun selectAllIds(): LiveData<List<Long>>

    @Query("select id from db_platform")
    fun selectAllIdsStatically(): List<Long>

    @Query("select * from db_platform where shortName = :shortname")
    fun selectByShortname(shortname: String): LiveData<PlatformEntity>

    @Query("select * from db_platform where shortName = :shortname")
    fun selectByShortnameStatically(shortname: String): PlatformEntity

    @Query("select * from db_platform where uniqueId = :uniqueId")
    fun selectByUniqueId(uniqueId: String): LiveData<PlatformEntity>

    @Query("select * from db_platform where uniqueId = :uniqueId")
    fun selectByUniqueIdStatically(uniqueId: String): PlatformEntity

    @Query("select * from db_platform where id = :id")
    fun selectById(id: Long): LiveData<PlatformEntity>

    @Query("select * from db_platform where id = :id")
    fun selectByIdStatically(id: Long): PlatformEntity

    /**
     * Only rows whose visible column holds 1 are returned.
     */
    @Query("select * from db_platform where visible = 1")
    fun selectVisible(): LiveData<List<PlatformEntity>>

    @Query("select * from db_platform where visible = 1")
    fun selectVisibleStatically(): List<PlatformEntity>

    /**
     * Sorting uses the column's collation, which in SQLite defaults to BINARY, so uppercase names
     * come before lowercase ones.
     */
    @Query("select * from db_platform order by shortName")
    fun selectAllOrderedByShortName(): LiveData<List<PlatformEntity>>

    @Query("select * from db_platform order by shortName")
    fun selectAllOrderedByShortNameStatically(): List<PlatformEntity>

    @Query("select * from db_platform where visible = 1 order by shortName")
    fun selectVisibleOrderedByShortName(): LiveData<List<PlatformEntity>>

    @Query("select * from db_platform where visible = 1 order by shortName")
    fun selectVisibleOrderedByShortNameStatically(): List<PlatformEntity>

    /**
     * The search text is wrapped in % on both sides, so it matches anywhere in shortName. SQLite
     * LIKE ignores case only for ASCII letters, and any % or _ inside the search text acts as a
     * wildcard. An empty search returns every row with a non-null shortName.
     */
    @Query("""
        select * from db_platform
            where 
                shortName like '%'||:search||'%'
        """)
    fun findWithShortName(search: String): LiveData<List<PlatformEntity>>

    @Query("""
        select * from db_platform
            where 
                shortName like '%'||:search||'%'
        """)
    fun findWithShortNameStatically(search: String): List<PlatformEntity>

    @Query("""
        select * from db_platform
            where 
                name like '%'||:search||'%'
        """)
    fun findWithName(search: String): LiveData<List<PlatformEntity>>

    @Query("""
        select * from db_platform
            where 
                name like '%'||:search||'%'
        """)
    fun findWithNameStatically(search: String): List<PlatformEntity>

    /**
     * A row is returned once even when the text matches both columns.
     */
    @Query("""
        select * from db_platform
            where 
                name like '%'||:search||'%' or
                shortName like '%'||:search||'%'
        """)
    fun findWithBothNameAndShortName(search: String): LiveData<List<PlatformEntity>>

    @Query("""
        select * from db_platform
            where 
                name like '%'||:search||'%' or
                shortName like '%'||:search||'%'
        """)
    fun findWithBothNameAndShortNameStatically(search: String): List<PlatformEntity>

    /**
     * Each returned id is the rowid of the new row, in argument order. Room's default conflict
     * strategy aborts, so a duplicate primary key or unique value throws.
     */
    @Insert
    fun insertAll(vararg platformEntities: PlatformEntity): List<Long>

    @Insert
    fun insert(platformEntity: PlatformEntity): Long

    /**
     * Rows are matched by primary key, and entities with no matching row are skipped without
     * error.
     */
    @Update
    fun updateAll(vararg platformEntities: PlatformEntity)

    @Update
    fun update(platformEntity: PlatformEntity)

    @Delete
    fun deleteAll(vararg platformEntities: PlatformEntity)

    @Delete
    fun delete(platformEntity: PlatformEntity)

    @Query("select count(*) from db_platform")
    fun countAll(): LiveData<Int>

    @Query("select count(*) from db_platform")
    fun countAllStatically(): Int

    /**
     * With no where clause this overwrites wallpaperPath on every platform, and passing null
     * clears it for all of them.
     */
    @Query("update db_platform set wallpaperPath = :wallpaperPath")
    fun updateWallpaperPathAll(wallpaperPath: String?)


}
