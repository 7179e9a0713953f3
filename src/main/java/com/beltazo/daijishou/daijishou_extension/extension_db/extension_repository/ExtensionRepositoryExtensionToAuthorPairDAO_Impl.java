package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository;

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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionRepositoryExtensionToAuthorPairDAO_Impl implements ExtensionRepositoryExtensionToAuthorPairDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExtensionRepositoryExtensionToAuthorPairEntity> __insertionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity;

  private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToAuthorPairEntity> __deletionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity;

  private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToAuthorPairEntity> __updateAdapterOfExtensionRepositoryExtensionToAuthorPairEntity;

  public ExtensionRepositoryExtensionToAuthorPairDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity = new EntityInsertionAdapter<ExtensionRepositoryExtensionToAuthorPairEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `ExtensionRepositoryExtensionToAuthorPairEntity` (`id`,`repository_id`,`extension_id`,`email`,`name`,`url`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionRepositoryExtensionToAuthorPairEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRepositoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRepositoryId());
        }
        if (entity.getExtensionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExtensionId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
      }
    };
    this.__deletionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToAuthorPairEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ExtensionRepositoryExtensionToAuthorPairEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionRepositoryExtensionToAuthorPairEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfExtensionRepositoryExtensionToAuthorPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToAuthorPairEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ExtensionRepositoryExtensionToAuthorPairEntity` SET `id` = ?,`repository_id` = ?,`extension_id` = ?,`email` = ?,`name` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionRepositoryExtensionToAuthorPairEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getRepositoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRepositoryId());
        }
        if (entity.getExtensionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getExtensionId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public long insert(final ExtensionRepositoryExtensionToAuthorPairEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final ExtensionRepositoryExtensionToAuthorPairEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExtensionRepositoryExtensionToAuthorPairEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final ExtensionRepositoryExtensionToAuthorPairEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExtensionRepositoryExtensionToAuthorPairEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ExtensionRepositoryExtensionToAuthorPairEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExtensionRepositoryExtensionToAuthorPairEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ExtensionRepositoryExtensionToAuthorPairEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExtensionRepositoryExtensionToAuthorPairEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ExtensionRepositoryExtensionToAuthorPairEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToAuthorPairEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionRepositoryExtensionToAuthorPairEntity"}, false, new Callable<ExtensionRepositoryExtensionToAuthorPairEntity>() {
      @Override
      @Nullable
      public ExtensionRepositoryExtensionToAuthorPairEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final ExtensionRepositoryExtensionToAuthorPairEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
              _tmpRepositoryId = null;
            } else {
              _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            }
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result = new ExtensionRepositoryExtensionToAuthorPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpEmail,_tmpName,_tmpUrl);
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
  public ExtensionRepositoryExtensionToAuthorPairEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToAuthorPairEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final ExtensionRepositoryExtensionToAuthorPairEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
          _tmpRepositoryId = null;
        } else {
          _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        }
        final String _tmpExtensionId;
        if (_cursor.isNull(_cursorIndexOfExtensionId)) {
          _tmpExtensionId = null;
        } else {
          _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result = new ExtensionRepositoryExtensionToAuthorPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpEmail,_tmpName,_tmpUrl);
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
  public LiveData<List<ExtensionRepositoryExtensionToAuthorPairEntity>> selectByRepositoryIdAndExtensionId(
      final String repositoryId, final String extensionId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToAuthorPairEntity WHERE repository_id = ? AND extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (repositoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repositoryId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionRepositoryExtensionToAuthorPairEntity"}, false, new Callable<List<ExtensionRepositoryExtensionToAuthorPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionRepositoryExtensionToAuthorPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<ExtensionRepositoryExtensionToAuthorPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToAuthorPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionRepositoryExtensionToAuthorPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
              _tmpRepositoryId = null;
            } else {
              _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            }
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item = new ExtensionRepositoryExtensionToAuthorPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpEmail,_tmpName,_tmpUrl);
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
  public List<ExtensionRepositoryExtensionToAuthorPairEntity> selectByRepositoryIdAndExtensionIdStatically(
      final String repositoryId, final String extensionId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToAuthorPairEntity WHERE repository_id = ? AND extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (repositoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, repositoryId);
    }
    _argIndex = 2;
    if (extensionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extensionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<ExtensionRepositoryExtensionToAuthorPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToAuthorPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionRepositoryExtensionToAuthorPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
          _tmpRepositoryId = null;
        } else {
          _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        }
        final String _tmpExtensionId;
        if (_cursor.isNull(_cursorIndexOfExtensionId)) {
          _tmpExtensionId = null;
        } else {
          _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new ExtensionRepositoryExtensionToAuthorPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpEmail,_tmpName,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionRepositoryExtensionToAuthorPairEntity>> selectByEmail(
      final String email) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToAuthorPairEntity WHERE email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionRepositoryExtensionToAuthorPairEntity"}, false, new Callable<List<ExtensionRepositoryExtensionToAuthorPairEntity>>() {
      @Override
      @Nullable
      public List<ExtensionRepositoryExtensionToAuthorPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<ExtensionRepositoryExtensionToAuthorPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToAuthorPairEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionRepositoryExtensionToAuthorPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
              _tmpRepositoryId = null;
            } else {
              _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            }
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item = new ExtensionRepositoryExtensionToAuthorPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpEmail,_tmpName,_tmpUrl);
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
  public List<ExtensionRepositoryExtensionToAuthorPairEntity> selectByEmailStatically(
      final String email) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToAuthorPairEntity WHERE email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<ExtensionRepositoryExtensionToAuthorPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToAuthorPairEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionRepositoryExtensionToAuthorPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        if (_cursor.isNull(_cursorIndexOfRepositoryId)) {
          _tmpRepositoryId = null;
        } else {
          _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        }
        final String _tmpExtensionId;
        if (_cursor.isNull(_cursorIndexOfExtensionId)) {
          _tmpExtensionId = null;
        } else {
          _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new ExtensionRepositoryExtensionToAuthorPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpEmail,_tmpName,_tmpUrl);
        _result.add(_item);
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
