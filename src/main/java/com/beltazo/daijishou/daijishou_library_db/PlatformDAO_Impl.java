/*
 * Implements PlatformDAO on top of a Room database, storing and reading PlatformEntity rows in the
 * PlatformEntity table. Writes go through three entity adapters and one shared statement built in
 * the constructor. Each write runs inside a begin, mark-successful, end transaction, so a thrown
 * exception rolls the change back. Reads come in pairs: one returns LiveData that re-runs its
 * query whenever the PlatformEntity table changes, and the other, suffixed Statically, runs the
 * query once on the calling thread. Every full-row read maps the same 24 columns back through the
 * one RoomDatabaseConverters instance that serialises the list fields on write, so the two
 * directions must stay in step.
 */
package com.beltazo.daijishou.daijishou_library_db;

import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltazo.daijishou.application_data.RoomDatabaseConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method is one DAO operation. The mutating methods share the adapters built in the
 * constructor, while each read builds a fresh pooled RoomSQLiteQuery per call. The LiveData
 * readers hold their query object for as long as the callable behind the LiveData exists. The
 * Statically readers release it before returning. The two kinds therefore differ in which thread
 * runs the query, whether the result updates later, and how long a pooled query object stays in
 * use.
 */
public final class PlatformDAO_Impl implements PlatformDAO {
  /**
   * This is the database that every statement, cursor and transaction in this class runs against.
   * The adapters and the shared statement are bound to this same instance in the constructor.
   * Because the field is final and set once, every operation in the class works on one database,
   * and transactions begun through it are the ones the adapters execute inside.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds all 24 columns of a PlatformEntity into it.
   * Both insert and insertAll use it, and both read back the row id it reports, so a change to its
   * SQL affects both methods at once.
   */
  private final EntityInsertionAdapter<PlatformEntity> __insertionAdapterOfPlatformEntity;

  /**
   * Delete adapter keyed only on id. delete and deleteAll pass whole entities, but only getId()
   * reaches the SQL. An entity whose other fields are out of date still deletes the row with its
   * id, and one whose id matches no row deletes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<PlatformEntity> __deletionAdapterOfPlatformEntity;

  /**
   * Update adapter that rewrites every column of the row whose id matches the entity's id. update
   * and updateAll both go through it. Unlike the insert adapter it never creates a row, so
   * updating an entity that is not stored leaves the table unchanged.
   */
  private final EntityDeletionOrUpdateAdapter<PlatformEntity> __updateAdapterOfPlatformEntity;

