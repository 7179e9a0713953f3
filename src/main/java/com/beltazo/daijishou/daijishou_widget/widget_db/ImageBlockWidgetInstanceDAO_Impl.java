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
public final class ImageBlockWidgetInstanceDAO_Impl implements ImageBlockWidgetInstanceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageBlockWidgetInstanceEntity> __insertionAdapterOfImageBlockWidgetInstanceEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<ImageBlockWidgetInstanceEntity> __deletionAdapterOfImageBlockWidgetInstanceEntity;

  private final EntityDeletionOrUpdateAdapter<ImageBlockWidgetInstanceEntity> __updateAdapterOfImageBlockWidgetInstanceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ImageBlockWidgetInstanceDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageBlockWidgetInstanceEntity = new EntityInsertionAdapter<ImageBlockWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ImageBlockWidgetInstanceEntity` (`id`,`image_path`,`last_update_timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageBlockWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getImagePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImagePath());
        }
        final Long _tmp = __roomDatabaseConverters.fromDate(entity.getLastUpdateTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfImageBlockWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<ImageBlockWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ImageBlockWidgetInstanceEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageBlockWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfImageBlockWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<ImageBlockWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR IGNORE `ImageBlockWidgetInstanceEntity` SET `id` = ?,`image_path` = ?,`last_update_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageBlockWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getImagePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImagePath());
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
        final String _query = "DELETE FROM ImageBlockWidgetInstanceEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ImageBlockWidgetInstanceEntity imageBlockWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfImageBlockWidgetInstanceEntity.insertAndReturnId(imageBlockWidgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(
      final ImageBlockWidgetInstanceEntity... imageBlockWidgetInstanceEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfImageBlockWidgetInstanceEntity.insertAndReturnIdsList(imageBlockWidgetInstanceEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImageBlockWidgetInstanceEntity imageBlockWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImageBlockWidgetInstanceEntity.handle(imageBlockWidgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ImageBlockWidgetInstanceEntity imageBlockWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImageBlockWidgetInstanceEntity.handle(imageBlockWidgetInstanceEntity);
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
  public LiveData<List<ImageBlockWidgetInstanceEntity>> selectAll() {
    final String _sql = "SELECT * FROM ImageBlockWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ImageBlockWidgetInstanceEntity"}, false, new Callable<List<ImageBlockWidgetInstanceEntity>>() {
      @Override
      @Nullable
      public List<ImageBlockWidgetInstanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final List<ImageBlockWidgetInstanceEntity> _result = new ArrayList<ImageBlockWidgetInstanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageBlockWidgetInstanceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _item = new ImageBlockWidgetInstanceEntity(_tmpId,_tmpImagePath,_tmpLastUpdateTimestamp);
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
  public List<ImageBlockWidgetInstanceEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM ImageBlockWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final List<ImageBlockWidgetInstanceEntity> _result = new ArrayList<ImageBlockWidgetInstanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ImageBlockWidgetInstanceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _item = new ImageBlockWidgetInstanceEntity(_tmpId,_tmpImagePath,_tmpLastUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ImageBlockWidgetInstanceEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM ImageBlockWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ImageBlockWidgetInstanceEntity"}, false, new Callable<ImageBlockWidgetInstanceEntity>() {
      @Override
      @Nullable
      public ImageBlockWidgetInstanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final ImageBlockWidgetInstanceEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
            _result = new ImageBlockWidgetInstanceEntity(_tmpId,_tmpImagePath,_tmpLastUpdateTimestamp);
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
  public ImageBlockWidgetInstanceEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM ImageBlockWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final ImageBlockWidgetInstanceEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp);
        _result = new ImageBlockWidgetInstanceEntity(_tmpId,_tmpImagePath,_tmpLastUpdateTimestamp);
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
    final String _sql = "SELECT COUNT(*) FROM ImageBlockWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ImageBlockWidgetInstanceEntity"}, false, new Callable<Integer>() {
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
    final String _sql = "SELECT COUNT(*) FROM ImageBlockWidgetInstanceEntity";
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
