/*
 * Stores, changes and reads rows of the ExtensionRepositoryExtensionEntity table for the
 * ExtensionRepositoryExtensionDAO interface, through one shared RoomDatabase. Writes go through
 * three prepared adapters built once in the constructor: insert-or-replace, delete by id, and
 * update by id. Each write runs in its own transaction, so a failure rolls the whole call back.
 * Reads come in pairs for the same SQL: a LiveData form that re-runs the query whenever the table
 * changes, and a "Statically" form that runs once on the calling thread. Every read turns each
 * cursor row back into an entity with the same column-to-field mapping, and the dependencies list
 * passes through RoomDatabaseConverters in both directions.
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

import com.beltazo.daijishou.application_data.RoomDatabaseConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements every DAO method on top of the RoomDatabase passed to the constructor. The insert,
 * update and row-mapping code all assume the same eleven columns, so adding or renaming a column
 * means editing each SQL string, each bind block and each of the six read methods together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionRepositoryExtensionDAO_Impl implements ExtensionRepositoryExtensionDAO {
  // Shared database handle used by the adapters, by the transaction calls in the write methods,
  // and by every query.
  private final RoomDatabase __db;

  // Reusable prepared insert, built in the constructor and used by insert and insertAll.
  private final EntityInsertionAdapter<ExtensionRepositoryExtensionEntity> __insertionAdapterOfExtensionRepositoryExtensionEntity;

  // Delete adapter that matches rows by id alone, shared by delete and deleteAll.
  private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionEntity> __deletionAdapterOfExtensionRepositoryExtensionEntity;

  // Update adapter that rewrites every column of the row whose id matches, shared by update and
  // updateAll.
  private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionEntity> __updateAdapterOfExtensionRepositoryExtensionEntity;

  // Owned converter instance used to turn the dependencies list into one column string and back
  // again. Both directions must use the same format, or rows written here will not read back as
  // the same list.
  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  // Builds the three write adapters against the given database. Each adapter supplies its SQL
  // through createQuery and fills the statement's parameters through bind, so the SQL text and the
  // bind indices in each pair must stay in step.
  public ExtensionRepositoryExtensionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtensionRepositoryExtensionEntity = new EntityInsertionAdapter<ExtensionRepositoryExtensionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The insert replaces any row whose key or unique columns conflict with the new row,
        // instead of failing. The nullif(?, 0) wrapper binds an id of 0 as SQL NULL rather than 0.
        // Callers can therefore pass 0 for an entity with no key yet, while a non-zero id is
        // written as given and may overwrite an existing row.
        return "INSERT OR REPLACE INTO `ExtensionRepositoryExtensionEntity` (`id`,`repository_id`,`extension_id`,`name`,`description`,`version_code`,`version_name`,`github_url_string`,`github_stars`,`dependencies`,`api_level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ExtensionRepositoryExtensionEntity value) {
        // Parameter indices follow the column list in the SQL: 1 is id, 2 repository_id, 3
        // extension_id, and so on up to 11 for api_level. Reordering either side without the other
        // would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getRepositoryId());
        stmt.bindString(3, value.getExtensionId());
        // Name is one of the three nullable fields, along with version_name and api_level. A null
        // value is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Description, repository id, extension id and the GitHub URL have no null branch. The
        // code relies on these getters returning non-null strings.
        stmt.bindString(5, value.getDescription());
        stmt.bindLong(6, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersionName());
        }
        stmt.bindString(8, value.getGithubUrlString());
        stmt.bindLong(9, value.getGithubStars());
        // The dependency list is stored as a single string produced by the converter. It is bound
        // at parameter 10, again with no null branch.
        final String _tmp = __roomDatabaseConverters.fromMutableStringList(value.getDependencies());
        stmt.bindString(10, _tmp);
        // The api level is a boxed Integer, so null is kept as SQL NULL and is not turned into 0.
        if (value.getApiLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getApiLevel());
        }
      }
    };
    this.__deletionAdapterOfExtensionRepositoryExtensionEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the primary key picks the row to delete. The other fields of the entity passed in
        // are ignored, so an entity holding only the right id deletes the full row.
        return "DELETE FROM `ExtensionRepositoryExtensionEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ExtensionRepositoryExtensionEntity value) {
        // The single parameter is the id. If no row has that id, nothing is deleted and no error
        // is raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfExtensionRepositoryExtensionEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Sets all eleven columns, id included, on the row whose id equals parameter 12. OR ABORT
        // makes a constraint violation fail the statement, and the surrounding transaction is then
        // rolled back. An entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `ExtensionRepositoryExtensionEntity` SET `id` = ?,`repository_id` = ?,`extension_id` = ?,`name` = ?,`description` = ?,`version_code` = ?,`version_name` = ?,`github_url_string` = ?,`github_stars` = ?,`dependencies` = ?,`api_level` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ExtensionRepositoryExtensionEntity value) {
        // Parameters 1 to 11 use the same order and null handling as the insert binding. That
        // keeps the two write paths storing identical column values for the same entity.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getRepositoryId());
        stmt.bindString(3, value.getExtensionId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindString(5, value.getDescription());
        stmt.bindLong(6, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVersionName());
        }
        stmt.bindString(8, value.getGithubUrlString());
        stmt.bindLong(9, value.getGithubStars());
        // The same converter as the insert path is used, so an updated row's dependencies read
        // back in the same format as an inserted one.
        final String _tmp = __roomDatabaseConverters.fromMutableStringList(value.getDependencies());
        stmt.bindString(10, _tmp);
        if (value.getApiLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getApiLevel());
        }
        // Parameter 12 is the WHERE id. It gets the same value as parameter 1, so the id column is
        // rewritten with its own value and the key never moves.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  // Inserts one entity and returns the row id that the insert adapter reports. With an id of 0
  // this is the newly assigned key, which the caller should keep, since the entity object itself
  // is not updated.
  @Override
  public long insert(final ExtensionRepositoryExtensionEntity extension) {
    // Fails fast when called from inside a suspending transaction, before a blocking transaction
    // is opened on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw here skips setTransactionSuccessful, so the finally block ends the transaction
      // without committing and nothing is inserted.
      long _result = __insertionAdapterOfExtensionRepositoryExtensionEntity.insertAndReturnId(extension);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction in finally commits only if it was marked successful. Otherwise it
      // rolls back, and in both cases the transaction is closed.
      __db.endTransaction();
    }
  }

  // Inserts all given entities in one transaction. Either every row is written or, if any insert
  // throws, none is. The returned ids list follows the order of the arguments. For example,
  // inserting A with id 0 and B with id 7 returns A's new key first and then B's.
  @Override
  public List<Long> insertAll(final ExtensionRepositoryExtensionEntity... extensions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement is reused for each entity in the array. An empty array yields an empty list
      // and commits an empty transaction.
      List<Long> _result = __insertionAdapterOfExtensionRepositoryExtensionEntity.insertAndReturnIdsList(extensions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the entity's id, inside its own transaction.
  @Override
  public void delete(final ExtensionRepositoryExtensionEntity extension) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows affected is discarded, so a missing row goes unnoticed by the caller.
      __deletionAdapterOfExtensionRepositoryExtensionEntity.handle(extension);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every given entity by id within a single transaction, so a failure part way through
  // removes none of them.
  @Override
  public void deleteAll(final ExtensionRepositoryExtensionEntity... extensions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the array runs the same delete statement in turn. Duplicate entities are
      // harmless, because the second delete finds no row.
      __deletionAdapterOfExtensionRepositoryExtensionEntity.handleMultiple(extensions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with the same id as the entity, in its own transaction. No row is
  // added when the id is absent.
  @Override
  public void update(final ExtensionRepositoryExtensionEntity extension) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of changed rows is dropped. An update that matches nothing looks
      // the same to the caller as one that succeeds.
      __updateAdapterOfExtensionRepositoryExtensionEntity.handle(extension);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every given entity in one transaction. If any update aborts on a constraint, the
  // earlier updates in the same call are rolled back too.
  @Override
  public void updateAll(final ExtensionRepositoryExtensionEntity... extensions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are applied in array order. If two share an id, the later one's values are the
      // ones left in the row.
      __updateAdapterOfExtensionRepositoryExtensionEntity.handleMultiple(extensions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData that holds the row with the given id, or null when there is none. The query
  // re-runs each time the table changes while the LiveData is observed.
  @Override
  public LiveData<ExtensionRepositoryExtensionEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE id = ?";
    // The statement is taken from a shared pool and bound once here. The id is therefore fixed for
    // the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table-name array tells the invalidation tracker which table's changes should re-run the
    // Callable. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionEntity"}, false, new Callable<ExtensionRepositoryExtensionEntity>() {
      @Override
      public ExtensionRepositoryExtensionEntity call() throws Exception {
        // The query runs on each evaluation, not at creation time. It opens a fresh cursor every
        // time, and that cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * does not tie column order to
          // this code. A missing column throws here rather than returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
          final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
          final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final ExtensionRepositoryExtensionEntity _result;
          // Only the first row is read. If none matches, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpName;
            // The isNull check keeps a NULL name distinct from any string value, mirroring the
            // null branch used when binding.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpGithubUrlString;
            _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
            final int _tmpGithubStars;
            _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
            final String _tmp;
            // The stored dependency string is turned back into a list with the converter's reverse
            // function. This must accept whatever format fromMutableStringList wrote.
            _tmp = _cursor.getString(_cursorIndexOfDependencies);
            final List<String> _tmpDependencies;
            _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
            final Integer _tmpApiLevel;
            // A NULL api level stays null instead of being read as a number. Callers therefore see
            // the difference between "not set" and 0.
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            _result = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
          } else {
            // No matching row is reported as a null value in the LiveData, so observers must
            // handle null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a column throws. The statement stays open for the
          // next evaluation.
          _cursor.close();
        }
      }

      // The pooled statement can only go back to the pool once this Callable is no longer
      // reachable, because any table change may run the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the id lookup once on the calling thread and returns the entity, or null if no row has
  // that id. Because it blocks, it must not run where database work is disallowed.
  @Override
  public ExtensionRepositoryExtensionEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This check runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
      final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
      final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final ExtensionRepositoryExtensionEntity _result;
      // The id is used alone as the lookup key, and only the first matching row becomes the
      // result.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpGithubUrlString;
        _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
        final int _tmpGithubStars;
        _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDependencies);
        final List<String> _tmpDependencies;
        _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        _result = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
      } else {
        _result = null;
      }
      // The entity is returned before the finally block closes the cursor. It holds copies of the
      // column values and does not depend on the cursor afterwards.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement here, rather than in finalize, frees
      // both as soon as this single run is over.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData list of every row whose extension_id matches, across all repositories. The
  // list is refreshed whenever the table changes.
  @Override
  public LiveData<List<ExtensionRepositoryExtensionEntity>> selectByExtensionId(
      final String extensionId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The extension id is bound with bindString and no null branch, so callers are expected to
    // pass a non-null value.
    _statement.bindString(_argIndex, extensionId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionEntity"}, false, new Callable<List<ExtensionRepositoryExtensionEntity>>() {
      @Override
      public List<ExtensionRepositoryExtensionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
          final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
          final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          // The list is pre-sized to the cursor's row count. When no rows match, the loop body
          // never runs and an empty list is returned rather than null.
          final List<ExtensionRepositoryExtensionEntity> _result = new ArrayList<ExtensionRepositoryExtensionEntity>(_cursor.getCount());
          // Each row becomes one new entity in cursor order. The SQL has no ORDER BY, so callers
          // should not rely on any particular ordering.
          while(_cursor.moveToNext()) {
            final ExtensionRepositoryExtensionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpGithubUrlString;
            _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
            final int _tmpGithubStars;
            _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDependencies);
            final List<String> _tmpDependencies;
            // The dependencies column is converted per row, so each entity gets its own list
            // instance from the converter.
            _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            _item = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
            _result.add(_item);
          }
          // The whole list is built before returning, so observers receive a complete snapshot for
          // each evaluation.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the Callable is collected, because each later
      // table change reuses it with the same bound extension id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of selectByExtensionId that blocks the calling thread and returns a possibly
  // empty list.
  @Override
  public List<ExtensionRepositoryExtensionEntity> selectByExtensionIdStatically(
      final String extensionId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, extensionId);
    // The suspending-transaction check is placed just before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
      final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
      final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      // As in the LiveData version, an empty result is an empty list and is never null.
      final List<ExtensionRepositoryExtensionEntity> _result = new ArrayList<ExtensionRepositoryExtensionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionRepositoryExtensionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpGithubUrlString;
        _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
        final int _tmpGithubStars;
        _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDependencies);
        final List<String> _tmpDependencies;
        _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        _item = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
        _result.add(_item);
      }
      // The list is complete before the finally block closes the cursor and returns the statement
      // to the pool.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData list of all rows stored under one repository id. It re-runs on any change
  // to the table, including changes to rows of other repositories.
  @Override
  public LiveData<List<ExtensionRepositoryExtensionEntity>> selectByRepositoryId(
      final String repositoryId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE repository_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, repositoryId);
    // The whole table is watched, so writes to unrelated repositories also trigger a re-query and
    // emit a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionEntity"}, false, new Callable<List<ExtensionRepositoryExtensionEntity>>() {
      @Override
      public List<ExtensionRepositoryExtensionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
          final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
          final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          // The list is sized to the row count, so no rows gives an empty list.
          final List<ExtensionRepositoryExtensionEntity> _result = new ArrayList<ExtensionRepositoryExtensionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExtensionRepositoryExtensionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpGithubUrlString;
            _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
            final int _tmpGithubStars;
            _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDependencies);
            final List<String> _tmpDependencies;
            _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            _item = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
            // Rows are appended in cursor order, with one entity per row.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is freed only once the LiveData's Callable is gone, as it may still
      // re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking, single-run lookup of every row with the given repository id. It returns an empty
  // list when none exist.
  @Override
  public List<ExtensionRepositoryExtensionEntity> selectByRepositoryIdStatically(
      final String repositoryId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE repository_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, repositoryId);
    // This check runs before the cursor opens, matching the other one-shot reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
      final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
      final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      // Pre-sizing to getCount avoids regrowing the list. With zero rows the list stays empty.
      final List<ExtensionRepositoryExtensionEntity> _result = new ArrayList<ExtensionRepositoryExtensionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExtensionRepositoryExtensionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpGithubUrlString;
        _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
        final int _tmpGithubStars;
        _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDependencies);
        final List<String> _tmpDependencies;
        _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        _item = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
        _result.add(_item);
      }
      // The caller owns the returned list. Nothing in this class keeps a reference to it.
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool right after the cursor is closed. It must not be used
      // again after this point.
      _statement.release();
    }
  }

  // Returns a LiveData holding the row that has both the given repository id and the given
  // extension id, or null. It is refreshed on every change to the table.
  @Override
  public LiveData<ExtensionRepositoryExtensionEntity> selectByRepositoryIdAndExtensionId(
      final String repositoryId, final String extensionId) {
    // Both conditions must hold. A row with the right extension id under a different repository
    // does not match.
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE repository_id = ? AND extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The argument indices follow the order of the placeholders: 1 is repository_id and 2 is
    // extension_id. Swapping them would search with the values reversed.
    int _argIndex = 1;
    _statement.bindString(_argIndex, repositoryId);
    _argIndex = 2;
    _statement.bindString(_argIndex, extensionId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionEntity"}, false, new Callable<ExtensionRepositoryExtensionEntity>() {
      @Override
      public ExtensionRepositoryExtensionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
          final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
          final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
          final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
          final ExtensionRepositoryExtensionEntity _result;
          // If several rows share this pair, only the first the cursor returns is used, and the
          // rest are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRepositoryId;
            _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
            final String _tmpExtensionId;
            _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpGithubUrlString;
            _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
            final int _tmpGithubStars;
            _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDependencies);
            final List<String> _tmpDependencies;
            _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
            final Integer _tmpApiLevel;
            if (_cursor.isNull(_cursorIndexOfApiLevel)) {
              _tmpApiLevel = null;
            } else {
              _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
            }
            _result = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
          } else {
            // A pair with no stored row emits null, so observers can tell "not stored" apart from
            // a stored entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData queries, the statement holding both bound ids lives until this
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking, one-time version of the repository-and-extension lookup. It returns the first
  // matching entity, or null.
  @Override
  public ExtensionRepositoryExtensionEntity selectByRepositoryIdAndExtensionIdStatically(
      final String repositoryId, final String extensionId) {
    final String _sql = "SELECT * FROM ExtensionRepositoryExtensionEntity WHERE repository_id = ? AND extension_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, repositoryId);
    _argIndex = 2;
    _statement.bindString(_argIndex, extensionId);
    // The suspending-transaction check comes after both ids are bound and before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
      final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfGithubUrlString = CursorUtil.getColumnIndexOrThrow(_cursor, "github_url_string");
      final int _cursorIndexOfGithubStars = CursorUtil.getColumnIndexOrThrow(_cursor, "github_stars");
      final int _cursorIndexOfDependencies = CursorUtil.getColumnIndexOrThrow(_cursor, "dependencies");
      final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
      final ExtensionRepositoryExtensionEntity _result;
      // moveToFirst fails on an empty cursor, which leads to the null result below. Otherwise only
      // the first row is mapped.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRepositoryId;
        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
        final String _tmpExtensionId;
        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpGithubUrlString;
        _tmpGithubUrlString = _cursor.getString(_cursorIndexOfGithubUrlString);
        final int _tmpGithubStars;
        _tmpGithubStars = _cursor.getInt(_cursorIndexOfGithubStars);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDependencies);
        final List<String> _tmpDependencies;
        _tmpDependencies = __roomDatabaseConverters.toMutableStringList(_tmp);
        final Integer _tmpApiLevel;
        if (_cursor.isNull(_cursorIndexOfApiLevel)) {
          _tmpApiLevel = null;
        } else {
          _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
        }
        _result = new ExtensionRepositoryExtensionEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpName,_tmpDescription,_tmpVersionCode,_tmpVersionName,_tmpGithubUrlString,_tmpGithubStars,_tmpDependencies,_tmpApiLevel);
      } else {
        _result = null;
      }
      // The null or mapped entity is returned after the finally block has freed the cursor and
      // statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the converter this class uses is created directly in a field,
  // not obtained from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
