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
public final class AppShortcutWidgetInstanceDAO_Impl implements AppShortcutWidgetInstanceDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppShortcutWidgetInstanceEntity> __insertionAdapterOfAppShortcutWidgetInstanceEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<AppShortcutWidgetInstanceEntity> __deletionAdapterOfAppShortcutWidgetInstanceEntity;

  private final EntityDeletionOrUpdateAdapter<AppShortcutWidgetInstanceEntity> __updateAdapterOfAppShortcutWidgetInstanceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AppShortcutWidgetInstanceDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppShortcutWidgetInstanceEntity = new EntityInsertionAdapter<AppShortcutWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `AppShortcutWidgetInstanceEntity` (`id`,`resolve_info_string_id`,`alternative_image_path`,`last_update_timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppShortcutWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getResolveInfoStringId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getResolveInfoStringId());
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
    this.__deletionAdapterOfAppShortcutWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<AppShortcutWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `AppShortcutWidgetInstanceEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppShortcutWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAppShortcutWidgetInstanceEntity = new EntityDeletionOrUpdateAdapter<AppShortcutWidgetInstanceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `AppShortcutWidgetInstanceEntity` SET `id` = ?,`resolve_info_string_id` = ?,`alternative_image_path` = ?,`last_update_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppShortcutWidgetInstanceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getResolveInfoStringId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getResolveInfoStringId());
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
        final String _query = "DELETE FROM AppShortcutWidgetInstanceEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AppShortcutWidgetInstanceEntity appShortcutWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAppShortcutWidgetInstanceEntity.insertAndReturnId(appShortcutWidgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(
      final AppShortcutWidgetInstanceEntity... appShortcutWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfAppShortcutWidgetInstanceEntity.insertAndReturnIdsList(appShortcutWidgetInstanceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppShortcutWidgetInstanceEntity appShortcutWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppShortcutWidgetInstanceEntity.handle(appShortcutWidgetInstanceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppShortcutWidgetInstanceEntity appShortcutWidgetInstanceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppShortcutWidgetInstanceEntity.handle(appShortcutWidgetInstanceEntity);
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
  public LiveData<List<AppShortcutWidgetInstanceEntity>> selectAll() {
    final String _sql = "SELECT * FROM AppShortcutWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"AppShortcutWidgetInstanceEntity"}, false, new Callable<List<AppShortcutWidgetInstanceEntity>>() {
      @Override
      @Nullable
      public List<AppShortcutWidgetInstanceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResolveInfoStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "resolve_info_string_id");
          final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final List<AppShortcutWidgetInstanceEntity> _result = new ArrayList<AppShortcutWidgetInstanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppShortcutWidgetInstanceEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResolveInfoStringId;
            if (_cursor.isNull(_cursorIndexOfResolveInfoStringId)) {
              _tmpResolveInfoStringId = null;
            } else {
              _tmpResolveInfoStringId = _cursor.getString(_cursorIndexOfResolveInfoStringId);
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
            _item = new AppShortcutWidgetInstanceEntity(_tmpId,_tmpResolveInfoStringId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
  public List<AppShortcutWidgetInstanceEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM AppShortcutWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResolveInfoStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "resolve_info_string_id");
      final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final List<AppShortcutWidgetInstanceEntity> _result = new ArrayList<AppShortcutWidgetInstanceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppShortcutWidgetInstanceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpResolveInfoStringId;
        if (_cursor.isNull(_cursorIndexOfResolveInfoStringId)) {
          _tmpResolveInfoStringId = null;
        } else {
          _tmpResolveInfoStringId = _cursor.getString(_cursorIndexOfResolveInfoStringId);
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
        _item = new AppShortcutWidgetInstanceEntity(_tmpId,_tmpResolveInfoStringId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<AppShortcutWidgetInstanceEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM AppShortcutWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"AppShortcutWidgetInstanceEntity"}, false, new Callable<AppShortcutWidgetInstanceEntity>() {
      @Override
      @Nullable
      public AppShortcutWidgetInstanceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfResolveInfoStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "resolve_info_string_id");
          final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final AppShortcutWidgetInstanceEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpResolveInfoStringId;
            if (_cursor.isNull(_cursorIndexOfResolveInfoStringId)) {
              _tmpResolveInfoStringId = null;
            } else {
              _tmpResolveInfoStringId = _cursor.getString(_cursorIndexOfResolveInfoStringId);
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
            _result = new AppShortcutWidgetInstanceEntity(_tmpId,_tmpResolveInfoStringId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
  public AppShortcutWidgetInstanceEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM AppShortcutWidgetInstanceEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfResolveInfoStringId = CursorUtil.getColumnIndexOrThrow(_cursor, "resolve_info_string_id");
      final int _cursorIndexOfAlternativeImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "alternative_image_path");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final AppShortcutWidgetInstanceEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpResolveInfoStringId;
        if (_cursor.isNull(_cursorIndexOfResolveInfoStringId)) {
          _tmpResolveInfoStringId = null;
        } else {
          _tmpResolveInfoStringId = _cursor.getString(_cursorIndexOfResolveInfoStringId);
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
        _result = new AppShortcutWidgetInstanceEntity(_tmpId,_tmpResolveInfoStringId,_tmpAlternativeImagePath,_tmpLastUpdateTimestamp);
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
    final String _sql = "SELECT COUNT(*) FROM AppShortcutWidgetInstanceEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"AppShortcutWidgetInstanceEntity"}, false, new Callable<Integer>() {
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
    final String _sql = "SELECT COUNT(*) FROM AppShortcutWidgetInstanceEntity";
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
