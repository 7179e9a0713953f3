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
public final class WidgetInstanceDAO_Impl implements WidgetInstanceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetInstanceEntity> __insertionAdapterOfWidgetInstanceEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<WidgetInstanceEntity> __deletionAdapterOfWidgetInstanceEntity;

  private final EntityDeletionOrUpdateAdapter<WidgetInstanceEntity> __updateAdapterOfWidgetInstanceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDecreasePositionFromPosition;

  private final SharedSQLiteStatement __preparedStmtOfSwiftPositionBetween;

  private final SharedSQLiteStatement __preparedStmtOfSetPositionById;

  public WidgetInstanceDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetInstanceEntity = new EntityInsertionAdapter<WidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `WidgetInstanceEntity` (`id`,`widget_id`,`widget_instance_id`,`added_date_timestamp`,`position`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getWidgetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWidgetId());
        }
        statement.bindLong(3, entity.getWidgetInstanceId());
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getAddedDateTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        statement.bindLong(5, entity.getPosition());
      }
    };
    this.__deletionAdapterOfWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<WidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `WidgetInstanceEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<WidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `WidgetInstanceEntity` SET `id` = ?,`widget_id` = ?,`widget_instance_id` = ?,`added_date_timestamp` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getWidgetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getWidgetId());
        }
        statement.bindLong(3, entity.getWidgetInstanceId());
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getAddedDateTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        statement.bindLong(5, entity.getPosition());
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDecreasePositionFromPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WidgetInstanceEntity SET position = position-1 WHERE position >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfSwiftPositionBetween = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WidgetInstanceEntity SET position = position + (CASE WHEN ? < ? THEN -1 ELSE 1 END) WHERE position >= MIN(?, ?) AND position <= MAX(?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfSetPositionById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE WidgetInstanceEntity SET position = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertRaw(final WidgetInstanceEntity widgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWidgetInstanceEntity.insertAndReturnId(widgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAllRaw(final WidgetInstanceEntity... widgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWidgetInstanceEntity.insertAndReturnIdsList(widgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRaw(final WidgetInstanceEntity widgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWidgetInstanceEntity.handle(widgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WidgetInstanceEntity widgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWidgetInstanceEntity.handle(widgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final WidgetInstanceEntity widgetInstanceEntity) {
    __db.beginTransaction();
    try {
      final long _result;
      _result = WidgetInstanceDAO.DefaultImpls.insert(WidgetInstanceDAO_Impl.this, widgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final WidgetInstanceEntity... widgetInstanceEntities) {
    __db.beginTransaction();
    try {
      final List<Long> _result;
      _result = WidgetInstanceDAO.DefaultImpls.insertAll(WidgetInstanceDAO_Impl.this, widgetInstanceEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WidgetInstanceEntity widgetInstanceEntity) {
    __db.beginTransaction();
    try {
      WidgetInstanceDAO.DefaultImpls.delete(WidgetInstanceDAO_Impl.this, widgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.beginTransaction();
    try {
      WidgetInstanceDAO.DefaultImpls.deleteById(WidgetInstanceDAO_Impl.this, id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void movePosition(final long id, final int fromPosition, final int toPosition) {
    __db.beginTransaction();
    try {
      WidgetInstanceDAO.DefaultImpls.movePosition(WidgetInstanceDAO_Impl.this, id, fromPosition, toPosition);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void decreasePositionFromPosition(final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecreasePositionFromPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, position);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDecreasePositionFromPosition.release(_stmt);
    }
  }

  @Override
  public void swiftPositionBetween(final int fromPosition, final int toPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSwiftPositionBetween.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, fromPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, toPosition);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, fromPosition);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, toPosition);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, fromPosition);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, toPosition);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSwiftPositionBetween.release(_stmt);
    }
  }

  @Override
  public void setPositionById(final long id, final int position) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPositionById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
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
      __preparedStmtOfSetPositionById.release(_stmt);
    }
  }

  @Override
  public Integer getMaxPositionStatically() {
    final String _sql = "SELECT MAX(position) FROM WidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      _statement.release();
    }
  }

  @Override
  public WidgetInstanceEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM WidgetInstanceEntity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfWidgetInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_instance_id");
      final int _cursorIndexOfAddedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date_timestamp");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final WidgetInstanceEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        final long _tmpWidgetInstanceId;
        _tmpWidgetInstanceId = _cursor.getLong(_cursorIndexOfWidgetInstanceId);
        final Date _tmpAddedDateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedDateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedDateTimestamp);
        }
        _tmpAddedDateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new WidgetInstanceEntity(_tmpId,_tmpWidgetId,_tmpWidgetInstanceId,_tmpAddedDateTimestamp,_tmpPosition);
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
  public List<WidgetInstanceEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM WidgetInstanceEntity ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfWidgetInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_instance_id");
      final int _cursorIndexOfAddedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date_timestamp");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final List<WidgetInstanceEntity> _result = new ArrayList<WidgetInstanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetInstanceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        final long _tmpWidgetInstanceId;
        _tmpWidgetInstanceId = _cursor.getLong(_cursorIndexOfWidgetInstanceId);
        final Date _tmpAddedDateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedDateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedDateTimestamp);
        }
        _tmpAddedDateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item = new WidgetInstanceEntity(_tmpId,_tmpWidgetId,_tmpWidgetInstanceId,_tmpAddedDateTimestamp,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WidgetInstanceEntity>> selectAll() {
    final String _sql = "SELECT * FROM WidgetInstanceEntity ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"WidgetInstanceEntity"}, false, new Callable<List<WidgetInstanceEntity>>() {
      @Override
      @Nullable
      public List<WidgetInstanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
          final int _cursorIndexOfWidgetInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_instance_id");
          final int _cursorIndexOfAddedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date_timestamp");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<WidgetInstanceEntity> _result = new ArrayList<WidgetInstanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WidgetInstanceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpWidgetId;
            if (_cursor.isNull(_cursorIndexOfWidgetId)) {
              _tmpWidgetId = null;
            } else {
              _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
            }
            final long _tmpWidgetInstanceId;
            _tmpWidgetInstanceId = _cursor.getLong(_cursorIndexOfWidgetInstanceId);
            final Date _tmpAddedDateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAddedDateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAddedDateTimestamp);
            }
            _tmpAddedDateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new WidgetInstanceEntity(_tmpId,_tmpWidgetId,_tmpWidgetInstanceId,_tmpAddedDateTimestamp,_tmpPosition);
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
    final String _sql = "SELECT count(*) FROM WidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"WidgetInstanceEntity"}, false, new Callable<Integer>() {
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
    final String _sql = "SELECT count(*) FROM WidgetInstanceEntity";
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
  public LiveData<List<Long>> selectAllIds() {
    final String _sql = "SELECT id FROM WidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"WidgetInstanceEntity"}, false, new Callable<List<Long>>() {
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
    final String _sql = "SELECT id FROM WidgetInstanceEntity";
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
  public WidgetInstanceEntity selectByWidgetIdAndWidgetInstanceIdStatically(final String widgetId,
      final long widgetInstanceId) {
    final String _sql = "SELECT * FROM WidgetInstanceEntity WHERE widget_id=? AND widget_instance_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, widgetInstanceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfWidgetInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_instance_id");
      final int _cursorIndexOfAddedDateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date_timestamp");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final WidgetInstanceEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        }
        final long _tmpWidgetInstanceId;
        _tmpWidgetInstanceId = _cursor.getLong(_cursorIndexOfWidgetInstanceId);
        final Date _tmpAddedDateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAddedDateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAddedDateTimestamp);
        }
        _tmpAddedDateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result = new WidgetInstanceEntity(_tmpId,_tmpWidgetId,_tmpWidgetInstanceId,_tmpAddedDateTimestamp,_tmpPosition);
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
