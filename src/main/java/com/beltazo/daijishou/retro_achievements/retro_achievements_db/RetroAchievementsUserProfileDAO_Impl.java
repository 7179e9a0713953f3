/*
 * Implements the user-profile DAO on a Room database: the constructor builds three statement
 * adapters that bind an entity's twelve fields to an INSERT OR REPLACE, a DELETE by id and an
 * UPDATE OR ABORT statement, and each write method runs one adapter call inside its own
 * transaction. Reads come in two forms: LiveData methods whose query is rerun whenever the
 * invalidation tracker reports a change to the profile table, and "Statically" methods that query
 * once on the calling thread and return the value directly. List and date fields pass through the
 * one shared converters instance, turning lists into strings and dates into nullable Longs on
 * write, and back again on read.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.beltazo.daijishou.application_data.RoomDatabaseConverters;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RetroAchievementsUserProfileDAO_Impl implements RetroAchievementsUserProfileDAO {
  /**
   * Database that every adapter and query runs against; it also supplies the transactions and the
   * invalidation tracker the LiveData reads subscribe to.
   */
  private final RoomDatabase __db;

  /**
   * One converters instance shared by the three bind methods and both select paths, so a value
   * written through it is read back through the same class.
   */
  private final RoomDatabaseConverters roomDatabaseConverters = new RoomDatabaseConverters();

  /**
   * Insert adapter whose INSERT OR REPLACE means inserting a profile whose id already exists
   * replaces that row instead of failing on the key.
   */
  private final EntityInsertionAdapter<RetroAchievementsUserProfileEntity> __insertionAdapterOfRetroAchievementsUserProfileEntity;

  /**
   * Delete adapter; it matches rows on id alone, so the other fields of the passed entity play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserProfileEntity> __deletionAdapterOfRetroAchievementsUserProfileEntity;

  /**
   * Update adapter; it rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserProfileEntity> __updateAdapterOfRetroAchievementsUserProfileEntity;

  public RetroAchievementsUserProfileDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetroAchievementsUserProfileEntity = new EntityInsertionAdapter<RetroAchievementsUserProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RetroAchievementsUserProfileEntity` (`id`,`url`,`image_url`,`softcore_points`,`hardcore_points`,`rich_presence_msg`,`motto`,`last_game_id`,`average_completion_percentage`,`recent_played_game_ids`,`completion_progress_game_ids`,`last_updated_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          RetroAchievementsUserProfileEntity value) {
        // The id is bound with no null check, unlike the nullable text columns below, so an entity
        // must carry a non-null id before it is written.
        stmt.bindString(1, value.getId());
        // Nullable text columns (url, image url, rich presence, motto) are stored as SQL NULL when
        // absent rather than as an empty string.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // Both point totals come from primitives and are widened to long, so they have no null
        // case.
        stmt.bindLong(4, value.getSoftcorePoints());
        stmt.bindLong(5, value.getHardcorePoints());
        if (value.getRichPresenceMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRichPresenceMsg());
        }
        if (value.getMotto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMotto());
        }
        // The last game id is a boxed Long, so a profile with no last game is stored as NULL and
        // read back as null.
        if (value.getLastGameID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastGameID());
        }
        // The float percentage is widened to double for binding; it is read back with getFloat, so
        // it round-trips at float precision.
        stmt.bindDouble(9, value.getAverageCompletionPercentage());
        // The game-id lists are stored as the converter's string form and bound with bindString
        // and no null branch, so these two columns rely on the converter returning a string.
        final String _tmp = roomDatabaseConverters.fromMutableLongList(value.getRecentPlayedGameIds());
        stmt.bindString(10, _tmp);
        final String _tmp_1 = roomDatabaseConverters.fromMutableLongList(value.getCompletionProgressGameIds());
        stmt.bindString(11, _tmp_1);
        // A null Date yields a null Long from the converter, which is bound as NULL; otherwise the
        // Long is stored in the integer column.
        final Long _tmp_2 = roomDatabaseConverters.fromDate(value.getLastUpdatedTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfRetroAchievementsUserProfileEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `RetroAchievementsUserProfileEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          RetroAchievementsUserProfileEntity value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfRetroAchievementsUserProfileEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserProfileEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and raise an error instead of
        // replacing or ignoring; a WHERE that matches no row simply changes nothing.
        return "UPDATE OR ABORT `RetroAchievementsUserProfileEntity` SET `id` = ?,`url` = ?,`image_url` = ?,`softcore_points` = ?,`hardcore_points` = ?,`rich_presence_msg` = ?,`motto` = ?,`last_game_id` = ?,`average_completion_percentage` = ?,`recent_played_game_ids` = ?,`completion_progress_game_ids` = ?,`last_updated_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          RetroAchievementsUserProfileEntity value) {
        stmt.bindString(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        stmt.bindLong(4, value.getSoftcorePoints());
        stmt.bindLong(5, value.getHardcorePoints());
        if (value.getRichPresenceMsg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRichPresenceMsg());
        }
        if (value.getMotto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMotto());
        }
        if (value.getLastGameID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLastGameID());
        }
        stmt.bindDouble(9, value.getAverageCompletionPercentage());
        final String _tmp = roomDatabaseConverters.fromMutableLongList(value.getRecentPlayedGameIds());
        stmt.bindString(10, _tmp);
        final String _tmp_1 = roomDatabaseConverters.fromMutableLongList(value.getCompletionProgressGameIds());
        stmt.bindString(11, _tmp_1);
        final Long _tmp_2 = roomDatabaseConverters.fromDate(value.getLastUpdatedTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        // The WHERE id is bound from the same getId() as column 1, so an update can never change a
        // row's id; to move a profile to a new id it has to be inserted.
        stmt.bindString(13, value.getId());
      }
    };
  }

  @Override
  public long insert(final RetroAchievementsUserProfileEntity retroAchievementsUserProfileEntity) {
    // The write is wrapped in a transaction; if insertAndReturnId throws, setTransactionSuccessful
    // is skipped and endTransaction in the finally rolls the work back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the inserted row; with OR REPLACE, a clash on id
      // deletes the old row and inserts a new one.
      long _result = __insertionAdapterOfRetroAchievementsUserProfileEntity.insertAndReturnId(retroAchievementsUserProfileEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(
      final RetroAchievementsUserProfileEntity... retroAchievementsUserProfileEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction, so one failure rolls back the whole batch;
      // the returned ids follow the argument order.
      List<Long> _result = __insertionAdapterOfRetroAchievementsUserProfileEntity.insertAndReturnIdsList(retroAchievementsUserProfileEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RetroAchievementsUserProfileEntity retroAchievementsUserProfileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is dropped, so deleting an absent
      // profile ends silently.
      __deletionAdapterOfRetroAchievementsUserProfileEntity.handle(retroAchievementsUserProfileEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(
      final RetroAchievementsUserProfileEntity... retroAchievementsUserProfileEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is deleted inside the same transaction, so the batch is all or nothing.
      __deletionAdapterOfRetroAchievementsUserProfileEntity.handleMultiple(retroAchievementsUserProfileEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RetroAchievementsUserProfileEntity retroAchievementsUserProfileEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table updates zero rows without error; it is not
      // inserted.
      __updateAdapterOfRetroAchievementsUserProfileEntity.handle(retroAchievementsUserProfileEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(
      final RetroAchievementsUserProfileEntity... retroAchievementsUserProfileEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every given entity in one transaction; a failure on any of them rolls back the
      // ones already applied.
      __updateAdapterOfRetroAchievementsUserProfileEntity.handleMultiple(retroAchievementsUserProfileEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> countAll() {
    // COUNT(id) counts only rows with a non-null id, which, given how insert binds the id, is
    // every row written through this DAO.
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsUserProfileEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable is rerun each time the tracker sees the profile table change, so observers get
    // a fresh count after every insert, delete or update; false marks the query as not needing a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserProfileEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT always returns one non-null row, so the null branches here and on a missing
            // row are not reached in practice.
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

      // The pooled statement is reused by every rerun of the Callable, so it is released only when
      // the Callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countAllStatically() {
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsUserProfileEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread, so unlike countAll it gives one snapshot with no
    // later updates.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // If no row came back this method returns 0, whereas countAll would emit null in the same
        // case.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally because this statement is used once, unlike the LiveData variants
      // that keep theirs alive.
      _statement.release();
    }
  }

  @Override
  public LiveData<RetroAchievementsUserProfileEntity> selectById(final String id) {
    // lower() on both sides makes the match case-insensitive for ASCII letters: a stored id
    // "Player1" is found by "player1" or "PLAYER1"; SQLite's lower() does not fold non-ASCII
    // letters.
    final String _sql = "SELECT * FROM RetroAchievementsUserProfileEntity WHERE lower(id) = lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The profile is re-queried on any change to the table, not only changes to this id, so
    // observers may receive the same profile again unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserProfileEntity"}, false, new Callable<RetroAchievementsUserProfileEntity>() {
      @Override
      public RetroAchievementsUserProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order SELECT * returns them in does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfSoftcorePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "softcore_points");
          final int _cursorIndexOfHardcorePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "hardcore_points");
          final int _cursorIndexOfRichPresenceMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_presence_msg");
          final int _cursorIndexOfMotto = CursorUtil.getColumnIndexOrThrow(_cursor, "motto");
          final int _cursorIndexOfLastGameID = CursorUtil.getColumnIndexOrThrow(_cursor, "last_game_id");
          final int _cursorIndexOfAverageCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "average_completion_percentage");
          final int _cursorIndexOfRecentPlayedGameIds = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_played_game_ids");
          final int _cursorIndexOfCompletionProgressGameIds = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_progress_game_ids");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final RetroAchievementsUserProfileEntity _result;
          // Only the first row is read; since ids differing only in case all match and there is no
          // ORDER BY, which one comes first is not fixed.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // The id is read without a null check, matching the way insert and update bind it
            // without one.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpSoftcorePoints;
            _tmpSoftcorePoints = _cursor.getInt(_cursorIndexOfSoftcorePoints);
            final int _tmpHardcorePoints;
            _tmpHardcorePoints = _cursor.getInt(_cursorIndexOfHardcorePoints);
            final String _tmpRichPresenceMsg;
            if (_cursor.isNull(_cursorIndexOfRichPresenceMsg)) {
              _tmpRichPresenceMsg = null;
            } else {
              _tmpRichPresenceMsg = _cursor.getString(_cursorIndexOfRichPresenceMsg);
            }
            final String _tmpMotto;
            if (_cursor.isNull(_cursorIndexOfMotto)) {
              _tmpMotto = null;
            } else {
              _tmpMotto = _cursor.getString(_cursorIndexOfMotto);
            }
            final Long _tmpLastGameID;
            if (_cursor.isNull(_cursorIndexOfLastGameID)) {
              _tmpLastGameID = null;
            } else {
              _tmpLastGameID = _cursor.getLong(_cursorIndexOfLastGameID);
            }
            final float _tmpAverageCompletionPercentage;
            // getFloat narrows the stored double back to the entity's float type.
            _tmpAverageCompletionPercentage = _cursor.getFloat(_cursorIndexOfAverageCompletionPercentage);
            final List<Long> _tmpRecentPlayedGameIds;
            final String _tmp_1;
            // The list columns are read as strings with no null check and handed to the converter,
            // which rebuilds the mutable Long lists.
            _tmp_1 = _cursor.getString(_cursorIndexOfRecentPlayedGameIds);
            _tmpRecentPlayedGameIds = roomDatabaseConverters.toMutableLongList(_tmp_1);
            final List<Long> _tmpCompletionProgressGameIds;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCompletionProgressGameIds);
            _tmpCompletionProgressGameIds = roomDatabaseConverters.toMutableLongList(_tmp_2);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            // A NULL timestamp column reaches the converter as a null Long, and its result becomes
            // the entity's date.
            _tmpLastUpdatedTimestamp = roomDatabaseConverters.toDate(_tmp_3);
            // Arguments follow the entity constructor's parameter order, which must stay in step
            // with the twelve columns read above.
            _result = new RetroAchievementsUserProfileEntity(_tmpId,_tmpUrl,_tmpImageUrl,_tmpSoftcorePoints,_tmpHardcorePoints,_tmpRichPresenceMsg,_tmpMotto,_tmpLastGameID,_tmpAverageCompletionPercentage,_tmpRecentPlayedGameIds,_tmpCompletionProgressGameIds,_tmpLastUpdatedTimestamp);
          } else {
            // With no matching id, the LiveData emits null instead of an entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only once the Callable is finalized, since every rerun binds
      // nothing new and reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RetroAchievementsUserProfileEntity selectByIdStatically(final String id) {
    final String _sql = "SELECT * FROM RetroAchievementsUserProfileEntity WHERE lower(id) = lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Runs on the caller's thread and returns one result; later changes to the row are not
    // reflected.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfSoftcorePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "softcore_points");
      final int _cursorIndexOfHardcorePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "hardcore_points");
      final int _cursorIndexOfRichPresenceMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "rich_presence_msg");
      final int _cursorIndexOfMotto = CursorUtil.getColumnIndexOrThrow(_cursor, "motto");
      final int _cursorIndexOfLastGameID = CursorUtil.getColumnIndexOrThrow(_cursor, "last_game_id");
      final int _cursorIndexOfAverageCompletionPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "average_completion_percentage");
      final int _cursorIndexOfRecentPlayedGameIds = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_played_game_ids");
      final int _cursorIndexOfCompletionProgressGameIds = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_progress_game_ids");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final RetroAchievementsUserProfileEntity _result;
      // Reads the first matching row with the same per-column null handling and conversions as
      // selectById.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final int _tmpSoftcorePoints;
        _tmpSoftcorePoints = _cursor.getInt(_cursorIndexOfSoftcorePoints);
        final int _tmpHardcorePoints;
        _tmpHardcorePoints = _cursor.getInt(_cursorIndexOfHardcorePoints);
        final String _tmpRichPresenceMsg;
        if (_cursor.isNull(_cursorIndexOfRichPresenceMsg)) {
          _tmpRichPresenceMsg = null;
        } else {
          _tmpRichPresenceMsg = _cursor.getString(_cursorIndexOfRichPresenceMsg);
        }
        final String _tmpMotto;
        if (_cursor.isNull(_cursorIndexOfMotto)) {
          _tmpMotto = null;
        } else {
          _tmpMotto = _cursor.getString(_cursorIndexOfMotto);
        }
        final Long _tmpLastGameID;
        if (_cursor.isNull(_cursorIndexOfLastGameID)) {
          _tmpLastGameID = null;
        } else {
          _tmpLastGameID = _cursor.getLong(_cursorIndexOfLastGameID);
        }
        final float _tmpAverageCompletionPercentage;
        _tmpAverageCompletionPercentage = _cursor.getFloat(_cursorIndexOfAverageCompletionPercentage);
        final List<Long> _tmpRecentPlayedGameIds;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRecentPlayedGameIds);
        _tmpRecentPlayedGameIds = roomDatabaseConverters.toMutableLongList(_tmp_1);
        final List<Long> _tmpCompletionProgressGameIds;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCompletionProgressGameIds);
        _tmpCompletionProgressGameIds = roomDatabaseConverters.toMutableLongList(_tmp_2);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = roomDatabaseConverters.toDate(_tmp_3);
        _result = new RetroAchievementsUserProfileEntity(_tmpId,_tmpUrl,_tmpImageUrl,_tmpSoftcorePoints,_tmpHardcorePoints,_tmpRichPresenceMsg,_tmpMotto,_tmpLastGameID,_tmpAverageCompletionPercentage,_tmpRecentPlayedGameIds,_tmpCompletionProgressGameIds,_tmpLastUpdatedTimestamp);
      } else {
        // Returns null when no stored id matches case-insensitively.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally so the pooled statement goes back even if reading a column throws.
      _statement.release();
    }
  }

  /**
   * Lists no converters needing outside provision; the converters instance used here is created
   * directly in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
