/*
 * Persists and queries game records in one SQLite table through Room. Each write method runs one
 * adapter or shared statement that was prepared in the constructor, and wraps the call in its own
 * transaction on the shared database handle. Read methods come in pairs. The plain form returns
 * LiveData, which the invalidation tracker re-runs whenever the table changes. The Statically form
 * blocks the calling thread and returns the result once. Both forms map each cursor row to an
 * entity the same way, turning the two stored timestamp columns back into Date objects through the
 * single converters instance.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db;

import android.database.Cursor;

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

import com.beltazo.daijishou.application_data.RoomDatabaseConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only reusable statements, adapters and one converters instance, all built against the
 * database passed in. Every operation below reaches SQLite through those objects or through pooled
 * RoomSQLiteQuery instances acquired per call.
 */
public final class RetroAchievementsUserIndependentGameRecordDAO_Impl implements RetroAchievementsUserIndependentGameRecordDAO {
    /**
     * Database every adapter, shared statement and query in this class runs against. Its
     * transaction and invalidation-tracker methods give the write and LiveData methods their
     * atomicity and change notification.
     */
    private final RoomDatabase __db;
    /**
     * Reused for insert and insertAll. Its SQL replaces a conflicting row instead of failing, so
     * inserting an entity whose key already exists overwrites that row.
     */
    private final EntityInsertionAdapter<RetroAchievementsUserIndependentGameRecordEntity> __insertionAdapterOfRetroAchievementsUserIndependentGameRecordEntity;
    /**
     * Pooled single-parameter DELETE used only by deleteByConsoleId. It must be released after
     * each acquire so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByConsoleId;
    /**
     * Reused for update and updateAll. It binds all eleven columns plus the id a second time for
     * the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserIndependentGameRecordEntity> __updateAdapterOfRetroAchievementsUserIndependentGameRecordEntity;
    /**
     * The one converter instance shared by the write binders (Date to Long through fromDate) and
     * every read mapper (Long to Date through toDate). Because it is created here,
     * getRequiredConverters has nothing to list.
     */
    private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();
    /**
     * Reused for delete and deleteAll. It binds only the id, so every other field of the entity
     * passed in is ignored when matching the row.
     */
    private final EntityDeletionOrUpdateAdapter<RetroAchievementsUserIndependentGameRecordEntity> __deletionAdapterOfRetroAchievementsUserIndependentGameRecordEntity;

