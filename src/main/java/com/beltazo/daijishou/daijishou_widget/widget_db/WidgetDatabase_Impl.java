/*
 * Implements the widget database on Room: it builds the SQLite open helper, defines and checks a
 * version 8 schema of eight widget tables, and hands out one lazily created DAO per widget kind.
 * When the file is opened, the RoomOpenHelper delegate creates the tables on a fresh file, or
 * checks the stored schema against the expected one in onValidateSchema. onOpen then stores the
 * live connection and starts the invalidation tracker, which watches the same eight tables so
 * observers hear about writes to them. Each DAO accessor locks on this instance and passes it to
 * the DAO it builds, so every DAO uses the connection set up here. clearAllTables empties every
 * table in one transaction and then compacts the file.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db;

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
 * Room calls createOpenHelper and createInvalidationTracker while it sets the database up, and the
 * DAO fields below stay null until their accessor is first called.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDatabase_Impl extends WidgetDatabase {
  // Cached DAO for WidgetInstanceEntity, filled on the first call to widgetInstanceDAO(); volatile
  // so a thread reading it outside the lock sees an object that another thread fully built and
  // published.
  private volatile WidgetInstanceDAO _widgetInstanceDAO;

  // Cached DAO filled by imageBlockWidgetInstanceDAO(); volatile for the same lock-free first read
  // as the field above.
  private volatile ImageBlockWidgetInstanceDAO _imageBlockWidgetInstanceDAO;

  // Cached DAO filled by pinAndPlayWidgetInstanceDAO(); volatile for the same lock-free first
  // read.
  private volatile PinAndPlayWidgetInstanceDAO _pinAndPlayWidgetInstanceDAO;

  // Cached DAO filled by appShortcutWidgetInstanceDAO(); volatile for the same lock-free first
  // read.
  private volatile AppShortcutWidgetInstanceDAO _appShortcutWidgetInstanceDAO;

  // Cached DAO filled by rssWidgetInstanceDAO(); volatile for the same lock-free first read.
  private volatile RSSWidgetInstanceDAO _rSSWidgetInstanceDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 8 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to choose between create, migrate and plain open. The two strings
    // after the delegate are the expected identity hash and a legacy hash. The first must equal
    // the value written into room_master_table below, or opening an existing file is treated as a
    // schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only for a brand-new file; IF NOT EXISTS makes a repeat run harmless. AUTOINCREMENT
        // means ids of deleted rows are never handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `widget_id` TEXT NOT NULL, `widget_instance_id` INTEGER NOT NULL, `added_date_timestamp` INTEGER NOT NULL, `position` INTEGER NOT NULL)");
        // Makes the pair (widget_id, widget_instance_id) unique, so inserting a second row with
        // the same pair, for example ("clock", 3) twice, violates the constraint.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WidgetInstanceEntity_widget_id_widget_instance_id` ON `WidgetInstanceEntity` (`widget_id`, `widget_instance_id`)");
        // image_path may be NULL, but last_update_timestamp is NOT NULL, so every insert must
        // supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ImageBlockWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image_path` TEXT, `last_update_timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RSSWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `last_update_timestamp` INTEGER NOT NULL)");
        // playable_item_id is nullable here, so a pinned item may be absent while the row still
        // exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PinAndPlayWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playable_item_id` INTEGER, `alternative_image_path` TEXT, `last_update_timestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppShortcutWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resolve_info_string_id` TEXT, `alternative_image_path` TEXT, `last_update_timestamp` INTEGER NOT NULL)");
        // All six list columns are TEXT NOT NULL: an empty list must still be written as a
        // non-null string, and null fails the insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `whitelisted_keyword_list` TEXT NOT NULL, `blacklisted_keyword_list` TEXT NOT NULL, `whitelisted_platform_id_list` TEXT NOT NULL, `blacklisted_platform_id_list` TEXT NOT NULL, `whitelisted_playable_item_id_list` TEXT NOT NULL, `blacklisted_playable_item_id_list` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL)");
        // attached_widget_instance_id links an item to a checklist only by value. No foreign key
        // is declared, so deleting a checklist row does not remove its items.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistWidgetChecklistItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attached_widget_instance_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `playable_item_id` INTEGER, `platform_id` INTEGER, `player_id` INTEGER, `parcelable` TEXT, `extra` TEXT NOT NULL)");
        // Room keeps one row of bookkeeping here; its stored hash is what later opens compare
        // against the expected identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so re-running creation
        // overwrites the hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '109bd0715490395b90a901417c367810')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Room calls this when it rebuilds the schema destructively, such as a version change with
        // no migration path when destructive fallback is allowed. The same eight tables that
        // createAllTables makes are dropped, so a table added there must be added here too.
        db.execSQL("DROP TABLE IF EXISTS `WidgetInstanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ImageBlockWidgetInstanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RSSWidgetInstanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PinAndPlayWidgetInstanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AppShortcutWidgetInstanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `PlaylistWidgetInstanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistWidgetInstanceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChecklistWidgetChecklistItemEntity`");
        // Copied to a local once so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks hear about the destructive migration after the tables are gone,
            // so any data they need must be saved before this point.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a fresh file, so registered callbacks can seed rows into
        // tables that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker starts and before callbacks
        // run, so both can already query through this database.
        mDatabase = db;
        // Sets up the tracker's bookkeeping on this connection; observers of the eight tables get
        // no change notices until this has run.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration so schema changes are not
        // blocked by triggers on the tables being altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be restored after a migration because the schema declares no full-text
      // tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what is actually in the
        // file, one table at a time. Each Column takes name, type, NOT NULL flag, position in the
        // primary key (0 when not part of it), default value and origin. For example, id is
        // INTEGER, NOT NULL and primary-key position 1, while widget_id is TEXT, NOT NULL and
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsWidgetInstanceEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWidgetInstanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetInstanceEntity.put("widget_id", new TableInfo.Column("widget_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetInstanceEntity.put("widget_instance_id", new TableInfo.Column("widget_instance_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetInstanceEntity.put("added_date_timestamp", new TableInfo.Column("added_date_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetInstanceEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the table declares no foreign keys; an actual file with any foreign key
        // would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetInstanceEntity = new HashSet<TableInfo.Index>(1);
        // Expects the unique two-column index, both columns ascending, exactly as created in
        // createAllTables; a missing or non-unique index fails validation.
        _indicesWidgetInstanceEntity.add(new TableInfo.Index("index_WidgetInstanceEntity_widget_id_widget_instance_id", true, Arrays.asList("widget_id", "widget_instance_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoWidgetInstanceEntity = new TableInfo("WidgetInstanceEntity", _columnsWidgetInstanceEntity, _foreignKeysWidgetInstanceEntity, _indicesWidgetInstanceEntity);
        // Reads the live table's columns, foreign keys and indices from SQLite so they can be
        // compared field by field with the expected description.
        final TableInfo _existingWidgetInstanceEntity = TableInfo.read(db, "WidgetInstanceEntity");
        // Any difference in columns, nullability, key position or indices stops validation at the
        // first mismatching table. The message shows both shapes, and RoomOpenHelper fails the
        // open with it.
        if (!_infoWidgetInstanceEntity.equals(_existingWidgetInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WidgetInstanceEntity(com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceEntity).\n"
                  + " Expected:\n" + _infoWidgetInstanceEntity + "\n"
                  + " Found:\n" + _existingWidgetInstanceEntity);
        }
        // Same check for the image block table: image_path is expected nullable (false) and
        // last_update_timestamp NOT NULL (true), matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsImageBlockWidgetInstanceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsImageBlockWidgetInstanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBlockWidgetInstanceEntity.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageBlockWidgetInstanceEntity.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageBlockWidgetInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageBlockWidgetInstanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageBlockWidgetInstanceEntity = new TableInfo("ImageBlockWidgetInstanceEntity", _columnsImageBlockWidgetInstanceEntity, _foreignKeysImageBlockWidgetInstanceEntity, _indicesImageBlockWidgetInstanceEntity);
        final TableInfo _existingImageBlockWidgetInstanceEntity = TableInfo.read(db, "ImageBlockWidgetInstanceEntity");
        if (!_infoImageBlockWidgetInstanceEntity.equals(_existingImageBlockWidgetInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageBlockWidgetInstanceEntity(com.beltazo.daijishou.daijishou_widget.widget_db.ImageBlockWidgetInstanceEntity).\n"
                  + " Expected:\n" + _infoImageBlockWidgetInstanceEntity + "\n"
                  + " Found:\n" + _existingImageBlockWidgetInstanceEntity);
        }
        // RSS table check: url nullable, last_update_timestamp NOT NULL, no indices.
        final HashMap<String, TableInfo.Column> _columnsRSSWidgetInstanceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRSSWidgetInstanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRSSWidgetInstanceEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRSSWidgetInstanceEntity.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRSSWidgetInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRSSWidgetInstanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRSSWidgetInstanceEntity = new TableInfo("RSSWidgetInstanceEntity", _columnsRSSWidgetInstanceEntity, _foreignKeysRSSWidgetInstanceEntity, _indicesRSSWidgetInstanceEntity);
        final TableInfo _existingRSSWidgetInstanceEntity = TableInfo.read(db, "RSSWidgetInstanceEntity");
        if (!_infoRSSWidgetInstanceEntity.equals(_existingRSSWidgetInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RSSWidgetInstanceEntity(com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity).\n"
                  + " Expected:\n" + _infoRSSWidgetInstanceEntity + "\n"
                  + " Found:\n" + _existingRSSWidgetInstanceEntity);
        }
        // Pin-and-play table check: both playable_item_id and alternative_image_path are expected
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsPinAndPlayWidgetInstanceEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPinAndPlayWidgetInstanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAndPlayWidgetInstanceEntity.put("playable_item_id", new TableInfo.Column("playable_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAndPlayWidgetInstanceEntity.put("alternative_image_path", new TableInfo.Column("alternative_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinAndPlayWidgetInstanceEntity.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinAndPlayWidgetInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinAndPlayWidgetInstanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinAndPlayWidgetInstanceEntity = new TableInfo("PinAndPlayWidgetInstanceEntity", _columnsPinAndPlayWidgetInstanceEntity, _foreignKeysPinAndPlayWidgetInstanceEntity, _indicesPinAndPlayWidgetInstanceEntity);
        final TableInfo _existingPinAndPlayWidgetInstanceEntity = TableInfo.read(db, "PinAndPlayWidgetInstanceEntity");
        if (!_infoPinAndPlayWidgetInstanceEntity.equals(_existingPinAndPlayWidgetInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PinAndPlayWidgetInstanceEntity(com.beltazo.daijishou.daijishou_widget.widget_db.PinAndPlayWidgetInstanceEntity).\n"
                  + " Expected:\n" + _infoPinAndPlayWidgetInstanceEntity + "\n"
                  + " Found:\n" + _existingPinAndPlayWidgetInstanceEntity);
        }
        // App shortcut table check: resolve_info_string_id and alternative_image_path nullable,
        // timestamp NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAppShortcutWidgetInstanceEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAppShortcutWidgetInstanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppShortcutWidgetInstanceEntity.put("resolve_info_string_id", new TableInfo.Column("resolve_info_string_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppShortcutWidgetInstanceEntity.put("alternative_image_path", new TableInfo.Column("alternative_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppShortcutWidgetInstanceEntity.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppShortcutWidgetInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppShortcutWidgetInstanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppShortcutWidgetInstanceEntity = new TableInfo("AppShortcutWidgetInstanceEntity", _columnsAppShortcutWidgetInstanceEntity, _foreignKeysAppShortcutWidgetInstanceEntity, _indicesAppShortcutWidgetInstanceEntity);
        final TableInfo _existingAppShortcutWidgetInstanceEntity = TableInfo.read(db, "AppShortcutWidgetInstanceEntity");
        if (!_infoAppShortcutWidgetInstanceEntity.equals(_existingAppShortcutWidgetInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AppShortcutWidgetInstanceEntity(com.beltazo.daijishou.daijishou_widget.widget_db.AppShortcutWidgetInstanceEntity).\n"
                  + " Expected:\n" + _infoAppShortcutWidgetInstanceEntity + "\n"
                  + " Found:\n" + _existingAppShortcutWidgetInstanceEntity);
        }
        // Playlist table check: all six list columns are expected NOT NULL, so a file whose
        // columns allow NULL fails here.
        final HashMap<String, TableInfo.Column> _columnsPlaylistWidgetInstanceEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsPlaylistWidgetInstanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistWidgetInstanceEntity.put("whitelisted_keyword_list", new TableInfo.Column("whitelisted_keyword_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistWidgetInstanceEntity.put("blacklisted_keyword_list", new TableInfo.Column("blacklisted_keyword_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistWidgetInstanceEntity.put("whitelisted_platform_id_list", new TableInfo.Column("whitelisted_platform_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistWidgetInstanceEntity.put("blacklisted_platform_id_list", new TableInfo.Column("blacklisted_platform_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistWidgetInstanceEntity.put("whitelisted_playable_item_id_list", new TableInfo.Column("whitelisted_playable_item_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistWidgetInstanceEntity.put("blacklisted_playable_item_id_list", new TableInfo.Column("blacklisted_playable_item_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistWidgetInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylistWidgetInstanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylistWidgetInstanceEntity = new TableInfo("PlaylistWidgetInstanceEntity", _columnsPlaylistWidgetInstanceEntity, _foreignKeysPlaylistWidgetInstanceEntity, _indicesPlaylistWidgetInstanceEntity);
        final TableInfo _existingPlaylistWidgetInstanceEntity = TableInfo.read(db, "PlaylistWidgetInstanceEntity");
        if (!_infoPlaylistWidgetInstanceEntity.equals(_existingPlaylistWidgetInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaylistWidgetInstanceEntity(com.beltazo.daijishou.daijishou_widget.widget_db.PlaylistWidgetInstanceEntity).\n"
                  + " Expected:\n" + _infoPlaylistWidgetInstanceEntity + "\n"
                  + " Found:\n" + _existingPlaylistWidgetInstanceEntity);
        }
        // Checklist table check: only id and a NOT NULL title.
        final HashMap<String, TableInfo.Column> _columnsChecklistWidgetInstanceEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsChecklistWidgetInstanceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetInstanceEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistWidgetInstanceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistWidgetInstanceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistWidgetInstanceEntity = new TableInfo("ChecklistWidgetInstanceEntity", _columnsChecklistWidgetInstanceEntity, _foreignKeysChecklistWidgetInstanceEntity, _indicesChecklistWidgetInstanceEntity);
        final TableInfo _existingChecklistWidgetInstanceEntity = TableInfo.read(db, "ChecklistWidgetInstanceEntity");
        if (!_infoChecklistWidgetInstanceEntity.equals(_existingChecklistWidgetInstanceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistWidgetInstanceEntity(com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetInstanceEntity).\n"
                  + " Expected:\n" + _infoChecklistWidgetInstanceEntity + "\n"
                  + " Found:\n" + _existingChecklistWidgetInstanceEntity);
        }
        // Checklist item check: nine columns, where playable_item_id, platform_id, player_id and
        // parcelable may be NULL but extra may not.
        final HashMap<String, TableInfo.Column> _columnsChecklistWidgetChecklistItemEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsChecklistWidgetChecklistItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("attached_widget_instance_id", new TableInfo.Column("attached_widget_instance_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("playable_item_id", new TableInfo.Column("playable_item_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("platform_id", new TableInfo.Column("platform_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("player_id", new TableInfo.Column("player_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("parcelable", new TableInfo.Column("parcelable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecklistWidgetChecklistItemEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistWidgetChecklistItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklistWidgetChecklistItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistWidgetChecklistItemEntity = new TableInfo("ChecklistWidgetChecklistItemEntity", _columnsChecklistWidgetChecklistItemEntity, _foreignKeysChecklistWidgetChecklistItemEntity, _indicesChecklistWidgetChecklistItemEntity);
        final TableInfo _existingChecklistWidgetChecklistItemEntity = TableInfo.read(db, "ChecklistWidgetChecklistItemEntity");
        if (!_infoChecklistWidgetChecklistItemEntity.equals(_existingChecklistWidgetChecklistItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecklistWidgetChecklistItemEntity(com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetChecklistItemEntity).\n"
                  + " Expected:\n" + _infoChecklistWidgetChecklistItemEntity + "\n"
                  + " Found:\n" + _existingChecklistWidgetChecklistItemEntity);
        }
        // Reached only when all eight tables match; the open then carries on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "109bd0715490395b90a901417c367810", "230105873083245e79e7813a4b660cb9");
    // Passes the database name and the RoomOpenHelper callback to the configured factory, so the
    // factory's helper drives create, upgrade and open through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views to map to
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names the eight tables to watch; a table added to the schema must also be listed here or its
    // changes will not reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WidgetInstanceEntity","ImageBlockWidgetInstanceEntity","RSSWidgetInstanceEntity","PinAndPlayWidgetInstanceEntity","AppShortcutWidgetInstanceEntity","PlaylistWidgetInstanceEntity","ChecklistWidgetInstanceEntity","ChecklistWidgetChecklistItemEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because deleting every row and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so a failure part-way leaves every table as it
      // was.
      super.beginTransaction();
      // Rows are deleted, not tables dropped, so the schema and the room_master_table hash stay
      // intact.
      _db.execSQL("DELETE FROM `WidgetInstanceEntity`");
      _db.execSQL("DELETE FROM `ImageBlockWidgetInstanceEntity`");
      _db.execSQL("DELETE FROM `RSSWidgetInstanceEntity`");
      _db.execSQL("DELETE FROM `PinAndPlayWidgetInstanceEntity`");
      _db.execSQL("DELETE FROM `AppShortcutWidgetInstanceEntity`");
      _db.execSQL("DELETE FROM `PlaylistWidgetInstanceEntity`");
      _db.execSQL("DELETE FROM `ChecklistWidgetInstanceEntity`");
      _db.execSQL("DELETE FROM `ChecklistWidgetChecklistItemEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file before it is
      // compacted; close() releases the cursor that the query opens.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation declares, so Room
    // can check at build time that every required converter was supplied. Only the five DAOs that
    // have accessors here are listed.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WidgetInstanceDAO.class, WidgetInstanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageBlockWidgetInstanceDAO.class, ImageBlockWidgetInstanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PinAndPlayWidgetInstanceDAO.class, PinAndPlayWidgetInstanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppShortcutWidgetInstanceDAO.class, AppShortcutWidgetInstanceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RSSWidgetInstanceDAO.class, RSSWidgetInstanceDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so Room gets an empty set.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined; schema version changes rely on migrations given to the
    // builder or on destructive fallback.
    return new ArrayList<Migration>();
  }

  @Override
  public WidgetInstanceDAO widgetInstanceDAO() {
    // Double-checked locking: the volatile read returns the cached DAO without locking once it
    // exists.
    if (_widgetInstanceDAO != null) {
      return _widgetInstanceDAO;
    } else {
      // Locks on the database instance, which every DAO accessor shares, so the accessors
      // serialize with each other during first creation.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock; without it two instances could be created.
        if(_widgetInstanceDAO == null) {
          _widgetInstanceDAO = new WidgetInstanceDAO_Impl(this);
        }
        return _widgetInstanceDAO;
      }
    }
  }

  @Override
  public ImageBlockWidgetInstanceDAO imageBlockWidgetInstanceDAO() {
    // Same double-checked lazy creation as widgetInstanceDAO(), caching one
    // ImageBlockWidgetInstanceDAO_Impl bound to this database.
    if (_imageBlockWidgetInstanceDAO != null) {
      return _imageBlockWidgetInstanceDAO;
    } else {
      synchronized(this) {
        if(_imageBlockWidgetInstanceDAO == null) {
          _imageBlockWidgetInstanceDAO = new ImageBlockWidgetInstanceDAO_Impl(this);
        }
        return _imageBlockWidgetInstanceDAO;
      }
    }
  }

  @Override
  public PinAndPlayWidgetInstanceDAO pinAndPlayWidgetInstanceDAO() {
    // Same double-checked lazy creation, caching one PinAndPlayWidgetInstanceDAO_Impl bound to
    // this database.
    if (_pinAndPlayWidgetInstanceDAO != null) {
      return _pinAndPlayWidgetInstanceDAO;
    } else {
      synchronized(this) {
        if(_pinAndPlayWidgetInstanceDAO == null) {
          _pinAndPlayWidgetInstanceDAO = new PinAndPlayWidgetInstanceDAO_Impl(this);
        }
        return _pinAndPlayWidgetInstanceDAO;
      }
    }
  }

  @Override
  public AppShortcutWidgetInstanceDAO appShortcutWidgetInstanceDAO() {
    // Same double-checked lazy creation, caching one AppShortcutWidgetInstanceDAO_Impl bound to
    // this database.
    if (_appShortcutWidgetInstanceDAO != null) {
      return _appShortcutWidgetInstanceDAO;
    } else {
      synchronized(this) {
        if(_appShortcutWidgetInstanceDAO == null) {
          _appShortcutWidgetInstanceDAO = new AppShortcutWidgetInstanceDAO_Impl(this);
        }
        return _appShortcutWidgetInstanceDAO;
      }
    }
  }

  @Override
  public RSSWidgetInstanceDAO rssWidgetInstanceDAO() {
    // Same double-checked lazy creation, caching one RSSWidgetInstanceDAO_Impl in the
    // _rSSWidgetInstanceDAO field.
    if (_rSSWidgetInstanceDAO != null) {
      return _rSSWidgetInstanceDAO;
    } else {
      synchronized(this) {
        if(_rSSWidgetInstanceDAO == null) {
          _rSSWidgetInstanceDAO = new RSSWidgetInstanceDAO_Impl(this);
        }
        return _rSSWidgetInstanceDAO;
      }
    }
  }
}
