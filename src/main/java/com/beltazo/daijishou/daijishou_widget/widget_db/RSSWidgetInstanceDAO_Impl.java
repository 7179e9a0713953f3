package com.beltazo.daijishou.daijishou_widget.widget_db;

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
public final class RSSWidgetInstanceDAO_Impl implements RSSWidgetInstanceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RSSWidgetInstanceEntity> __insertionAdapterOfRSSWidgetInstanceEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<RSSWidgetInstanceEntity> __deletionAdapterOfRSSWidgetInstanceEntity;

  private final EntityDeletionOrUpdateAdapter<RSSWidgetInstanceEntity> __updateAdapterOfRSSWidgetInstanceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RSSWidgetInstanceDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRSSWidgetInstanceEntity = new EntityInsertionAdapter<RSSWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `RSSWidgetInstanceEntity` (`id`,`url`,`last_update_timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RSSWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getLastUpdateTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfRSSWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<RSSWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RSSWidgetInstanceEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RSSWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRSSWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<RSSWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RSSWidgetInstanceEntity` SET `id` = ?,`url` = ?,`last_update_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RSSWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getLastUpdateTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RSSWidgetInstanceEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RSSWidgetInstanceEntity rssWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRSSWidgetInstanceEntity.insertAndReturnId(rssWidgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final RSSWidgetInstanceEntity... rssWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRSSWidgetInstanceEntity.insertAndReturnIdsList(rssWidgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RSSWidgetInstanceEntity rssWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRSSWidgetInstanceEntity.handle(rssWidgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RSSWidgetInstanceEntity rssWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRSSWidgetInstanceEntity.handle(rssWidgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(*) FROM RSSWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RSSWidgetInstanceEntity"}, false, new Callable<Integer>() {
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
    final String _sql = "SELECT COUNT(*) FROM RSSWidgetInstanceEntity";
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
  public LiveData<List<RSSWidgetInstanceEntity>> selectAll() {
    final String _sql = "SELECT * FROM RSSWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RSSWidgetInstanceEntity"}, false, new Callable<List<RSSWidgetInstanceEntity>>() {
      @Override
      @Nullable
      public List<RSSWidgetInstanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final List<RSSWidgetInstanceEntity> _result = new ArrayList<RSSWidgetInstanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RSSWidgetInstanceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _item = new RSSWidgetInstanceEntity(_tmpId,_tmpUrl,_tmpLastUpdateTimestamp);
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
  public List<RSSWidgetInstanceEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM RSSWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final List<RSSWidgetInstanceEntity> _result = new ArrayList<RSSWidgetInstanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RSSWidgetInstanceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _item = new RSSWidgetInstanceEntity(_tmpId,_tmpUrl,_tmpLastUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RSSWidgetInstanceEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM RSSWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"RSSWidgetInstanceEntity"}, false, new Callable<RSSWidgetInstanceEntity>() {
      @Override
      @Nullable
      public RSSWidgetInstanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final RSSWidgetInstanceEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _result = new RSSWidgetInstanceEntity(_tmpId,_tmpUrl,_tmpLastUpdateTimestamp);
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
  public RSSWidgetInstanceEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM RSSWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final RSSWidgetInstanceEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _result = new RSSWidgetInstanceEntity(_tmpId,_tmpUrl,_tmpLastUpdateTimestamp);
      } else {
        _result = null;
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