    /**
     * Only builds statement holders bound to roomDatabase. No SQL runs here, and each statement is
     * compiled when an adapter or shared statement first needs it.
     */
    public RetroAchievementsUserIndependentGameRecordDAO_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The bind method below must fill placeholders 1 to 11 in exactly the column order listed
        // in createQuery. A mismatch would store values silently in the wrong columns.
        this.__insertionAdapterOfRetroAchievementsUserIndependentGameRecordEntity = new EntityInsertionAdapter<RetroAchievementsUserIndependentGameRecordEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // OR REPLACE means a conflicting row is deleted and the new values are inserted in
                // its place, so insert doubles as an upsert keyed on the conflicting column.
                return "INSERT OR REPLACE INTO `RetroAchievementsUserIndependentGameRecordEntity` (`id`,`name`,`url`,`image_url`,`forum_topic_id`,`console_id`,`console_name`,`achievements_count`,`points`,`date_modified`,`last_updated_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity's fields into the eleven insert placeholders. Indices are 1-based,
            // following the SQLite statement API.
            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RetroAchievementsUserIndependentGameRecordEntity raRecordEntity) {
                // The id comes from a primitive getter, so it is bound directly without a null
                // branch.
                supportSQLiteStatement.bindLong(1, raRecordEntity.getId());
                // Nullable text fields are bound as SQL NULL rather than passed to bindString.
                // This keeps a missing value distinct from any string.
                if (raRecordEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, raRecordEntity.getName());
                }
                if (raRecordEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, raRecordEntity.getUrl());
                }
                if (raRecordEntity.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, raRecordEntity.getImageUrl());
                }
                // Forum topic id and console id are boxed Longs. Each is unboxed only after the
                // null check, because unboxing null would throw NullPointerException.
                if (raRecordEntity.getForumTopicId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, raRecordEntity.getForumTopicId().longValue());
                }
                if (raRecordEntity.getConsoleId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, raRecordEntity.getConsoleId().longValue());
                }
                if (raRecordEntity.getConsoleName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, raRecordEntity.getConsoleName());
                }
                // The achievement count is an int that is widened to long for the statement. For
                // example, 42 is stored as the integer 42 with no loss.
                supportSQLiteStatement.bindLong(8, (long) raRecordEntity.getAchievementsCount());
                supportSQLiteStatement.bindLong(9, raRecordEntity.getPoints());
                // Converts the modified date to a Long through the shared converter. A null result
                // is stored as NULL, so the column can hold a missing date.
                Long dateToTimestamp = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.fromDate(raRecordEntity.getDateModified());
                if (dateToTimestamp == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, dateToTimestamp.longValue());
                }
                // The last-updated date goes through the same converter and the same null check as
                // the modified date, into placeholder 11.
                Long dateToTimestamp2 = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.fromDate(raRecordEntity.getLastUpdatedTimestamp());
                if (dateToTimestamp2 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, dateToTimestamp2.longValue());
                }
            }
        };
        // The deletion adapter matches rows solely by id. Deleting an entity whose id has no row
        // changes nothing and raises no error.
        this.__deletionAdapterOfRetroAchievementsUserIndependentGameRecordEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserIndependentGameRecordEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // Only the id placeholder appears, so the stored name, console and dates do not
                // need to match the entity being deleted.
                return "DELETE FROM `RetroAchievementsUserIndependentGameRecordEntity` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RetroAchievementsUserIndependentGameRecordEntity raRecordEntity) {
                // Binds the entity's id as the only argument of the DELETE.
                supportSQLiteStatement.bindLong(1, raRecordEntity.getId());
            }
        };
        // The update adapter rewrites every column of the row whose id equals the entity's id.
        this.__updateAdapterOfRetroAchievementsUserIndependentGameRecordEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsUserIndependentGameRecordEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an error
                // instead of replacing or ignoring. An id with no matching row updates zero rows
                // without error.
                return "UPDATE OR ABORT `RetroAchievementsUserIndependentGameRecordEntity` SET `id` = ?,`name` = ?,`url` = ?,`image_url` = ?,`forum_topic_id` = ?,`console_id` = ?,`console_name` = ?,`achievements_count` = ?,`points` = ?,`date_modified` = ?,`last_updated_timestamp` = ? WHERE `id` = ?";
            }

            // Fills placeholders 1 to 11 in the same order as the insert binder, then adds
            // placeholder 12 for the WHERE clause.
            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RetroAchievementsUserIndependentGameRecordEntity raRecordEntity) {
                // Placeholder 1 sets the id column to the entity's id. Because placeholder 12
                // matches on that same id, the key value is left unchanged.
                supportSQLiteStatement.bindLong(1, raRecordEntity.getId());
                if (raRecordEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, raRecordEntity.getName());
                }
                if (raRecordEntity.getUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, raRecordEntity.getUrl());
                }
                if (raRecordEntity.getImageUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, raRecordEntity.getImageUrl());
                }
                if (raRecordEntity.getForumTopicId() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, raRecordEntity.getForumTopicId().longValue());
                }
                if (raRecordEntity.getConsoleId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, raRecordEntity.getConsoleId().longValue());
                }
                if (raRecordEntity.getConsoleName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, raRecordEntity.getConsoleName());
                }
                supportSQLiteStatement.bindLong(8, (long) raRecordEntity.getAchievementsCount());
                supportSQLiteStatement.bindLong(9, raRecordEntity.getPoints());
                // Dates are converted through the shared converter exactly as on insert, so a
                // value written by update reads back the same way as one written by insert.
                Long dateToTimestamp = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.fromDate(raRecordEntity.getDateModified());
                if (dateToTimestamp == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, dateToTimestamp.longValue());
                }
                Long dateToTimestamp2 = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.fromDate(raRecordEntity.getLastUpdatedTimestamp());
                if (dateToTimestamp2 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, dateToTimestamp2.longValue());
                }
                // Placeholder 12 is the WHERE id. With id 5, the statement becomes SET id = 5, …
                // WHERE id = 5 and touches at most the rows with id 5.
                supportSQLiteStatement.bindLong(12, raRecordEntity.getId());
            }
        };
        // A shared statement is compiled once and handed out through acquire and release, so
        // repeated deleteByConsoleId calls reuse the same compiled SQL.
        this.__preparedStmtOfDeleteByConsoleId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The comparison is console_id = ?. Rows whose console_id is NULL never match,
                // because comparing NULL with = is never true in SQL.
                return "DELETE FROM RetroAchievementsUserIndependentGameRecordEntity WHERE console_id = ?";
            }
        };
    }

    /**
     * Inserts or replaces one row and returns the row id SQLite assigns to the written row.
     */
    @Override
    public long insert(RetroAchievementsUserIndependentGameRecordEntity retroAchievementsUserIndependentGameRecordEntity) {
        // Throws if the caller is inside a suspending transaction on this thread, where a blocking
        // transaction here could deadlock the database.
        this.__db.assertNotSuspendingTransaction();
        // The transaction is begun before the insert so that setTransactionSuccessful and
        // endTransaction together either commit the write or roll it back.
        this.__db.beginTransaction();
        try {
            // The adapter binds the entity through the insertion binder above, executes the
            // statement and returns the row id that SQLite reports.
            long insertAndReturnId = this.__insertionAdapterOfRetroAchievementsUserIndependentGameRecordEntity.insertAndReturnId(retroAchievementsUserIndependentGameRecordEntity);
            // Only reached if the insert did not throw. If the insert fails, endTransaction in
            // finally rolls back because success was never marked.
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // The finally block ensures every beginTransaction is matched by endTransaction, even
            // when an exception escapes.
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts all entities in one transaction. The returned list holds one row id per entity, in
     * argument order, and a failure on any entity rolls back all of them.
     */
    @Override
    public List<Long> insertAll(RetroAchievementsUserIndependentGameRecordEntity... retroAchievementsGameRecordEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter executes the insert once per array element, binding each entity into the
            // same statement. An empty array yields an empty list and still commits an empty
            // transaction.
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfRetroAchievementsUserIndependentGameRecordEntity.insertAndReturnIdsList(retroAchievementsGameRecordEntities);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the row whose id equals the entity's id. Like the other writes, it commits only when
     * the statement completes without throwing.
     */
    @Override
    public void delete(RetroAchievementsUserIndependentGameRecordEntity retroAchievementsUserIndependentGameRecordEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the entity's id and executes the DELETE. Its affected-row count is not
            // returned from this method.
            this.__deletionAdapterOfRetroAchievementsUserIndependentGameRecordEntity.handle(retroAchievementsUserIndependentGameRecordEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes every given entity by id in one transaction, so either all of the deletions take
     * effect or none do.
     */
    @Override
    public void deleteAll(RetroAchievementsUserIndependentGameRecordEntity... retroAchievementsGameRecordEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element. Duplicate ids in the array are
            // harmless, because the second delete matches nothing.
            this.__deletionAdapterOfRetroAchievementsUserIndependentGameRecordEntity.handleMultiple(retroAchievementsGameRecordEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the stored row for the entity's id with all of its current field values, inside its
     * own transaction.
     */
    @Override
    public void update(RetroAchievementsUserIndependentGameRecordEntity retroAchievementsUserIndependentGameRecordEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If no row has the entity's id, the UPDATE matches nothing and the call completes
            // normally without inserting anything.
            this.__updateAdapterOfRetroAchievementsUserIndependentGameRecordEntity.handle(retroAchievementsUserIndependentGameRecordEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates each entity in turn inside one transaction. An abort on any element leaves every
     * earlier update in this call rolled back.
     */
    @Override
    public void updateAll(RetroAchievementsUserIndependentGameRecordEntity... retroAchievementsGameRecordEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handleMultiple executes the UPDATE once per element, using the same binder as
            // update.
            this.__updateAdapterOfRetroAchievementsUserIndependentGameRecordEntity.handleMultiple(retroAchievementsGameRecordEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes every row for one console and returns how many rows were removed.
     */
    @Override
    public int deleteByConsoleId(long consoleId) {
        // The check comes before the shared statement is acquired, so a rejected call never takes
        // the statement out of the pool.
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction, and the outer finally releases it.
        // This way it is returned even if beginning the transaction or executing the delete
        // throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByConsoleId.acquire();
        // Binds the console id into the single placeholder. A value that no row holds simply
        // deletes nothing.
        acquire.bindLong(1, consoleId);
        try {
            this.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows changed. For example, if three
                // rows have console_id 7, deleteByConsoleId(7) returns 3 and a second call returns
                // 0.
                int executeUpdateDelete = acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
                return executeUpdateDelete;
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Returning the statement lets the next call reuse it. Without this release, the
            // shared statement would stay marked in use.
            this.__preparedStmtOfDeleteByConsoleId.release(acquire);
        }
    }

    /**
     * Observable row count that is recomputed each time the table is invalidated by a write
     * through this database.
     */
    @Override
    public LiveData<Integer> countAll() {
        // Takes a pooled query with no arguments. It is held by the callable below for as long as
        // the LiveData can re-run it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM RetroAchievementsUserIndependentGameRecordEntity", 0);
        // The tracker watches only this one table. The false flag runs the callable outside a
        // transaction on every refresh.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserIndependentGameRecordEntity"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer count = null;
                Cursor query = DBUtil.query(RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__db, acquire, false, null);
                try {
                    // COUNT(id) returns exactly one row. A null check still guards the column
                    // before the int is boxed.
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            count = Integer.valueOf(query.getInt(0));
                        }
                    }
                    // Returns the count as an Integer, or null if the cursor had no row or a NULL
                    // value.
                    return count;
                } finally {
                    query.close();
                }
            }

            // Because the callable may run many times, the bound query cannot be released after
            // one run. It is returned to the pool only when the callable is finalized.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Counts rows once on the caller's thread. An empty table gives 0, since COUNT(id) counts only
     * non-NULL ids.
     */
    @Override
    public int countAllStatically() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM RetroAchievementsUserIndependentGameRecordEntity", 0);
        // The pooled query is acquired before this check. If the check throws, the query is not
        // returned by the finally below.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Falls back to 0 when the cursor has no row, so the method always returns a plain int
            // instead of null.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // The cursor is closed first and the pooled query released second. Both steps run even
            // if reading the cursor throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Observes the single row with the given id. The LiveData holds null while no such row exists
     * and updates after an insert, update or delete on the table.
     */
    @Override
    public LiveData<RetroAchievementsUserIndependentGameRecordEntity> selectById(long id) {
        // The query is bound once with the id. Every re-run of the callable reuses this same
        // binding.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE id = ?", 1);
        acquire.bindLong(1, id);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserIndependentGameRecordEntity"}, false, new Callable<RetroAchievementsUserIndependentGameRecordEntity>() {
            @Override
            public RetroAchievementsUserIndependentGameRecordEntity call() throws Exception {
                // Each refresh opens a fresh cursor on the same bound query, so the emitted entity
                // always reflects the table at the time of that run.
                Cursor query = DBUtil.query(RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up by name. This makes the mapping independent
                    // of the column order that SELECT * returns, and it throws if a column is
                    // missing.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
                    // Starts as null, so the method returns null when no row matches instead of
                    // throwing.
                    RetroAchievementsUserIndependentGameRecordEntity raRecordEntity = null;
                    // Only the first row is read. At most one row is expected for a single id
                    // lookup.
                    if (query.moveToFirst()) {
                        long entityId = query.getLong(columnIndexOrThrow);
                        // Each nullable column is tested with isNull before it is read, because
                        // Cursor getters on a NULL value return implementation-defined results.
                        String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        // Integer columns that may be NULL are boxed into Long, so null survives
                        // the round trip instead of turning into 0.
                        Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                        Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                        String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        // Achievement count and points are read without a null check, matching the
                        // primitive types the binders write for them.
                        int achievementsCount = query.getInt(columnIndexOrThrow8);
                        long points = query.getLong(columnIndexOrThrow9);
                        Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        // The stored Long is turned back into a Date through the same converter
                        // that produced it on write.
                        Date dateModified = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                        Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        // Constructor arguments follow the entity's parameter order. Swapping two
                        // arguments of the same type, such as the two String URLs, would compile
                        // but mix up the values.
                        raRecordEntity = new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp));
                    }
                    return raRecordEntity;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Blocking counterpart of selectById. It reads at most one row and returns null when the id is
     * absent.
     */
    @Override
    public RetroAchievementsUserIndependentGameRecordEntity selectByIdStatically(long id) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE id = ?", 1);
        acquire.bindLong(1, id);
        // The check guards the blocking read. It runs after acquire, so a rejected call skips the
        // finally below.
        this.__db.assertNotSuspendingTransaction();
        RetroAchievementsUserIndependentGameRecordEntity raRecordEntity = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
            // Builds an entity only when a row exists. Otherwise the null set above is returned.
            if (query.moveToFirst()) {
                long entityId = query.getLong(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                int achievementsCount = query.getInt(columnIndexOrThrow8);
                long points = query.getLong(columnIndexOrThrow9);
                Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                // Both dates are decoded through the same converter as in the LiveData form, so
                // the two forms return identical entities for the same row.
                Date dateModified = this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                raRecordEntity = new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp));
            }
            return raRecordEntity;
        } finally {
            query.close();
            // The pooled query is released after the cursor is closed, returning it to the pool
            // for later acquire calls.
            acquire.release();
        }
    }

    /**
     * Observes every row whose id is in the given set, sorted by id ascending. For example, ids
     * {7, 3, 7} bind 7, 3 and 7 to three placeholders and yield the rows for 3 and 7, once each.
     */
    @Override
    public LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> selectByIds(long... ids) {
        // The SQL is built at call time because the number of placeholders depends on how many ids
        // are passed.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE id IN (");
        int length = ids.length;
        // Appends one placeholder per id, comma-separated. With 3 ids it writes ?,?,?, and with
        // none it writes nothing.
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(") ORDER BY id");
        // The argument count given to acquire must equal the number of placeholders, so the same
        // length is used for both.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length);
        int argIndex = 1;
        // Placeholders are 1-based, so argIndex starts at 1 and advances once per id in array
        // order.
        for (long id : ids) {
            acquire.bindLong(argIndex, id);
            argIndex++;
        }
        // The id set is bound once here. Later table changes re-run the same query with the same
        // ids.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserIndependentGameRecordEntity"}, false, new Callable<List<RetroAchievementsUserIndependentGameRecordEntity>>() {
            @Override
            public List<RetroAchievementsUserIndependentGameRecordEntity> call() throws Exception {
                Cursor query = DBUtil.query(RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
                    // The list is presized to the cursor's row count, which is the exact number of
                    // entities the loop will add.
                    ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
                    // moveToNext starts before the first row, so every row is visited, including
                    // the first. An empty cursor leaves the list empty rather than null.
                    while (query.moveToNext()) {
                        long entityId = query.getLong(columnIndexOrThrow);
                        String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                        Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                        String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        int achievementsCount = query.getInt(columnIndexOrThrow8);
                        long points = query.getLong(columnIndexOrThrow9);
                        Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        Date dateModified = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                        Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        // Each row becomes a new entity. The list keeps the cursor's id order from
                        // the ORDER BY clause.
                        arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Blocking form of selectByIds. It builds the same IN list, binds the ids in order and returns
     * a list sorted by id.
     */
    @Override
    public List<RetroAchievementsUserIndependentGameRecordEntity> selectByIdsStatically(long... ids) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE id IN (");
        int length = ids.length;
        // With 3 ids the SQL becomes … WHERE id IN (?,?,?) ORDER BY id, and the loop below binds
        // the ids to positions 1, 2 and 3.
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(") ORDER BY id");
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length);
        int argIndex = 1;
        for (long id : ids) {
            acquire.bindLong(argIndex, id);
            argIndex++;
        }
        // The assertion runs after binding but before the cursor is opened, so no database work
        // starts in a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
            // Presized from getCount, just as in the LiveData form.
            ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long entityId = query.getLong(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                int achievementsCount = query.getInt(columnIndexOrThrow8);
                // This form passes points and both decoded dates straight into the constructor, in
                // the same argument order as the other mappers.
                arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, query.getLong(columnIndexOrThrow9), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10))), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)))));
            }
            return arrayList;
        } finally {
            query.close();
            // Releasing in finally returns the pooled query even when mapping a row throws.
            acquire.release();
        }
    }

    /**
     * Observes all rows for one console. No ORDER BY is given, so the list order follows whatever
     * order SQLite scans the rows.
     */
    @Override
    public LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> selectByConsoleId(long consoleId) {
        // One placeholder for the console id. As with the delete, rows with NULL console_id never
        // match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE console_id = ?", 1);
        acquire.bindLong(1, consoleId);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserIndependentGameRecordEntity"}, false, new Callable<List<RetroAchievementsUserIndependentGameRecordEntity>>() {
            @Override
            public List<RetroAchievementsUserIndependentGameRecordEntity> call() throws Exception {
                Cursor query = DBUtil.query(RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
                    // Sized to the number of matching rows. A console with no records produces an
                    // empty list.
                    ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long entityId = query.getLong(columnIndexOrThrow);
                        String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                        Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                        String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        int achievementsCount = query.getInt(columnIndexOrThrow8);
                        long points = query.getLong(columnIndexOrThrow9);
                        Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        Date dateModified = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                        Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        // The two dates are decoded through the shared converter as each row is
                        // added.
                        arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Blocking form of selectByConsoleId. It returns every matching row, or an empty list when
     * none match.
     */
    @Override
    public List<RetroAchievementsUserIndependentGameRecordEntity> selectByConsoleIdStatically(long consoleId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE console_id = ?", 1);
        acquire.bindLong(1, consoleId);
        // The check runs before the cursor is opened, after the console id has been bound.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
            ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long entityId = query.getLong(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                int achievementsCount = query.getInt(columnIndexOrThrow8);
                // Points and both dates are read inline in the same argument order used by the
                // other mappers.
                arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, query.getLong(columnIndexOrThrow9), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10))), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Observes one row for the console, or null when the console has none. Without ORDER BY,
     * SQLite does not define which matching row LIMIT 1 picks.
     */
    @Override
    public LiveData<RetroAchievementsUserIndependentGameRecordEntity> selectFirstByConsoleId(long consoleId) {
        // LIMIT 1 caps the cursor at one row, so the single moveToFirst below is enough.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE console_id=? LIMIT 1", 1);
        acquire.bindLong(1, consoleId);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserIndependentGameRecordEntity"}, false, new Callable<RetroAchievementsUserIndependentGameRecordEntity>() {
            @Override
            public RetroAchievementsUserIndependentGameRecordEntity call() throws Exception {
                Cursor query = DBUtil.query(RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
                    RetroAchievementsUserIndependentGameRecordEntity raRecordEntity = null;
                    // When the console has no rows, moveToFirst returns false and the LiveData
                    // emits null.
                    if (query.moveToFirst()) {
                        long entityId = query.getLong(columnIndexOrThrow);
                        String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                        Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                        String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        int achievementsCount = query.getInt(columnIndexOrThrow8);
                        long points = query.getLong(columnIndexOrThrow9);
                        Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        Date dateModified = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                        Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        // Builds the one entity from the first row, with the same field order and
                        // date decoding as selectById.
                        raRecordEntity = new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp));
                    }
                    return raRecordEntity;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Blocking form of selectFirstByConsoleId. It returns one matching row, or null when the
     * console has no records.
     */
    @Override
    public RetroAchievementsUserIndependentGameRecordEntity selectFirstByConsoleIdStatically(long consoleId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE console_id=? LIMIT 1", 1);
        acquire.bindLong(1, consoleId);
        // Runs before the query executes. The query was already bound, so a failed check skips the
        // release in finally.
        this.__db.assertNotSuspendingTransaction();
        RetroAchievementsUserIndependentGameRecordEntity raRecordEntity = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
            // Only the first and only row of the LIMIT 1 result is mapped.
            if (query.moveToFirst()) {
                long entityId = query.getLong(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                int achievementsCount = query.getInt(columnIndexOrThrow8);
                long points = query.getLong(columnIndexOrThrow9);
                Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                Date dateModified = this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                raRecordEntity = new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp));
            }
            return raRecordEntity;
        } finally {
            query.close();
            // Returns the pooled query after the cursor is closed.
            acquire.release();
        }
    }

    /**
     * Observes up to limit rows whose name contains the search text, sorted by name without regard
     * to case.
     */
    @Override
    public LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> findWithName(String search, int limit) {
        // The SQL wraps the bound search in % wildcards, so a search of mar becomes the pattern
        // %mar%. That pattern matches names such as Mario, because SQLite LIKE ignores ASCII case
        // by default.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC LIMIT ?", 2);
        // The search text is bound as a parameter rather than concatenated into the SQL, so quotes
        // in it cannot change the statement. Any % or _ it contains still act as LIKE wildcards.
        acquire.bindString(1, search);
        // The int limit is widened and bound to LIMIT. For example, limit 5 returns at most the
        // first five names in order, and a negative limit means no cap in SQLite.
        acquire.bindLong(2, (long) limit);
        // Search text and limit stay bound for the life of the LiveData. A new search needs a new
        // call that produces a new LiveData.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserIndependentGameRecordEntity"}, false, new Callable<List<RetroAchievementsUserIndependentGameRecordEntity>>() {
            @Override
            public List<RetroAchievementsUserIndependentGameRecordEntity> call() throws Exception {
                Cursor query = DBUtil.query(RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
                    // Presized from getCount, which is already capped by the LIMIT clause.
                    ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
                    // Rows arrive in name order, compared case-insensitively through COLLATE
                    // NOCASE, and they are added in that order.
                    while (query.moveToNext()) {
                        long entityId = query.getLong(columnIndexOrThrow);
                        String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                        Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                        String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        int achievementsCount = query.getInt(columnIndexOrThrow8);
                        long points = query.getLong(columnIndexOrThrow9);
                        Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        Date dateModified = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                        Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        // Rows with a NULL name never match LIKE, so every entity in this list has
                        // a non-null name.
                        arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Blocking form of findWithName. It returns at most limit entities whose name contains the
     * search text, sorted case-insensitively by name.
     */
    @Override
    public List<RetroAchievementsUserIndependentGameRecordEntity> findWithNameStatically(String search, int limit) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC LIMIT ?", 2);
        // The search is placeholder 1 and the limit is placeholder 2, matching the order in which
        // they appear in the SQL text.
        acquire.bindString(1, search);
        acquire.bindLong(2, (long) limit);
        // The check runs after both parameters are bound and before the query executes.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
            ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long entityId = query.getLong(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                int achievementsCount = query.getInt(columnIndexOrThrow8);
                // Maps each row inline, using the same constructor argument order as the LiveData
                // form.
                arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, query.getLong(columnIndexOrThrow9), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10))), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Observes up to limit rows for one console whose name contains the search text, ordered by
     * name ignoring case.
     */
    @Override
    public LiveData<List<RetroAchievementsUserIndependentGameRecordEntity>> findWithNameAndConsoleId(String search, long consoleId, int limit) {
        // Three placeholders, in SQL order: console id, search text, then limit. The bind calls
        // below must keep that order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE console_id=? AND name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC LIMIT ?", 3);
        // The console id is bound first because console_id=? is the first placeholder in the WHERE
        // clause.
        acquire.bindLong(1, consoleId);
        // The search text fills the middle placeholder, which the SQL surrounds with % on both
        // sides.
        acquire.bindString(2, search);
        // The limit is the last placeholder. For example, consoleId 4, search zel and limit 10
        // returns at most ten console-4 rows whose name contains zel.
        acquire.bindLong(3, (long) limit);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsUserIndependentGameRecordEntity"}, false, new Callable<List<RetroAchievementsUserIndependentGameRecordEntity>>() {
            @Override
            public List<RetroAchievementsUserIndependentGameRecordEntity> call() throws Exception {
                Cursor query = DBUtil.query(RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
                    // The list capacity equals the number of rows after both filters and the limit
                    // are applied.
                    ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long entityId = query.getLong(columnIndexOrThrow);
                        String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                        Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                        String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        int achievementsCount = query.getInt(columnIndexOrThrow8);
                        long points = query.getLong(columnIndexOrThrow9);
                        Long dateModifiedTimestamp = query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10));
                        Date dateModified = RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(dateModifiedTimestamp);
                        Long lastUpdatedTimestamp = query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11));
                        // The entity is built the same way as in every other list mapper here,
                        // with both dates decoded through the shared converter.
                        arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, points, dateModified, RetroAchievementsUserIndependentGameRecordDAO_Impl.this.__roomDatabaseConverters.toDate(lastUpdatedTimestamp)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Blocking form of findWithNameAndConsoleId. It applies the console filter, the name match and
     * the limit in a single query and returns the list once.
     */
    @Override
    public List<RetroAchievementsUserIndependentGameRecordEntity> findWithNameAndConsoleIdStatically(String search, long consoleId, int limit) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RetroAchievementsUserIndependentGameRecordEntity WHERE console_id=? AND name LIKE '%' || ? || '%' ORDER BY name COLLATE NOCASE ASC LIMIT ?", 3);
        acquire.bindLong(1, consoleId);
        acquire.bindString(2, search);
        // The limit is widened from int to long for the statement's third placeholder.
        acquire.bindLong(3, (long) limit);
        // The check runs before the database is touched, after all three parameters are bound.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forum_topic_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "console_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "console_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "achievements_count");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "points");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "date_modified");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "last_updated_timestamp");
            ArrayList<RetroAchievementsUserIndependentGameRecordEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long entityId = query.getLong(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String url = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String imageUrl = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                Long forumTopicId = query.isNull(columnIndexOrThrow5) ? null : Long.valueOf(query.getLong(columnIndexOrThrow5));
                Long entityConsoleId = query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6));
                String consoleName = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                int achievementsCount = query.getInt(columnIndexOrThrow8);
                // Points and both decoded dates are passed inline, in the same order as the other
                // mappers.
                arrayList.add(new RetroAchievementsUserIndependentGameRecordEntity(entityId, name, url, imageUrl, forumTopicId, entityConsoleId, consoleName, achievementsCount, query.getLong(columnIndexOrThrow9), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10))), this.__roomDatabaseConverters.toDate(query.isNull(columnIndexOrThrow11) ? null : Long.valueOf(query.getLong(columnIndexOrThrow11)))));
            }
            return arrayList;
        } finally {
            query.close();
            // Releasing after close returns this three-argument query to the pool even if mapping
            // throws.
            acquire.release();
        }
    }

    /**
     * Returns an empty list because the converters this class uses are created directly in a field
     * rather than supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
