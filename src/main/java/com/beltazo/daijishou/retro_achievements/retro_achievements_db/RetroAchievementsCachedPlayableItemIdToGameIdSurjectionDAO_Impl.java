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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.beltazo.daijishou.application_data.RoomDatabaseConverters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO_Impl implements RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> __insertionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> __deletionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity;

  private final EntityDeletionOrUpdateAdapter<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> __updateAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlayableItemId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO_Impl(
      @NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = new EntityInsertionAdapter<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity` (`id`,`is_permanent`,`playable_item_id`,`game_id`,`last_updated_timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = entity.isPermanent() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getPlayableItemId());
        statement.bindLong(4, entity.getGameId());
        final Long _tmp_1 = __roomDatabaseConverters.fromDate(entity.getLastUpdatedTimestamp());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity` SET `id` = ?,`is_permanent` = ?,`playable_item_id` = ?,`game_id` = ?,`last_updated_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = entity.isPermanent() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getPlayableItemId());
        statement.bindLong(4, entity.getGameId());
        final Long _tmp_1 = __roomDatabaseConverters.fromDate(entity.getLastUpdatedTimestamp());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByPlayableItemId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE playable_item_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity... retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.insertAndReturnIdsList(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.insertAndReturnId(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity... retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.handleMultiple(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.handle(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity... retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.handleMultiple(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.handle(retroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPlayableItemId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlayableItemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPlayableItemId.release(_stmt);
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity selectByIdStatically(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_permanent");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsPermanent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPermanent);
        _tmpIsPermanent = _tmp != 0;
        final long _tmpPlayableItemId;
        _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _result = new RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(_tmpId,_tmpIsPermanent,_tmpPlayableItemId,_tmpGameId,_tmpLastUpdatedTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> selectById(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity"}, false, new Callable<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>() {
      @Override
      @Nullable
      public RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_permanent");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsPermanent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPermanent);
            _tmpIsPermanent = _tmp != 0;
            final long _tmpPlayableItemId;
            _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _result = new RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(_tmpId,_tmpIsPermanent,_tmpPlayableItemId,_tmpGameId,_tmpLastUpdatedTimestamp);
          } else {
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

  @Override
  public RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity selectByPlayableItemIdStatically(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE playable_item_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_permanent");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsPermanent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPermanent);
        _tmpIsPermanent = _tmp != 0;
        final long _tmpPlayableItemId;
        _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _result = new RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(_tmpId,_tmpIsPermanent,_tmpPlayableItemId,_tmpGameId,_tmpLastUpdatedTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> selectByPlayableItemId(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE playable_item_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity"}, false, new Callable<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>() {
      @Override
      @Nullable
      public RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_permanent");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsPermanent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPermanent);
            _tmpIsPermanent = _tmp != 0;
            final long _tmpPlayableItemId;
            _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _result = new RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(_tmpId,_tmpIsPermanent,_tmpPlayableItemId,_tmpGameId,_tmpLastUpdatedTimestamp);
          } else {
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

  @Override
  public List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> selectByGameIdStatically(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE game_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_permanent");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> _result = new ArrayList<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsPermanent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPermanent);
        _tmpIsPermanent = _tmp != 0;
        final long _tmpPlayableItemId;
        _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item = new RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(_tmpId,_tmpIsPermanent,_tmpPlayableItemId,_tmpGameId,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>> selectByGameId(
      final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity WHERE game_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity"}, false, new Callable<List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>>() {
      @Override
      @Nullable
      public List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> call() throws
          Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPermanent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_permanent");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final List<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity> _result = new ArrayList<RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpIsPermanent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPermanent);
            _tmpIsPermanent = _tmp != 0;
            final long _tmpPlayableItemId;
            _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _item = new RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(_tmpId,_tmpIsPermanent,_tmpPlayableItemId,_tmpGameId,_tmpLastUpdatedTimestamp);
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

  @Override
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countAllStatically() {
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
