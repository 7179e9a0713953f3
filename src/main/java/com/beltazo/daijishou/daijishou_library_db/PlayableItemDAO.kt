/*
 * Gives the rest of the program Room access to the playable_item table: entity inserts, updates
 * and deletes, two column rewrites that hit every row, and many reads filtered by id, platform,
 * genre, md5 checksum, sync tree Uri, play or add date, favorite flag and disjoint-set primary.
 * Most reads come in pairs. The plain name returns LiveData that Room re-runs and re-emits
 * whenever playable_item changes, and the Statically name runs once on the calling thread and
 * returns the rows directly. Variants taking visibility add a comparison on is_template_hidden, or
 * on is_visible in one genre pair, to the same query. The ranked merged queries splice in the
 * SCORE fragment from the companion object, and every such method must declare the named date
 * parameters that fragment uses. Date and Uri arguments go through type converters that the
 * database has to register.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import java.util.Date

/**
 * Room generates the implementation of this interface at compile time and checks each query
 * against the schema. Renaming a column in PlayableItemEntity, or leaving a :name placeholder
 * without a matching parameter, breaks the build instead of failing at runtime.
 */
@Dao
interface PlayableItemDAO {
    /**
     * Returns the rowid that SQLite assigned to the new row. Room's default conflict strategy
     * aborts, so inserting an entity whose primary key already exists throws a constraint
     * exception instead of replacing the row.
     */
    @Insert
    fun insert(playableItemEntity: PlayableItemEntity): Long

    /**
     * The returned list lines up with the arguments: element 0 is the rowid of the first entity.
     * Room runs the batch inside one transaction, so a conflict on any entity throws and none of
     * them is kept.
     */
    @Insert
    fun insertAll(vararg playableItemEntities: PlayableItemEntity): List<Long>

    /**
     * Finds the row by the entity's primary key and overwrites all its mapped columns with the
     * entity's values. When no row has that key, nothing is written and no error is raised.
     */
    @Update
    fun update(playableItemEntity: PlayableItemEntity)

    /**
     * Each entity is matched by its own primary key within a single transaction. Entities without
     * a matching row are skipped without error.
     */
    @Update
    fun updateAll(vararg playableItemEntities: PlayableItemEntity)

    /**
     * Has no WHERE clause, so every row receives the same preview_media_path, and passing null
     * clears the column on all items at once. A change to one item has to go through update.
     */
    @Query("UPDATE playable_item SET preview_media_path=:previewMediaPath")
    fun updatePreviewMediaPathAll(previewMediaPath: String?)

    /**
     * Also applies to every row. Room binds the Boolean as 1 for true and 0 for false, so
     * preferred_player_type holds that 0 or 1 on all items afterwards, whatever it held before.
     */
    @Query("UPDATE playable_item SET preferred_player_type=:useCustomPlayer")
    fun updateUseCustomPlayerAll(useCustomPlayer: Boolean)

    /**
     * Matches by primary key only. The entity's other fields play no part, and a key without a row
     * deletes nothing.
     */
    @Delete
    fun delete(playableItemEntity: PlayableItemEntity)

    /**
     * Removes each entity by key inside one transaction. Called with no arguments, it does
     * nothing.
     */
    @Delete
    fun deleteAll(vararg playableItemEntities: PlayableItemEntity)

    /**
     * Room runs the query off the main thread once the LiveData is observed. It runs it again
     * after any write to playable_item and delivers the whole list each time, not just the change.
     * Until the first result arrives, the LiveData value is null.
     */
    @Query("SELECT * FROM playable_item")
    fun selectAll(): LiveData<List<PlayableItemEntity>>

    /**
     * Runs on the caller's thread and returns a snapshot that does not follow later writes. Room
     * refuses such calls on the main thread unless the database was built to allow main-thread
     * queries, so these Statically methods belong on a background thread or coroutine.
     */
    @Query("SELECT * FROM playable_item")
    fun selectAllStatically(): List<PlayableItemEntity>

    /**
     * visibility defaults to true when omitted and is bound as 1 or 0 into the is_template_hidden
     * comparison. The rest of the query is the same as selectAll.
     */
    @Query("SELECT * FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden")
    fun selectAllByVisibility(visibility: Boolean = true): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden")
    fun selectAllByVisibilityStatically(visibility: Boolean = true): List<PlayableItemEntity>

    /**
     * Emits null instead of failing when no row has this id. Any write to the table re-runs the
     * query, so it emits again, possibly null, after the row is changed or deleted.
     */
    @Query("SELECT * FROM playable_item WHERE id=:id")
    fun selectById(id: Long): LiveData<PlayableItemEntity?>

    /**
     * Returns null for an id that is not in the table, so callers must handle a missing item
     * themselves.
     */
    @Query("SELECT * FROM playable_item WHERE id=:id")
    fun selectByIdStatically(id: Long): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE id in (:ids)")
    fun selectByIdsStatically(vararg ids: Long): List<PlayableItemEntity>

