package com.beltazo.daijishou.daijishou_extension.extension_db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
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
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionDependencyPairDAO_Impl implements ExtensionDependencyPairDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExtensionDependencyPairEntity> __insertionAdapterOfExtensionDependencyPairEntity;

  private final EntityDeletionOrUpdateAdapter<ExtensionDependencyPairEntity> __deletionAdapterOfExtensionDependencyPairEntity;

  private final EntityDeletionOrUpdateAdapter<ExtensionDependencyPairEntity> __updateAdapterOfExtensionDependencyPairEntity;

  public ExtensionDependencyPairDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtensionDependencyPairEntity = new EntityInsertionAdapter<ExtensionDependencyPairEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ExtensionDependencyPairEntity` (`id`,`provider_extension_id`,`requirer_extension_id`,`version_constraint`,`extra`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionDependencyPairEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getProviderExtensionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProviderExtensionId());
        }
        if (entity.getRequirerExtensionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRequirerExtensionId());
        }
        if (entity.getVersionConstraint() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVersionConstraint());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExtra());
        }
      }
    };
    this.__deletionAdapterOfExtensionDependencyPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionDependencyPairEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ExtensionDependencyPairEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionDependencyPairEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfExtensionDependencyPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionDependencyPairEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ExtensionDependencyPairEntity` SET `id` = ?,`provider_extension_id` = ?,`requirer_extension_id` = ?,`version_constraint` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionDependencyPairEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getProviderExtensionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProviderExtensionId());
        }
        if (entity.getRequirerExtensionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRequirerExtensionId());
        }
        if (entity.getVersionConstraint() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVersionConstraint());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExtra());
        }
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public long insert(final ExtensionDependencyPairEntity extensionDependencyPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExtensionDependencyPairEntity.insertAndReturnId(extensionDependencyPairEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(
      final ExtensionDependencyPairEntity... extensionDependencyPairEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfExtensionDependencyPairEntity.insertAndReturnIdsList(extensionDependencyPairEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExtensionDependencyPairEntity extensionDependencyPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExtensionDependencyPairEntity.handle(extensionDependencyPairEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final ExtensionDependencyPairEntity... extensionDependencyPairEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExtensionDependencyPairEntity.handleMultiple(extensionDependencyPairEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ExtensionDependencyPairEntity extensionDependencyPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExtensionDependencyPairEntity.handle(extensionDependencyPairEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ExtensionDependencyPairEntity... extensionDependencyPairEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExtensionDependencyPairEntity.handleMultiple(extensionDependencyPairEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByProviderExtensionIdStatically(final String id) {
    final String _sql = "select count(provider_extension_id) from ExtensionDependencyPairEntity where provider_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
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
  public LiveData<Integer> countByProviderExtensionId(final String id) {
    final String _sql = "select count(provider_extension_id) from ExtensionDependencyPairEntity where provider_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<Integer>() {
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
  public int countByRequirerExtensionIdStatically(final String id) {
    final String _sql = "select count(requirer_extension_id) from ExtensionDependencyPairEntity where requirer_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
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
  public LiveData<Integer> countByRequirerExtensionId(final String id) {
    final String _sql = "select count(requirer_extension_id) from ExtensionDependencyPairEntity where requirer_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<Integer>() {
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
  public LiveData<ExtensionDependencyPairEntity> selectById(final long id) {
    final String _sql = "select * from ExtensionDependencyPairEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<ExtensionDependencyPairEntity>() {
      @Override
      @Nullable
      public ExtensionDependencyPairEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
          final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
          final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final ExtensionDependencyPairEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProviderExtensionId;
            if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
              _tmpProviderExtensionId = null;
            } else {
              _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
            }
            final String _tmpRequirerExtensionId;
            if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
              _tmpRequirerExtensionId = null;
            } else {
              _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
            }
            final String _tmpVersionConstraint;
            if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
              _tmpVersionConstraint = null;
            } else {
              _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _result = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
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
  public ExtensionDependencyPairEntity selectByIdStatically(final long id) {
    final String _sql = "select * from ExtensionDependencyPairEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
      final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
      final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final ExtensionDependencyPairEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProviderExtensionId;
        if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
          _tmpProviderExtensionId = null;
        } else {
          _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
        }
        final String _tmpRequirerExtensionId;
        if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
          _tmpRequirerExtensionId = null;
        } else {
          _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
        }
        final String _tmpVersionConstraint;
        if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
          _tmpVersionConstraint = null;
        } else {
          _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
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
  public LiveData<List<ExtensionDependencyPairEntity>> selectByIds(final long... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where id IN (");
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
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<List<ExtensionDependencyPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionDependencyPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
          final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
          final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProviderExtensionId;
            if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
              _tmpProviderExtensionId = null;
            } else {
              _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
            }
            final String _tmpRequirerExtensionId;
            if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
              _tmpRequirerExtensionId = null;
            } else {
              _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
            }
            final String _tmpVersionConstraint;
            if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
              _tmpVersionConstraint = null;
            } else {
              _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            final ExtensionDependencyPairEntity _item_1 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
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
  public List<ExtensionDependencyPairEntity> selectByIdsStatically(final long... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where id IN (");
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
      final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
      final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
      final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProviderExtensionId;
        if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
          _tmpProviderExtensionId = null;
        } else {
          _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
        }
        final String _tmpRequirerExtensionId;
        if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
          _tmpRequirerExtensionId = null;
        } else {
          _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
        }
        final String _tmpVersionConstraint;
        if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
          _tmpVersionConstraint = null;
        } else {
          _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        final ExtensionDependencyPairEntity _item_1 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionDependencyPairEntity>> selectByProviderExtensionId(
      final String id) {
    final String _sql = "select * from ExtensionDependencyPairEntity where provider_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<List<ExtensionDependencyPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionDependencyPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
          final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
          final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionDependencyPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProviderExtensionId;
            if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
              _tmpProviderExtensionId = null;
            } else {
              _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
            }
            final String _tmpRequirerExtensionId;
            if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
              _tmpRequirerExtensionId = null;
            } else {
              _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
            }
            final String _tmpVersionConstraint;
            if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
              _tmpVersionConstraint = null;
            } else {
              _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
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
  public List<ExtensionDependencyPairEntity> selectByProviderExtensionIdStatically(
      final String id) {
    final String _sql = "select * from ExtensionDependencyPairEntity where provider_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
      final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
      final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionDependencyPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProviderExtensionId;
        if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
          _tmpProviderExtensionId = null;
        } else {
          _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
        }
        final String _tmpRequirerExtensionId;
        if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
          _tmpRequirerExtensionId = null;
        } else {
          _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
        }
        final String _tmpVersionConstraint;
        if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
          _tmpVersionConstraint = null;
        } else {
          _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionDependencyPairEntity>> selectByProviderExtensionIds(
      final String... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where provider_extension_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<List<ExtensionDependencyPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionDependencyPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
          final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
          final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionDependencyPairEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProviderExtensionId;
            if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
              _tmpProviderExtensionId = null;
            } else {
              _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
            }
            final String _tmpRequirerExtensionId;
            if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
              _tmpRequirerExtensionId = null;
            } else {
              _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
            }
            final String _tmpVersionConstraint;
            if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
              _tmpVersionConstraint = null;
            } else {
              _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item_1 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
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
  public List<ExtensionDependencyPairEntity> selectByProviderExtensionIdsStatically(
      final String... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where provider_extension_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
      final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
      final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionDependencyPairEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProviderExtensionId;
        if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
          _tmpProviderExtensionId = null;
        } else {
          _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
        }
        final String _tmpRequirerExtensionId;
        if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
          _tmpRequirerExtensionId = null;
        } else {
          _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
        }
        final String _tmpVersionConstraint;
        if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
          _tmpVersionConstraint = null;
        } else {
          _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item_1 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionDependencyPairEntity>> selectByRequirerExtensionId(
      final String id) {
    final String _sql = "select * from ExtensionDependencyPairEntity where requirer_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<List<ExtensionDependencyPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionDependencyPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
          final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
          final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionDependencyPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProviderExtensionId;
            if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
              _tmpProviderExtensionId = null;
            } else {
              _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
            }
            final String _tmpRequirerExtensionId;
            if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
              _tmpRequirerExtensionId = null;
            } else {
              _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
            }
            final String _tmpVersionConstraint;
            if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
              _tmpVersionConstraint = null;
            } else {
              _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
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
  public List<ExtensionDependencyPairEntity> selectByRequirerExtensionIdStatically(
      final String id) {
    final String _sql = "select * from ExtensionDependencyPairEntity where requirer_extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
      final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
      final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionDependencyPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProviderExtensionId;
        if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
          _tmpProviderExtensionId = null;
        } else {
          _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
        }
        final String _tmpRequirerExtensionId;
        if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
          _tmpRequirerExtensionId = null;
        } else {
          _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
        }
        final String _tmpVersionConstraint;
        if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
          _tmpVersionConstraint = null;
        } else {
          _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionDependencyPairEntity>> selectByRequirerExtensionIds(
      final String... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where requirer_extension_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<List<ExtensionDependencyPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionDependencyPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
          final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
          final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionDependencyPairEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProviderExtensionId;
            if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
              _tmpProviderExtensionId = null;
            } else {
              _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
            }
            final String _tmpRequirerExtensionId;
            if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
              _tmpRequirerExtensionId = null;
            } else {
              _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
            }
            final String _tmpVersionConstraint;
            if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
              _tmpVersionConstraint = null;
            } else {
              _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item_1 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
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
  public List<ExtensionDependencyPairEntity> selectByRequirerExtensionIdsStatically(
      final String... ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where requirer_extension_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
      final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
      final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionDependencyPairEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProviderExtensionId;
        if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
          _tmpProviderExtensionId = null;
        } else {
          _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
        }
        final String _tmpRequirerExtensionId;
        if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
          _tmpRequirerExtensionId = null;
        } else {
          _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
        }
        final String _tmpVersionConstraint;
        if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
          _tmpVersionConstraint = null;
        } else {
          _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item_1 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionDependencyPairEntity>> selectByBothExtensionIdsContainedInExtensionIdList(
      final String... extensionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where requirer_extension_id IN (");
    final int _inputSize = extensionIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND provider_extension_id IN (");
    final int _inputSize_1 = extensionIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : extensionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : extensionIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionDependencyPairEntity"}, false, new Callable<List<ExtensionDependencyPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionDependencyPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
          final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
          final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionDependencyPairEntity _item_2;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpProviderExtensionId;
            if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
              _tmpProviderExtensionId = null;
            } else {
              _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
            }
            final String _tmpRequirerExtensionId;
            if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
              _tmpRequirerExtensionId = null;
            } else {
              _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
            }
            final String _tmpVersionConstraint;
            if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
              _tmpVersionConstraint = null;
            } else {
              _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item_2 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
            _result.add(_item_2);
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
  public List<ExtensionDependencyPairEntity> selectByBothExtensionIdsContainedInExtensionIdListStatically(
      final String... extensionIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ExtensionDependencyPairEntity where requirer_extension_id IN (");
    final int _inputSize = extensionIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND provider_extension_id IN (");
    final int _inputSize_1 = extensionIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : extensionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : extensionIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProviderExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_extension_id");
      final int _cursorIndexOfRequirerExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirer_extension_id");
      final int _cursorIndexOfVersionConstraint = CursorUtil.getColumnIndexOrThrow(_cursor, "version_constraint");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<ExtensionDependencyPairEntity> _result = new ArrayList<ExtensionDependencyPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionDependencyPairEntity _item_2;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpProviderExtensionId;
        if (_cursor.isNull(_cursorIndexOfProviderExtensionId)) {
          _tmpProviderExtensionId = null;
        } else {
          _tmpProviderExtensionId = _cursor.getString(_cursorIndexOfProviderExtensionId);
        }
        final String _tmpRequirerExtensionId;
        if (_cursor.isNull(_cursorIndexOfRequirerExtensionId)) {
          _tmpRequirerExtensionId = null;
        } else {
          _tmpRequirerExtensionId = _cursor.getString(_cursorIndexOfRequirerExtensionId);
        }
        final String _tmpVersionConstraint;
        if (_cursor.isNull(_cursorIndexOfVersionConstraint)) {
          _tmpVersionConstraint = null;
        } else {
          _tmpVersionConstraint = _cursor.getString(_cursorIndexOfVersionConstraint);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item_2 = new ExtensionDependencyPairEntity(_tmpId,_tmpProviderExtensionId,_tmpRequirerExtensionId,_tmpVersionConstraint,_tmpExtra);
        _result.add(_item_2);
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
