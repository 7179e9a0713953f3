/*
 * Implements the SQLite store for seven RetroAchievements tables on top of Room. It creates,
 * drops, validates and clears those tables, and it hands out one lazily built DAO per table
 * family. createOpenHelper wires a RoomOpenHelper delegate into the configured open-helper
 * factory. Room then calls createAllTables on a fresh file, dropAllTables on destructive fallback,
 * onValidateSchema to check the file's shape, and onOpen once the connection is ready. onOpen
 * publishes the connection into mDatabase and starts the invalidation tracker built by
 * createInvalidationTracker, which watches the same seven table names.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A table, column or index change has to be made the same way in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. Each of these lists the seven
 * tables separately, and validation compares the file's shape with the expected one column by
 * column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetroAchievementsDatabase_Impl extends RetroAchievementsDatabase {
  // Cached DAO instance that stays null until its getter first runs. It is volatile so that a
  // thread taking the getter's unlocked fast path sees a fully built object that another thread
  // wrote under the lock. The six fields below follow the same rule for their own getters.
  private volatile RetroAchievementsAchievementRecordDAO _retroAchievementsAchievementRecordDAO;

  private volatile RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO _retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO;

  private volatile RetroAchievementsGameRecordDAO _retroAchievementsGameRecordDAO;

  private volatile RetroAchievementsUserIndependentGameRecordDAO _retroAchievementsUserIndependentGameRecordDAO;

  private volatile RetroAchievementsUserProfileDAO _retroAchievementsUserProfileDAO;

  private volatile RetroAchievementsUserRankingDAO _retroAchievementsUserRankingDAO;

  private volatile RetroAchievementsUserAwardDAO _retroAchievementsUserAwardDAO;

  // Builds the helper Room uses for every connection. The anonymous delegate supplies schema
  // version 4 and the table callbacks, RoomOpenHelper wraps it with identity-hash checks, and the
  // factory from the configuration turns it into the concrete helper. Nothing is opened here: the
  // file is created, migrated or validated only when a readable or writable database is first
  // requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two strings that close this constructor call are the current and legacy identity hashes.
    // The current one must equal the value createAllTables stores in room_master_table; otherwise
    // opening an existing file is treated as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs on a brand-new file and again after dropAllTables during destructive fallback. IF NOT
      // EXISTS turns each statement into a no-op for a table or index that already exists, so
      // running it twice does not fail. It also means an existing table whose columns differ is
      // never altered.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT on id means ids are never reused, even after rows are deleted. user_id and
        // game_id are nullable here while name, points and the counters are NOT NULL, and the
        // matching entries in onValidateSchema expect exactly these nullabilities.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetroAchievementsAchievementRecordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_record_id` INTEGER NOT NULL, `achievement_id` INTEGER NOT NULL, `game_id` INTEGER, `user_id` TEXT, `ordering_index` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `url` TEXT, `image_url` TEXT, `unlock_rate` REAL NOT NULL, `points` INTEGER NOT NULL, `unlocked_player_count` INTEGER NOT NULL, `unlocked_hardcore_user_count` INTEGER NOT NULL, `is_hardcore_unlocked` INTEGER NOT NULL, `is_unlocked` INTEGER NOT NULL, `unlocked_timestamp` INTEGER)");
        // The unique pair (achievement_id, user_id) rejects a second row for achievement 5 and
        // user "a". SQLite treats NULLs as distinct in unique indexes, so two rows for achievement
        // 5 with a NULL user_id are both accepted.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RetroAchievementsAchievementRecordEntity_achievement_id_user_id` ON `RetroAchievementsAchievementRecordEntity` (`achievement_id`, `user_id`)");
        // Only playable_item_id is made unique below; game_id has no index, so several items may
        // point at the same game.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_permanent` INTEGER NOT NULL, `playable_item_id` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, `last_updated_timestamp` INTEGER)");
        // Example: rows (item 10, game 3) and (item 11, game 3) can coexist, but a second row for
        // item 10 conflicts whatever its game_id is.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity_playable_item_id` ON `RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity` (`playable_item_id`)");
        // Per-user game rows. Here user_id is NOT NULL, unlike in the achievement table, so the
        // unique index below fully enforces one row per game per user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetroAchievementsGameRecordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `game_id` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `image_url` TEXT, `guide_url` TEXT, `forum_topic_id` INTEGER, `console_id` INTEGER, `console_name` TEXT, `rating` REAL, `rating_votes_count` INTEGER NOT NULL, `total_player_count` INTEGER NOT NULL, `distinct_player_count` INTEGER NOT NULL, `distinct_casual_player_count` INTEGER NOT NULL, `distinct_hardcore_player_count` INTEGER NOT NULL, `released_date` INTEGER, `released_date_granularity` TEXT, `achievements_count` INTEGER NOT NULL, `unlocked_achievements_count` INTEGER NOT NULL, `last_updated_timestamp` INTEGER)");
        // Both key columns are NOT NULL, so NULLs cannot slip past this index: (game 7, user "a")
        // can exist only once, while (game 7, user "b") is a separate row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RetroAchievementsGameRecordEntity_game_id_user_id` ON `RetroAchievementsGameRecordEntity` (`game_id`, `user_id`)");
        // The profile table is keyed by its text id rather than by an AUTOINCREMENT integer, so it
        // needs no separate unique index. recent_played_game_ids and completion_progress_game_ids
        // are NOT NULL text, so a row cannot be written with them missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetroAchievementsUserProfileEntity` (`id` TEXT NOT NULL, `url` TEXT, `image_url` TEXT, `softcore_points` INTEGER NOT NULL, `hardcore_points` INTEGER NOT NULL, `rich_presence_msg` TEXT, `motto` TEXT, `last_game_id` INTEGER, `average_completion_percentage` REAL NOT NULL, `recent_played_game_ids` TEXT NOT NULL, `completion_progress_game_ids` TEXT NOT NULL, `last_updated_timestamp` INTEGER, PRIMARY KEY(`id`))");
        // All three columns of the ranking key are NOT NULL. For one user and one perspective
        // there is therefore at most one row per granularity value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetroAchievementsUserRankingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `whose_perspective` TEXT NOT NULL, `granularity` INTEGER NOT NULL, `url` TEXT, `image_url` TEXT, `earned_points` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RetroAchievementsUserRankingEntity_user_id_whose_perspective_granularity` ON `RetroAchievementsUserRankingEntity` (`user_id`, `whose_perspective`, `granularity`)");
        // Awards are identified by (user_id, award_type, award_data), all NOT NULL, through the
        // index on the next line. display_order and title are required, while the console, flags,
        // image and timestamp columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetroAchievementsUserAwardEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `award_type` TEXT NOT NULL, `award_data` INTEGER NOT NULL, `award_data_extra` INTEGER, `award_at` INTEGER, `display_order` INTEGER NOT NULL, `title` TEXT NOT NULL, `console_id` INTEGER, `console_name` TEXT, `flags` INTEGER, `image_url` TEXT, `last_updated_timestamp` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RetroAchievementsUserAwardEntity_user_id_award_type_award_data` ON `RetroAchievementsUserAwardEntity` (`user_id`, `award_type`, `award_data`)");
        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the SQLite rowid. A
        // row inserted with an explicit id keeps that id. A NULL id gets one past the current
        // largest rowid, which can reuse ids after deletions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetroAchievementsUserIndependentGameRecordEntity` (`id` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `image_url` TEXT, `forum_topic_id` INTEGER, `console_id` INTEGER, `console_name` TEXT, `achievements_count` INTEGER NOT NULL, `points` INTEGER NOT NULL, `date_modified` INTEGER, `last_updated_timestamp` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that Room compares on later opens to detect a
        // file whose schema no longer matches this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row under the fixed id, so running table creation again
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68301a11e42d6729e9bbf31a91a886bb')");
      }

      // Used when Room falls back to destructive migration. All seven tables are dropped, their
      // data is lost, and createAllTables then rebuilds the schema. Dropping a table also drops
      // its indexes, so no DROP INDEX statements are needed.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RetroAchievementsAchievementRecordEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetroAchievementsGameRecordEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetroAchievementsUserProfileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetroAchievementsUserRankingEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetroAchievementsUserAwardEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RetroAchievementsUserIndependentGameRecordEntity`");
        // Callbacks are notified only after every drop has run, so an onDestructiveMigration
        // handler sees the tables already gone. A null callback list just skips notification, and
        // the same check guards onCreate and onOpen below.
        final List<? extends RoomDatabase.Callback> _callbacks = RetroAchievementsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to registered
      // callbacks; no table is touched here.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = RetroAchievementsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The order is: store the connection, set up the tracker on it, then run user callbacks.
        // Any callback that reads through this database then finds it open and the tracker ready.
        RetroAchievementsDatabase_Impl.this.mDatabase = db;
        RetroAchievementsDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = RetroAchievementsDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migration steps run, so the steps can alter
      // tables without those triggers firing. None of the tables created in this class is an FTS
      // table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty after migrations; since no FTS tables are declared, there are no sync triggers
      // to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the seven tables in creation order. For each one it builds the expected TableInfo
      // (columns, foreign keys, indexes) and compares it with TableInfo.read from the open file.
      // It stops at the first table that differs and returns a failed result naming that table
      // with both descriptions, so later tables are not checked. A passing result comes only after
      // all seven match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 17 equals this table's column count. Each Column gives the name,
        // declared type, NOT NULL flag, primary-key position (1 for id, 0 for the others), default
        // value (none) and origin. A mismatch in any of these, such as user_id being NOT NULL in
        // the file, fails validation.
        final HashMap<String, TableInfo.Column> _columnsRetroAchievementsAchievementRecordEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsRetroAchievementsAchievementRecordEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("game_record_id", new TableInfo.Column("game_record_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("achievement_id", new TableInfo.Column("achievement_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("game_id", new TableInfo.Column("game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("ordering_index", new TableInfo.Column("ordering_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("unlock_rate", new TableInfo.Column("unlock_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("unlocked_player_count", new TableInfo.Column("unlocked_player_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("unlocked_hardcore_user_count", new TableInfo.Column("unlocked_hardcore_user_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("is_hardcore_unlocked", new TableInfo.Column("is_hardcore_unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("is_unlocked", new TableInfo.Column("is_unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsAchievementRecordEntity.put("unlocked_timestamp", new TableInfo.Column("unlocked_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table declares a foreign key, so an empty set is expected; a file with a foreign key
        // on this table would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetroAchievementsAchievementRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index must match the one in createAllTables by name, uniqueness, column
        // order and ASC ordering.
        final HashSet<TableInfo.Index> _indicesRetroAchievementsAchievementRecordEntity = new HashSet<TableInfo.Index>(1);
        _indicesRetroAchievementsAchievementRecordEntity.add(new TableInfo.Index("index_RetroAchievementsAchievementRecordEntity_achievement_id_user_id", true, Arrays.asList("achievement_id", "user_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRetroAchievementsAchievementRecordEntity = new TableInfo("RetroAchievementsAchievementRecordEntity", _columnsRetroAchievementsAchievementRecordEntity, _foreignKeysRetroAchievementsAchievementRecordEntity, _indicesRetroAchievementsAchievementRecordEntity);
        // Reads the live table shape from the database file, so the comparison reflects what
        // migrations actually produced.
        final TableInfo _existingRetroAchievementsAchievementRecordEntity = TableInfo.read(db, "RetroAchievementsAchievementRecordEntity");
        if (!_infoRetroAchievementsAchievementRecordEntity.equals(_existingRetroAchievementsAchievementRecordEntity)) {
          // The message names the table and entity class and prints the expected shape, then the
          // found one, which is enough to diff the two when a migration goes wrong.
          return new RoomOpenHelper.ValidationResult(false, "RetroAchievementsAchievementRecordEntity(com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity).\n"
                  + " Expected:\n" + _infoRetroAchievementsAchievementRecordEntity + "\n"
                  + " Found:\n" + _existingRetroAchievementsAchievementRecordEntity);
        }
        // Five columns; only last_updated_timestamp is nullable, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.put("is_permanent", new TableInfo.Column("is_permanent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.put("playable_item_id", new TableInfo.Column("playable_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.put("last_updated_timestamp", new TableInfo.Column("last_updated_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = new HashSet<TableInfo.Index>(1);
        // Single-column unique index on playable_item_id, the same one createAllTables creates.
        _indicesRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.add(new TableInfo.Index("index_RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity_playable_item_id", true, Arrays.asList("playable_item_id"), Arrays.asList("ASC")));
        final TableInfo _infoRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = new TableInfo("RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity", _columnsRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity, _foreignKeysRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity, _indicesRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity);
        final TableInfo _existingRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity = TableInfo.read(db, "RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity");
        if (!_infoRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity.equals(_existingRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity).\n"
                  + " Expected:\n" + _infoRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity + "\n"
                  + " Found:\n" + _existingRetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity);
        }
        // 21 columns, with user_id and game_id NOT NULL as the unique index on that pair requires.
        final HashMap<String, TableInfo.Column> _columnsRetroAchievementsGameRecordEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsRetroAchievementsGameRecordEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("guide_url", new TableInfo.Column("guide_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("forum_topic_id", new TableInfo.Column("forum_topic_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("console_id", new TableInfo.Column("console_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("console_name", new TableInfo.Column("console_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rating is the only nullable REAL here. The next column, rating_votes_count, is NOT NULL,
        // so zero votes must be stored as 0 rather than NULL.
        _columnsRetroAchievementsGameRecordEntity.put("rating", new TableInfo.Column("rating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("rating_votes_count", new TableInfo.Column("rating_votes_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("total_player_count", new TableInfo.Column("total_player_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("distinct_player_count", new TableInfo.Column("distinct_player_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("distinct_casual_player_count", new TableInfo.Column("distinct_casual_player_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("distinct_hardcore_player_count", new TableInfo.Column("distinct_hardcore_player_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("released_date", new TableInfo.Column("released_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("released_date_granularity", new TableInfo.Column("released_date_granularity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("achievements_count", new TableInfo.Column("achievements_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("unlocked_achievements_count", new TableInfo.Column("unlocked_achievements_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsGameRecordEntity.put("last_updated_timestamp", new TableInfo.Column("last_updated_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetroAchievementsGameRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetroAchievementsGameRecordEntity = new HashSet<TableInfo.Index>(1);
        _indicesRetroAchievementsGameRecordEntity.add(new TableInfo.Index("index_RetroAchievementsGameRecordEntity_game_id_user_id", true, Arrays.asList("game_id", "user_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRetroAchievementsGameRecordEntity = new TableInfo("RetroAchievementsGameRecordEntity", _columnsRetroAchievementsGameRecordEntity, _foreignKeysRetroAchievementsGameRecordEntity, _indicesRetroAchievementsGameRecordEntity);
        final TableInfo _existingRetroAchievementsGameRecordEntity = TableInfo.read(db, "RetroAchievementsGameRecordEntity");
        if (!_infoRetroAchievementsGameRecordEntity.equals(_existingRetroAchievementsGameRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroAchievementsGameRecordEntity(com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity).\n"
                  + " Expected:\n" + _infoRetroAchievementsGameRecordEntity + "\n"
                  + " Found:\n" + _existingRetroAchievementsGameRecordEntity);
        }
        // Twelve columns; id is the TEXT primary key at position 1, which is why no index entry is
        // expected for it.
        final HashMap<String, TableInfo.Column> _columnsRetroAchievementsUserProfileEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsRetroAchievementsUserProfileEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("softcore_points", new TableInfo.Column("softcore_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("hardcore_points", new TableInfo.Column("hardcore_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("rich_presence_msg", new TableInfo.Column("rich_presence_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("motto", new TableInfo.Column("motto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("last_game_id", new TableInfo.Column("last_game_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("average_completion_percentage", new TableInfo.Column("average_completion_percentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("recent_played_game_ids", new TableInfo.Column("recent_played_game_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("completion_progress_game_ids", new TableInfo.Column("completion_progress_game_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserProfileEntity.put("last_updated_timestamp", new TableInfo.Column("last_updated_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetroAchievementsUserProfileEntity = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set. The primary key's automatic index is not read back as an index, so any
        // extra index added to this table in the file would fail validation.
        final HashSet<TableInfo.Index> _indicesRetroAchievementsUserProfileEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetroAchievementsUserProfileEntity = new TableInfo("RetroAchievementsUserProfileEntity", _columnsRetroAchievementsUserProfileEntity, _foreignKeysRetroAchievementsUserProfileEntity, _indicesRetroAchievementsUserProfileEntity);
        final TableInfo _existingRetroAchievementsUserProfileEntity = TableInfo.read(db, "RetroAchievementsUserProfileEntity");
        if (!_infoRetroAchievementsUserProfileEntity.equals(_existingRetroAchievementsUserProfileEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroAchievementsUserProfileEntity(com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserProfileEntity).\n"
                  + " Expected:\n" + _infoRetroAchievementsUserProfileEntity + "\n"
                  + " Found:\n" + _existingRetroAchievementsUserProfileEntity);
        }
        // Seven columns; granularity is INTEGER and whose_perspective is TEXT, and both belong to
        // the three-column unique index.
        final HashMap<String, TableInfo.Column> _columnsRetroAchievementsUserRankingEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsRetroAchievementsUserRankingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserRankingEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserRankingEntity.put("whose_perspective", new TableInfo.Column("whose_perspective", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserRankingEntity.put("granularity", new TableInfo.Column("granularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserRankingEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserRankingEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserRankingEntity.put("earned_points", new TableInfo.Column("earned_points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetroAchievementsUserRankingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetroAchievementsUserRankingEntity = new HashSet<TableInfo.Index>(1);
        // All three index columns are listed in the same order as in the CREATE INDEX statement;
        // reordering them in either place breaks the match.
        _indicesRetroAchievementsUserRankingEntity.add(new TableInfo.Index("index_RetroAchievementsUserRankingEntity_user_id_whose_perspective_granularity", true, Arrays.asList("user_id", "whose_perspective", "granularity"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoRetroAchievementsUserRankingEntity = new TableInfo("RetroAchievementsUserRankingEntity", _columnsRetroAchievementsUserRankingEntity, _foreignKeysRetroAchievementsUserRankingEntity, _indicesRetroAchievementsUserRankingEntity);
        final TableInfo _existingRetroAchievementsUserRankingEntity = TableInfo.read(db, "RetroAchievementsUserRankingEntity");
        if (!_infoRetroAchievementsUserRankingEntity.equals(_existingRetroAchievementsUserRankingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroAchievementsUserRankingEntity(com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserRankingEntity).\n"
                  + " Expected:\n" + _infoRetroAchievementsUserRankingEntity + "\n"
                  + " Found:\n" + _existingRetroAchievementsUserRankingEntity);
        }
        // Thirteen columns; award_data_extra, award_at, the console fields, flags, image_url and
        // last_updated_timestamp are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsRetroAchievementsUserAwardEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsRetroAchievementsUserAwardEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("award_type", new TableInfo.Column("award_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("award_data", new TableInfo.Column("award_data", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("award_data_extra", new TableInfo.Column("award_data_extra", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("award_at", new TableInfo.Column("award_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("console_id", new TableInfo.Column("console_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("console_name", new TableInfo.Column("console_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserAwardEntity.put("last_updated_timestamp", new TableInfo.Column("last_updated_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetroAchievementsUserAwardEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetroAchievementsUserAwardEntity = new HashSet<TableInfo.Index>(1);
        _indicesRetroAchievementsUserAwardEntity.add(new TableInfo.Index("index_RetroAchievementsUserAwardEntity_user_id_award_type_award_data", true, Arrays.asList("user_id", "award_type", "award_data"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoRetroAchievementsUserAwardEntity = new TableInfo("RetroAchievementsUserAwardEntity", _columnsRetroAchievementsUserAwardEntity, _foreignKeysRetroAchievementsUserAwardEntity, _indicesRetroAchievementsUserAwardEntity);
        final TableInfo _existingRetroAchievementsUserAwardEntity = TableInfo.read(db, "RetroAchievementsUserAwardEntity");
        if (!_infoRetroAchievementsUserAwardEntity.equals(_existingRetroAchievementsUserAwardEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroAchievementsUserAwardEntity(com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserAwardEntity).\n"
                  + " Expected:\n" + _infoRetroAchievementsUserAwardEntity + "\n"
                  + " Found:\n" + _existingRetroAchievementsUserAwardEntity);
        }
        // Eleven columns and no index. TableInfo compares columns but not the AUTOINCREMENT
        // keyword, so validation cannot tell this id apart from an autoincrementing one.
        final HashMap<String, TableInfo.Column> _columnsRetroAchievementsUserIndependentGameRecordEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("forum_topic_id", new TableInfo.Column("forum_topic_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("console_id", new TableInfo.Column("console_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("console_name", new TableInfo.Column("console_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("achievements_count", new TableInfo.Column("achievements_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("date_modified", new TableInfo.Column("date_modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetroAchievementsUserIndependentGameRecordEntity.put("last_updated_timestamp", new TableInfo.Column("last_updated_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetroAchievementsUserIndependentGameRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetroAchievementsUserIndependentGameRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetroAchievementsUserIndependentGameRecordEntity = new TableInfo("RetroAchievementsUserIndependentGameRecordEntity", _columnsRetroAchievementsUserIndependentGameRecordEntity, _foreignKeysRetroAchievementsUserIndependentGameRecordEntity, _indicesRetroAchievementsUserIndependentGameRecordEntity);
        final TableInfo _existingRetroAchievementsUserIndependentGameRecordEntity = TableInfo.read(db, "RetroAchievementsUserIndependentGameRecordEntity");
        if (!_infoRetroAchievementsUserIndependentGameRecordEntity.equals(_existingRetroAchievementsUserIndependentGameRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroAchievementsUserIndependentGameRecordEntity(com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserIndependentGameRecordEntity).\n"
                  + " Expected:\n" + _infoRetroAchievementsUserIndependentGameRecordEntity + "\n"
                  + " Found:\n" + _existingRetroAchievementsUserIndependentGameRecordEntity);
        }
        // Reached only when all seven tables match; the null message is used only on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "68301a11e42d6729e9bbf31a91a886bb", "d744b614a15a3f61d1767e829e96ebfb");
    // Only the context, the name and the callback are passed; the factory chosen in the
    // configuration decides how the helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker gets the seven table names so observers of any of them can be notified after
  // writes. Both maps are empty because no FTS shadow tables or views are declared. A table
  // missing from this list gets no refresh for queries that observe it.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RetroAchievementsAchievementRecordEntity","RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity","RetroAchievementsGameRecordEntity","RetroAchievementsUserProfileEntity","RetroAchievementsUserRankingEntity","RetroAchievementsUserAwardEntity","RetroAchievementsUserIndependentGameRecordEntity");
  }

  // Deletes every row from all seven tables in one transaction, then compacts the file, and
  // refuses to run on the main thread. Table definitions, indexes and room_master_table stay.
  // AUTOINCREMENT counters in sqlite_sequence are not reset: if the last achievement id was 40,
  // the next insert still gets 41.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so the tables are never left partly
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RetroAchievementsAchievementRecordEntity`");
      _db.execSQL("DELETE FROM `RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity`");
      _db.execSQL("DELETE FROM `RetroAchievementsGameRecordEntity`");
      _db.execSQL("DELETE FROM `RetroAchievementsUserProfileEntity`");
      _db.execSQL("DELETE FROM `RetroAchievementsUserRankingEntity`");
      _db.execSQL("DELETE FROM `RetroAchievementsUserAwardEntity`");
      _db.execSQL("DELETE FROM `RetroAchievementsUserIndependentGameRecordEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup is in finally, so the checkpoint below still runs when the deletes were rolled
      // back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When clearAllTables is called inside an outer
      // transaction, endTransaction above closes only the nested one and compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to return the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs. Room uses
  // this to check that the converters given in the configuration cover every DAO. All seven DAO
  // types are listed.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RetroAchievementsAchievementRecordDAO.class, RetroAchievementsAchievementRecordDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO.class, RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetroAchievementsGameRecordDAO.class, RetroAchievementsGameRecordDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetroAchievementsUserIndependentGameRecordDAO.class, RetroAchievementsUserIndependentGameRecordDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetroAchievementsUserProfileDAO.class, RetroAchievementsUserProfileDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetroAchievementsUserRankingDAO.class, RetroAchievementsUserRankingDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetroAchievementsUserAwardDAO.class, RetroAchievementsUserAwardDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations are produced, so bringing an older file to version 4 depends on the
  // migrations supplied through the configuration or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Creates the DAO lazily with double-checked locking. Once the field is set, the unlocked read
  // serves every call. The second null check inside the synchronized block stops two racing
  // threads from each building an instance, so every caller gets the same object, bound to this
  // database.
  @Override
  public RetroAchievementsAchievementRecordDAO retroAchievementsAchievementRecordDAO() {
    if (_retroAchievementsAchievementRecordDAO != null) {
      return _retroAchievementsAchievementRecordDAO;
    } else {
      // The lock is this database object, which every DAO getter shares, so first-time creation of
      // different DAOs is serialised too.
      synchronized(this) {
        if(_retroAchievementsAchievementRecordDAO == null) {
          _retroAchievementsAchievementRecordDAO = new RetroAchievementsAchievementRecordDAO_Impl(this);
        }
        // Returned inside the lock, so the caller gets either the value just written or the one a
        // faster thread wrote first.
        return _retroAchievementsAchievementRecordDAO;
      }
    }
  }

  // Same pattern for the playable-item-to-game mapping DAO: one instance per database, created on
  // first call.
  @Override
  public RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO(
      ) {
    if (_retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO != null) {
      return _retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO;
    } else {
      synchronized(this) {
        if(_retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO == null) {
          _retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO = new RetroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO_Impl(this);
        }
        return _retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO;
      }
    }
  }

  // Same double-checked creation for the per-user game DAO, guarded by its own volatile field.
  @Override
  public RetroAchievementsGameRecordDAO retroAchievementsGameRecordDAO() {
    if (_retroAchievementsGameRecordDAO != null) {
      return _retroAchievementsGameRecordDAO;
    } else {
      synchronized(this) {
        if(_retroAchievementsGameRecordDAO == null) {
          _retroAchievementsGameRecordDAO = new RetroAchievementsGameRecordDAO_Impl(this);
        }
        return _retroAchievementsGameRecordDAO;
      }
    }
  }

  // Same pattern for the user-independent game DAO; the constructor receives this database, so the
  // DAO works on the connection this class manages.
  @Override
  public RetroAchievementsUserIndependentGameRecordDAO retroAchievementsUserIndependentGameRecordDAO(
      ) {
    if (_retroAchievementsUserIndependentGameRecordDAO != null) {
      return _retroAchievementsUserIndependentGameRecordDAO;
    } else {
      synchronized(this) {
        if(_retroAchievementsUserIndependentGameRecordDAO == null) {
          _retroAchievementsUserIndependentGameRecordDAO = new RetroAchievementsUserIndependentGameRecordDAO_Impl(this);
        }
        return _retroAchievementsUserIndependentGameRecordDAO;
      }
    }
  }

  // Same pattern for the profile DAO; after the first call it returns without taking the lock.
  @Override
  public RetroAchievementsUserProfileDAO retroAchievementsUserProfileDAO() {
    if (_retroAchievementsUserProfileDAO != null) {
      return _retroAchievementsUserProfileDAO;
    } else {
      synchronized(this) {
        if(_retroAchievementsUserProfileDAO == null) {
          _retroAchievementsUserProfileDAO = new RetroAchievementsUserProfileDAO_Impl(this);
        }
        return _retroAchievementsUserProfileDAO;
      }
    }
  }

  // Same pattern for the ranking DAO; the inner null check is what prevents a second instance when
  // two threads pass the outer check together.
  @Override
  public RetroAchievementsUserRankingDAO retroAchievementsUserRankingDAO() {
    if (_retroAchievementsUserRankingDAO != null) {
      return _retroAchievementsUserRankingDAO;
    } else {
      synchronized(this) {
        if(_retroAchievementsUserRankingDAO == null) {
          _retroAchievementsUserRankingDAO = new RetroAchievementsUserRankingDAO_Impl(this);
        }
        return _retroAchievementsUserRankingDAO;
      }
    }
  }

  // Same pattern for the award DAO, the last of the seven getters.
  @Override
  public RetroAchievementsUserAwardDAO retroAchievementsUserAwardDAO() {
    if (_retroAchievementsUserAwardDAO != null) {
      return _retroAchievementsUserAwardDAO;
    } else {
      synchronized(this) {
        if(_retroAchievementsUserAwardDAO == null) {
          _retroAchievementsUserAwardDAO = new RetroAchievementsUserAwardDAO_Impl(this);
        }
        // As in the other getters, the field is read again inside the lock rather than using a
        // local copy, so a value set by another thread is returned unchanged.
        return _retroAchievementsUserAwardDAO;
      }
    }
  }
}
