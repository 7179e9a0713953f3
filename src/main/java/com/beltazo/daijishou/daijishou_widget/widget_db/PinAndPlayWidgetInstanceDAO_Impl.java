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
public final class PinAndPlayWidgetInstanceDAO_Impl implements PinAndPlayWidgetInstanceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PinAndPlayWidgetInstanceEntity> __insertionAdapterOfPinAndPlayWidgetInstanceEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<PinAndPlayWidgetInstanceEntity> __deletionAdapterOfPinAndPlayWidgetInstanceEntity;

  private final EntityDeletionOrUpdateAdapter<PinAndPlayWidgetInstanceEntity> __updateAdapterOfPinAndPlayWidgetInstanceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PinAndPlayWidgetInstanceDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinAndPlayWidgetInstanceEntity = new EntityInsertionAdapter<PinAndPlayWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `PinAndPlayWidgetInstanceEntity` (`id`,`playable_item_id`,`alternative_image_path`,`last_update_timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PinAndPlayWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPlayableItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPlayableItemId());
        }
        if (entity.getAlternativeImagePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlternativeImagePath());
        }
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getLastUpdateTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfPinAndPlayWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<PinAndPlayWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `PinAndPlayWidgetInstanceEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PinAndPlayWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfPinAndPlayWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<PinAndPlayWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR IGNORE `PinAndPlayWidgetInstanceEntity` SET `id` = ?,`playable_item_id` = ?,`alternative_image_path` = ?,`last_update_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PinAndPlayWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPlayableItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPlayableItemId());
        }
        if (entity.getAlternativeImagePath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAlternativeImagePath());
        }
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getLastUpdateTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PinAndPlayWidgetInstanceEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PinAndPlayWidgetInstanceEntity pinAndPlayWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPinAndPlayWidgetInstanceEntity.insertAndReturnId(pinAndPlayWidgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(
      final PinAndPlayWidgetInstanceEntity... pinAndPlayWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPinAndPlayWidgetInstanceEntity.insertAndReturnIdsList(pinAndPlayWidgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PinAndPlayWidgetInstanceEntity pinAndPlayWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPinAndPlayWidgetInstanceEntity.handle(pinAndPlayWidgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PinAndPlayWidgetInstanceEntity pinAndPlayWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPinAndPlayWidgetInstanceEntity.handle(pinAndPlayWidgetInstanceEntity);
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
  public LiveData<List<PinAndPlayWidgetInstanceEntity>> selectAll() {
    final String _sql = "SELECT * FROM PinAndPlayWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PinAndPlayWidgetInstanceEntity"}, false, new Callable<List<PinAndPlayWidgetInstanceEntity>>() {
      @Override
      @Nullable
      public List<PinAndPlayWidgetInstanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final List<PinAndPlayWidgetInstanceEntity> _result = new ArrayList<PinAndPlayWidgetInstanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PinAndPlayWidgetInstanceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final String _tmpAlternativeImagePath;
            if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
              _tmpAlternativeImagePath = null;
            } else {
              _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _item = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
  public List<PinAndPlayWidgetInstanceEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM PinAndPlayWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final List<PinAndPlayWidgetInstanceEntity> _result = new ArrayList<PinAndPlayWidgetInstanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinAndPlayWidgetInstanceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final String _tmpAlternativeImagePath;
        if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
          _tmpAlternativeImagePath = null;
        } else {
          _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _item = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PinAndPlayWidgetInstanceEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM PinAndPlayWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PinAndPlayWidgetInstanceEntity"}, false, new Callable<PinAndPlayWidgetInstanceEntity>() {
      @Override
      @Nullable
      public PinAndPlayWidgetInstanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final PinAndPlayWidgetInstanceEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final String _tmpAlternativeImagePath;
            if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
              _tmpAlternativeImagePath = null;
            } else {
              _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _result = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
  public LiveData<PinAndPlayWidgetInstanceEntity> selectByPlayableItemId(final long id) {
    final String _sql = "SELECT * FROM PinAndPlayWidgetInstanceEntity WHERE playable_item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PinAndPlayWidgetInstanceEntity"}, false, new Callable<PinAndPlayWidgetInstanceEntity>() {
      @Override
      @Nullable
      public PinAndPlayWidgetInstanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final PinAndPlayWidgetInstanceEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final String _tmpAlternativeImagePath;
            if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
              _tmpAlternativeImagePath = null;
            } else {
              _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _result = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
  public LiveData<List<PinAndPlayWidgetInstanceEntity>> selectByPlayableItemIds(final long... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PinAndPlayWidgetInstanceEntity WHERE playable_item_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"PinAndPlayWidgetInstanceEntity"}, false, new Callable<List<PinAndPlayWidgetInstanceEntity>>() {
      @Override
      @Nullable
      public List<PinAndPlayWidgetInstanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
          final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final List<PinAndPlayWidgetInstanceEntity> _result = new ArrayList<PinAndPlayWidgetInstanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PinAndPlayWidgetInstanceEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpPlayableItemId;
            if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
              _tmpPlayableItemId = null;
            } else {
              _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
            }
            final String _tmpAlternativeImagePath;
            if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
              _tmpAlternativeImagePath = null;
            } else {
              _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _item_1 = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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

  @Override
  public PinAndPlayWidgetInstanceEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM PinAndPlayWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final PinAndPlayWidgetInstanceEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final String _tmpAlternativeImagePath;
        if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
          _tmpAlternativeImagePath = null;
        } else {
          _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _result = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
  public PinAndPlayWidgetInstanceEntity selectByPlayableItemIdStatically(final long id) {
    final String _sql = "SELECT * FROM PinAndPlayWidgetInstanceEntity WHERE playable_item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final PinAndPlayWidgetInstanceEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final String _tmpAlternativeImagePath;
        if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
          _tmpAlternativeImagePath = null;
        } else {
          _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _result = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
  public List<PinAndPlayWidgetInstanceEntity> selectByPlayableItemIdsStatically(final long... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PinAndPlayWidgetInstanceEntity WHERE playable_item_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlayableItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "playable_item_id");
      final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final List<PinAndPlayWidgetInstanceEntity> _result = new ArrayList<PinAndPlayWidgetInstanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PinAndPlayWidgetInstanceEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpPlayableItemId;
        if (_cursor.isNull(_cursorIndexOfPlayableItemId)) {
          _tmpPlayableItemId = null;
        } else {
          _tmpPlayableItemId = _cursor.getLong(_cursorIndexOfPlayableItemId);
        }
        final String _tmpAlternativeImagePath;
        if (_cursor.isNull(_cursorIndexOfAlternativeImagePath)) {
          _tmpAlternativeImagePath = null;
        } else {
          _tmpAlternativeImagePath = _cursor.getString(_cursorIndexOfAlternativeImagePath);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _item_1 = new PinAndPlayWidgetInstanceEntity(_tmpId,_tmpPlayableItemId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(*) FROM PinAndPlayWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PinAndPlayWidgetInstanceEntity"}, false, new Callable<Integer>() {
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
    final String _sql = "SELECT COUNT(*) FROM PinAndPlayWidgetInstanceEntity";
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
