package com.beltazo.daijishou.daijishou_library_db;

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
public final class PlayerDAO_Impl implements PlayerDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayerEntity> __insertionAdapterOfPlayerEntity;

  private final EntityDeletionOrUpdateAdapter<PlayerEntity> __deletionAdapterOfPlayerEntity;

  private final EntityDeletionOrUpdateAdapter<PlayerEntity> __updateAdapterOfPlayerEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PlayerDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerEntity = new EntityInsertionAdapter<PlayerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PlayerEntity` (`id`,`unique_id`,`player`,`name`,`description`,`am_start_arguments`,`kill_package_processes`,`kill_package_processes_warning`,`accepted_filename_regex`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayerEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUniqueId());
        }
        statement.bindLong(3, entity.getPlayer());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getAmStartArguments() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAmStartArguments());
        }
        final int _tmp = entity.getKillPackageProcesses() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getKillPackageProcessesWarning() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getAcceptedFilenameRegex() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAcceptedFilenameRegex());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtra());
        }
      }
    };
    this.__deletionAdapterOfPlayerEntity = new EntityDeletionOrUpdateAdapter<PlayerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `PlayerEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayerEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfPlayerEntity = new EntityDeletionOrUpdateAdapter<PlayerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `PlayerEntity` SET `id` = ?,`unique_id` = ?,`player` = ?,`name` = ?,`description` = ?,`am_start_arguments` = ?,`kill_package_processes` = ?,`kill_package_processes_warning` = ?,`accepted_filename_regex` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayerEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUniqueId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUniqueId());
        }
        statement.bindLong(3, entity.getPlayer());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getAmStartArguments() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAmStartArguments());
        }
        final int _tmp = entity.getKillPackageProcesses() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getKillPackageProcessesWarning() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getAcceptedFilenameRegex() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAcceptedFilenameRegex());
        }
        if (entity.getExtra() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getExtra());
        }
        statement.bindLong(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PlayerEntity WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PlayerEntity playerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPlayerEntity.insertAndReturnId(playerEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final PlayerEntity... playerEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfPlayerEntity.insertAndReturnIdsList(playerEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlayerEntity playerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayerEntity.handle(playerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final PlayerEntity... playerEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayerEntity.handleMultiple(playerEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlayerEntity playerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlayerEntity.handle(playerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final PlayerEntity... playerEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlayerEntity.handleMultiple(playerEntities);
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
  public LiveData<List<PlayerEntity>> selectAll() {
    final String _sql = "SELECT * FROM PlayerEntity ORDER BY PlayerEntity.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlayerEntity"}, false, new Callable<List<PlayerEntity>>() {
      @Override
      @Nullable
      public List<PlayerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
          final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
          final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final int _tmpPlayer;
            _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
            final String _tmpAmStartArguments;
            if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
              _tmpAmStartArguments = null;
            } else {
              _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
            }
            final boolean _tmpKillPackageProcesses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
            _tmpKillPackageProcesses = _tmp != 0;
            final boolean _tmpKillPackageProcessesWarning;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
            _tmpKillPackageProcessesWarning = _tmp_1 != 0;
            final String _tmpAcceptedFilenameRegex;
            if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
              _tmpAcceptedFilenameRegex = null;
            } else {
              _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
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
  public List<PlayerEntity> selectAllStatically() {
    final String _sql = "SELECT * FROM PlayerEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
      final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
      final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final int _tmpPlayer;
        _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
        final String _tmpAmStartArguments;
        if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
          _tmpAmStartArguments = null;
        } else {
          _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
        }
        final boolean _tmpKillPackageProcesses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
        _tmpKillPackageProcesses = _tmp != 0;
        final boolean _tmpKillPackageProcessesWarning;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
        _tmpKillPackageProcessesWarning = _tmp_1 != 0;
        final String _tmpAcceptedFilenameRegex;
        if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
          _tmpAcceptedFilenameRegex = null;
        } else {
          _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(*) FROM PlayerEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlayerEntity"}, false, new Callable<Integer>() {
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
    final String _sql = "SELECT COUNT(*) FROM PlayerEntity";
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
  public LiveData<PlayerEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM PlayerEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlayerEntity"}, false, new Callable<PlayerEntity>() {
      @Override
      @Nullable
      public PlayerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
          final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
          final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final PlayerEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final int _tmpPlayer;
            _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
            final String _tmpAmStartArguments;
            if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
              _tmpAmStartArguments = null;
            } else {
              _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
            }
            final boolean _tmpKillPackageProcesses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
            _tmpKillPackageProcesses = _tmp != 0;
            final boolean _tmpKillPackageProcessesWarning;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
            _tmpKillPackageProcessesWarning = _tmp_1 != 0;
            final String _tmpAcceptedFilenameRegex;
            if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
              _tmpAcceptedFilenameRegex = null;
            } else {
              _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _result = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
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
  public PlayerEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM PlayerEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
      final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
      final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final PlayerEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final int _tmpPlayer;
        _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
        final String _tmpAmStartArguments;
        if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
          _tmpAmStartArguments = null;
        } else {
          _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
        }
        final boolean _tmpKillPackageProcesses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
        _tmpKillPackageProcesses = _tmp != 0;
        final boolean _tmpKillPackageProcessesWarning;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
        _tmpKillPackageProcessesWarning = _tmp_1 != 0;
        final String _tmpAcceptedFilenameRegex;
        if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
          _tmpAcceptedFilenameRegex = null;
        } else {
          _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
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
  public LiveData<List<PlayerEntity>> selectByIdList(final List<Long> id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PlayerEntity WHERE id IN(");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlayerEntity"}, false, new Callable<List<PlayerEntity>>() {
      @Override
      @Nullable
      public List<PlayerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
          final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
          final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final int _tmpPlayer;
            _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
            final String _tmpAmStartArguments;
            if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
              _tmpAmStartArguments = null;
            } else {
              _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
            }
            final boolean _tmpKillPackageProcesses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
            _tmpKillPackageProcesses = _tmp != 0;
            final boolean _tmpKillPackageProcessesWarning;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
            _tmpKillPackageProcessesWarning = _tmp_1 != 0;
            final String _tmpAcceptedFilenameRegex;
            if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
              _tmpAcceptedFilenameRegex = null;
            } else {
              _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item_1 = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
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
  public List<PlayerEntity> selectByIdListStatically(final List<Long> id) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PlayerEntity WHERE id IN(");
    final int _inputSize = id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
      final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
      final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final int _tmpPlayer;
        _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
        final String _tmpAmStartArguments;
        if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
          _tmpAmStartArguments = null;
        } else {
          _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
        }
        final boolean _tmpKillPackageProcesses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
        _tmpKillPackageProcesses = _tmp != 0;
        final boolean _tmpKillPackageProcessesWarning;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
        _tmpKillPackageProcessesWarning = _tmp_1 != 0;
        final String _tmpAcceptedFilenameRegex;
        if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
          _tmpAcceptedFilenameRegex = null;
        } else {
          _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item_1 = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlayerEntity selectByName(final String name) {
    final String _sql = "SELECT * FROM PlayerEntity WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
      final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
      final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final PlayerEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final int _tmpPlayer;
        _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
        final String _tmpAmStartArguments;
        if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
          _tmpAmStartArguments = null;
        } else {
          _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
        }
        final boolean _tmpKillPackageProcesses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
        _tmpKillPackageProcesses = _tmp != 0;
        final boolean _tmpKillPackageProcessesWarning;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
        _tmpKillPackageProcessesWarning = _tmp_1 != 0;
        final String _tmpAcceptedFilenameRegex;
        if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
          _tmpAcceptedFilenameRegex = null;
        } else {
          _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _result = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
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
  public LiveData<PlayerEntity> selectByNameStatically(final String name) {
    final String _sql = "SELECT * FROM PlayerEntity WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlayerEntity"}, false, new Callable<PlayerEntity>() {
      @Override
      @Nullable
      public PlayerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
          final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
          final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final PlayerEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final int _tmpPlayer;
            _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
            final String _tmpAmStartArguments;
            if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
              _tmpAmStartArguments = null;
            } else {
              _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
            }
            final boolean _tmpKillPackageProcesses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
            _tmpKillPackageProcesses = _tmp != 0;
            final boolean _tmpKillPackageProcessesWarning;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
            _tmpKillPackageProcessesWarning = _tmp_1 != 0;
            final String _tmpAcceptedFilenameRegex;
            if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
              _tmpAcceptedFilenameRegex = null;
            } else {
              _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _result = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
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
  public LiveData<List<Long>> selectAllIds() {
    final String _sql = "SELECT id FROM PlayerEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlayerEntity"}, false, new Callable<List<Long>>() {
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
    final String _sql = "SELECT id FROM PlayerEntity";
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
  public LiveData<List<PlayerEntity>> findWithName(final String search) {
    final String _sql = "SELECT * FROM PlayerEntity WHERE name LIKE '%' || ? || '%' ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlayerEntity"}, false, new Callable<List<PlayerEntity>>() {
      @Override
      @Nullable
      public List<PlayerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
          final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
          final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
          final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
          final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            final int _tmpPlayer;
            _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
            final String _tmpAmStartArguments;
            if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
              _tmpAmStartArguments = null;
            } else {
              _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
            }
            final boolean _tmpKillPackageProcesses;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
            _tmpKillPackageProcesses = _tmp != 0;
            final boolean _tmpKillPackageProcessesWarning;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
            _tmpKillPackageProcessesWarning = _tmp_1 != 0;
            final String _tmpAcceptedFilenameRegex;
            if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
              _tmpAcceptedFilenameRegex = null;
            } else {
              _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
            }
            final String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
              _tmpExtra = null;
            } else {
              _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }
            _item = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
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
  public List<PlayerEntity> findWithNameStatically(final String search) {
    final String _sql = "SELECT * FROM PlayerEntity WHERE name LIKE '%' || ? || '%' ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_id");
      final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmStartArguments = CursorUtil.getColumnIndexOrThrow(_cursor, "am_start_arguments");
      final int _cursorIndexOfKillPackageProcesses = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes");
      final int _cursorIndexOfKillPackageProcessesWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "kill_package_processes_warning");
      final int _cursorIndexOfAcceptedFilenameRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted_filename_regex");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<PlayerEntity> _result = new ArrayList<PlayerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayerEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final int _tmpPlayer;
        _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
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
        final String _tmpAmStartArguments;
        if (_cursor.isNull(_cursorIndexOfAmStartArguments)) {
          _tmpAmStartArguments = null;
        } else {
          _tmpAmStartArguments = _cursor.getString(_cursorIndexOfAmStartArguments);
        }
        final boolean _tmpKillPackageProcesses;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfKillPackageProcesses);
        _tmpKillPackageProcesses = _tmp != 0;
        final boolean _tmpKillPackageProcessesWarning;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfKillPackageProcessesWarning);
        _tmpKillPackageProcessesWarning = _tmp_1 != 0;
        final String _tmpAcceptedFilenameRegex;
        if (_cursor.isNull(_cursorIndexOfAcceptedFilenameRegex)) {
          _tmpAcceptedFilenameRegex = null;
        } else {
          _tmpAcceptedFilenameRegex = _cursor.getString(_cursorIndexOfAcceptedFilenameRegex);
        }
        final String _tmpExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpExtra = null;
        } else {
          _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item = new PlayerEntity(_tmpId,_tmpUniqueId,_tmpPlayer,_tmpName,_tmpDescription,_tmpAmStartArguments,_tmpKillPackageProcesses,_tmpKillPackageProcessesWarning,_tmpAcceptedFilenameRegex,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllByIds(final long... id) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM PlayerEntity where id IN(");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : id) {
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
