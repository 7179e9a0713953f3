/*
 * Maps RetroAchievementsUserAwardEntity objects to rows of the table of the same name and back,
 * for a Room database passed in at construction. The constructor prepares the write paths once: an
 * insert-or-replace adapter, delete and update adapters keyed on id, and two reusable delete
 * statements filtered by user_id or console_id. Each write opens its own transaction and commits
 * only after setTransactionSuccessful, so a failure part way rolls the whole call back. Most reads
 * come in pairs: the plain variant returns LiveData whose query reruns each time the invalidation
 * tracker reports a change to the table, while the Statically variant runs once on the calling
 * thread and returns the result directly. The row-returning reads rebuild each entity column by
 * column, turning SQL NULL into Java null and stored longs into Date through the shared converter
 * instance.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltazo.daijishou.application_data.RoomDatabaseConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle, one converter and five prepared write helpers that every method
 * shares. Read queries are not cached here: each call acquires a fresh RoomSQLiteQuery, and the
 * LiveData variants keep theirs alive until the returned LiveData's callable is finalized.
 * Unchecked warnings are suppressed for the whole class because it casts generic Room types
 * throughout.
 */
@SuppressWarnings("unchecked")
public final class RetroAchievementsUserAwardDAO_Impl implements RetroAchievementsUserAwardDAO {
  /**
   * Every method goes through this handle, both for transactions and for queries. The LiveData
   * reads also use its invalidation tracker to learn when the table changes.
   */
  private final RoomDatabase db;

  /**
   * Used by insert and insertAll. Its SQL replaces any existing row whose id collides with the one
   * being written, so inserting an entity that carries a known id acts as an overwrite rather than
   * a failure.
   */
  private final EntityInsertionAdapter<RetroAchievementsUserAwardEntity> __insertionAdapterOfRetroAchievementsUserAwardEntity;

  /**
   * A single converter instance per DAO, shared by the insert and update bind routines and by all
   * row-returning reads. Both Date columns, award_at and last_updated_timestamp, pass through its
   * fromDate and toDate in both directions.
   */
  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  /**
   * Used by delete and deleteAll. Only the entity's id reaches the SQL, so the other fields of the
   * passed entity may hold any values.
   */
  private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserAwardEntity> __deletionAdapterOfRetroAchievementsUserAwardEntity;

