/*
 * Implements RetroAchievementsGameRecordDAO with Room, storing each game record as one row of the
 * RetroAchievementsGameRecordEntity table across 21 columns. The constructor builds three write
 * adapters once: insert-or-replace, delete by id and update by id. The six write methods wrap
 * these adapters in their own begin, mark-successful and end transaction, and bind entity fields
 * by position in one fixed column order. Reads come in pairs: a LiveData form whose query reruns
 * after every change to the table, and a Statically form that runs once on the calling thread and
 * returns plain values. Each row-returning read looks columns up by name, turns NULL columns into
 * null, and passes the two date columns through the shared RoomDatabaseConverters instance.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
 * All SQL in this class targets the single table RetroAchievementsGameRecordEntity through the
 * RoomDatabase given to the constructor. The annotation only silences unchecked and deprecation
 * warnings in the code below and changes no behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetroAchievementsGameRecordDAO_Impl implements RetroAchievementsGameRecordDAO {
  // Database that every method runs against. It supplies the transactions used by the write
  // methods, the invalidation tracker behind the LiveData queries, and the connection that
  // DBUtil.query reads from. The three adapters share it as well, so all reads and writes go
  // through the same RoomDatabase.
  private final RoomDatabase __db;

  // Adapter behind insert and insertAll. It pairs the INSERT OR REPLACE text from createQuery with
  // the positional bind method below, and reports the row id of each row it writes.
  private final EntityInsertionAdapter<RetroAchievementsGameRecordEntity> __insertionAdapterOfRetroAchievementsGameRecordEntity;

  // One converter instance that both write adapters and all the read methods share. It turns the
  // released and last-updated Date fields into the Long stored in the table, and back again. It is
  // created here with new, so no converter object has to be handed in from outside.
  private final RoomDatabaseConverters __roomDatabaseConverters = new RoomDatabaseConverters();

  // Adapter behind delete and deleteAll. Only the entity's id reaches the SQL, so the entity's
  // other field values have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<RetroAchievementsGameRecordEntity> __deletionAdapterOfRetroAchievementsGameRecordEntity;

  // Adapter behind update and updateAll. It rewrites all 21 columns of the row whose id equals the
  // entity's id, so every stored value is replaced by what the passed entity holds, even values
  // the caller did not mean to change.
  private final EntityDeletionOrUpdateAdapter<RetroAchievementsGameRecordEntity> __updateAdapterOfRetroAchievementsGameRecordEntity;

  // Builds the three adapters up front, so each write method afterwards only binds values and
  // executes. Each adapter keeps the database reference and supplies its own SQL text and binding
  // logic as anonymous subclasses.
  public RetroAchievementsGameRecordDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetroAchievementsGameRecordEntity = new EntityInsertionAdapter<RetroAchievementsGameRecordEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing key replace the old row
        // instead of failing; SQLite deletes the old row and inserts the new one. nullif(?, 0)
        // turns an id of 0 into NULL, so an entity built with id 0 gets a fresh rowid if id is the
        // table's INTEGER PRIMARY KEY. An entity with id 7 keeps 7 and replaces any stored row 7.
        return "INSERT OR REPLACE INTO `RetroAchievementsGameRecordEntity` (`id`,`user_id`,`game_id`,`name`,`url`,`image_url`,`guide_url`,`forum_topic_id`,`console_id`,`console_name`,`rating`,`rating_votes_count`,`total_player_count`,`distinct_player_count`,`distinct_casual_player_count`,`distinct_hardcore_player_count`,`released_date`,`released_date_granularity`,`achievements_count`,`unlocked_achievements_count`,`last_updated_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final RetroAchievementsGameRecordEntity value) {
        // Parameter indexes are 1-based and follow the column list in createQuery exactly: index 1
        // is id and index 21 is last_updated_timestamp. Adding, removing or reordering a column
        // means changing the SQL text and these indexes together. Otherwise values land silently
        // in the wrong columns.
        stmt.bindLong(1, value.getId());
        // user_id and game_id get no null branch, unlike the optional text columns below. The
        // entity must therefore carry a user id on every insert.
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.getGameId());
        // Each optional column follows the same shape. A null from the getter is written as SQL
        // NULL through bindNull, and any other value goes through the typed bind call. The column
        // thus stays NULL rather than holding an empty string or 0.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getGuideUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGuideUrl());
        }
        // The forum topic id is a boxed number bound with bindLong. The read methods take it back
        // with getInt into an Integer, so only values within int range round-trip unchanged.
        if (value.getForumTopicId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getForumTopicId());
        }
        // Unlike forum_topic_id, console_id is read back with getLong into a Long, so the whole
        // long range survives a write and read.
        if (value.getConsoleId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getConsoleId());
        }
        if (value.getConsoleName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConsoleName());
        }
        // rating is bound with bindDouble, which widens the boxed value, and is read back with
        // getFloat. For example 3.7f is stored as the double nearest that float, and narrowing it
        // on read gives 3.7f again.
        if (value.getRating() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getRating());
        }
        // Indexes 12 to 16 hold the vote and player counters, bound with bindLong and no null
        // branch. Reads take rating_votes_count and total_player_count back as int, and the three
        // distinct counts as long.
        stmt.bindLong(12, value.getRatingVotesCount());
        stmt.bindLong(13, value.getTotalPlayerCount());
        stmt.bindLong(14, value.getDistinctPlayerCount());
        stmt.bindLong(15, value.getDistinctCasualPlayerCount());
        stmt.bindLong(16, value.getDistinctHardcorePlayerCount());
        final Long _tmp;
        // The release date goes through the shared converter first. A null result from fromDate is
        // stored as NULL, and any other Long through bindLong. The converter's toDate reverses
        // this on every read.
        _tmp = __roomDatabaseConverters.fromDate(value.getReleasedDate());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        // released_date_granularity is stored as free text next to released_date. Nothing here
        // checks the two against each other.
        if (value.getReleasedDateGranularity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReleasedDateGranularity());
        }
        // achievements_count and unlocked_achievements_count are bound independently. This adapter
        // applies no rule that links the unlocked count to the total.
        stmt.bindLong(19, value.getAchievementsCount());
        stmt.bindLong(20, value.getUnlockedAchievementsCount());
        final Long _tmp_1;
        // last_updated_timestamp uses the same Date-to-Long conversion as released_date. It lands
        // at index 21, the final parameter of the insert.
        _tmp_1 = __roomDatabaseConverters.fromDate(value.getLastUpdatedTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_1);
        }
      }
    };
    // Delete adapter. handle binds one entity and runs the statement once, and handleMultiple
    // repeats that for each entity passed.
    this.__deletionAdapterOfRetroAchievementsGameRecordEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsGameRecordEntity>(__db) {
      @Override
      protected String createQuery() {
        // The delete matches on id alone. Deleting an entity whose id has no stored row changes
        // nothing and raises no error.
        return "DELETE FROM `RetroAchievementsGameRecordEntity` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final RetroAchievementsGameRecordEntity value) {
        // Only parameter 1 is bound, from getId. The entity's id must therefore be the stored one,
        // either the value insert returned or one read back from the table.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter, used by update and updateAll through the same handle and handleMultiple flow
    // as the delete adapter.
    this.__updateAdapterOfRetroAchievementsGameRecordEntity = new EntityDeletionOrUpdateAdapter<RetroAchievementsGameRecordEntity>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation, such as a duplicate key, abort this
        // statement, undo its change and throw. The update and updateAll wrappers then skip
        // setTransactionSuccessful, so their transaction rolls back. An entity whose id matches no
        // row updates nothing and raises no error.
        return "UPDATE OR ABORT `RetroAchievementsGameRecordEntity` SET `id` = ?,`user_id` = ?,`game_id` = ?,`name` = ?,`url` = ?,`image_url` = ?,`guide_url` = ?,`forum_topic_id` = ?,`console_id` = ?,`console_name` = ?,`rating` = ?,`rating_votes_count` = ?,`total_player_count` = ?,`distinct_player_count` = ?,`distinct_casual_player_count` = ?,`distinct_hardcore_player_count` = ?,`released_date` = ?,`released_date_granularity` = ?,`achievements_count` = ?,`unlocked_achievements_count` = ?,`last_updated_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final RetroAchievementsGameRecordEntity value) {
        // Parameters 1 to 21 mirror the insert adapter's bind one for one. Any change to how a
        // column is bound there has to be repeated here.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUserId());
        stmt.bindLong(3, value.getGameId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageUrl());
        }
        if (value.getGuideUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGuideUrl());
        }
        if (value.getForumTopicId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getForumTopicId());
        }
        if (value.getConsoleId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getConsoleId());
        }
        if (value.getConsoleName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getConsoleName());
        }
        if (value.getRating() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getRating());
        }
        stmt.bindLong(12, value.getRatingVotesCount());
        stmt.bindLong(13, value.getTotalPlayerCount());
        stmt.bindLong(14, value.getDistinctPlayerCount());
        stmt.bindLong(15, value.getDistinctCasualPlayerCount());
        stmt.bindLong(16, value.getDistinctHardcorePlayerCount());
        final Long _tmp;
        _tmp = __roomDatabaseConverters.fromDate(value.getReleasedDate());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        if (value.getReleasedDateGranularity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReleasedDateGranularity());
        }
        stmt.bindLong(19, value.getAchievementsCount());
        stmt.bindLong(20, value.getUnlockedAchievementsCount());
        final Long _tmp_1;
        _tmp_1 = __roomDatabaseConverters.fromDate(value.getLastUpdatedTimestamp());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_1);
        }
        // Parameter 22 is the WHERE id = ? value and repeats the id bound at index 1. SET id = ?
        // therefore writes back the same id, and this adapter never changes a row's key.
        stmt.bindLong(22, value.getId());
      }
    };
  }

  // Inserts one entity in its own transaction and returns the row id SQLite reports for it.
  @Override
  public long insert(final RetroAchievementsGameRecordEntity entity) {
    // Room check that throws if this blocking call is made from inside a suspending transaction.
    // It runs before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    // All six write methods share this begin, setTransactionSuccessful and endTransaction pattern.
    // endTransaction sits in finally and commits only if setTransactionSuccessful has run, so an
    // exception thrown by an adapter rolls the change back and still ends the transaction.
    __db.beginTransaction();
    try {
      // insertAndReturnId executes the statement and returns the inserted row's id. For id 0 on an
      // integer primary key that is the freshly assigned id; replacing an existing row 7 returns
      // 7.
      long _result = __insertionAdapterOfRetroAchievementsGameRecordEntity.insertAndReturnId(entity);
      // The transaction is marked successful before the value is returned, so the finally block
      // commits it. The caller receives the id only after endTransaction has finished.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Bulk insert that writes all entities inside one transaction. If any row throws, none of them
  // is kept.
  @Override
  public List<Long> insertAll(final RetroAchievementsGameRecordEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the order the entities were passed; three new entities
      // with id 0 might yield, for example, [12, 13, 14]. An empty argument list yields an empty
      // list.
      List<Long> _result = __insertionAdapterOfRetroAchievementsGameRecordEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row that has the entity's id, in its own transaction. The count of removed rows
  // from handle is not passed back to the caller.
  @Override
  public void delete(final RetroAchievementsGameRecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs DELETE once. An exception here skips
      // setTransactionSuccessful, so nothing is committed.
      __deletionAdapterOfRetroAchievementsGameRecordEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each passed entity by id inside one transaction. handleMultiple runs the delete once
  // per entity, and an exception part way through also undoes the deletes already made.
  @Override
  public void deleteAll(final RetroAchievementsGameRecordEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRetroAchievementsGameRecordEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the entity's id. A missing row leaves the table unchanged,
  // and the method still returns normally.
  @Override
  public void update(final RetroAchievementsGameRecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 22 parameters from the entity and runs the UPDATE once.
      __updateAdapterOfRetroAchievementsGameRecordEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity by id within one transaction. A constraint failure on any entity undoes
  // the updates already applied to the others.
  @Override
  public void updateAll(final RetroAchievementsGameRecordEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reuses the one compiled UPDATE statement and rebinds it for each entity in
      // the array.
      __updateAdapterOfRetroAchievementsGameRecordEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Observable row count. The returned LiveData runs nothing until it gains an active observer. It
  // then reruns the COUNT query after each change to the table and posts the new value.
  @Override
  public LiveData<Integer> countAll() {
    // COUNT(id) skips rows whose id is NULL. An aggregate without GROUP BY yields exactly one
    // result row, even for an empty table.
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsGameRecordEntity";
    // acquire takes a pooled query object sized for zero bind arguments. Every rerun of the
    // callable below reuses that object, and it goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches the named table through the invalidation tracker, and false means
    // call() is not wrapped in a transaction. Any insert, update or delete on this table marks the
    // LiveData stale and triggers another call() while it has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsGameRecordEntity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // DBUtil.query runs the pooled statement without copying the cursor and without a
        // cancellation signal. The cursor is closed in finally after every run, including runs
        // that throw.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL first column becomes a null Integer instead of 0. COUNT yields a number, so
            // an empty table normally posts 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Reached only if the cursor had no row at all. The LiveData value is then null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement has to outlive any single run because call() may execute many times. It
      // returns to the pool when the garbage collector finalizes this callable, which happens at
      // no predictable time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking count that runs on the calling thread and returns a plain int, for callers that need
  // the number at once rather than through an observer.
  @Override
  public int countAllStatically() {
    final String _sql = "SELECT COUNT(id) FROM RetroAchievementsGameRecordEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after the statement is acquired but before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0 directly as an int, with no NULL check. If the cursor were empty the method
      // would return 0, where countAll would post null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the statement back to the pool. Both steps run even
      // when reading throws, and the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Watches the record with the given id. The value is that entity, or null while no row has the
  // id, and it is recomputed after any write to the table, not only writes to this row.
  @Override
  public LiveData<RetroAchievementsGameRecordEntity> selectById(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE id = ?";
    // One placeholder. The id is bound once here, before the LiveData exists, so every rerun
    // queries that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsGameRecordEntity"}, false, new Callable<RetroAchievementsGameRecordEntity>() {
      @Override
      public RetroAchievementsGameRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so SELECT * can return columns in
          // any order. A column missing from the table makes getColumnIndexOrThrow throw instead
          // of reading a wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
          final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
          final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
          final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
          final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
          final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
          final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
          final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final RetroAchievementsGameRecordEntity _result;
          // Only the first row is read. id is compared for equality, so at most one row is
          // expected, and an empty cursor gives null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // id, user_id and game_id are read without an isNull check because the entity
            // constructor takes them as primitive longs and a String.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGuideUrl;
            if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
              _tmpGuideUrl = null;
            } else {
              _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            }
            // forum_topic_id is read back with getInt into a nullable Integer. A NULL column stays
            // null rather than becoming 0.
            final Integer _tmpForumTopicId;
            if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
              _tmpForumTopicId = null;
            } else {
              _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            // rating is read with getFloat into a nullable Float. A missing rating therefore stays
            // null and can be told apart from a stored 0.0.
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final int _tmpRatingVotesCount;
            _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
            final int _tmpTotalPlayerCount;
            _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
            // The three distinct player counts are read with getLong, while the vote and total
            // counts above use getInt. These widths follow the entity constructor's parameters.
            final long _tmpDistinctPlayerCount;
            _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
            final long _tmpDistinctCasualPlayerCount;
            _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
            final long _tmpDistinctHardcorePlayerCount;
            _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
            // The nullable Long is built first, so toDate receives null for a NULL column. What
            // that null becomes as a Date is decided by the converter.
            final Date _tmpReleasedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
            }
            _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
            final String _tmpReleasedDateGranularity;
            if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
              _tmpReleasedDateGranularity = null;
            } else {
              _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
            }
            final int _tmpAchievementsCount;
            _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
            final int _tmpUnlockedAchievementsCount;
            _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            // Constructor arguments follow the same field order as the insert columns, from id
            // first to last-updated timestamp last. They are matched by position only, so
            // reordering the entity's constructor parameters requires this call to change too.
            _result = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
          } else {
            // No matching row, so the LiveData posts null. Observers also see null after the
            // record is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this method's single-argument statement once its callable has been garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot lookup by id on the calling thread. It returns the entity or null, using the same
  // column mapping as selectById.
  @Override
  public RetroAchievementsGameRecordEntity selectByIdStatically(final long id) {
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at index 1 before the assertion and the query that follow.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
      final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
      final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
      final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
      final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
      final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
      final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
      final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final RetroAchievementsGameRecordEntity _result;
      // moveToFirst returns false on an empty cursor, which takes the null branch. A present row
      // is mapped field by field below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        // name, url, image_url and guide_url are each checked with isNull before getString, so a
        // NULL column becomes a null String in the entity.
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpGuideUrl;
        if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
          _tmpGuideUrl = null;
        } else {
          _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
        }
        final Integer _tmpForumTopicId;
        if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
          _tmpForumTopicId = null;
        } else {
          _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final int _tmpRatingVotesCount;
        _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
        final int _tmpTotalPlayerCount;
        _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
        final long _tmpDistinctPlayerCount;
        _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
        final long _tmpDistinctCasualPlayerCount;
        _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
        final long _tmpDistinctHardcorePlayerCount;
        _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
        // released_date: the Long that fromDate produced on insert is passed back through toDate,
        // and a NULL column reaches toDate as null.
        final Date _tmpReleasedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
        final String _tmpReleasedDateGranularity;
        if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
          _tmpReleasedDateGranularity = null;
        } else {
          _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
        }
        final int _tmpAchievementsCount;
        _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
        final int _tmpUnlockedAchievementsCount;
        _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        // The same positional constructor call as the LiveData form. Both must change together
        // whenever the entity gains or loses a field.
        _result = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
      } else {
        // No row has this id, so the method returns null instead of throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in every case, including when a column
      // lookup or the entity constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Watches the records for a set of ids, returned as a list sorted by id. Ids with no row are
  // simply absent, and repeating an id in the input does not repeat its row.
  @Override
  public LiveData<List<RetroAchievementsGameRecordEntity>> selectByIds(final long... ids) {
    // The IN list is built to match the argument count. For ids {9, 2, 5} the text becomes SELECT
    // * FROM RetroAchievementsGameRecordEntity WHERE id IN (?,?,?) ORDER BY id, and the rows come
    // back as 2, 5, 9.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RetroAchievementsGameRecordEntity WHERE id IN (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes one ? per id, separated by commas. An empty array writes nothing
    // and leaves IN (), which SQLite accepts and which matches no row, giving an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id");
    final String _sql = _stringBuilder.toString();
    // The bind count is exactly the number of ids, because no other placeholder appears in this
    // query; three ids need 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids at indexes 1, 2, 3 and so on in array order. The order of the input does not
    // change the result, because ORDER BY id sorts it.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The SQL text and its bindings are fixed when the LiveData is created. The same id set is
    // queried again after each change to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsGameRecordEntity"}, false, new Callable<List<RetroAchievementsGameRecordEntity>>() {
      @Override
      public List<RetroAchievementsGameRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
          final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
          final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
          final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
          final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
          final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
          final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
          final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // The list is presized to the cursor's row count, so adding rows in the loop never has
          // to grow it.
          final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once. An
          // empty cursor skips the loop and yields an empty list rather than null.
          while(_cursor.moveToNext()) {
            final RetroAchievementsGameRecordEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGuideUrl;
            if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
              _tmpGuideUrl = null;
            } else {
              _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            }
            final Integer _tmpForumTopicId;
            if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
              _tmpForumTopicId = null;
            } else {
              _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final int _tmpRatingVotesCount;
            _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
            final int _tmpTotalPlayerCount;
            _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
            final long _tmpDistinctPlayerCount;
            _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
            final long _tmpDistinctCasualPlayerCount;
            _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
            final long _tmpDistinctHardcorePlayerCount;
            _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
            final Date _tmpReleasedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
            }
            _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
            final String _tmpReleasedDateGranularity;
            if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
              _tmpReleasedDateGranularity = null;
            } else {
              _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
            }
            final int _tmpAchievementsCount;
            _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
            final int _tmpUnlockedAchievementsCount;
            _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _item_1 = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
            // Each mapped entity is appended in cursor order, so callers see the ORDER BY id of
            // the SQL.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when this callable is garbage collected, because the id bindings must stay
      // on the statement for every rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of selectByIds. It builds the same IN (...) ORDER BY id query, binds each
  // id, runs it once on the calling thread and returns the mapped list.
  @Override
  public List<RetroAchievementsGameRecordEntity> selectByIdsStatically(final long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RetroAchievementsGameRecordEntity WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bindings run from 1 to ids.length. No other parameter precedes them in this query.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
      final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
      final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
      final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
      final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
      final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
      final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
      final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      // Uses the same presized list and moveToNext loop as the LiveData version. An empty id array
      // or no matching rows gives an empty list.
      final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RetroAchievementsGameRecordEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpGuideUrl;
        if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
          _tmpGuideUrl = null;
        } else {
          _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
        }
        final Integer _tmpForumTopicId;
        if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
          _tmpForumTopicId = null;
        } else {
          _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final int _tmpRatingVotesCount;
        _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
        final int _tmpTotalPlayerCount;
        _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
        final long _tmpDistinctPlayerCount;
        _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
        final long _tmpDistinctCasualPlayerCount;
        _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
        final long _tmpDistinctHardcorePlayerCount;
        _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
        final Date _tmpReleasedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
        final String _tmpReleasedDateGranularity;
        if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
          _tmpReleasedDateGranularity = null;
        } else {
          _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
        }
        final int _tmpAchievementsCount;
        _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
        final int _tmpUnlockedAchievementsCount;
        _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        // Each row becomes a new entity object; rows are not shared between calls or with the
        // LiveData form.
        _item_1 = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches the record for one user and one game. user_id is compared ignoring case and game_id
  // exactly, and the first matching row becomes the value.
  @Override
  public LiveData<RetroAchievementsGameRecordEntity> selectByUserIdAndGameId(final String userId,
      final long gameId) {
    // lower() is applied to both sides, so 'Player1' matches a stored 'PLAYER1'. SQLite's built-in
    // lower() folds only ASCII letters, so any other characters must match exactly.
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE lower(user_id) = lower(?) AND game_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId goes to index 1 with bindString and gameId to index 2 with bindLong. This must stay
    // in the same order as the two placeholders in the SQL text.
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsGameRecordEntity"}, false, new Callable<RetroAchievementsGameRecordEntity>() {
      @Override
      public RetroAchievementsGameRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
          final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
          final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
          final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
          final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
          final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
          final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
          final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          final RetroAchievementsGameRecordEntity _result;
          // Only the first row the cursor yields is mapped. The query gives no ORDER BY, so it
          // does not fix which row comes first when several match.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            // The returned user_id keeps the letter case it was stored with. That can differ from
            // the userId argument, because the WHERE clause compared lowercased forms.
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGuideUrl;
            if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
              _tmpGuideUrl = null;
            } else {
              _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            }
            final Integer _tmpForumTopicId;
            if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
              _tmpForumTopicId = null;
            } else {
              _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final int _tmpRatingVotesCount;
            _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
            final int _tmpTotalPlayerCount;
            _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
            final long _tmpDistinctPlayerCount;
            _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
            final long _tmpDistinctCasualPlayerCount;
            _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
            final long _tmpDistinctHardcorePlayerCount;
            _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
            final Date _tmpReleasedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
            }
            _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
            final String _tmpReleasedDateGranularity;
            if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
              _tmpReleasedDateGranularity = null;
            } else {
              _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
            }
            final int _tmpAchievementsCount;
            _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
            final int _tmpUnlockedAchievementsCount;
            _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            // Mapping is identical to selectById; only the WHERE clause and its two bindings
            // differ.
            _result = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
          } else {
            // No record exists for this user and game, so null is posted. An insert for that pair
            // later makes observers receive the new entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument statement when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of selectByUserIdAndGameId, with the same case-insensitive user match. It
  // returns the first matching entity, or null.
  @Override
  public RetroAchievementsGameRecordEntity selectByUserIdAndGameIdStatically(final String userId,
      final long gameId) {
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE lower(user_id) = lower(?) AND game_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bindings use the same order as the LiveData form: index 1 is userId and index 2 is gameId.
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
      final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
      final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
      final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
      final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
      final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
      final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
      final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      final RetroAchievementsGameRecordEntity _result;
      // An empty cursor goes straight to the null result, and otherwise only the first row is
      // read.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpGuideUrl;
        if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
          _tmpGuideUrl = null;
        } else {
          _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
        }
        final Integer _tmpForumTopicId;
        if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
          _tmpForumTopicId = null;
        } else {
          _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final int _tmpRatingVotesCount;
        _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
        final int _tmpTotalPlayerCount;
        _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
        final long _tmpDistinctPlayerCount;
        _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
        final long _tmpDistinctCasualPlayerCount;
        _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
        final long _tmpDistinctHardcorePlayerCount;
        _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
        final Date _tmpReleasedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
        final String _tmpReleasedDateGranularity;
        if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
          _tmpReleasedDateGranularity = null;
        } else {
          _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
        }
        final int _tmpAchievementsCount;
        _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
        final int _tmpUnlockedAchievementsCount;
        _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        // Maps the single chosen row into a new entity, in the constructor's positional order.
        _result = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
      } else {
        // Returns null when this user has no record for the game.
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps run before the entity or null reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Watches all records of one user, matched ignoring case, as a list sorted by rating_votes_count
  // from smallest to largest.
  @Override
  public LiveData<List<RetroAchievementsGameRecordEntity>> selectByUserId(final String userId) {
    // ORDER BY rating_votes_count ASC returns records with 3, 40 and 12 votes in the order 3, 12,
    // 40. Rows with equal counts come in no fixed order.
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE lower(user_id) = lower(?) ORDER BY rating_votes_count ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The one placeholder is the user id, compared through lower() on both sides.
    _statement.bindString(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsGameRecordEntity"}, false, new Callable<List<RetroAchievementsGameRecordEntity>>() {
      @Override
      public List<RetroAchievementsGameRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
          final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
          final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
          final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
          final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
          final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
          final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
          final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // An unknown user gives an empty list rather than null, because the list is created
          // before the loop runs.
          final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetroAchievementsGameRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGuideUrl;
            if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
              _tmpGuideUrl = null;
            } else {
              _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            }
            final Integer _tmpForumTopicId;
            if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
              _tmpForumTopicId = null;
            } else {
              _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final int _tmpRatingVotesCount;
            // rating_votes_count, the sort key of this query, is read as an int like in the other
            // mappings.
            _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
            final int _tmpTotalPlayerCount;
            _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
            final long _tmpDistinctPlayerCount;
            _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
            final long _tmpDistinctCasualPlayerCount;
            _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
            final long _tmpDistinctHardcorePlayerCount;
            _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
            final Date _tmpReleasedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
            }
            _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
            final String _tmpReleasedDateGranularity;
            if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
              _tmpReleasedDateGranularity = null;
            } else {
              _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
            }
            final int _tmpAchievementsCount;
            _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
            final int _tmpUnlockedAchievementsCount;
            _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            // Entities are added in the vote-count order the SQL produced.
            _item = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement that holds the bound user id once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot version of selectByUserId. It uses the same SQL and the same ordering, and returns
  // the list directly on the calling thread.
  @Override
  public List<RetroAchievementsGameRecordEntity> selectByUserIdStatically(final String userId) {
    // The ascending vote-count order applies here too, so callers of either form see rows in the
    // same sequence for the same data.
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE lower(user_id) = lower(?) ORDER BY rating_votes_count ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
      final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
      final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
      final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
      final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
      final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
      final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
      final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      // With no records for the user the loop never runs, and the empty presized list is returned.
      final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RetroAchievementsGameRecordEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpGuideUrl;
        if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
          _tmpGuideUrl = null;
        } else {
          _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
        }
        final Integer _tmpForumTopicId;
        if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
          _tmpForumTopicId = null;
        } else {
          _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final int _tmpRatingVotesCount;
        // rating_votes_count is the same column the ORDER BY sorts on, read back as an int.
        _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
        final int _tmpTotalPlayerCount;
        _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
        final long _tmpDistinctPlayerCount;
        _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
        final long _tmpDistinctCasualPlayerCount;
        _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
        final long _tmpDistinctHardcorePlayerCount;
        _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
        final Date _tmpReleasedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
        final String _tmpReleasedDateGranularity;
        if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
          _tmpReleasedDateGranularity = null;
        } else {
          _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
        }
        final int _tmpAchievementsCount;
        _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
        final int _tmpUnlockedAchievementsCount;
        _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches one user's records limited to a set of game ids. Unlike selectByIds, no ORDER BY is
  // added, so the list follows whatever order SQLite returns.
  @Override
  public LiveData<List<RetroAchievementsGameRecordEntity>> selectByUserIdAndGameIds(
      final String userId, final long... gameIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The single user placeholder is written inside lower(...) before the variable IN list. It
    // therefore takes parameter index 1, and the game ids follow.
    _stringBuilder.append("SELECT * FROM RetroAchievementsGameRecordEntity WHERE lower(user_id) = lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND game_id IN (");
    final int _inputSize = gameIds.length;
    // For gameIds {10, 20, 30} this yields ... WHERE lower(user_id) = lower(?) AND game_id IN
    // (?,?,?). An empty array leaves IN (), which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for the user id plus one per game id, so three game ids need 4 bindings.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // userId goes to index 1, and the loop then binds game ids from index 2 upwards: game 10 at 2,
    // 20 at 3 and 30 at 4.
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    for (long _item : gameIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Only changes to this one table rerun the query, and each rerun uses the bindings captured
    // here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsGameRecordEntity"}, false, new Callable<List<RetroAchievementsGameRecordEntity>>() {
      @Override
      public List<RetroAchievementsGameRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
          final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
          final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
          final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
          final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
          final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
          final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
          final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // No matching games, or an empty gameIds array, both produce an empty list.
          final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetroAchievementsGameRecordEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGuideUrl;
            if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
              _tmpGuideUrl = null;
            } else {
              _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            }
            final Integer _tmpForumTopicId;
            if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
              _tmpForumTopicId = null;
            } else {
              _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final int _tmpRatingVotesCount;
            _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
            final int _tmpTotalPlayerCount;
            _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
            final long _tmpDistinctPlayerCount;
            _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
            final long _tmpDistinctCasualPlayerCount;
            _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
            final long _tmpDistinctHardcorePlayerCount;
            _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
            final Date _tmpReleasedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
            }
            _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
            final String _tmpReleasedDateGranularity;
            if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
              _tmpReleasedDateGranularity = null;
            } else {
              _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
            }
            final int _tmpAchievementsCount;
            _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
            final int _tmpUnlockedAchievementsCount;
            _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            // Rows for games the user has no record of are simply missing; the list is not padded
            // to match gameIds.
            _item_1 = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the variable-length statement once the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of selectByUserIdAndGameIds. It builds the same query text, except for a
  // trailing space after the closing parenthesis, and returns the mapped list directly.
  @Override
  public List<RetroAchievementsGameRecordEntity> selectByUserIdAndGameIdsStatically(
      final String userId, final long... gameIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RetroAchievementsGameRecordEntity WHERE lower(user_id) = lower(");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND game_id IN (");
    final int _inputSize = gameIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The trailing space is ignored by SQLite and does not change the query's meaning.
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    // Game ids are bound at indexes 2 to n + 1 in array order. Duplicate ids do not produce
    // duplicate rows, because IN only tests membership.
    for (long _item : gameIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
      final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
      final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
      final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
      final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
      final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
      final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
      final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      // The list is sized from the cursor, so an empty result costs only the column lookups.
      final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RetroAchievementsGameRecordEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpGuideUrl;
        if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
          _tmpGuideUrl = null;
        } else {
          _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
        }
        final Integer _tmpForumTopicId;
        if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
          _tmpForumTopicId = null;
        } else {
          _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final int _tmpRatingVotesCount;
        _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
        final int _tmpTotalPlayerCount;
        _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
        final long _tmpDistinctPlayerCount;
        _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
        final long _tmpDistinctCasualPlayerCount;
        _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
        final long _tmpDistinctHardcorePlayerCount;
        _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
        final Date _tmpReleasedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
        final String _tmpReleasedDateGranularity;
        if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
          _tmpReleasedDateGranularity = null;
        } else {
          _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
        }
        final int _tmpAchievementsCount;
        _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
        final int _tmpUnlockedAchievementsCount;
        _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        _item_1 = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches every stored record for one game id, across all users. game_id is compared exactly.
  @Override
  public LiveData<List<RetroAchievementsGameRecordEntity>> selectByGameId(final long gameId) {
    // Every returned row shares the one game_id value being sorted on. The order among the
    // returned rows is therefore not fixed by this query.
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE game_id = ? ORDER BY game_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"RetroAchievementsGameRecordEntity"}, false, new Callable<List<RetroAchievementsGameRecordEntity>>() {
      @Override
      public List<RetroAchievementsGameRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
          final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
          final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
          final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
          final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
          final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
          final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
          final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
          final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
          final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
          // A game id with no stored records gives an empty list, never null.
          final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetroAchievementsGameRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpGameId;
            _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpGuideUrl;
            if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
              _tmpGuideUrl = null;
            } else {
              _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
            }
            final Integer _tmpForumTopicId;
            if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
              _tmpForumTopicId = null;
            } else {
              _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
            }
            final Long _tmpConsoleId;
            if (_cursor.isNull(_cursorIndexOfConsoleId)) {
              _tmpConsoleId = null;
            } else {
              _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
            }
            final String _tmpConsoleName;
            if (_cursor.isNull(_cursorIndexOfConsoleName)) {
              _tmpConsoleName = null;
            } else {
              _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
            }
            final Float _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
            }
            final int _tmpRatingVotesCount;
            _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
            final int _tmpTotalPlayerCount;
            _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
            final long _tmpDistinctPlayerCount;
            _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
            final long _tmpDistinctCasualPlayerCount;
            _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
            final long _tmpDistinctHardcorePlayerCount;
            _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
            final Date _tmpReleasedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
            }
            _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
            final String _tmpReleasedDateGranularity;
            if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
              _tmpReleasedDateGranularity = null;
            } else {
              _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
            }
            final int _tmpAchievementsCount;
            _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
            final int _tmpUnlockedAchievementsCount;
            _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
            final Date _tmpLastUpdatedTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            }
            _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
            _item = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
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

  // Blocking version of selectByGameId that returns the list directly. An unknown game id yields
  // an empty list.
  @Override
  public List<RetroAchievementsGameRecordEntity> selectByGameIdStatically(final long gameId) {
    final String _sql = "SELECT * FROM RetroAchievementsGameRecordEntity WHERE game_id = ? ORDER BY game_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The game id is the only parameter and is bound at index 1.
    _statement.bindLong(_argIndex, gameId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfGuideUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "guide_url");
      final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forum_topic_id");
      final int _cursorIndexOfConsoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "console_id");
      final int _cursorIndexOfConsoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "console_name");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRatingVotesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_votes_count");
      final int _cursorIndexOfTotalPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_player_count");
      final int _cursorIndexOfDistinctPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_player_count");
      final int _cursorIndexOfDistinctCasualPlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_casual_player_count");
      final int _cursorIndexOfDistinctHardcorePlayerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "distinct_hardcore_player_count");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfReleasedDateGranularity = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date_granularity");
      final int _cursorIndexOfAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "achievements_count");
      final int _cursorIndexOfUnlockedAchievementsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked_achievements_count");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_timestamp");
      // The presized list receives one entity per stored user record for the game.
      final List<RetroAchievementsGameRecordEntity> _result = new ArrayList<RetroAchievementsGameRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RetroAchievementsGameRecordEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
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
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpGuideUrl;
        if (_cursor.isNull(_cursorIndexOfGuideUrl)) {
          _tmpGuideUrl = null;
        } else {
          _tmpGuideUrl = _cursor.getString(_cursorIndexOfGuideUrl);
        }
        final Integer _tmpForumTopicId;
        if (_cursor.isNull(_cursorIndexOfForumTopicId)) {
          _tmpForumTopicId = null;
        } else {
          _tmpForumTopicId = _cursor.getInt(_cursorIndexOfForumTopicId);
        }
        final Long _tmpConsoleId;
        if (_cursor.isNull(_cursorIndexOfConsoleId)) {
          _tmpConsoleId = null;
        } else {
          _tmpConsoleId = _cursor.getLong(_cursorIndexOfConsoleId);
        }
        final String _tmpConsoleName;
        if (_cursor.isNull(_cursorIndexOfConsoleName)) {
          _tmpConsoleName = null;
        } else {
          _tmpConsoleName = _cursor.getString(_cursorIndexOfConsoleName);
        }
        final Float _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        }
        final int _tmpRatingVotesCount;
        _tmpRatingVotesCount = _cursor.getInt(_cursorIndexOfRatingVotesCount);
        final int _tmpTotalPlayerCount;
        _tmpTotalPlayerCount = _cursor.getInt(_cursorIndexOfTotalPlayerCount);
        final long _tmpDistinctPlayerCount;
        _tmpDistinctPlayerCount = _cursor.getLong(_cursorIndexOfDistinctPlayerCount);
        final long _tmpDistinctCasualPlayerCount;
        _tmpDistinctCasualPlayerCount = _cursor.getLong(_cursorIndexOfDistinctCasualPlayerCount);
        final long _tmpDistinctHardcorePlayerCount;
        _tmpDistinctHardcorePlayerCount = _cursor.getLong(_cursorIndexOfDistinctHardcorePlayerCount);
        final Date _tmpReleasedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        _tmpReleasedDate = __roomDatabaseConverters.toDate(_tmp);
        final String _tmpReleasedDateGranularity;
        if (_cursor.isNull(_cursorIndexOfReleasedDateGranularity)) {
          _tmpReleasedDateGranularity = null;
        } else {
          _tmpReleasedDateGranularity = _cursor.getString(_cursorIndexOfReleasedDateGranularity);
        }
        final int _tmpAchievementsCount;
        _tmpAchievementsCount = _cursor.getInt(_cursorIndexOfAchievementsCount);
        final int _tmpUnlockedAchievementsCount;
        _tmpUnlockedAchievementsCount = _cursor.getInt(_cursorIndexOfUnlockedAchievementsCount);
        final Date _tmpLastUpdatedTimestamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        }
        _tmpLastUpdatedTimestamp = __roomDatabaseConverters.toDate(_tmp_1);
        // Constructs each entity with the same positional argument order as every other read in
        // this class.
        _item = new RetroAchievementsGameRecordEntity(_tmpId,_tmpUserId,_tmpGameId,_tmpName,_tmpUrl,_tmpImageUrl,_tmpGuideUrl,_tmpForumTopicId,_tmpConsoleId,_tmpConsoleName,_tmpRating,_tmpRatingVotesCount,_tmpTotalPlayerCount,_tmpDistinctPlayerCount,_tmpDistinctCasualPlayerCount,_tmpDistinctHardcorePlayerCount,_tmpReleasedDate,_tmpReleasedDateGranularity,_tmpAchievementsCount,_tmpUnlockedAchievementsCount,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the converter classes that must be handed in from outside for this DAO. The list is
  // empty because the only converter object used is created in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
