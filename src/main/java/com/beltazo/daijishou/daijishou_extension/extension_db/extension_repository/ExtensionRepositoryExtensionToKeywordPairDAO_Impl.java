/*
 * Maps rows of the ExtensionRepositoryExtensionToKeywordPairEntity table (an id plus a repository
 * id, an extension id and a keyword) to and from entity objects through Room on top of SQLite.
 * Writes go through three prepared-statement adapters built once in the constructor, and each
 * write method wraps its adapter call in its own transaction. Reads come in pairs: one returns
 * LiveData that re-runs the query whenever the table changes, and its "Statically" twin runs the
 * same query once on the calling thread. Every read builds entities the same way, looking up the
 * four column indexes by name and copying one row into the four-argument constructor.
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

/**
 * Suppresses warnings from the raw generic anonymous adapters and callables and from deprecated
 * Room APIs used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionRepositoryExtensionToKeywordPairDAO_Impl implements ExtensionRepositoryExtensionToKeywordPairDAO {
    // Shared by every method: it supplies transactions, the invalidation tracker for the LiveData
    // reads, and the connection used by DBUtil.query.
    private final RoomDatabase __db;

    // Holds one prepared INSERT statement that the library reuses across calls instead of
    // recompiling the SQL each time.
    private final EntityInsertionAdapter<ExtensionRepositoryExtensionToKeywordPairEntity> __insertionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity;

    // Deletion adapter keyed only on id, so the other three fields of the passed entity play no
    // part in which row is removed.
    private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToKeywordPairEntity> __deletionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity;

    // Update adapter. The Room base class is shared with deletion because both bind an entity and
    // run a statement whose result is a count of affected rows.
    private final EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToKeywordPairEntity> __updateAdapterOfExtensionRepositoryExtensionToKeywordPairEntity;

    // Builds the three adapters up front so all writes share one compiled statement per operation.
    // The database must already be built, since every method dereferences it.
    public ExtensionRepositoryExtensionToKeywordPairDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity = new EntityInsertionAdapter<ExtensionRepositoryExtensionToKeywordPairEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a conflict on a unique constraint delete the old row and insert
                // this one instead of failing. nullif(?, 0) sends an id of 0 as NULL, so an entity
                // with id 0 is stored with a database-chosen key rather than the literal value 0.
                return "INSERT OR REPLACE INTO `ExtensionRepositoryExtensionToKeywordPairEntity` (`id`,`repository_id`,`extension_id`,`keyword`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt,
                    ExtensionRepositoryExtensionToKeywordPairEntity value) {
                // Binding order must match the column list in the SQL: 1 is id, 2 is
                // repository_id, 3 is extension_id, 4 is keyword.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getRepositoryId());
                stmt.bindString(3, value.getExtensionId());
                stmt.bindString(4, value.getKeyword());
            }
        };
        this.__deletionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToKeywordPairEntity>(__db) {
            @Override
            protected String createQuery() {
                // Removes at most the rows whose id equals the entity's id. An entity whose id
                // matches no row deletes nothing and raises no error.
                return "DELETE FROM `ExtensionRepositoryExtensionToKeywordPairEntity` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt,
                    ExtensionRepositoryExtensionToKeywordPairEntity value) {
                // Only the id is bound, which is the single placeholder in the DELETE.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfExtensionRepositoryExtensionToKeywordPairEntity = new EntityDeletionOrUpdateAdapter<ExtensionRepositoryExtensionToKeywordPairEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception
                // instead of replacing rows. The WHERE uses the same id that SET writes, so this
                // statement can never move a row to a new id.
                return "UPDATE OR ABORT `ExtensionRepositoryExtensionToKeywordPairEntity` SET `id` = ?,`repository_id` = ?,`extension_id` = ?,`keyword` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt,
                    ExtensionRepositoryExtensionToKeywordPairEntity value) {
                // Parameters 1 to 4 fill the SET clause in column order.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getRepositoryId());
                stmt.bindString(3, value.getExtensionId());
                stmt.bindString(4, value.getKeyword());
                // Parameter 5 fills the WHERE clause. It reuses getId(), so an update with id 7
                // rewrites the row whose id is 7 and keeps it at 7.
                stmt.bindLong(5, value.getId());
            }
        };
    }

    // Returns the rowid SQLite reports for the written row. For a zero id that is the newly
    // assigned key, which callers need because the passed entity still holds 0.
    @Override
    public long insert(
            ExtensionRepositoryExtensionToKeywordPairEntity extensionRepositoryExtensionToKeywordPairEntity) {
        // Room throws here if the calling thread is inside a suspending (coroutine) transaction,
        // where this blocking transaction must not be opened.
        __db.assertNotSuspendingTransaction();
        // Begin, then mark successful, then end in finally: the work commits only if
        // setTransactionSuccessful is reached. An exception from the adapter skips that call, so
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity.insertAndReturnId(extensionRepositoryExtensionToKeywordPairEntity);
            // Must come after the insert and before the return. Without it the finally block would
            // roll back the insert even though an id was returned.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure so the transaction is always closed; leaving it
            // open would block other writers on this database.
            __db.endTransaction();
        }
    }

    // Inserts all entities in one transaction. Either every row is written or, if any insert
    // throws, none are. Passing no entities commits an empty transaction and returns an empty
    // list.
    @Override
    public List<Long> insertAll(
            ExtensionRepositoryExtensionToKeywordPairEntity... extensionRepositoryExtensionToKeywordPairEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned list has one id per entity in argument order. For example, inserting
            // entities with ids 0 and 5 yields a new key for the first and 5 for the second.
            List<Long> _result = __insertionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity.insertAndReturnIdsList(extensionRepositoryExtensionToKeywordPairEntities);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // The number of deleted rows reported by the adapter is discarded, so callers cannot tell
    // whether the id existed.
    @Override
    public void delete(
            ExtensionRepositoryExtensionToKeywordPairEntity extensionRepositoryExtensionToKeywordPairEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the entity's id into the shared DELETE statement and executes it inside the
            // transaction opened above.
            __deletionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity.handle(extensionRepositoryExtensionToKeywordPairEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes every passed entity by id inside one transaction, so a failure partway through rolls
    // back the deletions already done in this call.
    @Override
    public void deleteAll(
            ExtensionRepositoryExtensionToKeywordPairEntity... extensionRepositoryExtensionToKeywordPairEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Executes the shared DELETE once per entity in array order, rebinding the id each
            // time.
            __deletionAdapterOfExtensionRepositoryExtensionToKeywordPairEntity.handleMultiple(extensionRepositoryExtensionToKeywordPairEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites every column of the row with the entity's id. If no row has that id, nothing
    // changes and no error is raised.
    @Override
    public void update(
            ExtensionRepositoryExtensionToKeywordPairEntity extensionRepositoryExtensionToKeywordPairEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A constraint failure from OR ABORT throws out of handle before
            // setTransactionSuccessful, so the transaction rolls back.
            __updateAdapterOfExtensionRepositoryExtensionToKeywordPairEntity.handle(extensionRepositoryExtensionToKeywordPairEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All updates share one transaction: if the third of five entities violates a constraint, the
    // first two updates are undone as well.
    @Override
    public void updateAll(
            ExtensionRepositoryExtensionToKeywordPairEntity... extensionRepositoryExtensionToKeywordPairEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once per entity in order, binding that entity's id into both the SET
            // and WHERE positions.
            __updateAdapterOfExtensionRepositoryExtensionToKeywordPairEntity.handleMultiple(extensionRepositoryExtensionToKeywordPairEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The LiveData emits null when no row has this id and a fresh entity after any write to the
    // table, including writes that do not touch this row.
    @Override
    public LiveData<ExtensionRepositoryExtensionToKeywordPairEntity> selectById(final long id) {
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE id = ?";
        // Takes a statement object with one argument slot from Room's shared pool. It must be
        // released back to the pool when no longer used.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The table name tells the invalidation tracker which writes trigger a re-query. false
        // means the callable does not run inside a transaction. The callable runs off the main
        // thread each time observers are active and the table has changed.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionToKeywordPairEntity"}, false, new Callable<ExtensionRepositoryExtensionToKeywordPairEntity>() {
            @Override
            public ExtensionRepositoryExtensionToKeywordPairEntity call() throws Exception {
                // Reuses the same bound statement on every re-run, which is why it is released
                // only in finalize and not after each query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved by name rather than position, so a reordered SELECT *
                    // still maps correctly. A missing column makes this throw instead of reading
                    // the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
                    final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
                    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                    final ExtensionRepositoryExtensionToKeywordPairEntity _result;
                    // Only the first row is read. If the query matched more than one row, the rest
                    // would be ignored.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpRepositoryId;
                        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                        final String _tmpExtensionId;
                        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        _result = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
                    } else {
                        // An empty result becomes null rather than an exception, and observers
                        // receive that null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Runs when the callable is garbage-collected, which happens once the LiveData is
                // no longer referenced. Only then is the statement returned to the pool, because
                // the callable may re-run the query many times before that.
                _statement.release();
            }
        });
    }

    // Blocking one-shot version of selectById: it returns the entity or null on the calling thread
    // and does not watch later changes.
    @Override
    public ExtensionRepositoryExtensionToKeywordPairEntity selectByIdStatically(final long id) {
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Placed before the query so a call from inside a suspending transaction fails before any
        // cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
            final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final ExtensionRepositoryExtensionToKeywordPairEntity _result;
            // As in the LiveData version, at most the first matching row becomes the result and no
            // match yields null.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpRepositoryId;
                _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                final String _tmpExtensionId;
                _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                final String _tmpKeyword;
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                _result = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right after the single use, unlike the LiveData reads, since this statement
            // is never run again. The cursor is closed first because it was produced from the
            // statement.
            _statement.release();
        }
    }

    // Filters on both columns at once. A row matches only when repository_id and extension_id are
    // each equal to the arguments, with no partial match.
    @Override
    public LiveData<List<ExtensionRepositoryExtensionToKeywordPairEntity>> selectByRepositoryIdAndExtensionId(
            final String repositoryId, final String extensionId) {
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE repository_id = ? AND extension_id = ?";
        // Two slots, filled in the order the placeholders appear in the SQL: repository id first,
        // then extension id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, repositoryId);
        _argIndex = 2;
        _statement.bindString(_argIndex, extensionId);
        // Same invalidation setup as selectById, but it emits a list. An empty list rather than
        // null signals no matches.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionToKeywordPairEntity"}, false, new Callable<List<ExtensionRepositoryExtensionToKeywordPairEntity>>() {
            @Override
            public List<ExtensionRepositoryExtensionToKeywordPairEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
                    final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
                    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                    // The list is sized to the cursor's row count so adding rows never grows it.
                    // Zero rows give an empty, non-null list.
                    final List<ExtensionRepositoryExtensionToKeywordPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToKeywordPairEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row exactly
                    // once, in the order SQLite returns them, which this query leaves unspecified.
                    while(_cursor.moveToNext()) {
                        final ExtensionRepositoryExtensionToKeywordPairEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpRepositoryId;
                        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                        final String _tmpExtensionId;
                        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        _item = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the two-argument statement to the pool only when the LiveData's callable is
            // collected, for the same reason as in selectById.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // One-shot form of the pair lookup, returning a possibly empty list directly on the calling
    // thread.
    @Override
    public List<ExtensionRepositoryExtensionToKeywordPairEntity> selectByRepositoryIdAndExtensionIdStatically(
            final String repositoryId, final String extensionId) {
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE repository_id = ? AND extension_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, repositoryId);
        _argIndex = 2;
        _statement.bindString(_argIndex, extensionId);
        // The same suspending-transaction guard as the other blocking reads, checked after binding
        // but before the cursor opens.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
            final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            // Same row-to-entity copy as the LiveData version. The list holds one entity per
            // matching row and is empty when none match.
            final List<ExtensionRepositoryExtensionToKeywordPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToKeywordPairEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExtensionRepositoryExtensionToKeywordPairEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpRepositoryId;
                _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                final String _tmpExtensionId;
                _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                final String _tmpKeyword;
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                _item = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Exact match on keyword. Under SQLite's default binary collation that comparison is
    // case-sensitive, so "Racing" does not match "racing".
    @Override
    public LiveData<List<ExtensionRepositoryExtensionToKeywordPairEntity>> selectByKeyword(
            final String keyword) {
        // Equality on keyword only, so the result can mix rows from many repositories and
        // extensions that share the keyword.
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE keyword = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, keyword);
        return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionToKeywordPairEntity"}, false, new Callable<List<ExtensionRepositoryExtensionToKeywordPairEntity>>() {
            @Override
            public List<ExtensionRepositoryExtensionToKeywordPairEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
                    final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
                    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                    final List<ExtensionRepositoryExtensionToKeywordPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToKeywordPairEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ExtensionRepositoryExtensionToKeywordPairEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpRepositoryId;
                        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                        final String _tmpExtensionId;
                        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        _item = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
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

    // Blocking version of selectByKeyword with the same exact-match rule, returning an empty list
    // when nothing matches.
    @Override
    public List<ExtensionRepositoryExtensionToKeywordPairEntity> selectByKeywordStatically(
            final String keyword) {
        // Same SQL as the LiveData form, so both variants return the same rows for the same
        // keyword at a given moment.
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE keyword = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, keyword);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
            final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final List<ExtensionRepositoryExtensionToKeywordPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToKeywordPairEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExtensionRepositoryExtensionToKeywordPairEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpRepositoryId;
                _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                final String _tmpExtensionId;
                _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                final String _tmpKeyword;
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                _item = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Substring search: any row whose keyword contains the search text is returned, so "ar"
    // matches both "arcade" and "star".
    @Override
    public LiveData<List<ExtensionRepositoryExtensionToKeywordPairEntity>> findWithKeyword(
            final String search) {
        // The search text is concatenated between two % wildcards inside SQL, not in Java. By
        // default SQLite's LIKE ignores ASCII case, and any % or _ in the search text also acts as
        // a wildcard because nothing escapes them. An empty search becomes '%%' and matches every
        // non-null keyword.
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE keyword LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The value is bound as a parameter, so quote characters in it cannot change the SQL.
        _statement.bindString(_argIndex, search);
        return __db.getInvalidationTracker().createLiveData(new String[]{"ExtensionRepositoryExtensionToKeywordPairEntity"}, false, new Callable<List<ExtensionRepositoryExtensionToKeywordPairEntity>>() {
            @Override
            public List<ExtensionRepositoryExtensionToKeywordPairEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
                    final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
                    final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
                    final List<ExtensionRepositoryExtensionToKeywordPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToKeywordPairEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ExtensionRepositoryExtensionToKeywordPairEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpRepositoryId;
                        _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                        final String _tmpExtensionId;
                        _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                        final String _tmpKeyword;
                        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                        _item = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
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

    // Blocking form of findWithKeyword, with the same case-insensitive substring and wildcard
    // behaviour.
    @Override
    public List<ExtensionRepositoryExtensionToKeywordPairEntity> findWithKeywordStatically(
            final String search) {
        // The same LIKE pattern as the LiveData version, so the two return the same rows for the
        // same search text.
        final String _sql = "SELECT * FROM ExtensionRepositoryExtensionToKeywordPairEntity WHERE keyword LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, search);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRepositoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "repository_id");
            final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extension_id");
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
            final List<ExtensionRepositoryExtensionToKeywordPairEntity> _result = new ArrayList<ExtensionRepositoryExtensionToKeywordPairEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ExtensionRepositoryExtensionToKeywordPairEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpRepositoryId;
                _tmpRepositoryId = _cursor.getString(_cursorIndexOfRepositoryId);
                final String _tmpExtensionId;
                _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
                final String _tmpKeyword;
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                _item = new ExtensionRepositoryExtensionToKeywordPairEntity(_tmpId,_tmpRepositoryId,_tmpExtensionId,_tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column maps directly to a long or a String, so no type
    // converters are needed to read or write this entity.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