  /**
   * Used by update and updateAll. It rewrites all thirteen columns of the row whose id matches the
   * entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserAwardEntity> __updateAdapterOfRetroAchievementsUserAwardEntity;

  /**
   * Reused across calls to deleteByUserId through acquire and release, rather than building a new
   * statement every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  /**
   * Reused across calls to deleteByConsoleId in the same acquire and release pattern as the
   * user-id statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConsoleId;

  /**
   * Builds the five write helpers against the same database. Each pairs a fixed SQL string with a
   * bind routine whose parameter positions must line up with the placeholders in that string. No
   * query runs here.
   */
  public RetroAchievementsUserAwardDAO_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    // The bind routine below fills thirteen placeholders in exactly the order the column list
    // names them. Adding or reordering a column means changing both the SQL and the bind positions
    // together.
    this.__insertionAdapterOfRetroAchievementsUserAwardEntity = new EntityInsertionAdapter<RetroAchievementsUserAwardEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, which makes SQLite pick a fresh rowid. For
        // example, an entity built with id 0 gets the next free id, and that id is returned by
        // insert. An entity with id 5 instead writes row 5, and OR REPLACE deletes any existing
        // row 5 first.
        return "INSERT OR REPLACE INTO `RetroAchievementsUserAwardEntity` (`id`,`user_id`,`award_type`,`award_data`,`award_data_extra`,`award_at`,`display_order`,`title`,`console_id`,`console_name`,`flags`,`image_url`,`last_updated_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 13 from the entity. Nullable fields go through an explicit null check
      // and bindNull. userId, awardType and title are bound with bindString without a check, so
      // the code expects those three to be non-null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsUserAwardEntity entity) {
        // A primitive id is always bound. The nullif in the SQL is what turns the value 0 into an
        // auto-assigned key.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getAwardType());
        // award_data is a primitive long, so this column always receives a number. The
        // user-id-and-award-data queries filter on this value.
        statement.bindLong(4, entity.getAwardData());
        // Boxed Integer: a null extra value is stored as SQL NULL, and any other value is widened
        // and stored with bindLong.
        if (entity.getAwardDataExtra() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAwardDataExtra());
        }
        // The award time goes through the converter to a Long before binding. If the converter
        // returns null, column 6 is left NULL. The column is named award_at while the entity
        // getter is getAwardedAt, and the reads below map the two the same way.
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getAwardedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // display_order is a primitive int and always set. selectAll and both by-ids queries sort
        // on this column.
        statement.bindLong(7, entity.getDisplayOrder());
        statement.bindString(8, entity.getTitle());
        // A null consoleId is stored as NULL. Such rows can never match the console_id = ? filters
        // further down, because comparing NULL with = never yields true in SQL.
        if (entity.getConsoleId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getConsoleId());
        }
        // Nullable text columns, console name here and image URL below, follow the same
        // null-to-NULL rule as the numeric ones.
        if (entity.getConsoleName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getConsoleName());
        }
        // flags is a boxed Integer. It is stored as a long when present and as NULL otherwise.
        if (entity.getFlags() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFlags());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImageUrl());
        }
        // Position 13 is converted the same way as position 6. A null timestamp is left as NULL
        // rather than stored as some default number.
        final Long _tmp_1 = __roomDatabaseConverters.fromDate(entity.getLastUpdatedTimestamp());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
      }
    };
    // Identifies the row to delete by primary key alone.
    this.__deletionAdapterOfRetroAchievementsUserAwardEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserAwardEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When no row has the given id, the statement affects nothing and no error is raised.
        return "DELETE FROM `RetroAchievementsUserAwardEntity` WHERE `id` = ?";
      }

      // Binds only position 1, the id. The rest of the entity is ignored.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsUserAwardEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The bind routine below repeats the insert's first thirteen positions and adds a fourteenth
    // for the WHERE clause.
    this.__updateAdapterOfRetroAchievementsUserAwardEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserAwardEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo only this statement and raise an exception.
        // The surrounding transaction in update or updateAll then ends without being marked
        // successful. When no row has the id, nothing changes and no row is created, unlike
        // insert.
        return "UPDATE OR ABORT `RetroAchievementsUserAwardEntity` SET `id` = ?,`user_id` = ?,`award_type` = ?,`award_data` = ?,`award_data_extra` = ?,`award_at` = ?,`display_order` = ?,`title` = ?,`console_id` = ?,`console_name` = ?,`flags` = ?,`image_url` = ?,`last_updated_timestamp` = ? WHERE `id` = ?";
      }

      // Positions 1 to 13 mirror the insert bind exactly, so any change to one bind routine must
      // be copied to the other.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsUserAwardEntity entity) {
        // SET id is bound from the same getId value as the WHERE id in position 14. That means an
        // update rewrites the row in place and never moves it to another key.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getAwardType());
        statement.bindLong(4, entity.getAwardData());
        if (entity.getAwardDataExtra() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getAwardDataExtra());
        }
        // The update path uses the same converter instance as insert, so a Date stored either way
        // reads back identically.
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getAwardedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, entity.getDisplayOrder());
        statement.bindString(8, entity.getTitle());
        // Setting consoleId to null in an update removes the row from any later console-based
        // delete or select.
        if (entity.getConsoleId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getConsoleId());
        }
        if (entity.getConsoleName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getConsoleName());
        }
        if (entity.getFlags() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getFlags());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImageUrl());
        }
        // As on insert, a null last-updated Date leaves column 13 NULL.
        final Long _tmp_1 = __roomDatabaseConverters.fromDate(entity.getLastUpdatedTimestamp());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        // Position 14 feeds the WHERE clause and picks the single row to overwrite.
        statement.bindLong(14, entity.getId());
      }
    };
    // Deletes every row for one user. The user id is bound on each call after acquire.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // This is a plain equality test, so user ids must match exactly, including case, under the
        // column's default collation.
        final String _query = "DELETE FROM RetroAchievementsUserAwardEntity WHERE user_id = ?";
        return _query;
      }
    };
    // Deletes every row carrying one console id. Rows whose console_id is NULL are left in place.
    this.__preparedStmtOfDeleteByConsoleId = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // consoleId is bound as a primitive long, so the parameter is never NULL.
        final String _query = "DELETE FROM RetroAchievementsUserAwardEntity WHERE console_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity in its own transaction and returns its rowid. That is the newly assigned id
   * when the entity's id was 0, or the entity's own id when it replaced an existing row.
   */
  @Override
  public long insert(final RetroAchievementsUserAwardEntity retroAchievementsUserAwardEntity) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    // Begins a transaction before the write so that an exception in the adapter leaves the
    // database unchanged.
    this.db.beginTransaction();
    try {
      // insertAndReturnId acquires the shared insert statement, binds the entity, executes it and
      // returns the row id SQLite reports for it.
      final long _result = this.__insertionAdapterOfRetroAchievementsUserAwardEntity.insertAndReturnId(retroAchievementsUserAwardEntity);
      // Only a transaction marked successful is committed by endTransaction. If the insert throws,
      // this line is skipped and the finally block rolls the work back.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether the insert succeeded or not, so no transaction is left open on this thread.
      this.db.endTransaction();
    }
  }

  /**
   * Inserts all entities in one transaction, so either every one is stored or, if any insert
   * throws, none are. The returned ids follow the argument order. For example, entities with ids
   * 0, 0 and 7 might give 12, 13 and 7. An empty argument list yields an empty list.
   */
  @Override
  public List<Long> insertAll(
      final RetroAchievementsUserAwardEntity... retroAchievementsGameRecordEntities) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every entity in the array rather than
      // preparing a new one per row.
      final List<Long> _result = this.__insertionAdapterOfRetroAchievementsUserAwardEntity.insertAndReturnIdsList(retroAchievementsGameRecordEntities);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Deletes the row matching the entity's id. A missing row is not treated as an error.
   */
  @Override
  public void delete(final RetroAchievementsUserAwardEntity retroAchievementsUserAwardEntity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the affected row count, but this method discards it and returns nothing.
      this.__deletionAdapterOfRetroAchievementsUserAwardEntity.handle(retroAchievementsUserAwardEntity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Deletes each passed entity by id inside one transaction. If one delete throws, the earlier
   * deletes in the same call are rolled back too.
   */
  @Override
  public void deleteAll(
      final RetroAchievementsUserAwardEntity... retroAchievementsGameRecordEntities) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handleMultiple binds and executes the delete once per entity, in argument order.
      this.__deletionAdapterOfRetroAchievementsUserAwardEntity.handleMultiple(retroAchievementsGameRecordEntities);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row whose id equals the entity's id. An entity whose id has no row
   * changes nothing.
   */
  @Override
  public void update(final RetroAchievementsUserAwardEntity retroAchievementsUserAwardEntity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // A constraint failure raised by the OR ABORT update reaches the caller after the finally
      // block rolls the transaction back.
      this.__updateAdapterOfRetroAchievementsUserAwardEntity.handle(retroAchievementsUserAwardEntity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Applies each update inside a single transaction, so partial results are not committed when one
   * of them fails.
   */
  @Override
  public void updateAll(
      final RetroAchievementsUserAwardEntity... retroAchievementsGameRecordEntities) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Each entity is bound and executed in turn on the shared update statement.
      this.__updateAdapterOfRetroAchievementsUserAwardEntity.handleMultiple(retroAchievementsGameRecordEntities);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Removes all of one user's rows and returns how many went. For example, three stored rows for
   * the given id return 3, and an unknown id returns 0.
   */
  @Override
  public int deleteByUserId(final String userId) {
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByUserId.acquire();
    int _argIndex = 1;
    // The bind happens on each acquire because a previous call may have left a different user id
    // bound.
    _stmt.bindString(_argIndex, userId);
    try {
      // The transaction is nested inside the acquire and release pair, so it ends before the
      // statement is released.
      this.db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows the DELETE removed, which becomes the
        // result once the transaction commits.
        final int _result = _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        this.db.endTransaction();
      }
    } finally {
      // Hands the statement back to the shared holder so the next call can reuse it.
      this.__preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  /**
   * Removes every row with the given console id and returns the count. Rows with a NULL console_id
   * are never counted or removed.
   */
  @Override
  public int deleteByConsoleId(final long consoleId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByConsoleId.acquire();
    int _argIndex = 1;
    // consoleId is a primitive long, so it is bound as a number and never as NULL.
    _stmt.bindLong(_argIndex, consoleId);
    try {
      this.db.beginTransaction();
      try {
        // The count is read before the commit, but it is returned only on the path where
        // setTransactionSuccessful has run.
        final int _result = _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
        return _result;
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteByConsoleId.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that recounts the table after each change the invalidation tracker reports.
   * Its value can be null only when the cursor is empty or the count column is NULL.
   */
  @Override
  public LiveData<Integer> countAll() {
    // COUNT(id) counts the rows whose id is not NULL. It returns exactly one row even on an empty
    // table, in which case the value is 0.
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsUserAwardEntity";
    // Acquired once, with zero parameters. The same query object serves every rerun of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table invalidates this LiveData. The false
    // argument means the query does not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserAwardEntity"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The query runs through DBUtil without copying the cursor and without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // If the cursor has no first row, the LiveData emits null instead of 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in the count column is passed on as null rather than read as a number.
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
          _cursor.close();
        }
      }

      // The query object is returned to Room's pool only when this callable is garbage-collected,
      // which ties its lifetime to the LiveData rather than to a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A blocking count that returns a primitive int, so it has no null case: an empty cursor yields
   * 0.
   */
  @Override
  public int countAllStatically() {
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsUserAwardEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard comes after the query is acquired but before it runs, so a failed check never
    // opens a cursor.
    this.db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread. Android generally forbids database work on the
    // main thread, which makes this a background-thread call.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0 as an int. A NULL there is not checked, unlike in the LiveData variant.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Reached only when the cursor has no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of every award, ordered by display_order ascending. Rows with equal
   * display_order come out in an order SQL does not fix.
   */
  @Override
  public LiveData<List<RetroAchievementsUserAwardEntity>> selectAll() {
    // SELECT * ties the mapping below to the table's columns by name, not by position.
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity ORDER BY display_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each invalidation of the table reruns the callable below and pushes a freshly built list to
    // observers.
    return db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserAwardEntity"}, false, new Callable<List<RetroAchievementsUserAwardEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsUserAwardEntity> call() throws Exception {
        // Each run opens a new cursor on the same query object, which stays valid between runs.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow raises an exception when a column is absent, so a schema that
          // lacks a column fails at once rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
          final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
          final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
          final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // Sized up front from the cursor's row count to avoid growing the list during the loop.
          final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty table gives an empty list rather
          // than null.
          while (_cursor.moveToNext()) {
            final RetroAchievementsUserAwardEntity _item;
            final long _tmpId;
            // The id is read as a primitive with no NULL check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            // Text columns are checked for NULL even though the insert path binds userId,
            // awardType and title unconditionally. A row written by other SQL can still hold NULL
            // here.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAwardType;
            if (_cursor.isNull(_cursorIndexOfAwardType)) {
              _tmpAwardType = null;
            } else {
              _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
            }
            final long _tmpAwardData;
            // award_data is read straight into a primitive long with no NULL branch, matching the
            // always-bound insert side.
            _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
            final Integer _tmpAwardDataExtra;
            if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
              _tmpAwardDataExtra = null;
            } else {
              // award_data_extra was stored with bindLong but is read back with getInt to fill the
              // entity's Integer field.
              _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
            }
            final Long _tmp;
            // A NULL award_at becomes a null Long, which is then passed to the converter.
            if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
            }
            final Date _tmpAwardedAt;
            // toDate receives null whenever the column was NULL, so a stored NULL reaches the
            // entity however the converter maps it.
            _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
            final int _tmpDisplayOrder;
            // display_order is read as a primitive int with no NULL check.
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpConsoleId;
            // console_id is rebuilt as a boxed Long so that a NULL in the database stays
            // distinguishable from 0.
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Integer _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            final Date _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            // The thirteen constructor arguments follow the same order as the insert's column
            // list. Swapping two values of the same type, such as consoleName and imageUrl, would
            // compile but silently mix up fields.
            _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run. The query object is kept for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Lets the pooled query go back to Room only when the LiveData's callable is no longer
      // reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of all awards in display_order. It returns an empty list, not null, when the
   * table has no rows.
   */
  @Override
  public List<RetroAchievementsUserAwardEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity ORDER BY display_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard precedes the query, as in every Statically variant.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
      final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
      final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      // This method builds each entity exactly as the LiveData version does. Changes to the row
      // mapping must be copied to all ten row-mapping blocks in this class.
      final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsUserAwardEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final long _tmpAwardData;
        _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
        final Integer _tmpAwardDataExtra;
        if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
          _tmpAwardDataExtra = null;
        } else {
          _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
        }
        final Date _tmpAwardedAt;
        _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Integer _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        final Date _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData variants, the query object is released at once, because nothing reuses
      // it after this call.
      _statement.release();
    }
  }

  /**
   * Observes the single row with the given id. The LiveData holds null while no such row exists
   * and updates when one is inserted.
   */
  @Override
  public LiveData<RetroAchievementsUserAwardEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE id = ?";
    // One placeholder, bound right after acquisition and reused unchanged on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The whole table is watched, so a write to any row reruns this lookup even when the watched
    // row did not change.
    return db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserAwardEntity"}, false, new Callable<RetroAchievementsUserAwardEntity>() {
      @Override
      @Nullable
      public RetroAchievementsUserAwardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
          final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
          final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
          final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final RetroAchievementsUserAwardEntity _result;
          // Only the first row is read. Since id is the match key, at most one row is expected.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAwardType;
            if (_cursor.isNull(_cursorIndexOfAwardType)) {
              _tmpAwardType = null;
            } else {
              _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
            }
            final long _tmpAwardData;
            _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
            final Integer _tmpAwardDataExtra;
            if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
              _tmpAwardDataExtra = null;
            } else {
              _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
            }
            final Date _tmpAwardedAt;
            _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Integer _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            final Date _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _result = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
          } else {
            // No matching row gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query once the callable that owns it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by id. It returns the entity, or null when no row has that id.
   */
  @Override
  public RetroAchievementsUserAwardEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
      final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
      final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final RetroAchievementsUserAwardEntity _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final long _tmpAwardData;
        _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
        final Integer _tmpAwardDataExtra;
        if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
          _tmpAwardDataExtra = null;
        } else {
          _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
        }
        final Date _tmpAwardedAt;
        _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Integer _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        final Date _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _result = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
      } else {
        // Callers must handle this null when the id is unknown.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the rows whose id is in the given set, ordered by display_order rather than by
   * argument order. Duplicate ids in the array still match each row only once, because IN tests
   * membership.
   */
  @Override
  public LiveData<List<RetroAchievementsUserAwardEntity>> selectByIds(final long... ids) {
    // The SQL is assembled at call time because the number of placeholders depends on how many ids
    // are passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RetroAchievementsUserAwardEntity WHERE id IN (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes one question mark per id, separated by commas. Three ids give "id
    // IN (?,?,?)", and no ids give an empty list that matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Here display_order has no direction keyword, which SQL treats as ascending, the same as in
    // selectAll.
    _stringBuilder.append(") ORDER BY display_order");
    final String _sql = _stringBuilder.toString();
    // The only parameters are the ids, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at position 1. For ids {4, 9, 2}, positions 1, 2 and 3 receive 4, 9 and 2.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The ids are bound once, before the LiveData exists, so every rerun filters on the same set.
    return db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserAwardEntity"}, false, new Callable<List<RetroAchievementsUserAwardEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsUserAwardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
          final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
          final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
          final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // The list is built and filled the same way as in selectAll, one entity per matched row.
          final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsUserAwardEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAwardType;
            if (_cursor.isNull(_cursorIndexOfAwardType)) {
              _tmpAwardType = null;
            } else {
              _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
            }
            final long _tmpAwardData;
            _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
            final Integer _tmpAwardDataExtra;
            if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
              _tmpAwardDataExtra = null;
            } else {
              _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
            }
            final Date _tmpAwardedAt;
            _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Integer _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            final Date _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _item_1 = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
            _result.add(_item_1);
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
   * Blocking form of the id-set query. It builds the same placeholder SQL, binds the ids in array
   * order and returns rows ordered by display_order.
   */
  @Override
  public List<RetroAchievementsUserAwardEntity> selectByIdsStatically(final long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RetroAchievementsUserAwardEntity WHERE id IN (");
    final int _inputSize = ids.length;
    // As in the LiveData version, the placeholder count always equals ids.length, so bind
    // positions and question marks stay in step.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY display_order");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The guard runs after all ids are bound but before the query executes.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
      final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
      final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      // An empty id array, or ids with no stored rows, give an empty list here.
      final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsUserAwardEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final long _tmpAwardData;
        _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
        final Integer _tmpAwardDataExtra;
        if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
          _tmpAwardDataExtra = null;
        } else {
          _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
        }
        final Date _tmpAwardedAt;
        _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Integer _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        final Date _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item_1 = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes every award for one user. The SQL has no ORDER BY, so callers that need a stable
   * order must sort the list themselves.
   */
  @Override
  public LiveData<List<RetroAchievementsUserAwardEntity>> selectByUserId(final String userId) {
    // Matches user_id by plain equality, the same test deleteByUserId uses, so the two methods
    // select the same rows.
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The user id is bound as text at position 1 and kept for the lifetime of the LiveData.
    _statement.bindString(_argIndex, userId);
    return db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserAwardEntity"}, false, new Callable<List<RetroAchievementsUserAwardEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsUserAwardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
          final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
          final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
          final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // A user with no stored awards yields an empty list, not null.
          final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsUserAwardEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAwardType;
            if (_cursor.isNull(_cursorIndexOfAwardType)) {
              _tmpAwardType = null;
            } else {
              _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
            }
            final long _tmpAwardData;
            _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
            final Integer _tmpAwardDataExtra;
            if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
              _tmpAwardDataExtra = null;
            } else {
              _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
            }
            final Date _tmpAwardedAt;
            _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Integer _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            final Date _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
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
   * Blocking variant of the per-user query, with the same unsorted result.
   */
  @Override
  public List<RetroAchievementsUserAwardEntity> selectByUserIdStatically(final String userId) {
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound query is released in the finally block at the end of this method, after the cursor
    // closes.
    _statement.bindString(_argIndex, userId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
      final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
      final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsUserAwardEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final long _tmpAwardData;
        _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
        final Integer _tmpAwardDataExtra;
        if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
          _tmpAwardDataExtra = null;
        } else {
          _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
        }
        final Date _tmpAwardedAt;
        _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Integer _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        final Date _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the rows that match both a user id and one award_data value. The result is a list
   * because nothing in this code limits the match to a single row.
   */
  @Override
  public LiveData<List<RetroAchievementsUserAwardEntity>> selectByUserIdAndAwardData(
      final String userId, final long awardData) {
    // Both conditions must hold, so a row with the right award_data but another user_id is
    // excluded.
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE user_id = ? AND award_data = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Position 2 takes award_data as a long, matching how the insert binds that column.
    _argIndex = 2;
    _statement.bindLong(_argIndex, awardData);
    return db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserAwardEntity"}, false, new Callable<List<RetroAchievementsUserAwardEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsUserAwardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
          final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
          final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
          final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // Each matched row is mapped into a new entity, exactly as in the other list queries.
          final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsUserAwardEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAwardType;
            if (_cursor.isNull(_cursorIndexOfAwardType)) {
              _tmpAwardType = null;
            } else {
              _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
            }
            final long _tmpAwardData;
            _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
            final Integer _tmpAwardDataExtra;
            if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
              _tmpAwardDataExtra = null;
            } else {
              _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
            }
            final Date _tmpAwardedAt;
            _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Integer _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            final Date _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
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
   * One-shot form of the user-and-award-data lookup. It returns an empty list when either
   * condition matches nothing.
   */
  @Override
  public List<RetroAchievementsUserAwardEntity> selectByUserIdAndAwardDataStatically(
      final String userId, final long awardData) {
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE user_id = ? AND award_data = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, awardData);
    // Both parameters are bound before the guard, so a rejected call does no database work.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
      final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
      final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsUserAwardEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final long _tmpAwardData;
        _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
        final Integer _tmpAwardDataExtra;
        if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
          _tmpAwardDataExtra = null;
        } else {
          _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
        }
        final Date _tmpAwardedAt;
        _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Integer _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        final Date _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the rows for one console. Rows stored with a NULL console_id cannot appear, because
   * the parameter is a non-null long.
   */
  @Override
  public LiveData<List<RetroAchievementsUserAwardEntity>> selectByConsoleId(final long consoleId) {
    // There is no ORDER BY, so row order in the emitted lists is not fixed.
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE console_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, consoleId);
    return db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsUserAwardEntity"}, false, new Callable<List<RetroAchievementsUserAwardEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsUserAwardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
          final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
          final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
          final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // The console id is read back into a boxed Long even though every row here matched a
          // non-null value.
          final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsUserAwardEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpAwardType;
            if (_cursor.isNull(_cursorIndexOfAwardType)) {
              _tmpAwardType = null;
            } else {
              _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
            }
            final long _tmpAwardData;
            _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
            final Integer _tmpAwardDataExtra;
            if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
              _tmpAwardDataExtra = null;
            } else {
              _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
            }
            final Date _tmpAwardedAt;
            _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Integer _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            final Date _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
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
   * Blocking per-console query. It matches the same rows deleteByConsoleId would remove, so it can
   * preview that delete.
   */
  @Override
  public List<RetroAchievementsUserAwardEntity> selectByConsoleIdStatically(final long consoleId) {
    final String _sql = "SELECT * FROM RetroAchievementsUserAwardEntity WHERE console_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Position 1 carries the console id as a primitive long.
    _statement.bindLong(_argIndex, consoleId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "award_type");
      final int _cursorIndexOfAwardData = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data");
      final int _cursorIndexOfAwardDataExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "award_data_extra");
      final int _cursorIndexOfAwardedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "award_at");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "display_order");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final List<RetroAchievementsUserAwardEntity> _result = new ArrayList<RetroAchievementsUserAwardEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsUserAwardEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAwardType;
        if (_cursor.isNull(_cursorIndexOfAwardType)) {
          _tmpAwardType = null;
        } else {
          _tmpAwardType = _cursor.getString(_cursorIndexOfAwardType);
        }
        final long _tmpAwardData;
        _tmpAwardData = _cursor.getLong(_cursorIndexOfAwardData);
        final Integer _tmpAwardDataExtra;
        if (_cursor.isNull(_cursorIndexOfAwardDataExtra)) {
          _tmpAwardDataExtra = null;
        } else {
          _tmpAwardDataExtra = _cursor.getInt(_cursorIndexOfAwardDataExtra);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAwardedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAwardedAt);
        }
        final Date _tmpAwardedAt;
        _tmpAwardedAt = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Integer _tmpFlags;
        if (_cursor.isNull(_cursorIndexOfFlags)) {
          _tmpFlags = null;
        } else {
          _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        final Date _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item = new RetroAchievementsUserAwardEntity(_tmpId,_tmpUserId,_tmpAwardType,_tmpAwardData,_tmpAwardDataExtra,_tmpAwardedAt,_tmpDisplayOrder,_tmpTitle,_tmpConsoleId,_tmpConsoleName,_tmpFlags,_tmpImageUrl,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converters that Room must supply from outside. RoomDatabaseConverters is
   * created directly by the field above instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