    /**
     * Null when the id is missing or when the row does not satisfy the visibility comparison.
     */
    @Query("SELECT * FROM playable_item WHERE id=:id AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden)")
    fun selectByIdAndVisibility(
        id: Long,
        visibility: Boolean = true
    ): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item WHERE id=:id AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden)")
    fun selectByIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): PlayableItemEntity?

    @Query("SELECT id FROM playable_item")
    fun selectAllIds(): LiveData<List<Long>>

    /**
     * Loads only the id column, which is lighter than building entities when only keys are needed;
     * the LiveData form just above does the same reactively. With no ORDER BY, the ids come in
     * whatever order SQLite returns them.
     */
    @Query("SELECT id FROM playable_item")
    fun selectAllIdsStatically(): List<Long>

    /**
     * Id-only counterpart of selectAllByVisibility, with the same default of true for visibility.
     */
    @Query("SELECT id FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden")
    fun selectAllIdsByVisibility(visibility: Boolean = true): LiveData<List<Long>>

    @Query("SELECT id FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden")
    fun selectAllIdsByVisibilityStatically(visibility: Boolean = true): List<Long>

    /**
     * Matches attached_platform_id exactly. A platform with no items yields an empty list, never
     * null. The LiveData re-emits whenever any playable_item row changes, not only rows of this
     * platform.
     */
    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id")
    fun selectByAttachedPlatformId(id: Long): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id")
    fun selectByAttachedPlatformIdStatically(id: Long): List<PlayableItemEntity>

    /**
     * The single id parameter binds only to attached_platform_id. visibility is a separate
     * argument that defaults to true.
     */
    @Query(
        "SELECT * FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectByAttachedPlatformIdAndVisibility(
        id: Long,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * The members of the disjoint set whose primary item has this id, the primary included.
     */
    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id AND primary_playable_item_id=id")
    fun selectByDisjointSetPrimaryPlayableItemId(id: Long): LiveData<List<PlayableItemEntity>>

    /**
     * In the query text, :id is compared only with attached_platform_id, while
     * primary_playable_item_id=id compares two columns of the same row. The result is therefore
     * the platform's rows that are their own primary, one per disjoint set. Example: on platform 5
     * with rows 10 (primary 10), 11 (primary 10) and 12 (primary 12), id 5 returns rows 10 and 12,
     * and row 11 is left out. Rows with a null primary never match.
     */
    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id AND primary_playable_item_id=id")
    fun selectByDisjointSetPrimaryPlayableItemIdStatically(id: Long): List<PlayableItemEntity>

    /**
     * Adds the visibility comparison to the same self-primary filter. The id argument still
     * selects the platform.
     */
    @Query(
        "SELECT * FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun selectByDisjointSetPrimaryPlayableItemIdAndVisibility(
        id: Long,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun selectByDisjointSetPrimaryPlayableItemIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Room expands the vararg into one bound parameter per checksum inside IN (...). With no
     * checksums the list is empty and SQLite matches nothing. Rows with a null md5_checksum never
     * match. Several rows may share one checksum, so the result can hold more rows than the number
     * of checksums passed.
     */
    @Query("SELECT * FROM playable_item WHERE md5_checksum in (:md5List)")
    fun selectByMd5List(vararg md5List: String): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE md5_checksum in (:md5List)")
    fun selectByMd5ListStatically(vararg md5List: String): List<PlayableItemEntity>

    /**
     * md5List is an Array here rather than a vararg; with a vararg, Kotlin would require
     * visibility, which follows it, to be passed by name. Room expands the array into the IN list
     * in the same way.
     */
    @Query(
        "SELECT * FROM playable_item WHERE " +
                "md5_checksum in (:md5List) AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectByMd5ListAndVisibility(
        md5List: Array<String>,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "md5_checksum in (:md5List) AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectByMd5ListAndVisibilityStatically(
        md5List: Array<String>,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Filters on the item's own platform_specific_genre_id column, not on the
     * playable_item_to_genre_pair table that selectRecentByGenreId uses, so the two can return
     * different items for the same genreId. There is no ORDER BY, so when more than limit rows
     * match, SQLite decides which ones come back. A limit of 0 returns an empty list, and SQLite
     * treats a negative limit as no limit.
     */
    @Query("SELECT * FROM playable_item WHERE platform_specific_genre_id=:genreId LIMIT :limit")
    fun selectByGenreId(genreId: String, limit: Int = 512): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE platform_specific_genre_id=:genreId LIMIT :limit")
    fun selectByGenreIdStatically(genreId: String, limit: Int = 512): List<PlayableItemEntity>

    /**
     * Same genre-column filter with the visibility comparison added. limit comes before
     * visibility, so a caller changing only visibility must pass it by name.
     */
    @Query(
        "SELECT * FROM playable_item WHERE " +
                "platform_specific_genre_id=:genreId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "LIMIT :limit"
    )
    fun selectByGenreIdAndVisibility(
        genreId: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "platform_specific_genre_id=:genreId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "LIMIT :limit"
    )
    fun selectByGenreIdAndVisibilityStatically(
        genreId: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Id-only form of selectByAttachedPlatformId; an unknown platform gives an empty list.
     */
    @Query("SELECT id FROM playable_item WHERE attached_platform_id=:id")
    fun selectIdsByAttachedPlatformId(id: Long): LiveData<List<Long>>

    @Query("SELECT id FROM playable_item WHERE attached_platform_id=:id")
    fun selectIdsByAttachedPlatformIdStatically(id: Long): List<Long>

    @Query(
        "SELECT id FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectIdsByAttachedPlatformIdAndVisibility(
        id: Long,
        visibility: Boolean = true
    ): LiveData<List<Long>>

    @Query(
        "SELECT id FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectIdsByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): List<Long>

    /**
     * Ids of the platform's self-primary rows, one per disjoint set. Example: with rows 3 (primary
     * 3), 4 (primary 3) and 7 (primary 7) on the platform, the result is 3 and 7, in SQLite's
     * order.
     */
    @Query("SELECT id FROM playable_item WHERE attached_platform_id=:id AND primary_playable_item_id=id")
    fun selectIdsByDisjointSetPrimaryPlayableItemId(id: Long): LiveData<List<Long>>

    @Query("SELECT id FROM playable_item WHERE attached_platform_id=:id AND primary_playable_item_id=id")
    fun selectIdsByDisjointSetPrimaryPlayableItemIdStatically(id: Long): List<Long>

    @Query(
        "SELECT id FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun selectIdsByDisjointSetPrimaryPlayableItemIdAndVisibility(
        id: Long,
        visibility: Boolean = true
    ): LiveData<List<Long>>

    @Query(
        "SELECT id FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun selectIdsByDisjointSetPrimaryPlayableItemIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): List<Long>

    /**
     * A row whose last_played_timestamp is null fails the >= test, so never-played items are left
     * out. afterDate passes through the database's Date type converter, and the comparison holds
     * only if that converter stores dates in the same form as last_played_timestamp. Results run
     * newest play first, capped at limit.
     */
    @Query("SELECT * FROM playable_item WHERE last_played_timestamp>=:afterDate ORDER BY last_played_timestamp DESC LIMIT :limit")
    fun selectRecent(afterDate: Date, limit: Int = 512): LiveData<List<PlayableItemEntity>>

    /**
     * Example: limit 3 with five qualifying rows played at times t5 > t4 > t3 > t2 > t1 returns
     * t5, t4 and t3 in that order. A row played exactly at afterDate still qualifies, because the
     * test is inclusive.
     */
    @Query("SELECT * FROM playable_item WHERE last_played_timestamp>=:afterDate ORDER BY last_played_timestamp DESC LIMIT :limit")
    fun selectRecentStatically(afterDate: Date, limit: Int = 512): List<PlayableItemEntity>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "last_played_timestamp>=:afterDate AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByVisibility(
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "last_played_timestamp>=:afterDate AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByVisibilityStatically(
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Adds the platform filter to selectRecent. Rows of other platforms are excluded before
     * ordering and limiting, so the limit counts only this platform's items.
     */
    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id AND last_played_timestamp>=:afterDate ORDER BY last_played_timestamp DESC LIMIT :limit")
    fun selectRecentByAttachedPlatformId(
        id: Long,
        afterDate: Date,
        limit: Int = 512
    ): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id AND last_played_timestamp>=:afterDate ORDER BY last_played_timestamp DESC LIMIT :limit")
    fun selectRecentByAttachedPlatformIdStatically(
        id: Long,
        afterDate: Date,
        limit: Int = 512
    ): List<PlayableItemEntity>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "last_played_timestamp>=:afterDate AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByAttachedPlatformIdAndVisibility(
        id: Long,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "last_played_timestamp>=:afterDate AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Genre membership comes from the playable_item_to_genre_pair table: an item qualifies when
     * any pair row links it to genreId. Because the subquery is used with IN, an item linked to
     * the genre by two pair rows still appears only once.
     */
    @Query(
        "SELECT * FROM playable_item WHERE " +
                "id IN (SELECT playable_item_id FROM playable_item_to_genre_pair WHERE genre_id=:genreId) AND " +
                "last_played_timestamp>=:afterDate " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByGenreId(
        genreId: String,
        afterDate: Date,
        limit: Int = 512
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "id IN (SELECT playable_item_id FROM playable_item_to_genre_pair WHERE genre_id=:genreId) AND " +
                "last_played_timestamp>=:afterDate " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByGenreIdStatically(
        genreId: String,
        afterDate: Date,
        limit: Int = 512
    ): List<PlayableItemEntity>

    /**
     * This pair tests the is_visible column instead of is_template_hidden. With the default
     * visibility of true, only rows whose is_visible equals the bound value 1 are kept, so rows
     * with a null is_visible are dropped as well.
     */
    @Query(
        "SELECT * FROM playable_item WHERE " +
                "id IN (SELECT playable_item_id FROM playable_item_to_genre_pair WHERE genre_id=:genreId) AND " +
                "last_played_timestamp>=:afterDate AND " +
                "is_visible=:visibility " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByGenreIdAndVisibility(
        genreId: String,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "id IN (SELECT playable_item_id FROM playable_item_to_genre_pair WHERE genre_id=:genreId) AND " +
                "last_played_timestamp>=:afterDate AND " +
                "is_visible=:visibility " +
                "ORDER BY last_played_timestamp DESC LIMIT :limit"
    )
    fun selectRecentByGenreIdAndVisibilityStatically(
        genreId: String,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * ORDER BY RANDOM() gives every qualifying row a random key and sorts them all before LIMIT 1
     * keeps the first. The pick is uniform, but it reads the whole filtered set. The value is null
     * when nothing has been played since afterDate.
     */
    @Query("SELECT * FROM playable_item WHERE last_played_timestamp>=:afterDate ORDER BY RANDOM() LIMIT 1")
    fun selectRecentRandomly(afterDate: Date): LiveData<PlayableItemEntity?>

    /**
     * Each call can return a different item, even when the data has not changed.
     */
    @Query("SELECT * FROM playable_item WHERE last_played_timestamp>=:afterDate ORDER BY RANDOM() LIMIT 1")
    fun selectRecentRandomlyStatically(afterDate: Date): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE last_played_timestamp>=:afterDate AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY RANDOM() LIMIT 1")
    fun selectRecentRandomlyByVisibility(
        afterDate: Date,
        visibility: Boolean = true
    ): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item WHERE last_played_timestamp>=:afterDate AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY RANDOM() LIMIT 1")
    fun selectRecentRandomlyByVisibilityStatically(
        afterDate: Date,
        visibility: Boolean = true
    ): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE is_favorite=1 ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavorite(limit: Int = 512): LiveData<List<PlayableItemEntity>>

    /**
     * is_favorite is compared with the literal 1, so only rows storing exactly 1 count. Ordering
     * is newest addition first, and rows with a null added_date_timestamp sort last under DESC.
     */
    @Query("SELECT * FROM playable_item WHERE is_favorite=1 ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavoriteStatically(limit: Int = 512): List<PlayableItemEntity>

    /**
     * Favorites with the visibility comparison added. The ordering and the default limit of 512
     * are the same as in selectFavorite.
     */
    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavoriteByVisibility(
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavoriteByVisibilityStatically(
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Favorites narrowed to rows whose platform_specific_genre_id equals genreId, newest addition
     * first.
     */
    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND platform_specific_genre_id=:genreId ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavoriteByGenreId(genreId: String, limit: Int = 512): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND platform_specific_genre_id=:genreId ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavoriteByGenreIdStatically(
        genreId: String,
        limit: Int = 512
    ): List<PlayableItemEntity>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "platform_specific_genre_id=:genreId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectFavoriteByGenreIdAndVisibility(
        genreId: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "platform_specific_genre_id=:genreId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectFavoriteByGenreIdAndVisibilityStatically(
        genreId: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Favorites of one platform only, newest addition first. limit caps the rows after ordering.
     */
    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND attached_platform_id=:id ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavoriteByAttachedPlatformId(
        id: Long,
        limit: Int = 512
    ): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND attached_platform_id=:id ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectFavoriteByAttachedPlatformIdStatically(
        id: Long,
        limit: Int = 512
    ): List<PlayableItemEntity>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectFavoriteByAttachedPlatformIdAndVisibility(
        id: Long,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectFavoriteByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Null when there are no favorites. The LiveData re-runs on any write to playable_item, so an
     * observer can receive a different random favorite after an unrelated update.
     */
    @Query("SELECT * FROM playable_item WHERE is_favorite=1 ORDER BY RANDOM() LIMIT 1")
    fun selectFavoriteRandomly(): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item WHERE is_favorite=1 ORDER BY RANDOM() LIMIT 1")
    fun selectFavoriteRandomlyStatically(): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY RANDOM() LIMIT 1")
    fun selectFavoriteRandomlyByVisibility(visibility: Boolean = true): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item WHERE is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY RANDOM() LIMIT 1")
    fun selectFavoriteRandomlyByVisibilityStatically(visibility: Boolean = true): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewly(afterDate: Date, limit: Int = 512): LiveData<List<PlayableItemEntity>>

    /**
     * Tests added_date_timestamp rather than last_played_timestamp. The bound is inclusive, so an
     * item added exactly at afterDate is returned, and rows with a null added date never are.
     */
    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewlyStatically(afterDate: Date, limit: Int = 512): List<PlayableItemEntity>

    /**
     * Same newly-added window with the visibility comparison added. visibility has to be passed by
     * name when limit is left at its default.
     */
    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewlyByVisibility(
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewlyByVisibilityStatically(
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * genreId comes first in the Kotlin parameters although afterDate appears first in the SQL.
     * Room binds by placeholder name, so the order of the parameters does not matter.
     */
    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND platform_specific_genre_id=:genreId ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewlyByGenreId(
        genreId: String,
        afterDate: Date,
        limit: Int = 512
    ): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND platform_specific_genre_id=:genreId ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewlyByGenreIdStatically(
        genreId: String,
        afterDate: Date,
        limit: Int = 512
    ): List<PlayableItemEntity>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "added_date_timestamp>=:afterDate AND " +
                "platform_specific_genre_id=:genreId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectNewlyByGenreIdAndVisibility(
        genreId: String,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "added_date_timestamp>=:afterDate AND " +
                "platform_specific_genre_id=:genreId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectNewlyByGenreIdAndVisibilityStatically(
        genreId: String,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Newly added items of one platform, newest first, capped at limit.
     */
    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND attached_platform_id=:id ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewlyByAttachedPlatformId(
        id: Long,
        afterDate: Date,
        limit: Int = 512
    ): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND attached_platform_id=:id ORDER BY added_date_timestamp DESC LIMIT :limit")
    fun selectNewlyByAttachedPlatformIdStatically(
        id: Long,
        afterDate: Date,
        limit: Int = 512
    ): List<PlayableItemEntity>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "added_date_timestamp>=:afterDate AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectNewlyByAttachedPlatformIdAndVisibility(
        id: Long,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "added_date_timestamp>=:afterDate AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY added_date_timestamp DESC LIMIT :limit"
    )
    fun selectNewlyByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        afterDate: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Random pick among items added since afterDate; null when none were.
     */
    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate ORDER BY RANDOM() LIMIT 1")
    fun selectNewlyRandomly(afterDate: Date): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate ORDER BY RANDOM() LIMIT 1")
    fun selectNewlyRandomlyStatically(afterDate: Date): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY RANDOM() LIMIT 1")
    fun selectNewlyRandomlyByVisibility(
        afterDate: Date,
        visibility: Boolean = true
    ): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item WHERE added_date_timestamp>=:afterDate AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) ORDER BY RANDOM() LIMIT 1")
    fun selectNewlyRandomlyByVisibilityStatically(
        afterDate: Date,
        visibility: Boolean = true
    ): PlayableItemEntity?

    @Query(
        "SELECT id, name, released, platform_specific_description, platform_specific_icon_name, " +
                "platform_specific_genre_id, file_size_hint, attached_platform_id, " +
                "platform_specific_metadata, is_favorite, last_played_timestamp, added_date_timestamp, " +
                "sync_tree_uri, play_count, is_template_hidden, disjoint_set_primary_playable_item_id, preview_media_path, auto_extra_metadata, platform_specific_google_play_app_id, md5_checksum, ${SCORE} " +
                "FROM playable_item AS t GROUP BY (CASE WHEN t.primary_playable_item_id=t.id THEN t.id ELSE t.primary_playable_item_id END) HAVING " +
                "SUM(t.last_played_timestamp>=:afterDateRecent) OR SUM(t.added_date_timestamp>=:afterDateNewly) OR SUM(t.is_favorite) " +
                "ORDER BY score DESC LIMIT :limit"
    )
    /**
     * Collapses each disjoint set to one result row. Rows are grouped by primary_playable_item_id,
     * the value both CASE branches produce. HAVING keeps a group when at least one member was
     * played since afterDateRecent, added since afterDateNewly or marked favorite, because each
     * SUM counts the members passing its test. The listed columns and score come from one row of
     * the group that SQLite chooses, not necessarily the primary. Example: a set of rows 10 and 11
     * where only 11 is a favorite survives, yet its columns and score may be row 10's.
     */
    fun selectFavoriteRecentOrNewly(
        afterDateRecent: Date,
        afterDateNewly: Date,
        limit: Int = 512
    ): LiveData<List<PlayableItemEntity>>

    /**
     * Returned synchronously, otherwise identical. Rows whose primary_playable_item_id is null all
     * form one group, since GROUP BY treats NULLs as equal, so together they yield a single result
     * row. Groups with equal score have no defined order, and limit applies after ranking.
     */
    @Query(
        "SELECT id, name, released, platform_specific_description, platform_specific_icon_name, " +
                "platform_specific_genre_id, file_size_hint, attached_platform_id, " +
                "platform_specific_metadata, is_favorite, last_played_timestamp, added_date_timestamp, " +
                "sync_tree_uri, play_count, is_template_hidden, disjoint_set_primary_playable_item_id, preview_media_path, auto_extra_metadata, platform_specific_google_play_app_id, md5_checksum, ${SCORE} " +
                "FROM playable_item AS t GROUP BY (CASE WHEN t.primary_playable_item_id=t.id THEN t.id ELSE t.primary_playable_item_id END) HAVING " +
                "SUM(t.last_played_timestamp>=:afterDateRecent) OR SUM(t.added_date_timestamp>=:afterDateNewly) OR SUM(t.is_favorite) " +
                "ORDER BY score DESC LIMIT :limit"
    )
    fun selectFavoriteRecentOrNewlyStatically(
        afterDateRecent: Date,
        afterDateNewly: Date,
        limit: Int = 512
    ): List<PlayableItemEntity>

    /**
     * The visibility comparison sits in HAVING, not WHERE. It is therefore evaluated on the one
     * row SQLite picks for each group after aggregation, while the three SUMs still count every
     * member of the set.
     */
    @Query(
        "SELECT id, name, released, platform_specific_description, platform_specific_icon_name, " +
                "platform_specific_genre_id, file_size_hint, attached_platform_id, " +
                "platform_specific_metadata, is_favorite, last_played_timestamp, added_date_timestamp, " +
                "sync_tree_uri, play_count, is_template_hidden, disjoint_set_primary_playable_item_id, preview_media_path, auto_extra_metadata, platform_specific_google_play_app_id, md5_checksum, ${SCORE} " +
                "FROM playable_item AS t GROUP BY (CASE WHEN t.primary_playable_item_id=t.id THEN t.id ELSE t.primary_playable_item_id END) HAVING " +
                "(SUM(t.last_played_timestamp>=:afterDateRecent) OR SUM(t.added_date_timestamp>=:afterDateNewly) OR SUM(t.is_favorite)) AND " +
                "(t.is_template_hidden=:visibility OR :visibility<>t.is_template_hidden) " +
                "ORDER BY score DESC LIMIT :limit"
    )
    fun selectFavoriteRecentOrNewlyByVisibility(
        afterDateRecent: Date,
        afterDateNewly: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    /**
     * Synchronous twin. The default limit of 512 and visibility of true apply when those arguments
     * are omitted.
     */
    @Query(
        "SELECT id, name, released, platform_specific_description, platform_specific_icon_name, " +
                "platform_specific_genre_id, file_size_hint, attached_platform_id, " +
                "platform_specific_metadata, is_favorite, last_played_timestamp, added_date_timestamp, " +
                "sync_tree_uri, play_count, is_template_hidden, disjoint_set_primary_playable_item_id, preview_media_path, auto_extra_metadata, platform_specific_google_play_app_id, md5_checksum, ${SCORE} " +
                "FROM playable_item AS t GROUP BY (CASE WHEN t.primary_playable_item_id=t.id THEN t.id ELSE t.primary_playable_item_id END) HAVING " +
                "(SUM(t.last_played_timestamp>=:afterDateRecent) OR SUM(t.added_date_timestamp>=:afterDateNewly) OR SUM(t.is_favorite)) AND " +
                "(t.is_template_hidden=:visibility OR :visibility<>t.is_template_hidden) " +
                "ORDER BY score DESC LIMIT :limit"
    )
    fun selectFavoriteRecentOrNewlyByVisibilityStatically(
        afterDateRecent: Date,
        afterDateNewly: Date,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Only favorites are candidates, and rows that do not contain search are still kept, ranked
     * last. The rank is 0 when name equals search; otherwise the 1-based position of search in
     * name; otherwise 999 plus its position in description if only description contains it;
     * otherwise 9999. Example with search Mario: name Mario ranks 0, Super Mario ranks 7, a
     * description hit at position 12 ranks 1011, and no hit ranks 9999. instr is case-sensitive,
     * so mario does not match Mario. Ties are broken by 999999-last_played_timestamp ascending,
     * which puts later plays first.
     */
    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE is_favorite=1 " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithName(search: String, limit: Int = 512): LiveData<List<PlayableItemEntity>>

    /**
     * Within one rank, a null last_played_timestamp makes the tie-breaker null, and SQLite sorts
     * nulls first in ascending order. Never-played favorites therefore come before played ones of
     * equal rank. The outer query only caps the row count at limit.
     */
    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE is_favorite=1 " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithNameStatically(search: String, limit: Int = 512): List<PlayableItemEntity>

    /**
     * The visibility comparison is in the inner WHERE next to is_favorite=1, so it narrows the
     * candidates before any ranking.
     */
    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithNameAndVisibility(
        search: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithNameAndVisibilityStatically(
        search: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Runs the same SQL as findWithName, which already ranks description matches after name
     * matches, so the two return the same rows.
     */
    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE is_favorite=1 " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithNameAndDescription(search: String, limit: Int = 512): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE is_favorite=1 " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithNameAndDescriptionStatically(
        search: String,
        limit: Int = 512
    ): List<PlayableItemEntity>

    /**
     * Same SQL as findWithNameAndVisibility; description ranking is included in both.
     */
    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithNameDescriptionAndVisibility(
        search: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM (SELECT * FROM playable_item WHERE " +
                "is_favorite=1 AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY (CASE WHEN name=:search THEN /*lowest*/0 WHEN instr(name, :search)" +
                ">0 THEN instr(name, :search) WHEN (CASE WHEN instr(name, :search)>0 THEN instr(name, :search) END) " +
                "IS NULL AND (CASE WHEN instr(description, :search)>0 THEN instr(description, :search) END) " +
                "IS NOT NULL THEN /*continue definition*/999+instr(description, :search) ELSE 9999 END)," +
                " 999999-last_played_timestamp ASC)" +
                " LIMIT :limit"
    )
    fun findWithNameDescriptionAndVisibilityStatically(
        search: String,
        limit: Int = 512,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Removes every item of one platform in a single statement. It acts on playable_item only.
     */
    @Query("DELETE FROM playable_item WHERE attached_platform_id=:id")
    fun deleteByAttachedPlatformId(id: Long)

    /**
     * COUNT(*) always produces one row, so the value is 0 for an empty table rather than null. The
     * LiveData counts again after every write to playable_item.
     */
    @Query("SELECT COUNT(*) FROM playable_item")
    fun countAll(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM playable_item")
    fun countAllStatically(): Int

    @Query("SELECT COUNT(*) FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden")
    fun countAllByVisibility(visibility: Boolean = true): LiveData<Int>

    @Query("SELECT COUNT(*) FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden")
    fun countAllByVisibilityStatically(visibility: Boolean = true): Int

    /**
     * Returns Long while countAll returns Int; Room reads the same COUNT result into either type.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id"
    )
    fun countByAttachedPlatformId(id: Long): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id"
    )
    fun countByAttachedPlatformIdStatically(id: Long): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countByAttachedPlatformIdAndVisibility(
        id: Long,
        visibility: Boolean = true
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): Long

    /**
     * Counts the platform's rows whose primary_playable_item_id equals their own id, which is one
     * per disjoint set. Example: rows 1 (primary 1), 2 (primary 1), 3 (primary 1) and 4 (primary
     * 4) count as 2.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(
        id: Long,
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
    ): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(
        id: Long,
        visibility: Boolean = true
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
        visibility: Boolean = true
    ): Long

    /**
     * The same self-primary count over all platforms. A row whose primary_playable_item_id is null
     * is not counted, because comparing NULL with id is not true.
     */
    @Query("SELECT COUNT(*) FROM playable_item WHERE primary_playable_item_id=id")
    fun countAllWithDisjointSetPrimaryPlayableItemId(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM playable_item WHERE primary_playable_item_id=id")
    fun countAllWithDisjointSetPrimaryPlayableItemIdStatically(): Int

    @Query("SELECT COUNT(*) FROM playable_item WHERE primary_playable_item_id=id AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden)")
    fun countAllByVisibilityWithDisjointSetPrimaryPlayableItemId(visibility: Boolean = true): LiveData<Int>

    @Query("SELECT COUNT(*) FROM playable_item WHERE primary_playable_item_id=id AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden)")
    fun countAllByVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(visibility: Boolean = true): Int

    /**
     * Favorites of one platform. Every favorite row counts, including members of a disjoint set
     * that are not its primary.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id"
    )
    fun countFavoriteByAttachedPlatformId(id: Long): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id"
    )
    fun countFavoriteByAttachedPlatformIdStatically(id: Long): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countFavoriteByAttachedPlatformIdAndVisibility(id: Long, visibility: Boolean = true): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countFavoriteByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): Long

    /**
     * A set is counted only when its primary row is itself a favorite; a favorite non-primary
     * member does not make its set count. Example: set 1 with members 1 and 2, where only 2 is a
     * favorite, adds 0.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countFavoriteByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(
        id: Long,
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countFavoriteByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
    ): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countFavoriteByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(
        id: Long,
        visibility: Boolean = true
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "is_favorite=1 AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countFavoriteByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
        visibility: Boolean = true
    ): Long

    /**
     * date is inclusive, and rows with a null added_date_timestamp are not counted.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id"
    )
    fun countNewlyByAttachedPlatformId(id: Long, date: Date): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id"
    )
    fun countNewlyByAttachedPlatformIdStatically(id: Long, date: Date): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countNewlyByAttachedPlatformIdAndVisibility(id: Long, date: Date, visibility: Boolean = true): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countNewlyByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        date: Date,
        visibility: Boolean = true
    ): Long

    /**
     * Only the primary row's added date is tested. A set whose primary was added before date is
     * not counted, even if another member was added after it.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countNewlyByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(
        id: Long,
        date: Date,
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countNewlyByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
        date: Date,
    ): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countNewlyByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(
        id: Long,
        date: Date,
        visibility: Boolean = true
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "added_date_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countNewlyByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
        date: Date,
        visibility: Boolean = true
    ): Long

    /**
     * Counts the platform's items played at or after date. Never-played rows have a null timestamp
     * and are not counted.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id"
    )
    fun countRecentByAttachedPlatformId(id: Long, date: Date): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id"
    )
    fun countRecentByAttachedPlatformIdStatically(id: Long, date: Date): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countRecentByAttachedPlatformIdAndVisibility(id: Long, date: Date, visibility: Boolean = true): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun countRecentByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        date: Date,
        visibility: Boolean = true
    ): Long

    /**
     * Tests only the primary row's play time, so a set counts only when its primary itself was
     * played since date.
     */
    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countRecentByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemId(
        id: Long,
        date: Date,
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "primary_playable_item_id=id"
    )
    fun countRecentByAttachedPlatformIdWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
        date: Date,
    ): Long

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countRecentByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemId(
        id: Long,
        date: Date,
        visibility: Boolean = true
    ): LiveData<Long>

    @Query(
        "SELECT COUNT(*) FROM playable_item WHERE " +
                "last_played_timestamp>=:date AND " +
                "attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) AND " +
                "primary_playable_item_id=id"
    )
    fun countRecentByAttachedPlatformIdAndVisibilityWithDisjointSetPrimaryPlayableItemIdStatically(
        id: Long,
        date: Date,
        visibility: Boolean = true
    ): Long

    /**
     * uri goes through the database's Uri type converter, and matching is plain equality between
     * the converted argument and the stored sync_tree_uri. Both conditions must hold.
     */
    @Query("SELECT * FROM playable_item WHERE sync_tree_uri=:uri AND attached_platform_id=:id")
    fun selectByAttachedPlatformIdAndSyncTreeUri(id: Long, uri: Uri): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE sync_tree_uri=:uri AND attached_platform_id=:id")
    fun selectByAttachedPlatformIdAndSyncTreeUriStatically(
        id: Long,
        uri: Uri
    ): List<PlayableItemEntity>

    /**
     * Deletes only rows that have both this platform and this sync tree Uri. Items of the same
     * tree attached to another platform stay.
     */
    @Query("DELETE FROM playable_item WHERE sync_tree_uri=:uri AND attached_platform_id=:id")
    fun deleteByAttachedPlatformIdAndSyncTreeUri(id: Long, uri: Uri)

    @Query("SELECT * FROM playable_item WHERE sync_tree_uri=:uri AND attached_platform_id=:id AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden)")
    fun selectByAttachedPlatformIdAndSyncTreeUriAndVisibility(
        id: Long,
        uri: Uri,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query("SELECT * FROM playable_item WHERE sync_tree_uri=:uri AND attached_platform_id=:id AND (is_template_hidden=:visibility OR :visibility<>is_template_hidden)")
    fun selectByAttachedPlatformIdAndSyncTreeUriAndVisibilityStatically(
        id: Long,
        uri: Uri,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * No LIMIT here, unlike selectByGenreId with its default of 512, so every matching row is
     * returned.
     */
    @Query(
        "SELECT * FROM playable_item WHERE " +
                "platform_specific_genre_id=:genreId AND " +
                "attached_platform_id=:platformId"
    )
    fun selectByPlatformIdAndGenreId(platformId: Long, genreId: String): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "platform_specific_genre_id=:genreId AND " +
                "attached_platform_id=:platformId"
    )
    fun selectByPlatformIdAndGenreIdStatically(
        platformId: Long,
        genreId: String
    ): List<PlayableItemEntity>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "platform_specific_genre_id=:genreId AND " +
                "attached_platform_id=:platformId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectByPlatformIdGenreIdAndVisibility(
        platformId: Long,
        genreId: String,
        visibility: Boolean = true
    ): LiveData<List<PlayableItemEntity>>

    @Query(
        "SELECT * FROM playable_item WHERE " +
                "platform_specific_genre_id=:genreId AND " +
                "attached_platform_id=:platformId AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden)"
    )
    fun selectByPlatformIdGenreIdAndVisibilityStatically(
        platformId: Long,
        genreId: String,
        visibility: Boolean = true
    ): List<PlayableItemEntity>

    /**
     * Null only when the table is empty. Any row, hidden or not, can be picked.
     */
    @Query("SELECT * FROM playable_item ORDER BY RANDOM() LIMIT 1")
    fun selectRandomly(): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item ORDER BY RANDOM() LIMIT 1")
    fun selectRandomlyStatically(): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden ORDER BY RANDOM() LIMIT 1")
    fun selectRandomlyByVisibility(visibility: Boolean = true): LiveData<PlayableItemEntity?>

    @Query("SELECT * FROM playable_item WHERE is_template_hidden=:visibility OR :visibility<>is_template_hidden ORDER BY RANDOM() LIMIT 1")
    fun selectRandomlyByVisibilityStatically(visibility: Boolean = true): PlayableItemEntity?

    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id ORDER BY RANDOM() LIMIT 1")
    fun selectRandomlyByAttachedPlatformId(id: Long): LiveData<PlayableItemEntity?>

    /**
     * Null when the platform has no items.
     */
    @Query("SELECT * FROM playable_item WHERE attached_platform_id=:id ORDER BY RANDOM() LIMIT 1")
    fun selectRandomlyByAttachedPlatformIdStatically(id: Long): PlayableItemEntity?

    @Query(
        "SELECT * FROM playable_item WHERE attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY RANDOM() LIMIT 1"
    )
    fun selectRandomlyByAttachedPlatformIdAndVisibility(
        id: Long,
        visibility: Boolean = true
    ): LiveData<PlayableItemEntity?>

    @Query(
        "SELECT * FROM playable_item WHERE attached_platform_id=:id AND " +
                "(is_template_hidden=:visibility OR :visibility<>is_template_hidden) " +
                "ORDER BY RANDOM() LIMIT 1"
    )
    fun selectRandomlyByAttachedPlatformIdAndVisibilityStatically(
        id: Long,
        visibility: Boolean = true
    ): PlayableItemEntity?

    @Query("SELECT * FROM playable_item ORDER BY last_played_timestamp DESC LIMIT 1;")
    fun selectMostRecent(): LiveData<PlayableItemEntity?>

    /**
     * Takes the row with the highest last_played_timestamp. NULLs sort last under DESC, so a
     * never-played row is returned only when no row has a timestamp, and null is returned only for
     * an empty table.
     */
    @Query("SELECT * FROM playable_item ORDER BY last_played_timestamp DESC LIMIT 1;")
    fun selectMostRecentStatically(): PlayableItemEntity?

    @Query(
        "SELECT id, name, released, platform_specific_description, platform_specific_icon_name, " +
                "platform_specific_genre_id, file_size_hint, attached_platform_id, " +
                "platform_specific_metadata, is_favorite, last_played_timestamp, added_date_timestamp, " +
                "sync_tree_uri, play_count, is_template_hidden, disjoint_set_primary_playable_item_id, preview_media_path, auto_extra_metadata, platform_specific_google_play_app_id, md5_checksum " +
                "FROM playable_item WHERE id in (:ids)"
    )
    /**
     * A plain column list without SCORE, so no date parameters are needed. The columns map onto
     * PlayableItemEntityMergedInfo by name, one row per disjoint set whose primary id is listed.
     * An empty ids list gives an empty result.
     */
    fun selectPlayableItemEntityMergedInfoByDisjointSetPrimaryPlayableItemIdsStatically(vararg ids: Long): List<PlayableItemEntityMergedInfo>

    companion object {
        // Ranking score: favorite flag, recently played, newly added, and whether the item was played at all
        const val SCORE =
            "is_favorite+(CASE WHEN last_played_timestamp >= :afterDateRecent THEN 1 ELSE 0 END)+"+
            "(CASE WHEN added_date_timestamp >= :afterDateNewly THEN 1 ELSE 0 END)+"+
            "(1-1/(play_count+1)) AS score"
    }
}
