/*
 * Stores and reads extension data records in one SQLite table through Room; each record pairs an
 * extension id and a key string with a public flag and a JSON text payload, under a numeric id.
 * Writes go through three adapters built once in the constructor, and each write method wraps its
 * work in its own transaction, so a batch either commits fully or rolls back. Reads come in pairs
 * over the same SQL: one returns LiveData that reruns the query whenever the table changes, the
 * other runs once on the calling thread and returns the rows directly. Every read maps cursor
 * columns to entities by name and turns the stored 0/1 flag back into a boolean.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionDataDAO_Impl implements ExtensionDataDAO {
  // Database that every method opens transactions and cursors on; the LiveData queries also use
  // its invalidation tracker to learn when the table changes.
  private final RoomDatabase __db;

  // Holds the INSERT statement for insert and insertAll, with the column order shown in its
  // createQuery.
  private final EntityInsertionAdapter<ExtensionDataEntity> __insertionAdapterOfExtensionDataEntity;

  // Deletes match on id alone, so the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<ExtensionDataEntity> __deletionAdapterOfExtensionDataEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ExtensionDataEntity> __updateAdapterOfExtensionDataEntity;

  public ExtensionDataDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtensionDataEntity = new EntityInsertionAdapter<ExtensionDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without an
        // explicit id and SQLite picks one when id is an integer primary key; under OR REPLACE, a
        // row that clashes on a unique key is deleted and replaced rather than failing.
        return "INSERT OR REPLACE INTO `ExtensionDataEntity` (`id`,`extension_id`,`key_string`,`is_public`,`data_json_string`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ExtensionDataEntity value) {
        // Bind positions follow the column list in createQuery, so reordering either side means
        // changing both.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getExtensionId());
        stmt.bindString(3, value.getKeyString());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below map any
        // nonzero value back to true.
        _tmp = value.isPublic() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getDataJsonString());
      }
    };
    this.__deletionAdapterOfExtensionDataEntity = new EntityDeletionOrUpdateAdapter<ExtensionDataEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ExtensionDataEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ExtensionDataEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExtensionDataEntity = new EntityDeletionOrUpdateAdapter<ExtensionDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash undo this statement and throw, instead of replacing
        // rows as the insert does.
        return "UPDATE OR ABORT `ExtensionDataEntity` SET `id` = ?,`extension_id` = ?,`key_string` = ?,`is_public` = ?,`data_json_string` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ExtensionDataEntity value) {
        // id is bound twice: position 1 writes the same id back through SET, and position 6 picks
        // the row in WHERE; an entity whose id matches no row changes nothing and raises no error.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getExtensionId());
        stmt.bindString(3, value.getKeyString());
        final int _tmp;
        _tmp = value.isPublic() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getDataJsonString());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final ExtensionDataEntity extensionDataEntity) {
    // Room rejects this call when it is made from inside a suspending transaction, since this
    // method blocks its thread.
    __db.assertNotSuspendingTransaction();
    // The transaction ends in finally: if the insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written, including when OR REPLACE swapped out
      // an older row.
      final long _result = __insertionAdapterOfExtensionDataEntity.insertAndReturnId(extensionDataEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final ExtensionDataEntity... extensionDataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity in argument order; all inserts share one transaction, so a failure on
      // any entity rolls back the whole batch, and an empty array yields an empty list.
      final List<Long> _result = __insertionAdapterOfExtensionDataEntity.insertAndReturnIdsList(extensionDataEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExtensionDataEntity extensionDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows deleted, which is dropped here, so deleting an entity
      // that is not stored passes silently.
      __deletionAdapterOfExtensionDataEntity.handle(extensionDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final ExtensionDataEntity... extensionDataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its own id inside the single transaction, so either all
      // deletions land or none do.
      __deletionAdapterOfExtensionDataEntity.handleMultiple(extensionDataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ExtensionDataEntity extensionDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is dropped, and the caller cannot tell whether a
      // row matched.
      __updateAdapterOfExtensionDataEntity.handle(extensionDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ExtensionDataEntity... extensionDataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw from OR ABORT on any one entity also rolls back the updates already made for
      // earlier entities in this call.
      __updateAdapterOfExtensionDataEntity.handleMultiple(extensionDataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ExtensionDataEntity> selectById(final long id) {
    // The statement is bound once here and reused every time the LiveData reruns its query, so the
    // id is fixed for the life of the returned LiveData.
    final String _sql = "SELECT * FROM ExtensionDataEntity WHERE id = ?";
    // acquire hands out a pooled statement sized for one argument; this one goes back to the pool
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The callable reruns whenever the invalidation tracker reports a write to
    // ExtensionDataEntity, including writes made through this class; false means the query runs
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionDataEntity"}, false, new Callable<ExtensionDataEntity>() {
      @Override
      public ExtensionDataEntity call() throws Exception {
        // false asks for the live cursor rather than a copy, and null means the query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * may return them in any order; a missing column
          // throws rather than reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfKeyString = CursorUtil.getColumnIndexOrThrow(_cursor, "key_string");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
          final int _cursorIndexOfDataJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json_string");
          final ExtensionDataEntity _result;
          // Only the first row is read; when no row has this id, the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpKeyString;
            _tmpKeyString = _cursor.getString(_cursorIndexOfKeyString);
            final boolean _tmpIsPublic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp != 0;
            final String _tmpDataJsonString;
            _tmpDataJsonString = _cursor.getString(_cursorIndexOfDataJsonString);
            _result = new ExtensionDataEntity(_tmpId,_tmpExtensionId,_tmpKeyString,_tmpIsPublic,_tmpDataJsonString);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays open for the next one.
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
  public ExtensionDataEntity selectByIdStatically(final long id) {
    // One-shot form of selectById that queries on the calling thread, which Room refuses on the
    // main thread unless the database allows main-thread queries.
    final String _sql = "SELECT * FROM ExtensionDataEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfKeyString = CursorUtil.getColumnIndexOrThrow(_cursor, "key_string");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfDataJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json_string");
      final ExtensionDataEntity _result;
      // Returns null when no row has the id; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpKeyString;
        _tmpKeyString = _cursor.getString(_cursorIndexOfKeyString);
        final boolean _tmpIsPublic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp != 0;
        final String _tmpDataJsonString;
        _tmpDataJsonString = _cursor.getString(_cursorIndexOfDataJsonString);
        _result = new ExtensionDataEntity(_tmpId,_tmpExtensionId,_tmpKeyString,_tmpIsPublic,_tmpDataJsonString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally, so the pooled statement is returned even when
      // mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionDataEntity>> selectByExtensionId(final long extensionId) {
    final String _sql = "SELECT * FROM ExtensionDataEntity WHERE extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, extensionId);
    // Emits a fresh list on each change to the table, built by the same column mapping as the
    // single-row reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionDataEntity"}, false, new Callable<List<ExtensionDataEntity>>() {
      @Override
      public List<ExtensionDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfKeyString = CursorUtil.getColumnIndexOrThrow(_cursor, "key_string");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
          final int _cursorIndexOfDataJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json_string");
          // Sized from the row count up front; with no matching rows the loop never runs and an
          // empty list, not null, is emitted.
          final List<ExtensionDataEntity> _result = new ArrayList<ExtensionDataEntity>(_cursor.getCount());
          // Rows arrive in whatever order SQLite returns them, since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final ExtensionDataEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpKeyString;
            _tmpKeyString = _cursor.getString(_cursorIndexOfKeyString);
            final boolean _tmpIsPublic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp != 0;
            final String _tmpDataJsonString;
            _tmpDataJsonString = _cursor.getString(_cursorIndexOfDataJsonString);
            _item = new ExtensionDataEntity(_tmpId,_tmpExtensionId,_tmpKeyString,_tmpIsPublic,_tmpDataJsonString);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in selectById, the statement lives as long as the callable and is freed only on
        // collection.
        _statement.release();
      }
    });
  }

  @Override
  public List<ExtensionDataEntity> selectByExtensionIdStatically(final long extensionId) {
    // Blocking form of selectByExtensionId that returns the mapped list directly on the calling
    // thread.
    final String _sql = "SELECT * FROM ExtensionDataEntity WHERE extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, extensionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfKeyString = CursorUtil.getColumnIndexOrThrow(_cursor, "key_string");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfDataJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json_string");
      // Gives an empty list rather than null when nothing matches.
      final List<ExtensionDataEntity> _result = new ArrayList<ExtensionDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionDataEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpKeyString;
        _tmpKeyString = _cursor.getString(_cursorIndexOfKeyString);
        final boolean _tmpIsPublic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp != 0;
        final String _tmpDataJsonString;
        _tmpDataJsonString = _cursor.getString(_cursorIndexOfDataJsonString);
        _item = new ExtensionDataEntity(_tmpId,_tmpExtensionId,_tmpKeyString,_tmpIsPublic,_tmpDataJsonString);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor first, then releasing, returns the pooled statement on both normal and
      // failing paths.
      _statement.release();
    }
  }

  @Override
  public LiveData<ExtensionDataEntity> selectByExtensionIdAndKey(final long extensionId,
      final String keyString) {
    // Both conditions must hold; if several rows share the same extension id and key, only the
    // first one the cursor yields is used.
    final String _sql = "SELECT * FROM ExtensionDataEntity WHERE extension_id = ? AND key_string = ?";
    // Two arguments: position 1 takes extensionId and position 2 takes keyString.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, extensionId);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyString);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionDataEntity"}, false, new Callable<ExtensionDataEntity>() {
      @Override
      public ExtensionDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfKeyString = CursorUtil.getColumnIndexOrThrow(_cursor, "key_string");
          final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
          final int _cursorIndexOfDataJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json_string");
          final ExtensionDataEntity _result;
          // When no row has this extension id and key together, the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpKeyString;
            _tmpKeyString = _cursor.getString(_cursorIndexOfKeyString);
            final boolean _tmpIsPublic;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
            _tmpIsPublic = _tmp != 0;
            final String _tmpDataJsonString;
            _tmpDataJsonString = _cursor.getString(_cursorIndexOfDataJsonString);
            _result = new ExtensionDataEntity(_tmpId,_tmpExtensionId,_tmpKeyString,_tmpIsPublic,_tmpDataJsonString);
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
        // Released only when the callable is collected, as the bound pair is reused for every
        // rerun.
        _statement.release();
      }
    });
  }

  @Override
  public ExtensionDataEntity selectByExtensionIdAndKeyStatically(final long extensionId,
      final String keyString) {
    // Blocking form of selectByExtensionIdAndKey that returns the first match or null.
    final String _sql = "SELECT * FROM ExtensionDataEntity WHERE extension_id = ? AND key_string = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, extensionId);
    _argIndex = 2;
    _statement.bindString(_argIndex, keyString);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfKeyString = CursorUtil.getColumnIndexOrThrow(_cursor, "key_string");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfDataJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json_string");
      final ExtensionDataEntity _result;
      // Only the first matching row becomes the result.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpKeyString;
        _tmpKeyString = _cursor.getString(_cursorIndexOfKeyString);
        final boolean _tmpIsPublic;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPublic);
        _tmpIsPublic = _tmp != 0;
        final String _tmpDataJsonString;
        _tmpDataJsonString = _cursor.getString(_cursorIndexOfDataJsonString);
        _result = new ExtensionDataEntity(_tmpId,_tmpExtensionId,_tmpKeyString,_tmpIsPublic,_tmpDataJsonString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes so the statement returns to the pool whether or not
      // reading succeeded.
      _statement.release();
    }
  }

  // Empty because every column maps to a long, String or boolean, which Room binds and reads
  // without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