  /**
   * Reusable compiled statement for the table-wide wallpaper update. Only updateWallpaperPathAll
   * acquires it. It must be released afterwards so the next call can take the same compiled
   * statement instead of building another.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWallpaperPathAll;

  /**
   * Converter shared by both write adapters and every row mapper. List fields become text through
   * the from* methods on write and come back through the matching to* methods on read. A change to
   * one direction needs the matching change in the other, or rows already stored will no longer
   * round-trip.
   */
  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  /**
   * Builds the three entity adapters and the shared statement up front, so each DAO call only
   * binds values and executes. Nothing runs against the database here. The anonymous subclasses
   * supply the SQL text through createQuery and, for the entity adapters, a bind method that
   * copies fields into placeholders.
   */
  public PlatformDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter. createQuery supplies the SQL, and bind copies one entity's fields into
    // the statement's 24 placeholders, in exactly the order the column list names them.
    this.__insertionAdapterOfPlatformEntity = new EntityInsertionAdapter<PlatformEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that collides with an existing key or unique value delete the
        // old row and write this one instead of failing. nullif(?, 0) turns an id of 0 into NULL
        // before it reaches the id column. An entity built with id 0 is therefore handed to SQLite
        // with a NULL id, whereas an entity with id 7 is written as 7 and replaces any existing
        // row 7.
        return "INSERT OR REPLACE INTO `PlatformEntity` (`id`,`unique_id`,`name`,`shortname`,`description`,`is_visible`,`scrape_preview_media`,`wallpaper_path`,`thumbnail_path`,`color_theme`,`color_on_theme`,`accept_filename_regex`,`default_player_id`,`player_id_list`,`scraper_source_list`,`box_art_aspect_ratio_id`,`use_custom_box_art_aspect_ratio`,`custom_box_art_aspect_ratio`,`screen_aspect_ratio_id`,`use_custom_screen_aspect_ratio`,`custom_screen_aspect_ratio`,`items_sync_tree_uri_list`,`retro_achievements_console_id_list`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions are 1-based and follow the column list in createQuery. Inserting or
      // reordering a column means changing the SQL and shifting every index below together, or
      // values land in the wrong column without any error.
      @Override
      protected void bind(SupportSQLiteStatement stmt, PlatformEntity entity) {
        // The id is bound as a plain number. It is the nullif in the SQL, not this code, that
        // decides that 0 means no id yet.
        stmt.bindLong(1, entity.getId());
        // unique_id may be null, so a null value is bound as SQL NULL rather than passed to
        // bindString. The same null check guards description, wallpaper_path, thumbnail_path, both
        // colors and the two custom aspect-ratio strings.
        if (entity.getUniqueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUniqueId());
        }
        // name and shortname are bound with no null branch, unlike description next to them. They
        // are treated here as always present, and the readers likewise read them without an isNull
        // test.
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getShortname());
        if (entity.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDescription());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers turn
        // any non-zero value back into true, and the visibility queries filter on is_visible = 1,
        // which matches every row written with isVisible() true.
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // scrape_preview_media follows the same 1 or 0 encoding as is_visible, so a false value is
        // stored as 0 and reads back as false.
        final int _tmp_1;
        _tmp_1 = entity.getScrapePreviewMedia() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // wallpaper_path is nullable. A null path is stored as SQL NULL, which is also what
        // updateWallpaperPathAll writes to every row when it is given null.
        if (entity.getWallpaperPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getWallpaperPath());
        }
        if (entity.getThumbnailPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getThumbnailPath());
        }
        // color_theme is a nullable Integer. A present value is widened to long for bindLong, so a
        // value such as -1 is stored as -1 and comes back as -1 through getInt on read. A null
        // color stays NULL in the row.
        if (entity.getColorTheme() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getColorTheme());
        }
        // color_on_theme uses the same nullable Integer handling as color_theme, so the two colors
        // can be set or left empty independently of each other.
        if (entity.getColorOnTheme() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, entity.getColorOnTheme());
        }
        // The accepted-filename pattern is bound as text with no null branch. This class stores
        // the text as given and never compiles or checks it as a pattern.
        stmt.bindString(12, entity.getAcceptedFilenameRegex());
        // default_player_id is always written as a number. There is no null form for it here, and
        // the readers read it back with getLong.
        stmt.bindLong(13, entity.getDefaultPlayerId());
        // player_id_list travels as a single text column produced by the converter. Every insert
        // therefore rewrites the whole list rather than adding or removing single entries.
        final String _tmp_2 = __roomDatabaseConverters.fromMutableLongList(entity.getPlayerIdList());
        stmt.bindString(14, _tmp_2);
        // scraper_source_list uses the string-list converter. The readers undo it with
        // toMutableStringList, so the two must agree on how a list of strings becomes one text
        // value.
        final String _tmp_3 = __roomDatabaseConverters.fromMutableStringList(entity.getScraperSourceList());
        stmt.bindString(15, _tmp_3);
        // Aspect-ratio ids are plain ints. This class stores the number without interpreting which
        // ratio it denotes.
        stmt.bindLong(16, entity.getBoxArtAspectRatioId());
        final int _tmp_4;
        // The flag choosing between the ratio id and the custom ratio text is stored as 1 or 0
        // like the other booleans. Both the id and the custom text are stored regardless of the
        // flag's value.
        _tmp_4 = entity.getUseCustomBoxArtAspectRatio() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        // The custom box-art ratio is nullable text. It is stored even when
        // use_custom_box_art_aspect_ratio is false, so switching the flag back on later finds the
        // earlier value still there.
        if (entity.getCustomBoxArtAspectRatio() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getCustomBoxArtAspectRatio());
        }
        // screen_aspect_ratio_id mirrors box_art_aspect_ratio_id: a plain int stored without
        // interpretation.
        stmt.bindLong(19, entity.getScreenAspectRatioId());
        final int _tmp_5;
        _tmp_5 = entity.getUseCustomScreenAspectRatio() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        // The custom screen ratio is nullable text with the same null handling as the box-art one.
        if (entity.getCustomScreenAspectRatio() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCustomScreenAspectRatio());
        }
        // Sync-tree URIs are serialised with the Uri-list converter. The readers rebuild them with
        // toMutableUriList, so both must agree on the text format.
        final String _tmp_6 = __roomDatabaseConverters.fromMutableUriList(entity.getItemsSyncTreeUriList());
        stmt.bindString(22, _tmp_6);
        // The RetroAchievements console id list reuses the same long-list converter as
        // player_id_list, so both columns share one text format.
        final String _tmp_7 = __roomDatabaseConverters.fromMutableLongList(entity.getRetroAchievementsConsoleIdList());
        stmt.bindString(23, _tmp_7);
        // extra is the last of the 24 placeholders and is bound without a null check. Its content
        // is opaque to this class and is stored and returned unchanged.
        stmt.bindString(24, entity.getExtra());
      }
    };
    // Deletion adapter. Its bind method copies only the id into the single placeholder.
    this.__deletionAdapterOfPlatformEntity = new EntityDeletionOrUpdateAdapter<PlatformEntity>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on id alone. An entity whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `PlatformEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PlatformEntity entity) {
        // Only the id is bound. For an entity built with id 0, this targets only a row whose id is
        // 0, if such a row exists, because no nullif applies on this path.
        stmt.bindLong(1, entity.getId());
      }
    };
    // Update adapter. It rewrites all 24 columns and then a 25th placeholder selects the row.
    this.__updateAdapterOfPlatformEntity = new EntityDeletionOrUpdateAdapter<PlatformEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint violation stops this statement, undoes its own changes and
        // surfaces as an exception. The caller's finally block then ends a transaction that was
        // never marked successful, which rolls back any earlier work in the same transaction too.
        // The id column is also set, to the same value it is matched on.
        return "UPDATE OR ABORT `PlatformEntity` SET `id` = ?,`unique_id` = ?,`name` = ?,`shortname` = ?,`description` = ?,`is_visible` = ?,`scrape_preview_media` = ?,`wallpaper_path` = ?,`thumbnail_path` = ?,`color_theme` = ?,`color_on_theme` = ?,`accept_filename_regex` = ?,`default_player_id` = ?,`player_id_list` = ?,`scraper_source_list` = ?,`box_art_aspect_ratio_id` = ?,`use_custom_box_art_aspect_ratio` = ?,`custom_box_art_aspect_ratio` = ?,`screen_aspect_ratio_id` = ?,`use_custom_screen_aspect_ratio` = ?,`custom_screen_aspect_ratio` = ?,`items_sync_tree_uri_list` = ?,`retro_achievements_console_id_list` = ?,`extra` = ? WHERE `id` = ?";
      }

      // Positions 1 to 24 mirror the insert adapter's binding exactly. A new column must be added
      // to both bind methods in the same slot and to both SQL strings.
      @Override
      protected void bind(SupportSQLiteStatement stmt, PlatformEntity entity) {
        // The id is bound here for the SET clause and again at the end for WHERE, both from
        // getId(). Since both values are the same, this adapter never moves a row to a different
        // id.
        stmt.bindLong(1, entity.getId());
        if (entity.getUniqueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUniqueId());
        }
        // name and shortname are bound without null checks, exactly as on the insert path, so an
        // update writes these two fields as they stand on the entity.
        stmt.bindString(3, entity.getName());
        stmt.bindString(4, entity.getShortname());
        if (entity.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDescription());
        }
        // Boolean columns are encoded as 1 or 0 here just as on insert. Using another encoding in
        // only one adapter would make is_visible = 1 stop matching rows written by the other.
        final int _tmp;
        _tmp = entity.isVisible() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getScrapePreviewMedia() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (entity.getWallpaperPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getWallpaperPath());
        }
        if (entity.getThumbnailPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getThumbnailPath());
        }
        // Null colors are written as NULL on update as well. Updating with a null color therefore
        // clears a color that was stored before.
        if (entity.getColorTheme() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, entity.getColorTheme());
        }
        if (entity.getColorOnTheme() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, entity.getColorOnTheme());
        }
        stmt.bindString(12, entity.getAcceptedFilenameRegex());
        stmt.bindLong(13, entity.getDefaultPlayerId());
        // The update rewrites the serialised player list in full. Removing one player means
        // passing the shortened list on the entity; there is no per-entry change.
        final String _tmp_2 = __roomDatabaseConverters.fromMutableLongList(entity.getPlayerIdList());
        stmt.bindString(14, _tmp_2);
        final String _tmp_3 = __roomDatabaseConverters.fromMutableStringList(entity.getScraperSourceList());
        stmt.bindString(15, _tmp_3);
        stmt.bindLong(16, entity.getBoxArtAspectRatioId());
        final int _tmp_4;
        _tmp_4 = entity.getUseCustomBoxArtAspectRatio() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (entity.getCustomBoxArtAspectRatio() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getCustomBoxArtAspectRatio());
        }
        stmt.bindLong(19, entity.getScreenAspectRatioId());
        final int _tmp_5;
        _tmp_5 = entity.getUseCustomScreenAspectRatio() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        if (entity.getCustomScreenAspectRatio() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getCustomScreenAspectRatio());
        }
        // The URI list is re-serialised in full on every update, even when the other fields are
        // the only ones that changed.
        final String _tmp_6 = __roomDatabaseConverters.fromMutableUriList(entity.getItemsSyncTreeUriList());
        stmt.bindString(22, _tmp_6);
        final String _tmp_7 = __roomDatabaseConverters.fromMutableLongList(entity.getRetroAchievementsConsoleIdList());
        stmt.bindString(23, _tmp_7);
        stmt.bindString(24, entity.getExtra());
        // Position 25 fills the WHERE id = ? placeholder. For example, an entity with id 12 binds
        // 12 at both position 1 and position 25, so row 12 is rewritten in place. With id 0 only a
        // row whose id is 0 would be touched, because there is no nullif on this path.
        stmt.bindLong(25, entity.getId());
      }
    };
    // Table-wide UPDATE, compiled once and reused across calls through acquire and release.
    this.__preparedStmtOfUpdateWallpaperPathAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same wallpaper_path. Passing null clears
        // the path on all rows at once.
        final String _query = "UPDATE PlatformEntity SET wallpaper_path = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns the row id SQLite reports for it. Callers need that
   * id when the entity was passed with id 0, because nullif made the database choose the stored
   * id.
   */
  @Override
  public long insert(final PlatformEntity platformEntity) {
    // Checks with Room that this blocking call is not being made from inside a coroutine-based
    // transaction, where Room does not allow it. Every write and every Statically read in this
    // class makes the same check before it touches the database.
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction. When called inside an outer transaction on the same
    // thread, this one nests into it, and the outer transaction can only commit if this inner one
    // was marked successful.
    __db.beginTransaction();
    try {
      // insertAndReturnId executes the bound INSERT and yields the rowid of the row just written.
      // With OR REPLACE, a collision still yields the id of the freshly written row.
      final long _result = __insertionAdapterOfPlatformEntity.insertAndReturnId(platformEntity);
      // Marked successful only after the insert has returned normally. An exception skips this
      // line, so the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits when the transaction was marked successful and rolls back
      // otherwise. It runs on both the normal path and the exception path.
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity in one transaction and returns their ids in array order. For entities a,
   * b and c the result holds the id of a, then b, then c. An empty array inserts nothing.
   */
  @Override
  public List<Long> insertAll(final PlatformEntity... platformEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction, so a failure on any of them rolls back the ones
      // already inserted in this call. The list of ids is returned only when every insert
      // succeeded.
      final List<Long> _result = __insertionAdapterOfPlatformEntity.insertAndReturnIdsList(platformEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the entity's id inside a transaction. The deleted-row count that handle
   * produces is discarded, so the caller cannot tell whether a row actually existed.
   */
  @Override
  public void delete(final PlatformEntity platformEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the deletion adapter and runs the DELETE once.
      __deletionAdapterOfPlatformEntity.handle(platformEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity's row by id within a single transaction. Either every listed row is
   * removed, or, if an exception occurs, none of them are.
   */
  @Override
  public void deleteAll(final PlatformEntity... platformEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the one compiled DELETE for each entity in turn. A duplicate in the
      // array simply tries the same id twice, and the second attempt matches nothing.
      __deletionAdapterOfPlatformEntity.handleMultiple(platformEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the entity's id, inside a transaction.
   */
  @Override
  public void update(final PlatformEntity platformEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error. An UPDATE that matches no id changes nothing and inserts
      // nothing, unlike insert with its OR REPLACE.
      __updateAdapterOfPlatformEntity.handle(platformEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each given entity's row within one transaction.
   */
  @Override
  public void updateAll(final PlatformEntity... platformEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is rewritten within the same transaction. If one of them hits a constraint
      // under OR ABORT, the exception leaves the transaction unmarked, and the earlier updates
      // from this call are rolled back too.
      __updateAdapterOfPlatformEntity.handleMultiple(platformEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets wallpaper_path to the same value on every platform row in one statement, inside a
   * transaction.
   */
  @Override
  public void updateWallpaperPathAll(final String wallpaperPath) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding. acquire hands back the cached compiled
    // statement when it is free, and a release must follow so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWallpaperPathAll.acquire();
    int _argIndex = 1;
    // A null path is bound as SQL NULL, so passing null clears wallpaper_path on every row rather
    // than failing.
    if (wallpaperPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wallpaperPath);
    }
    // The outer try exists only to release the statement. It wraps the whole transaction so the
    // statement is handed back even when the update throws.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the UPDATE and returns how many rows changed. That count is
        // ignored here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing marks the cached statement free again. Without it, later calls could not reuse
      // this statement.
      __preparedStmtOfUpdateWallpaperPathAll.release(_stmt);
    }
  }

  /**
   * Observable row count. The LiveData re-runs the count whenever Room reports a change to
   * PlatformEntity, so observers see new totals after inserts and deletes without polling.
   */
  @Override
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(id) FROM PlatformEntity";
    // The second argument is the number of bind arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData takes the tables to watch, false so the callable is not wrapped in a
    // transaction, and the callable that computes each new value. The callable runs on a
    // background executor each time the LiveData becomes active or the watched table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor is opened without first copying its rows into memory (the false argument) and
        // with no cancellation signal (the null argument).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(id) counts the rows whose id is not NULL and always produces a single row. That
          // value is boxed so the LiveData can carry it.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the query is kept, because the same callable
          // runs again on each invalidation.
          _cursor.close();
        }
      }

      // The query is released only when the callable itself is garbage-collected, since every
      // re-run of call() needs it. This ties the pooled query's lifetime to the LiveData that owns
      // the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Gives the same count as countAll, but runs once and blocks the calling thread until the query
   * finishes.
   */
  @Override
  public int countAllStatically() {
    final String _sql = "SELECT COUNT(id) FROM PlatformEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor yields 0 here. The count is a primitive int, unlike countAll, whose value
      // is a boxed Integer.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed here, because this method, unlike the
      // LiveData form, never runs the query again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the ids of all platforms, ordered by name ignoring case. Each change to the table
   * re-runs the query and emits a whole new list.
   */
  @Override
  public LiveData<List<Long>> selectAllIds() {
    // COLLATE NOCASE folds ASCII letters only. Names "atari", "Amiga" and "NES" come out as Amiga,
    // atari, NES, whereas the default binary order would put atari after NES.
    final String _sql = "SELECT id FROM PlatformEntity ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. An empty table gives an empty list, never null.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in ORDER BY order.
          while(_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column, id, and is read by position rather than by
            // name.
            _item = _cursor.getLong(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot version of selectAllIds. It uses the same SQL and order, runs synchronously, and
   * releases the pooled query before returning.
   */
  @Override
  public List<Long> selectAllIdsStatically() {
    final String _sql = "SELECT id FROM PlatformEntity ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The returned list is a fresh ArrayList built for this call. Later changes to the table
      // never reach it.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of every platform, sorted by name ignoring ASCII case. Each table change rebuilds the
   * whole list into new PlatformEntity objects.
   */
  @Override
  public LiveData<List<PlatformEntity>> selectAll() {
    // SELECT * results are mapped by column name below, not by position, so the order of columns
    // in the table does not matter to this method.
    final String _sql = "SELECT * FROM PlatformEntity ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<PlatformEntity>>() {
      @Override
      public List<PlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once per run, before the row loop. A missing column
          // makes getColumnIndexOrThrow throw, which fails the whole run instead of producing
          // partly filled entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // The list is presized to the row count. If there are no platforms, observers receive an
          // empty list.
          final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlatformEntity _item;
            final long _tmpId;
            // id is read as a primitive long. Every value is gathered into a local first because
            // PlatformEntity is built in a single constructor call taking all 24 values.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            // Nullable text columns are tested with isNull before reading, so a stored NULL
            // reaches the entity as null.
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            // name and shortname are read without an isNull test, matching how both adapters write
            // them.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            // The 1 or 0 written by the adapters becomes a boolean again: 0 gives false, and 1 or
            // any other non-zero value gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            // Colors come back as boxed Integer so a NULL column stays null. A stored -1 reads
            // back as -1.
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            // The filename pattern text is read back as stored. Nothing in this class validates
            // it.
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            // List columns are read as raw text and handed to the converter. The text must have
            // been written by the matching from* method for the list to come back intact.
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            // The sync-tree text is turned back into a List<Uri> by toMutableUriList, the
            // counterpart of fromMutableUriList in both write adapters.
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            // RetroAchievements console ids go through the long-list converter, exactly as both
            // adapters wrote them.
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            // The constructor arguments follow the column order of the INSERT statement. Swapping
            // two arguments of the same type, such as the two aspect-ratio ids or the two colors,
            // would still compile but put values into the wrong fields.
            _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query stays bound for the next re-run.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected. Until then it stays reserved for
      // this LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of selectAll. It returns a plain List that does not update when the table
   * changes later.
   */
  @Override
  public List<PlatformEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM PlatformEntity ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Uses the same uncopied cursor as the LiveData form. The cursor is read completely before the
    // finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // Rows are appended in cursor order, which is the ORDER BY order, so the returned list is
      // already sorted by name.
      final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        // Each row gets its own new entity. Changing a returned entity has no effect on the
        // database until it is passed back to update or insert.
        _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released together here. The caller only ever sees the
      // fully built list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of every platform ordered by shortname with SQLite's default comparison, refreshed on
   * each table change.
   */
  @Override
  public LiveData<List<PlatformEntity>> selectAllOrderedByShortName() {
    // ORDER BY shortname without COLLATE NOCASE uses SQLite's default binary comparison, so
    // capitals sort before lower case. Shortnames "snes", "NES" and "Atari" come out as Atari,
    // NES, snes, and "a" would follow "Z".
    final String _sql = "SELECT * FROM PlatformEntity ORDER BY shortname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as the other LiveData readers, so any write to PlatformEntity re-runs
    // this sort as well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<PlatformEntity>>() {
      @Override
      public List<PlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are again resolved by name. Only the ORDER BY differs from selectAll, so the
          // per-row mapping is identical.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlatformEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            // Entities are built the same way as in selectAll. Only their order in the list
            // differs.
            _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other LiveData readers, the cursor is closed after each run while the query
          // object is kept for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous form of selectAllOrderedByShortName, returning a snapshot list.
   */
  @Override
  public List<PlatformEntity> selectAllOrderedByShortNameStatically() {
    // Uses the same binary ordering as the LiveData version, so both forms return rows in
    // identical order for the same data.
    final String _sql = "SELECT * FROM PlatformEntity ORDER BY shortname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until every row has been read and mapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are both freed before the snapshot list reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of visible platforms only, ordered by name ignoring case. Hiding or showing a
   * platform through update triggers a re-run that adds it to or drops it from the list.
   */
  @Override
  public LiveData<List<PlatformEntity>> selectVisible() {
    // Only rows whose is_visible holds exactly 1 are returned. The adapters store true as 1, so
    // every entity saved with isVisible() true qualifies and one saved with false does not.
    final String _sql = "SELECT * FROM PlatformEntity WHERE is_visible = 1 ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The watched table is the one being filtered, so a visibility change on any row invalidates
    // this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<PlatformEntity>>() {
      @Override
      public List<PlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlatformEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            // Every row reaching here passed the is_visible = 1 filter, so this field always reads
            // back as true in this method.
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run; the query stays bound for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot list of visible platforms, ordered by name ignoring case.
   */
  @Override
  public List<PlatformEntity> selectVisibleStatically() {
    // The filter and order match selectVisible. The result is a snapshot taken at call time.
    final String _sql = "SELECT * FROM PlatformEntity WHERE is_visible = 1 ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // The list may be empty when every platform is hidden; it is never null.
      final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed before the caller receives the list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of visible platforms ordered by shortname with binary comparison.
   */
  @Override
  public LiveData<List<PlatformEntity>> selectVisibleOrderedByShortName() {
    // Combines the visibility filter with the case-sensitive shortname order. Visible rows "gb"
    // and "GBA" come out as GBA, then gb.
    final String _sql = "SELECT * FROM PlatformEntity WHERE is_visible = 1 ORDER BY shortname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<PlatformEntity>>() {
      @Override
      public List<PlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // The list is sized from the filtered row count, not from the total number of platforms.
          final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlatformEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run; the query is kept until finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous form of selectVisibleOrderedByShortName.
   */
  @Override
  public List<PlatformEntity> selectVisibleOrderedByShortNameStatically() {
    // Same filter and binary order as the LiveData form.
    final String _sql = "SELECT * FROM PlatformEntity WHERE is_visible = 1 ORDER BY shortname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // An empty list results when no visible platform exists.
      final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen together, as in the other Statically readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData of the single platform with this id. It emits null while no such row exists and
   * re-emits whenever the table changes.
   */
  @Override
  public LiveData<PlatformEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE id = ?";
    // One bind argument; acquire sizes the pooled query for it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the LiveData is created. Watching another id needs a fresh call
    // to selectById, which returns a new LiveData.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<PlatformEntity>() {
      @Override
      public PlatformEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final PlatformEntity _result;
          // moveToFirst reads only the first row. If no row has this id, the LiveData emits null,
          // for example after the row is deleted, so observers must handle null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            // The single matching row is mapped with the same 24-value constructor used by the
            // list readers.
            _result = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
          } else {
            // No matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes after each emission while the bound query remains for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the entity with this id, or null when none exists, reading the database once on the
   * calling thread.
   */
  @Override
  public PlatformEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the database check, and the query then runs immediately.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final PlatformEntity _result;
      // An id of 0, or any id not present, yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released once the single result is built.
      _statement.release();
    }
  }

  /**
   * LiveData of the platform whose shortname equals the given text, or null while there is none.
   */
  @Override
  public LiveData<PlatformEntity> selectByShortname(final String shortname) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE shortname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The shortname is matched with =, not LIKE, so there is no partial matching: a search for
    // "sn" does not find "snes".
    _statement.bindString(_argIndex, shortname);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<PlatformEntity>() {
      @Override
      public PlatformEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final PlatformEntity _result;
          // Only the first matching row is mapped. With no ORDER BY, which row comes first when
          // several share a shortname is whatever order SQLite returns them in.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _result = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
          } else {
            // No matching shortname gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup by exact shortname, returning null when nothing matches.
   */
  @Override
  public PlatformEntity selectByShortnameStatically(final String shortname) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE shortname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same exact-equality match as selectByShortname, bound once for this single query.
    _statement.bindString(_argIndex, shortname);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final PlatformEntity _result;
      // As in the LiveData form, only the first matching row becomes the result.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query returns to the pool after the lookup.
      _statement.release();
    }
  }

  /**
   * LiveData of the platform with this unique_id, or null while there is none.
   */
  @Override
  public LiveData<PlatformEntity> selectByUniqueId(final String uniqueId) {
    // Rows with a NULL unique_id are never returned, because NULL = ? is not true in SQL. Such
    // platforms can be found by id or shortname, but not through this method.
    final String _sql = "SELECT * FROM PlatformEntity WHERE unique_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The unique id is bound once; a different value needs a new call and a new LiveData.
    _statement.bindString(_argIndex, uniqueId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<PlatformEntity>() {
      @Override
      public PlatformEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final PlatformEntity _result;
          // Only the first row is read; any further rows with the same unique_id are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _result = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
          } else {
            // No matching unique_id gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup by unique_id. It returns null when nothing matches, and also for rows
   * stored with a NULL unique_id.
   */
  @Override
  public PlatformEntity selectByUniqueIdStatically(final String uniqueId) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE unique_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound once before the query runs.
    _statement.bindString(_argIndex, uniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final PlatformEntity _result;
      // The first matching row, if any, becomes the result.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query returns to the pool once the result is built.
      _statement.release();
    }
  }

  /**
   * LiveData of the platforms whose name contains the search text, ordered by name ignoring case,
   * re-run on each table change.
   */
  @Override
  public LiveData<List<PlatformEntity>> findWithName(final String search) {
    // The search text is wrapped in % on both sides, so it matches anywhere in the name: "box"
    // finds "Xbox" and "Xbox 360". SQLite's LIKE ignores ASCII case by default, and any % or _
    // inside search acts as a wildcard rather than a literal character.
    final String _sql = "SELECT * FROM PlatformEntity WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search text is bound as a value, and SQLite performs the concatenation with the % signs,
    // so the text never becomes part of the SQL itself.
    _statement.bindString(_argIndex, search);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<PlatformEntity>>() {
      @Override
      public List<PlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // No match gives an empty list, never null.
          final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlatformEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run; the bound search stays for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous substring search on name, returning a sorted snapshot.
   */
  @Override
  public List<PlatformEntity> findWithNameStatically(final String search) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same bound-value search as findWithName.
    _statement.bindString(_argIndex, search);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // The list holds only the rows whose name contains the search text.
      final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the query are freed before returning.
      _statement.release();
    }
  }

  /**
   * LiveData of the platforms whose shortname contains the search text.
   */
  @Override
  public LiveData<List<PlatformEntity>> findWithShortName(final String search) {
    // Filters on shortname but sorts by name ignoring case, so results appear in the same order as
    // the name-based lists.
    final String _sql = "SELECT * FROM PlatformEntity WHERE shortname LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search is bound once, and SQLite adds the % around it.
    _statement.bindString(_argIndex, search);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<PlatformEntity>>() {
      @Override
      public List<PlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // A search matching no shortname yields an empty list.
          final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlatformEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run while the query is kept.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous substring search on shortname, sorted by name.
   */
  @Override
  public List<PlatformEntity> findWithShortNameStatically(final String search) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE shortname LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same binding as findWithShortName.
    _statement.bindString(_argIndex, search);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // The list is sized to the matching rows only.
      final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Resources are freed before the snapshot list is returned.
      _statement.release();
    }
  }

  /**
   * LiveData of the platforms whose name or shortname contains the search text.
   */
  @Override
  public LiveData<List<PlatformEntity>> findWithBothNameAndShortName(final String search) {
    // A row is returned once even when both name and shortname match, because OR tests the two
    // conditions on the same row rather than combining two result sets.
    final String _sql = "SELECT * FROM PlatformEntity WHERE name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    // The query has two separate placeholders, so the same search text is bound at position 1 and
    // again at position 2.
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PlatformEntity"}, false, new Callable<List<PlatformEntity>>() {
      @Override
      public List<PlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
          final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
          final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
          final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
          final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
          final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
          final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
          final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
          final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
          final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
          final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
          final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
          final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
          final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // The list is sized to the rows matching either condition.
          final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlatformEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpShortname;
            _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
            _tmpIsVisible = _tmp != 0;
            final boolean _tmpScrapePreviewMedia;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
            _tmpScrapePreviewMedia = _tmp_1 != 0;
            final String _tmpWallpaperPath;
            if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
              _tmpWallpaperPath = null;
            } else {
              _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
            }
            final String _tmpThumbnailPath;
            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
              _tmpThumbnailPath = null;
            } else {
              _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            }
            final Integer _tmpColorTheme;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorTheme = null;
            } else {
              _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
            }
            final Integer _tmpColorOnTheme;
            if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
              _tmpColorOnTheme = null;
            } else {
              _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
            }
            final String _tmpAcceptedFilenameRegex;
            _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            final long _tmpDefaultPlayerId;
            _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
            final List<Long> _tmpPlayerIdList;
            _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
            final List<String> _tmpScraperSourceList;
            _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
            final int _tmpBoxArtAspectRatioId;
            _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
            final boolean _tmpUseCustomBoxArtAspectRatio;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
            _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
            final String _tmpCustomBoxArtAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
              _tmpCustomBoxArtAspectRatio = null;
            } else {
              _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
            }
            final int _tmpScreenAspectRatioId;
            _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
            final boolean _tmpUseCustomScreenAspectRatio;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
            _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
            final String _tmpCustomScreenAspectRatio;
            if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
              _tmpCustomScreenAspectRatio = null;
            } else {
              _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
            }
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
            final List<Uri> _tmpItemsSyncTreeUriList;
            _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
            final List<Long> _tmpRetroAchievementsConsoleIdList;
            _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run; both bound values stay for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous search across name and shortname, returning a snapshot sorted by name.
   */
  @Override
  public List<PlatformEntity> findWithBothNameAndShortNameStatically(final String search) {
    final String _sql = "SELECT * FROM PlatformEntity WHERE name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, search);
    // The second placeholder receives the same search text as the first.
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortname = CursorUtil.getColumnIndexOrThrow(_cursor, "shortname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_visible");
      final int _cursorIndexOfScrapePreviewMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "scrape_preview_media");
      final int _cursorIndexOfWallpaperPath = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_path");
      final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_path");
      final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
      final int _cursorIndexOfColorOnTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_on_theme");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accept_filename_regex");
      final int _cursorIndexOfDefaultPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "default_player_id");
      final int _cursorIndexOfPlayerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id_list");
      final int _cursorIndexOfScraperSourceList = CursorUtil.getColumnIndexOrThrow(_cursor, "scraper_source_list");
      final int _cursorIndexOfBoxArtAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "box_art_aspect_ratio_id");
      final int _cursorIndexOfUseCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_box_art_aspect_ratio");
      final int _cursorIndexOfCustomBoxArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_box_art_aspect_ratio");
      final int _cursorIndexOfScreenAspectRatioId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_aspect_ratio_id");
      final int _cursorIndexOfUseCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "use_custom_screen_aspect_ratio");
      final int _cursorIndexOfCustomScreenAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_screen_aspect_ratio");
      final int _cursorIndexOfItemsSyncTreeUriList = CursorUtil.getColumnIndexOrThrow(_cursor, "items_sync_tree_uri_list");
      final int _cursorIndexOfRetroAchievementsConsoleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "retro_achievements_console_id_list");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // Each matching row appears once, in name order.
      final List<PlatformEntity> _result = new ArrayList<PlatformEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlatformEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpShortname;
        _tmpShortname = _cursor.getString(_cursorIndexOfShortname);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        final boolean _tmpScrapePreviewMedia;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfScrapePreviewMedia);
        _tmpScrapePreviewMedia = _tmp_1 != 0;
        final String _tmpWallpaperPath;
        if (_cursor.isNull(_cursorIndexOfWallpaperPath)) {
          _tmpWallpaperPath = null;
        } else {
          _tmpWallpaperPath = _cursor.getString(_cursorIndexOfWallpaperPath);
        }
        final String _tmpThumbnailPath;
        if (_cursor.isNull(_cursorIndexOfThumbnailPath)) {
          _tmpThumbnailPath = null;
        } else {
          _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
        }
        final Integer _tmpColorTheme;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorTheme = null;
        } else {
          _tmpColorTheme = _cursor.getInt(_cursorIndexOfColorTheme);
        }
        final Integer _tmpColorOnTheme;
        if (_cursor.isNull(_cursorIndexOfColorOnTheme)) {
          _tmpColorOnTheme = null;
        } else {
          _tmpColorOnTheme = _cursor.getInt(_cursorIndexOfColorOnTheme);
        }
        final String _tmpAcceptedFilenameRegex;
        _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        final long _tmpDefaultPlayerId;
        _tmpDefaultPlayerId = _cursor.getLong(_cursorIndexOfDefaultPlayerId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPlayerIdList);
        final List<Long> _tmpPlayerIdList;
        _tmpPlayerIdList = __roomDatabaseConverters.toMutableLongList(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfScraperSourceList);
        final List<String> _tmpScraperSourceList;
        _tmpScraperSourceList = __roomDatabaseConverters.toMutableStringList(_tmp_3);
        final int _tmpBoxArtAspectRatioId;
        _tmpBoxArtAspectRatioId = _cursor.getInt(_cursorIndexOfBoxArtAspectRatioId);
        final boolean _tmpUseCustomBoxArtAspectRatio;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfUseCustomBoxArtAspectRatio);
        _tmpUseCustomBoxArtAspectRatio = _tmp_4 != 0;
        final String _tmpCustomBoxArtAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomBoxArtAspectRatio)) {
          _tmpCustomBoxArtAspectRatio = null;
        } else {
          _tmpCustomBoxArtAspectRatio = _cursor.getString(_cursorIndexOfCustomBoxArtAspectRatio);
        }
        final int _tmpScreenAspectRatioId;
        _tmpScreenAspectRatioId = _cursor.getInt(_cursorIndexOfScreenAspectRatioId);
        final boolean _tmpUseCustomScreenAspectRatio;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfUseCustomScreenAspectRatio);
        _tmpUseCustomScreenAspectRatio = _tmp_5 != 0;
        final String _tmpCustomScreenAspectRatio;
        if (_cursor.isNull(_cursorIndexOfCustomScreenAspectRatio)) {
          _tmpCustomScreenAspectRatio = null;
        } else {
          _tmpCustomScreenAspectRatio = _cursor.getString(_cursorIndexOfCustomScreenAspectRatio);
        }
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfItemsSyncTreeUriList);
        final List<Uri> _tmpItemsSyncTreeUriList;
        _tmpItemsSyncTreeUriList = __roomDatabaseConverters.toMutableUriList(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfRetroAchievementsConsoleIdList);
        final List<Long> _tmpRetroAchievementsConsoleIdList;
        _tmpRetroAchievementsConsoleIdList = __roomDatabaseConverters.toMutableLongList(_tmp_7);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new PlatformEntity(_tmpId,_tmpUniqueId,_tmpName,_tmpShortname,_tmpDescription,_tmpIsVisible,_tmpScrapePreviewMedia,_tmpWallpaperPath,_tmpThumbnailPath,_tmpColorTheme,_tmpColorOnTheme,_tmpAcceptedFilenameRegex,_tmpDefaultPlayerId,_tmpPlayerIdList,_tmpScraperSourceList,_tmpBoxArtAspectRatioId,_tmpUseCustomBoxArtAspectRatio,_tmpCustomBoxArtAspectRatio,_tmpScreenAspectRatioId,_tmpUseCustomScreenAspectRatio,_tmpCustomScreenAspectRatio,_tmpItemsSyncTreeUriList,_tmpRetroAchievementsConsoleIdList,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Resources are freed before the list is returned.
      _statement.release();
    }
  }

  /**
   * Reports no converter classes that the database must supply. This class builds its own
   * RoomDatabaseConverters in a field initialiser instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
