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
public final class ExtensionDAO_Impl implements ExtensionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExtensionEntity> __insertionAdapterOfExtensionEntity;

  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  private final EntityDeletionOrUpdateAdapter<ExtensionEntity> __deletionAdapterOfExtensionEntity;

  private final EntityDeletionOrUpdateAdapter<ExtensionEntity> __updateAdapterOfExtensionEntity;

  public ExtensionDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtensionEntity = new EntityInsertionAdapter<ExtensionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ExtensionEntity` (`id`,`name`,`description`,`icon`,`is_preloaded`,`is_nsfw`,`version`,`api_level`,`is_top_level`,`is_enabled`,`categories`,`last_update_timestamp`,`installation_timestamp`,`repository_base_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon());
        }
        final int _tmp = entity.isPreloaded() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isNSFW() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVersion());
        }
        if (entity.getApiLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getApiLevel());
        }
        final int _tmp_2 = entity.isTopLevel() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final String _tmp_4 = __roomDatabaseConverters.fromMutableStringList(entity.getCategories());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final Long _tmp_5 = __roomDatabaseConverters.fromDate(entity.getLastUpdateTimestamp());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_5);
        }
        final Long _tmp_6 = __roomDatabaseConverters.fromDate(entity.getInstallationTimestamp());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        if (entity.getRepositoryBaseUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRepositoryBaseUrl());
        }
      }
    };
    this.__deletionAdapterOfExtensionEntity = new EntityDeletionOrUpdateAdapter<ExtensionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ExtensionEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfExtensionEntity = new EntityDeletionOrUpdateAdapter<ExtensionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ExtensionEntity` SET `id` = ?,`name` = ?,`description` = ?,`icon` = ?,`is_preloaded` = ?,`is_nsfw` = ?,`version` = ?,`api_level` = ?,`is_top_level` = ?,`is_enabled` = ?,`categories` = ?,`last_update_timestamp` = ?,`installation_timestamp` = ?,`repository_base_url` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExtensionEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon());
        }
        final int _tmp = entity.isPreloaded() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isNSFW() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        if (entity.getVersion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVersion());
        }
        if (entity.getApiLevel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getApiLevel());
        }
        final int _tmp_2 = entity.isTopLevel() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final String _tmp_4 = __roomDatabaseConverters.fromMutableStringList(entity.getCategories());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final Long _tmp_5 = __roomDatabaseConverters.fromDate(entity.getLastUpdateTimestamp());
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_5);
        }
        final Long _tmp_6 = __roomDatabaseConverters.fromDate(entity.getInstallationTimestamp());
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        if (entity.getRepositoryBaseUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRepositoryBaseUrl());
        }
        if (entity.getId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final ExtensionEntity extensionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfExtensionEntity.insertAndReturnId(extensionEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final ExtensionEntity... extensionEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfExtensionEntity.insertAndReturnIdsList(extensionEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExtensionEntity extensionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExtensionEntity.handle(extensionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final ExtensionEntity... extensionEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExtensionEntity.handleMultiple(extensionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ExtensionEntity extensionEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExtensionEntity.handle(extensionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ExtensionEntity... extensionEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfExtensionEntity.handleMultiple(extensionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countAllStatically() {
    final String _sql = "select count(id) from ExtensionEntity";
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
  public LiveData<Integer> countAll() {
    final String _sql = "select count(id) from ExtensionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<Integer>() {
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
  public LiveData<ExtensionEntity> selectById(final String id) {
    final String _sql = "select * from ExtensionEntity where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<ExtensionEntity>() {
      @Override
      @Nullable
      public ExtensionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
          final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
          final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
          final ExtensionEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsPreloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
            _tmpIsPreloaded = _tmp != 0;
            final boolean _tmpIsNSFW;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
            _tmpIsNSFW = _tmp_1 != 0;
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            final boolean _tmpIsTopLevel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
            _tmpIsTopLevel = _tmp_2 != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            final List<String> _tmpCategories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
            final Date _tmpInstallationTimestamp;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
            }
            _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
            final String _tmpRepositoryBaseUrl;
            if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
              _tmpRepositoryBaseUrl = null;
            } else {
              _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
            }
            _result = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
  public ExtensionEntity selectByIdStatically(final String id) {
    final String _sql = "select * from ExtensionEntity where id = ?";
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
      final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
      final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
      final ExtensionEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpIsPreloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
        _tmpIsPreloaded = _tmp != 0;
        final boolean _tmpIsNSFW;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
        _tmpIsNSFW = _tmp_1 != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        final boolean _tmpIsTopLevel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
        _tmpIsTopLevel = _tmp_2 != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_3 != 0;
        final List<String> _tmpCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
        final Date _tmpInstallationTimestamp;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
        }
        _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
        final String _tmpRepositoryBaseUrl;
        if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
          _tmpRepositoryBaseUrl = null;
        } else {
          _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
        }
        _result = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
  public LiveData<List<ExtensionEntity>> selectAll() {
    final String _sql = "select * from ExtensionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<List<ExtensionEntity>>() {
      @Override
      @Nullable
      public List<ExtensionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
          final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
          final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
          final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsPreloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
            _tmpIsPreloaded = _tmp != 0;
            final boolean _tmpIsNSFW;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
            _tmpIsNSFW = _tmp_1 != 0;
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            final boolean _tmpIsTopLevel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
            _tmpIsTopLevel = _tmp_2 != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            final List<String> _tmpCategories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
            final Date _tmpInstallationTimestamp;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
            }
            _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
            final String _tmpRepositoryBaseUrl;
            if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
              _tmpRepositoryBaseUrl = null;
            } else {
              _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
            }
            _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
  public LiveData<List<ExtensionEntity>> selectEnabled() {
    final String _sql = "select * from ExtensionEntity where is_enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<List<ExtensionEntity>>() {
      @Override
      @Nullable
      public List<ExtensionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
          final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
          final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
          final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsPreloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
            _tmpIsPreloaded = _tmp != 0;
            final boolean _tmpIsNSFW;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
            _tmpIsNSFW = _tmp_1 != 0;
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            final boolean _tmpIsTopLevel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
            _tmpIsTopLevel = _tmp_2 != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            final List<String> _tmpCategories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
            final Date _tmpInstallationTimestamp;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
            }
            _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
            final String _tmpRepositoryBaseUrl;
            if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
              _tmpRepositoryBaseUrl = null;
            } else {
              _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
            }
            _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
  public LiveData<List<ExtensionEntity>> selectTopLevel() {
    final String _sql = "select * from ExtensionEntity where is_top_level = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<List<ExtensionEntity>>() {
      @Override
      @Nullable
      public List<ExtensionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
          final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
          final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
          final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsPreloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
            _tmpIsPreloaded = _tmp != 0;
            final boolean _tmpIsNSFW;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
            _tmpIsNSFW = _tmp_1 != 0;
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            final boolean _tmpIsTopLevel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
            _tmpIsTopLevel = _tmp_2 != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            final List<String> _tmpCategories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
            final Date _tmpInstallationTimestamp;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
            }
            _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
            final String _tmpRepositoryBaseUrl;
            if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
              _tmpRepositoryBaseUrl = null;
            } else {
              _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
            }
            _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
  public LiveData<List<ExtensionEntity>> selectTopLevelAndEnabled() {
    final String _sql = "select * from ExtensionEntity where is_top_level = 1 and is_enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<List<ExtensionEntity>>() {
      @Override
      @Nullable
      public List<ExtensionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
          final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
          final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
          final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsPreloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
            _tmpIsPreloaded = _tmp != 0;
            final boolean _tmpIsNSFW;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
            _tmpIsNSFW = _tmp_1 != 0;
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            final boolean _tmpIsTopLevel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
            _tmpIsTopLevel = _tmp_2 != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            final List<String> _tmpCategories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
            final Date _tmpInstallationTimestamp;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
            }
            _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
            final String _tmpRepositoryBaseUrl;
            if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
              _tmpRepositoryBaseUrl = null;
            } else {
              _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
            }
            _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
  public LiveData<List<ExtensionEntity>> selectPreloaded() {
    final String _sql = "select * from ExtensionEntity where is_preloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<List<ExtensionEntity>>() {
      @Override
      @Nullable
      public List<ExtensionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
          final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
          final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
          final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
          final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExtensionEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpIsPreloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
            _tmpIsPreloaded = _tmp != 0;
            final boolean _tmpIsNSFW;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
            _tmpIsNSFW = _tmp_1 != 0;
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            final boolean _tmpIsTopLevel;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
            _tmpIsTopLevel = _tmp_2 != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            final List<String> _tmpCategories;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
            }
            _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
            final Date _tmpLastUpdateTimestamp;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
            }
            _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
            final Date _tmpInstallationTimestamp;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
            }
            _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
            final String _tmpRepositoryBaseUrl;
            if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
              _tmpRepositoryBaseUrl = null;
            } else {
              _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
            }
            _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
  public LiveData<List<String>> selectAllIds() {
    final String _sql = "select id from ExtensionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ExtensionEntity"}, false, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
  public List<String> selectAllIdsStatically() {
    final String _sql = "select id from ExtensionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public List<ExtensionEntity> selectAllStatically() {
    final String _sql = "select * from ExtensionEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
      final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
      final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
      final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpIsPreloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
        _tmpIsPreloaded = _tmp != 0;
        final boolean _tmpIsNSFW;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
        _tmpIsNSFW = _tmp_1 != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        final boolean _tmpIsTopLevel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
        _tmpIsTopLevel = _tmp_2 != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_3 != 0;
        final List<String> _tmpCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
        final Date _tmpInstallationTimestamp;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
        }
        _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
        final String _tmpRepositoryBaseUrl;
        if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
          _tmpRepositoryBaseUrl = null;
        } else {
          _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
        }
        _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExtensionEntity> selectEnabledStatically() {
    final String _sql = "select * from ExtensionEntity where is_enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
      final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
      final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
      final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpIsPreloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
        _tmpIsPreloaded = _tmp != 0;
        final boolean _tmpIsNSFW;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
        _tmpIsNSFW = _tmp_1 != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        final boolean _tmpIsTopLevel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
        _tmpIsTopLevel = _tmp_2 != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_3 != 0;
        final List<String> _tmpCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
        final Date _tmpInstallationTimestamp;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
        }
        _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
        final String _tmpRepositoryBaseUrl;
        if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
          _tmpRepositoryBaseUrl = null;
        } else {
          _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
        }
        _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExtensionEntity> selectTopLevelStatically() {
    final String _sql = "select * from ExtensionEntity where is_top_level = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
      final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
      final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
      final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpIsPreloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
        _tmpIsPreloaded = _tmp != 0;
        final boolean _tmpIsNSFW;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
        _tmpIsNSFW = _tmp_1 != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        final boolean _tmpIsTopLevel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
        _tmpIsTopLevel = _tmp_2 != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_3 != 0;
        final List<String> _tmpCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
        final Date _tmpInstallationTimestamp;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
        }
        _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
        final String _tmpRepositoryBaseUrl;
        if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
          _tmpRepositoryBaseUrl = null;
        } else {
          _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
        }
        _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExtensionEntity> selectTopLevelAndEnabledStatically() {
    final String _sql = "select * from ExtensionEntity where is_top_level = 1 and is_enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
      final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
      final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
      final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpIsPreloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
        _tmpIsPreloaded = _tmp != 0;
        final boolean _tmpIsNSFW;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
        _tmpIsNSFW = _tmp_1 != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        final boolean _tmpIsTopLevel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
        _tmpIsTopLevel = _tmp_2 != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_3 != 0;
        final List<String> _tmpCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
        final Date _tmpInstallationTimestamp;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
        }
        _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
        final String _tmpRepositoryBaseUrl;
        if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
          _tmpRepositoryBaseUrl = null;
        } else {
          _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
        }
        _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExtensionEntity> selectPreloadedStatically() {
    final String _sql = "select * from ExtensionEntity where is_preloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIsPreloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_preloaded");
      final int _cursorIndexOfIsNSFW = CursorUtil.getColumnIndexOrThrow(_cursor, "is_nsfw");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final int _cursorIndexOfIsTopLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_level");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfInstallationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "installation_timestamp");
      final int _cursorIndexOfRepositoryBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_base_url");
      final List<ExtensionEntity> _result = new ArrayList<ExtensionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExtensionEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final boolean _tmpIsPreloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPreloaded);
        _tmpIsPreloaded = _tmp != 0;
        final boolean _tmpIsNSFW;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNSFW);
        _tmpIsNSFW = _tmp_1 != 0;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        final boolean _tmpIsTopLevel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTopLevel);
        _tmpIsTopLevel = _tmp_2 != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_3 != 0;
        final List<String> _tmpCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomDatabaseConverters.toMutableStringList(_tmp_4);
        final Date _tmpLastUpdateTimestamp;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimestamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        }
        _tmpLastUpdateTimestamp = __roomDatabaseConverters.toDate(_tmp_5);
        final Date _tmpInstallationTimestamp;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInstallationTimestamp)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfInstallationTimestamp);
        }
        _tmpInstallationTimestamp = __roomDatabaseConverters.toDate(_tmp_6);
        final String _tmpRepositoryBaseUrl;
        if (_cursor.isNull(_cursorIndexOfRepositoryBaseUrl)) {
          _tmpRepositoryBaseUrl = null;
        } else {
          _tmpRepositoryBaseUrl = _cursor.getString(_cursorIndexOfRepositoryBaseUrl);
        }
        _item = new ExtensionEntity(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpIsPreloaded,_tmpIsNSFW,_tmpVersion,_tmpApiLevel,_tmpIsTopLevel,_tmpIsEnabled,_tmpCategories,_tmpLastUpdateTimestamp,_tmpInstallationTimestamp,_tmpRepositoryBaseUrl);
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
