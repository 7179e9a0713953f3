/*
 * Stores and reads rows that pair a repository id and an extension id with a category, mapping
 * each row's four columns (id, repository_id, extension_id, category) to and from
 * ExtensionRepositoryExtensionToCategoryPairEntity objects through a Room database. Writes use
 * three statement adapters built once in the constructor, and each public write runs in its own
 * transaction that commits only if the adapter returns without throwing. Reads come in pairs: a
 * LiveData form that runs its query again whenever Room reports the table as changed, and a
 * "Statically" form that runs once on the calling thread and returns the result directly. Each
 * read binds its arguments into a pooled RoomSQLiteQuery, finds the columns by name and builds one
 * entity per cursor row.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository;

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
public final class ExtensionRepositoryExtensionToCategoryPairDAO_Impl implements ExtensionRepositoryExtensionToCategoryPairDAO {
  // Shared by every adapter and query here; its transactions wrap the writes, and its invalidation
  // tracker links those writes to the LiveData reads.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ExtensionRepositoryExtensionToCategoryPairEntity> __insertionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity;

  private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToCategoryPairEntity> __deletionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity;

  private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToCategoryPairEntity> __updateAdapterOfExtensionRepositoryExtensionToCategoryPairEntity;

  // Builds the three write adapters once for this DAO. Each adapter pairs an SQL string with a
  // bind method that fills the string's placeholders from an entity, so the same prepared
  // statements are reused on every call.
  public ExtensionRepositoryExtensionToCategoryPairDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity = new EntityInsertionAdapter<ExtensionRepositoryExtensionToCategoryPairEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row replace it instead of
        // failing. nullif(?, 0) stores an id of 0 as NULL, so 0 means "no id yet" and the database
        // supplies the key. Any other id, such as 7, is written as given and replaces an existing
        // row 7.
        return "INSERT OR REPLACE INTO `ExtensionRepositoryExtensionToCategoryPairEntity` (`id`,`repository_id`,`extension_id`,`category`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ExtensionRepositoryExtensionToCategoryPairEntity value) {
        // Placeholders 1 to 4 follow the order of the column list above. The strings are bound
        // with no null branch, and the framework's bindString rejects null, so the three string
        // getters must return non-null values.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getRepositoryId());
        stmt.bindString(3, value.getExtensionId());
        stmt.bindString(4, value.getCategory());
      }
    };
    this.__deletionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToCategoryPairEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone. The entity's other fields are ignored, and an id that matches no
        // row deletes nothing.
        return "DELETE FROM `ExtensionRepositoryExtensionToCategoryPairEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ExtensionRepositoryExtensionToCategoryPairEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExtensionRepositoryExtensionToCategoryPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToCategoryPairEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. That skips
        // setTransactionSuccessful in the calling method, so the transaction rolls back.
        return "UPDATE OR ABORT `ExtensionRepositoryExtensionToCategoryPairEntity` SET `id` = ?,`repository_id` = ?,`extension_id` = ?,`category` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          ExtensionRepositoryExtensionToCategoryPairEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getRepositoryId());
        stmt.bindString(3, value.getExtensionId());
        stmt.bindString(4, value.getCategory());
        // Placeholder 5 is the WHERE key and takes the same getId as placeholder 1. The id column
        // is therefore rewritten with its own value, and update cannot move a row to a new id.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long insert(
      final ExtensionRepositoryExtensionToCategoryPairEntity extensionRepositoryExtensionToCategoryPairEntity) {
    // Blocking calls like this one throw if made inside a suspending Room transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the row id the insert produced. After a replace, this is the id of the new row
      // that took the old one's place.
      final long _result = __insertionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity.insertAndReturnId(extensionRepositoryExtensionToCategoryPairEntity);
      // Reached only if the insert did not throw; otherwise endTransaction in the finally block
      // rolls the insert back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(
      final ExtensionRepositoryExtensionToCategoryPairEntity... extensionRepositoryExtensionToCategoryPairEntities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Inserts every entity inside one transaction and returns their ids in the same order as the
      // arguments, so a failure partway through undoes the earlier rows too. With no arguments it
      // returns an empty list.
      final List<Long> _result = __insertionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity.insertAndReturnIdsList(extensionRepositoryExtensionToCategoryPairEntities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(
      final ExtensionRepositoryExtensionToCategoryPairEntity extensionRepositoryExtensionToCategoryPairEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The count of affected rows that handle returns is dropped, so deleting an entity that is
      // not in the table succeeds silently.
      __deletionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity.handle(extensionRepositoryExtensionToCategoryPairEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll(
      final ExtensionRepositoryExtensionToCategoryPairEntity... extensionRepositoryExtensionToCategoryPairEntities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All deletions share one transaction, so either every matching row is removed or none are.
      __deletionAdapterOfExtensionRepositoryExtensionToCategoryPairEntity.handleMultiple(extensionRepositoryExtensionToCategoryPairEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(
      final ExtensionRepositoryExtensionToCategoryPairEntity extensionRepositoryExtensionToCategoryPairEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // As with delete, an entity whose id matches no row updates nothing, and this is not
      // reported.
      __updateAdapterOfExtensionRepositoryExtensionToCategoryPairEntity.handle(extensionRepositoryExtensionToCategoryPairEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateAll(
      final ExtensionRepositoryExtensionToCategoryPairEntity... extensionRepositoryExtensionToCategoryPairEntities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One transaction covers the batch. An abort on any entity rolls back the updates already
      // applied to the earlier ones.
      __updateAdapterOfExtensionRepositoryExtensionToCategoryPairEntity.handleMultiple(extensionRepositoryExtensionToCategoryPairEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<ExtensionRepositoryExtensionToCategoryPairEntity> selectById(long id) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToCategoryPairEntity WHERE id = ?";
    // Takes a statement with room for one argument from Room's pool. The LiveData forms hand it
    // back in finalize, because it is reused for each re-run of the query. The static forms hand
    // it back in their finally blocks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches this one table; false means the query is not run inside a transaction. Room runs the
    // Callable when the LiveData becomes active and again after any insert, update or delete on
    // the table, so observers receive fresh values after the write methods above.
    return db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionToCategoryPairEntity"}, false, new Callable<ExtensionRepositoryExtensionToCategoryPairEntity>() {
      @Override
      public ExtensionRepositoryExtensionToCategoryPairEntity call() throws Exception {
        // Each re-run opens a new cursor on the same bound statement and closes it in the finally
        // block below, even if reading a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name instead of by SELECT * position. A column that is not
          // present throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final ExtensionRepositoryExtensionToCategoryPairEntity _result;
          // Only the first row is read, and any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _result = new ExtensionRepositoryExtensionToCategoryPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpCategory);
          } else {
            // An id with no row yields null instead of an exception, so LiveData observers get
            // null for an id that is missing or has been deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage collected, which keeps the bound statement out of the
      // pool for as long as the LiveData can still re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ExtensionRepositoryExtensionToCategoryPairEntity selectByIdStatically(long id) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToCategoryPairEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs the query right away on the calling thread. Room's usual main-thread check applies
    // unless the database was built to allow main-thread queries.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same mapping as in selectById: columns are found by name, and only the first row becomes
      // the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final ExtensionRepositoryExtensionToCategoryPairEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result = new ExtensionRepositoryExtensionToCategoryPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed. Both steps are in the
      // finally block, so an exception while reading still releases them.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionRepositoryExtensionToCategoryPairEntity>> selectByRepositoryIdAndExtensionId(
      String repositoryId, String extensionId) {
    // A row matches only when both values are equal. The query has no ORDER BY, so the order of
    // the list is whatever SQLite returns.
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToCategoryPairEntity WHERE repository_id = ? AND extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, repositoryId);
    _argIndex = 2;
    // The extension id goes to placeholder 2, matching its position in the WHERE clause; swapping
    // the two bind indexes would compare each value against the wrong column.
    _statement.bindString(_argIndex, extensionId);
    return db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionToCategoryPairEntity"}, false, new Callable<List<ExtensionRepositoryExtensionToCategoryPairEntity>>() {
      @Override
      public List<ExtensionRepositoryExtensionToCategoryPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // The list is sized to the cursor's row count. No match gives an empty list, never null.
          final List<ExtensionRepositoryExtensionToCategoryPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToCategoryPairEntity>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once, adding a new entity
          // for every row.
          while(_cursor.moveToNext()) {
            final ExtensionRepositoryExtensionToCategoryPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item = new ExtensionRepositoryExtensionToCategoryPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor. The statement stays bound for the next re-run and is released
          // in finalize below.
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
  public List<ExtensionRepositoryExtensionToCategoryPairEntity> selectByRepositoryIdAndExtensionIdStatically(
      String repositoryId, String extensionId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToCategoryPairEntity WHERE repository_id = ? AND extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, repositoryId);
    _argIndex = 2;
    _statement.bindString(_argIndex, extensionId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      // As in the LiveData form, no match returns an empty list, and the rows are not sorted.
      final List<ExtensionRepositoryExtensionToCategoryPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToCategoryPairEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionRepositoryExtensionToCategoryPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item = new ExtensionRepositoryExtensionToCategoryPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the two-argument statement to the pool after the cursor is closed, including when
      // reading throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ExtensionRepositoryExtensionToCategoryPairEntity>> selectByCategory(
      String category) {
    // Returns every row with this category across all repositories and extensions. The query has
    // no ORDER BY, so the rows are not sorted.
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToCategoryPairEntity WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    return db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionToCategoryPairEntity"}, false, new Callable<List<ExtensionRepositoryExtensionToCategoryPairEntity>>() {
      @Override
      public List<ExtensionRepositoryExtensionToCategoryPairEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          // An unknown category gives an empty list, so observers receive an empty list, not null.
          final List<ExtensionRepositoryExtensionToCategoryPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToCategoryPairEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExtensionRepositoryExtensionToCategoryPairEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item = new ExtensionRepositoryExtensionToCategoryPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Keeps the one-argument statement bound until this Callable is garbage collected, after
        // which it goes back to the pool.
        _statement.release();
      }
    });
  }

  @Override
  public List<ExtensionRepositoryExtensionToCategoryPairEntity> selectByCategoryStatically(
      String category) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToCategoryPairEntity WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    // Same check as the other blocking calls: throws inside a suspending transaction and runs on
    // the caller's thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final List<ExtensionRepositoryExtensionToCategoryPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToCategoryPairEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionRepositoryExtensionToCategoryPairEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item = new ExtensionRepositoryExtensionToCategoryPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released last, after the cursor it fed has been closed.
      _statement.release();
    }
  }

  // No type converters are needed: every column is read and written directly as a long or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
