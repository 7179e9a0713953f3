/*
 * Implements the ExtensionToPermissionPairDAO on a Room database, mapping
 * ExtensionToPermissionPairEntity rows (id, extension_id, permission, extra) to and from SQLite.
 * The constructor builds every write path once against the same __db: an insertion adapter, a
 * deletion adapter, an update adapter and one shared delete-by-extension statement. Each write
 * runs inside a begin/setTransactionSuccessful/end transaction, so an exception rolls it back.
 * Reads come in two forms. LiveData variants re-run their bound query whenever the table is
 * invalidated. "Statically" variants query once on the calling thread and return the rows
 * directly.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only the database handle and statement holders built in the constructor, so one instance
 * serves every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionToPermissionPairDAO_Impl implements ExtensionToPermissionPairDAO {
  // The database that every adapter, statement, transaction and query here runs against.
  private final RoomDatabase __db;

  // Serves insert and insertAll.
  private final EntityInsertionAdapter<ExtensionToPermissionPairEntity> __insertionAdapterOfExtensionToPermissionPairEntity;

  // Removes rows by primary key only; serves delete and deleteAll.
  private final EntityDeletionOrUpdateAdapter<ExtensionToPermissionPairEntity> __deletionAdapterOfExtensionToPermissionPairEntity;

  // Rewrites a whole row matched by its id; serves update and updateAll.
  private final EntityDeletionOrUpdateAdapter<ExtensionToPermissionPairEntity> __updateAdapterOfExtensionToPermissionPairEntity;

  // A statement holder that callers must pair: each acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByExtensionId;

  public ExtensionToPermissionPairDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtensionToPermissionPairEntity = new EntityInsertionAdapter<ExtensionToPermissionPairEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an entity that has not been saved yet
        // does not insert a literal 0 key. OR REPLACE deletes and replaces a row that clashes on a
        // unique constraint, such as an existing id, instead of failing.
        return "INSERT OR REPLACE INTO `ExtensionToPermissionPairEntity` (`id`,`extension_id`,`permission`,`extra`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ExtensionToPermissionPairEntity value) {
        // The bind order must follow the column list in the query: 1 id, 2 extension_id, 3
        // permission, 4 extra.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getExtensionId());
        stmt.bindString(3, value.getPermission());
        stmt.bindString(4, value.getExtra());
      }
    };
    this.__deletionAdapterOfExtensionToPermissionPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionToPermissionPairEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ExtensionToPermissionPairEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ExtensionToPermissionPairEntity value) {
        // Only the id is bound, so the entity's other fields do not affect which row is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExtensionToPermissionPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionToPermissionPairEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, and the surrounding
        // transaction then rolls back.
        return "UPDATE OR ABORT `ExtensionToPermissionPairEntity` SET `id` = ?,`extension_id` = ?,`permission` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ExtensionToPermissionPairEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getExtensionId());
        stmt.bindString(3, value.getPermission());
        stmt.bindString(4, value.getExtra());
        // The id is bound twice: placeholder 1 rewrites id to the same value and placeholder 5
        // picks the row. For example, id 7 gives SET id = 7 ... WHERE id = 7. An id with no row
        // changes nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByExtensionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every pair for the extension, so one call can remove many rows.
        final String _query = "DELETE FROM ExtensionToPermissionPairEntity WHERE extension_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ExtensionToPermissionPairEntity extensionToPermissionPairEntity) {
    // Fails fast if a coroutine-based transaction is open in a context that this blocking call
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the insert, which a caller can store back as
      // the entity's id.
      long _result = __insertionAdapterOfExtensionToPermissionPairEntity.insertAndReturnId(extensionToPermissionPairEntity);
      // Marking success before the finally is what commits; if the insert throws, endTransaction
      // rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final ExtensionToPermissionPairEntity... extensionToPermissionPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in through one transaction, so a failure on any of them undoes the whole
      // batch; the returned ids follow argument order.
      List<Long> _result = __insertionAdapterOfExtensionToPermissionPairEntity.insertAndReturnIdsList(extensionToPermissionPairEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExtensionToPermissionPairEntity extensionToPermissionPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id is not an error: handle only reports a count of zero changed rows, and this
      // method discards that count.
      __deletionAdapterOfExtensionToPermissionPairEntity.handle(extensionToPermissionPairEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final ExtensionToPermissionPairEntity... extensionToPermissionPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own id within the same transaction, so the batch succeeds or
      // fails as a whole.
      __deletionAdapterOfExtensionToPermissionPairEntity.handleMultiple(extensionToPermissionPairEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ExtensionToPermissionPairEntity extensionToPermissionPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row leaves the table unchanged without signalling it.
      __updateAdapterOfExtensionToPermissionPairEntity.handle(extensionToPermissionPairEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ExtensionToPermissionPairEntity... extensionToPermissionPairEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so an aborted row rolls back the updates already
      // applied in the batch.
      __updateAdapterOfExtensionToPermissionPairEntity.handleMultiple(extensionToPermissionPairEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByExtensionId(final String extension_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it,
    // and must be matched by the release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByExtensionId.acquire();
    int _argIndex = 1;
    // Binding replaces any argument a previous caller left on the shared statement, and it happens
    // before the transaction opens.
    _stmt.bindString(_argIndex, extension_id);
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is ignored, so an unknown extension id simply deletes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the statement goes back to the holder even when the
      // delete throws.
      __preparedStmtOfDeleteByExtensionId.release(_stmt);
    }
  }

  @Override
  public LiveData<ExtensionToPermissionPairEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM ExtensionToPermissionPairEntity WHERE id = ?";
    // Takes a pooled query object sized for one argument; it stays bound and held for as long as
    // the returned LiveData may re-run it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table-name array tells the invalidation tracker which writes trigger a re-query, and
    // false runs the callable outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionToPermissionPairEntity"}, false, new Callable<ExtensionToPermissionPairEntity>() {
      @Override
      public ExtensionToPermissionPairEntity call() throws Exception {
        // Every re-run reuses the same bound _statement, so the id stays fixed for the lifetime of
        // this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the mapping does not depend on the column
          // order of SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final ExtensionToPermissionPairEntity _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpPermission;
            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _result = new ExtensionToPermissionPairEntity(_tmpId,_tmpExtensionId,_tmpPermission,_tmpExtra);
          } else {
            // A missing row yields null, so observers must handle a null value, for example after
            // the row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run so repeated re-queries do not leak cursors; the
          // statement is kept for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage-collected, because the
        // LiveData may need it on every invalidation until then.
        _statement.release();
      }
    });
  }

  @Override
  public ExtensionToPermissionPairEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM ExtensionToPermissionPairEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, so Room's usual main-thread check applies here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final ExtensionToPermissionPairEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpPermission;
        _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result = new ExtensionToPermissionPairEntity(_tmpId,_tmpExtensionId,_tmpPermission,_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData form, the statement is released as soon as the single read finishes.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionToPermissionPairEntity>> selectByExtensionId(final String extension_id) {
    final String _sql = "SELECT * FROM ExtensionToPermissionPairEntity WHERE extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, extension_id);
    // Follows the same re-query pattern as selectById, but returns every matching row instead of
    // just the first.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionToPermissionPairEntity"}, false, new Callable<List<ExtensionToPermissionPairEntity>>() {
      @Override
      public List<ExtensionToPermissionPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          // getCount sizes the list up front; with no matches the loop never runs and the result
          // is an empty list, not null.
          final List<ExtensionToPermissionPairEntity> _result = new ArrayList<ExtensionToPermissionPairEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once; the query
          // has no ORDER BY, so the list order is not fixed.
          while(_cursor.moveToNext()) {
            final ExtensionToPermissionPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpPermission;
            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item = new ExtensionToPermissionPairEntity(_tmpId,_tmpExtensionId,_tmpPermission,_tmpExtra);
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
  public List<ExtensionToPermissionPairEntity> selectByExtensionIdStatically(
      final String extension_id) {
    final String _sql = "SELECT * FROM ExtensionToPermissionPairEntity WHERE extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, extension_id);
    __db.assertNotSuspendingTransaction();
    // Reads once under the caller's thread and returns a plain list; later writes to the table are
    // not reflected in it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // An empty result gives an empty list, so callers can iterate without a null check.
      final List<ExtensionToPermissionPairEntity> _result = new ArrayList<ExtensionToPermissionPairEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionToPermissionPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpPermission;
        _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new ExtensionToPermissionPairEntity(_tmpId,_tmpExtensionId,_tmpPermission,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement after the cursor returns the pooled query object once the list is
      // built.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionToPermissionPairEntity>> selectByPermission(
      final String permission) {
    // The same pattern keyed by permission: it lists every extension pair that holds the given
    // permission string.
    final String _sql = "SELECT * FROM ExtensionToPermissionPairEntity WHERE permission = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, permission);
    // Any write to the table, not only writes touching this permission, triggers a fresh query and
    // a new list for observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionToPermissionPairEntity"}, false, new Callable<List<ExtensionToPermissionPairEntity>>() {
      @Override
      public List<ExtensionToPermissionPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final List<ExtensionToPermissionPairEntity> _result = new ArrayList<ExtensionToPermissionPairEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExtensionToPermissionPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpPermission;
            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
            final String _tmpExtra;
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            _item = new ExtensionToPermissionPairEntity(_tmpId,_tmpExtensionId,_tmpPermission,_tmpExtra);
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
  public List<ExtensionToPermissionPairEntity> selectByPermissionStatically(final String permission) {
    final String _sql = "SELECT * FROM ExtensionToPermissionPairEntity WHERE permission = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, permission);
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the calling thread, unlike the deferred LiveData form above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      // With no matching permission the list is empty rather than null.
      final List<ExtensionToPermissionPairEntity> _result = new ArrayList<ExtensionToPermissionPairEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionToPermissionPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpPermission;
        _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item = new ExtensionToPermissionPairEntity(_tmpId,_tmpExtensionId,_tmpPermission,_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in the finally returns the query object even when reading a column throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps directly to a long or a String.
    return Collections.emptyList();
  }
}
