/*
 * Defines the concrete Room database over five SQLite tables: platforms, players, playable items,
 * events, and item-to-genre pairs. createOpenHelper wraps a delegate in a RoomOpenHelper; the
 * delegate creates the tables and a unique index, drops them on destructive migration, checks the
 * live schema against expected column and index descriptions, and passes each lifecycle step on to
 * registered callbacks. createInvalidationTracker lists the same five tables so that writes to
 * them notify query observers. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums. Each DAO accessor builds its implementation lazily, once per database
 * instance, behind a volatile field and a lock on this object.
 */
package com.beltazo.daijishou.daijishou_library_db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
 * Implements every abstract DAO accessor of DaijishouDatabase and supplies the schema, tracker,
 * converter and migration hooks that Room calls while building and opening the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaijishouDatabase_Impl extends DaijishouDatabase {
  // Each of the five DAO fields starts null and is assigned at most once, inside the lock in its
  // accessor; volatile lets threads that read the field outside the lock see the fully built
  // instance.
  private volatile PlatformDAO _platformDAO;

  private volatile PlayerDAO _playerDAO;

  private volatile PlayableItemDAO _playableItemDAO;

  private volatile EventDAO _eventDAO;

  private volatile PlayableItemToGenrePairDAO _playableItemToGenrePairDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's constructor receives 17 as its schema version; RoomOpenHelper compares it
    // with the file's stored version to decide between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite hand out ids above the highest ever used, so the id of a
        // deleted row is never reused; the same holds for all five tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlatformEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `description` TEXT, `is_visible` INTEGER NOT NULL, `scrape_preview_media` INTEGER NOT NULL, `wallpaper_path` TEXT, `thumbnail_path` TEXT, `color_theme` INTEGER, `color_on_theme` INTEGER, `accept_filename_regex` TEXT NOT NULL, `default_player_id` INTEGER NOT NULL, `player_id_list` TEXT NOT NULL, `scraper_source_list` TEXT NOT NULL, `box_art_aspect_ratio_id` INTEGER NOT NULL, `use_custom_box_art_aspect_ratio` INTEGER NOT NULL, `custom_box_art_aspect_ratio` TEXT, `screen_aspect_ratio_id` INTEGER NOT NULL, `use_custom_screen_aspect_ratio` INTEGER NOT NULL, `custom_screen_aspect_ratio` TEXT, `items_sync_tree_uri_list` TEXT NOT NULL, `retro_achievements_console_id_list` TEXT NOT NULL, `extra` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_id` TEXT, `player` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `am_start_arguments` TEXT NOT NULL, `kill_package_processes` INTEGER NOT NULL, `kill_package_processes_warning` INTEGER NOT NULL, `accepted_filename_regex` TEXT NOT NULL, `extra` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayableItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_singleton_disjoint_set` INTEGER NOT NULL, `use_disjoint_set_primary_playable_item` INTEGER NOT NULL, `disjoint_set_primary_playable_item_id` INTEGER, `playable_item_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `do_scrape_name` INTEGER NOT NULL, `description` TEXT, `scraper_keyword_list` TEXT NOT NULL, `scrape_scraper_keywords` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `is_searchable` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `preview_media_path` TEXT, `attached_platform_id` INTEGER, `uri` TEXT NOT NULL, `sync_tree_uri` TEXT NOT NULL, `md5` TEXT NOT NULL, `activity_component_string` TEXT, `use_custom_player` INTEGER NOT NULL, `custom_player_id` INTEGER, `play_count` INTEGER NOT NULL, `last_played_timestamp` INTEGER, `added_date_timestamp` INTEGER NOT NULL, `extra` TEXT NOT NULL)");
        // The three id columns are nullable and have no foreign-key clause, so an event row may
        // refer to no item, platform or player, and SQLite does not check the ids against other
        // tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `playable_item_id` INTEGER, `platform_id` INTEGER, `player_id` INTEGER, `parcelable` TEXT, `extra` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayableItemToGenrePairEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playable_item_id` INTEGER NOT NULL, `genre_id` TEXT NOT NULL, `extra` TEXT NOT NULL)");
        // A second row with the same item id and genre id, for example (5, "rpg") inserted twice,
        // breaks this unique constraint; what happens then depends on the conflict clause of the
        // inserting statement.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PlayableItemToGenrePairEntity_playable_item_id_genre_id` ON `PlayableItemToGenrePairEntity` (`playable_item_id`, `genre_id`)");
        // This table holds the identity hash that RoomOpenHelper reads on each later open to check
        // that the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, and the value must stay equal
        // to the first hash string passed to RoomOpenHelper below, or the identity check fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f60f1e7298a328e7aef8f70a5a947a3a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PlatformEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PlayerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PlayableItemEntity`");
        db.execSQL("DROP TABLE IF EXISTS `EventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PlayableItemToGenrePairEntity`");
        // mCallbacks is null when the builder registered no callbacks, so each forwarding loop
        // checks for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // 24 is only the map's starting capacity and matches the column count; it does not limit
        // the map.
        final HashMap<String, TableInfo.Column> _columnsPlatformEntity = new HashMap<String, TableInfo.Column>(24);
        // The arguments are the column name, type affinity, not-null flag, primary-key position (1
        // for id, 0 for every other column) and default value; each one must agree with the CREATE
        // TABLE text, so making description NOT NULL there alone would fail this check on the next
        // open.
        _columnsPlatformEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("shortname", new TableInfo.Column("shortname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("scrape_preview_media", new TableInfo.Column("scrape_preview_media", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("wallpaper_path", new TableInfo.Column("wallpaper_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("thumbnail_path", new TableInfo.Column("thumbnail_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("color_theme", new TableInfo.Column("color_theme", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("color_on_theme", new TableInfo.Column("color_on_theme", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("accept_filename_regex", new TableInfo.Column("accept_filename_regex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("default_player_id", new TableInfo.Column("default_player_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("player_id_list", new TableInfo.Column("player_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("scraper_source_list", new TableInfo.Column("scraper_source_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("box_art_aspect_ratio_id", new TableInfo.Column("box_art_aspect_ratio_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("use_custom_box_art_aspect_ratio", new TableInfo.Column("use_custom_box_art_aspect_ratio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("custom_box_art_aspect_ratio", new TableInfo.Column("custom_box_art_aspect_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("screen_aspect_ratio_id", new TableInfo.Column("screen_aspect_ratio_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("use_custom_screen_aspect_ratio", new TableInfo.Column("use_custom_screen_aspect_ratio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("custom_screen_aspect_ratio", new TableInfo.Column("custom_screen_aspect_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("items_sync_tree_uri_list", new TableInfo.Column("items_sync_tree_uri_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("retro_achievements_console_id_list", new TableInfo.Column("retro_achievements_console_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlatformEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table has no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlatformEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlatformEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlatformEntity = new TableInfo("PlatformEntity", _columnsPlatformEntity, _foreignKeysPlatformEntity, _indicesPlatformEntity);
        final TableInfo _existingPlatformEntity = TableInfo.read(db, "PlatformEntity");
        // TableInfo.equals compares the name, columns, foreign keys and indices; a table missing
        // from the file reads back with no columns and so also fails here.
        if (!_infoPlatformEntity.equals(_existingPlatformEntity)) {
          // The message names the entity class and prints the expected and found descriptions side
          // by side, so a mismatched column can be spotted in the error.
          return new RoomOpenHelper.ValidationResult(false, "PlatformEntity(com.beltazo.daijishou.daijishou_library_db.PlatformEntity).\n"
                  + " Expected:\n" + _infoPlatformEntity + "\n"
                  + " Found:\n" + _existingPlatformEntity);
        }
        // Same check for the player table, with ten columns and no keys or indices.
        final HashMap<String, TableInfo.Column> _columnsPlayerEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsPlayerEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("unique_id", new TableInfo.Column("unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("player", new TableInfo.Column("player", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("am_start_arguments", new TableInfo.Column("am_start_arguments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("kill_package_processes", new TableInfo.Column("kill_package_processes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("kill_package_processes_warning", new TableInfo.Column("kill_package_processes_warning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("accepted_filename_regex", new TableInfo.Column("accepted_filename_regex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayerEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerEntity = new TableInfo("PlayerEntity", _columnsPlayerEntity, _foreignKeysPlayerEntity, _indicesPlayerEntity);
        final TableInfo _existingPlayerEntity = TableInfo.read(db, "PlayerEntity");
        if (!_infoPlayerEntity.equals(_existingPlayerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayerEntity(com.beltazo.daijishou.daijishou_library_db.PlayerEntity).\n"
                  + " Expected:\n" + _infoPlayerEntity + "\n"
                  + " Found:\n" + _existingPlayerEntity);
        }
        // Same check for the playable item table, with 25 columns; the nullable ones here must
        // stay without NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPlayableItemEntity = new HashMap<String, TableInfo.Column>(25);
        _columnsPlayableItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("is_singleton_disjoint_set", new TableInfo.Column("is_singleton_disjoint_set", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("use_disjoint_set_primary_playable_item", new TableInfo.Column("use_disjoint_set_primary_playable_item", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("disjoint_set_primary_playable_item_id", new TableInfo.Column("disjoint_set_primary_playable_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("playable_item_type", new TableInfo.Column("playable_item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("do_scrape_name", new TableInfo.Column("do_scrape_name", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("scraper_keyword_list", new TableInfo.Column("scraper_keyword_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("scrape_scraper_keywords", new TableInfo.Column("scrape_scraper_keywords", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("is_searchable", new TableInfo.Column("is_searchable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("is_visible", new TableInfo.Column("is_visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("preview_media_path", new TableInfo.Column("preview_media_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("attached_platform_id", new TableInfo.Column("attached_platform_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("sync_tree_uri", new TableInfo.Column("sync_tree_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("activity_component_string", new TableInfo.Column("activity_component_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("use_custom_player", new TableInfo.Column("use_custom_player", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("custom_player_id", new TableInfo.Column("custom_player_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("play_count", new TableInfo.Column("play_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("last_played_timestamp", new TableInfo.Column("last_played_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("added_date_timestamp", new TableInfo.Column("added_date_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayableItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayableItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayableItemEntity = new TableInfo("PlayableItemEntity", _columnsPlayableItemEntity, _foreignKeysPlayableItemEntity, _indicesPlayableItemEntity);
        final TableInfo _existingPlayableItemEntity = TableInfo.read(db, "PlayableItemEntity");
        if (!_infoPlayableItemEntity.equals(_existingPlayableItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayableItemEntity(com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity).\n"
                  + " Expected:\n" + _infoPlayableItemEntity + "\n"
                  + " Found:\n" + _existingPlayableItemEntity);
        }
        // Same check for the event table; the three id columns are declared nullable, as in its
        // CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsEventEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventEntity.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventEntity.put("playable_item_id", new TableInfo.Column("playable_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventEntity.put("platform_id", new TableInfo.Column("platform_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventEntity.put("player_id", new TableInfo.Column("player_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventEntity.put("parcelable", new TableInfo.Column("parcelable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventEntity = new TableInfo("EventEntity", _columnsEventEntity, _foreignKeysEventEntity, _indicesEventEntity);
        final TableInfo _existingEventEntity = TableInfo.read(db, "EventEntity");
        if (!_infoEventEntity.equals(_existingEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EventEntity(com.beltazo.daijishou.daijishou_library_db.EventEntity).\n"
                  + " Expected:\n" + _infoEventEntity + "\n"
                  + " Found:\n" + _existingEventEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayableItemToGenrePairEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPlayableItemToGenrePairEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemToGenrePairEntity.put("playable_item_id", new TableInfo.Column("playable_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemToGenrePairEntity.put("genre_id", new TableInfo.Column("genre_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayableItemToGenrePairEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayableItemToGenrePairEntity = new HashSet<TableInfo.ForeignKey>(0);
        // This table is the only one with an expected index, so the set is sized for one entry.
        final HashSet<TableInfo.Index> _indicesPlayableItemToGenrePairEntity = new HashSet<TableInfo.Index>(1);
        // Must agree with the CREATE UNIQUE INDEX statement in name, uniqueness, column order and
        // ascending sort; swapping the two columns in either place alone fails validation.
        _indicesPlayableItemToGenrePairEntity.add(new TableInfo.Index("index_PlayableItemToGenrePairEntity_playable_item_id_genre_id", true, Arrays.asList("playable_item_id", "genre_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPlayableItemToGenrePairEntity = new TableInfo("PlayableItemToGenrePairEntity", _columnsPlayableItemToGenrePairEntity, _foreignKeysPlayableItemToGenrePairEntity, _indicesPlayableItemToGenrePairEntity);
        final TableInfo _existingPlayableItemToGenrePairEntity = TableInfo.read(db, "PlayableItemToGenrePairEntity");
        if (!_infoPlayableItemToGenrePairEntity.equals(_existingPlayableItemToGenrePairEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayableItemToGenrePairEntity(com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity).\n"
                  + " Expected:\n" + _infoPlayableItemToGenrePairEntity + "\n"
                  + " Found:\n" + _existingPlayableItemToGenrePairEntity);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f60f1e7298a328e7aef8f70a5a947a3a", "64f3e1f2b1adaf8babeb888a663ea3af");
    // Takes the context and file name from the Room configuration; a null name gives an in-memory
    // database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is the one the builder chose, so the same callback works with any
    // SupportSQLiteOpenHelper implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to the tables named here notify observers, so a table added to createAllTables
    // must also be added here to be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlatformEntity","PlayerEntity","PlayableItemEntity","EventEntity","PlayableItemToGenrePairEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so after a failure the tables keep their rows
      // together rather than being partly cleared.
      super.beginTransaction();
      // DELETE leaves SQLite's AUTOINCREMENT counters in place; if the highest platform id ever
      // used was 10, the next insert after clearing still gets 11.
      _db.execSQL("DELETE FROM `PlatformEntity`");
      _db.execSQL("DELETE FROM `PlayerEntity`");
      _db.execSQL("DELETE FROM `PlayableItemEntity`");
      _db.execSQL("DELETE FROM `EventEntity`");
      _db.execSQL("DELETE FROM `PlayableItemToGenrePairEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws; ending without setTransactionSuccessful rolls the deletes
      // back.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions are written into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; when the caller already held an outer
      // transaction, it is still open here, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; Room checks these
    // against the converters supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlatformDAO.class, PlatformDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerDAO.class, PlayerDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayableItemDAO.class, PlayableItemDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDAO.class, EventDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayableItemToGenrePairDAO.class, PlayableItemToGenrePairDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migration specs, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so an upgrade from an older version relies on migrations given to
    // the builder or on destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PlatformDAO platformDAO() {
    if (_platformDAO != null) {
      return _platformDAO;
    } else {
      // Locks on the database object itself, so this shares a lock with any other code that
      // synchronizes on this instance.
      synchronized(this) {
        if(_platformDAO == null) {
          _platformDAO = new PlatformDAO_Impl(this);
        }
        return _platformDAO;
      }
    }
  }

  @Override
  public PlayerDAO playerDAO() {
    if (_playerDAO != null) {
      return _playerDAO;
    } else {
      synchronized(this) {
        if(_playerDAO == null) {
          _playerDAO = new PlayerDAO_Impl(this);
        }
        return _playerDAO;
      }
    }
  }

  @Override
  public PlayableItemDAO playableItemDAO() {
    if (_playableItemDAO != null) {
      return _playableItemDAO;
    } else {
      synchronized(this) {
        if(_playableItemDAO == null) {
          _playableItemDAO = new PlayableItemDAO_Impl(this);
        }
        return _playableItemDAO;
      }
    }
  }

  @Override
  public EventDAO eventDAO() {
    if (_eventDAO != null) {
      return _eventDAO;
    } else {
      synchronized(this) {
        if(_eventDAO == null) {
          _eventDAO = new EventDAO_Impl(this);
        }
        return _eventDAO;
      }
    }
  }

  @Override
  public PlayableItemToGenrePairDAO playableItemToGenrePairDAO() {
    if (_playableItemToGenrePairDAO != null) {
      return _playableItemToGenrePairDAO;
    } else {
      synchronized(this) {
        if(_playableItemToGenrePairDAO == null) {
          _playableItemToGenrePairDAO = new PlayableItemToGenrePairDAO_Impl(this);
        }
        return _playableItemToGenrePairDAO;
      }
    }
  }
}
