package com.beltazo.daijishou.daijishou_library_db;

import android.database.Cursor;
import android.os.Parcelable;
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
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDAO_Impl implements EventDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<EventEntity> __deletionAdapterOfEventEntity;

  private final EntityDeletionOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByPlatformId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByPlayerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByPlayableItemId;

  public EventDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `EventEntity` (`id`,`event`,`timestamp`,`playable_item_id`,`platform_id`,`player_id`,`parcelable`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEvent());
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getPlayableItemId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPlayableItemId());
        }
        if (entity.getPlatformId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlatformId());
        }
        if (entity.getPlayerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPlayerId());
        }
        final String _tmp_1 = __roomDatabaseConverters.fromParcelable(entity.getParcelable());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        if (entity.getExtra() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExtra());
        }
      }
    };
    this.__deletionAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EventEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `EventEntity` SET `id` = ?,`event` = ?,`timestamp` = ?,`playable_item_id` = ?,`platform_id` = ?,`player_id` = ?,`parcelable` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEvent());
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getPlayableItemId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPlayableItemId());
        }
        if (entity.getPlatformId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getPlatformId());
        }
        if (entity.getPlayerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPlayerId());
        }
        final String _tmp_1 = __roomDatabaseConverters.fromParcelable(entity.getParcelable());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        if (entity.getExtra() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExtra());
        }
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EventEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EventEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByPlatformId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EventEntity WHERE platform_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByPlayerId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EventEntity WHERE player_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByPlayableItemId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM EventEntity WHERE playable_item_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final EventEntity eventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEventEntity.insertAndReturnId(eventEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final EventEntity... eventEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfEventEntity.insertAndReturnIdsList(eventEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventEntity eventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventEntity.handle(eventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final EventEntity... eventEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventEntity.handleMultiple(eventEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventEntity eventEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventEntity.handle(eventEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final EventEntity... eventEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventEntity.handleMultiple(eventEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
  public void deleteAllByPlatformId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByPlatformId.acquire();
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
      __preparedStmtOfDeleteAllByPlatformId.release(_stmt);
    }
  }

  @Override
  public void deleteAllByPlayerId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByPlayerId.acquire();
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
      __preparedStmtOfDeleteAllByPlayerId.release(_stmt);
    }
  }

  @Override
  public void deleteAllByPlayableItemId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByPlayableItemId.acquire();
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
      __preparedStmtOfDeleteAllByPlayableItemId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<EventEntity>> selectAll() {
    final String _sql = "SELECT * FROM EventEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"EventEntity"}, false, new Callable<List<EventEntity>>() {
      @Override
      @Nullable
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
          final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEvent;
            _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
            final Date _tmpTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final Long _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
            }
            final Long _tmpPlayerId;
            if (_cursor.isNull(_cursorIndexOfPlayerId)) {
              _tmpPlayerId = null;
            } else {
              _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
            }
            final Parcelable _tmpParcelable;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParcelable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfParcelable);
            }
            _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_1);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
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
  public List<EventEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM EventEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        final Date _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final Long _tmpPlatformId;
        if (_cursor.isNull(_cursorIndexOfPlatformId)) {
          _tmpPlatformId = null;
        } else {
          _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
        }
        final Long _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
        final Parcelable _tmpParcelable;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParcelable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParcelable);
        }
        _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_1);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EventEntity>> selectRecentByEvent(final int event, final Date afterDate,
      final int limit) {
    final String _sql = "SELECT * FROM EventEntity WHERE event = ? AND timestamp > ? ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, event);
    _argIndex = 2;
    final Long _tmp = __roomDatabaseConverters.fromDate(afterDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[] {"EventEntity"}, false, new Callable<List<EventEntity>>() {
      @Override
      @Nullable
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
          final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEvent;
            _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
            final Date _tmpTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final Long _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
            }
            final Long _tmpPlayerId;
            if (_cursor.isNull(_cursorIndexOfPlayerId)) {
              _tmpPlayerId = null;
            } else {
              _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
            }
            final Parcelable _tmpParcelable;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfParcelable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfParcelable);
            }
            _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_2);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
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
  public List<EventEntity> selectRecentByEventStatically(final int event, final Date afterDate,
      final int limit) {
    final String _sql = "SELECT * FROM EventEntity WHERE event = ? AND timestamp > ? ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, event);
    _argIndex = 2;
    final Long _tmp = __roomDatabaseConverters.fromDate(afterDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        final Date _tmpTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final Long _tmpPlatformId;
        if (_cursor.isNull(_cursorIndexOfPlatformId)) {
          _tmpPlatformId = null;
        } else {
          _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
        }
        final Long _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
        final Parcelable _tmpParcelable;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParcelable)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParcelable);
        }
        _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_2);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Long>> selectAllIds() {
    final String _sql = "SELECT id FROM EventEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"EventEntity"}, false, new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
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
  public List<Long> selectAllIdsStatically() {
    final String _sql = "SELECT id FROM EventEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<EventEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM EventEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"EventEntity"}, false, new Callable<EventEntity>() {
      @Override
      @Nullable
      public EventEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
          final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final EventEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEvent;
            _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
            final Date _tmpTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final Long _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
            }
            final Long _tmpPlayerId;
            if (_cursor.isNull(_cursorIndexOfPlayerId)) {
              _tmpPlayerId = null;
            } else {
              _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
            }
            final Parcelable _tmpParcelable;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParcelable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfParcelable);
            }
            _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_1);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _result = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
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
  public EventEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM EventEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final EventEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        final Date _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final Long _tmpPlatformId;
        if (_cursor.isNull(_cursorIndexOfPlatformId)) {
          _tmpPlatformId = null;
        } else {
          _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
        }
        final Long _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
        final Parcelable _tmpParcelable;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParcelable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParcelable);
        }
        _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_1);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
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
  public LiveData<EventEntity> selectLatest() {
    final String _sql = "SELECT * FROM EventEntity ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"EventEntity"}, false, new Callable<EventEntity>() {
      @Override
      @Nullable
      public EventEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
          final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final EventEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpEvent;
            _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
            final Date _tmpTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final Long _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
            }
            final Long _tmpPlayerId;
            if (_cursor.isNull(_cursorIndexOfPlayerId)) {
              _tmpPlayerId = null;
            } else {
              _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
            }
            final Parcelable _tmpParcelable;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParcelable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfParcelable);
            }
            _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_1);
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _result = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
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
  public EventEntity selectLatestStatically() {
    final String _sql = "SELECT * FROM EventEntity ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
      final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
      final int _cursorIndexOfParcelable = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelable");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final EventEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        final Date _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = __roomDatabaseConverters.toDate(_tmp);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final Long _tmpPlatformId;
        if (_cursor.isNull(_cursorIndexOfPlatformId)) {
          _tmpPlatformId = null;
        } else {
          _tmpPlatformId = _cursor.getLong(_cursorIndexOfPlatformId);
        }
        final Long _tmpPlayerId;
        if (_cursor.isNull(_cursorIndexOfPlayerId)) {
          _tmpPlayerId = null;
        } else {
          _tmpPlayerId = _cursor.getLong(_cursorIndexOfPlayerId);
        }
        final Parcelable _tmpParcelable;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParcelable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfParcelable);
        }
        _tmpParcelable = __roomDatabaseConverters.toParcelable(_tmp_1);
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new EventEntity(_tmpId,_tmpEvent,_tmpTimestamp,_tmpPlayableItemId,_tmpPlatformId,_tmpPlayerId,_tmpParcelable,_tmpExtra);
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
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(*) FROM EventEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"EventEntity"}, false, new Callable<Integer>() {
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
    final String _sql = "SELECT COUNT(*) FROM EventEntity";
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

  @Override
  public void deleteAllByIds(final long... ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM EventEntity WHERE id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
