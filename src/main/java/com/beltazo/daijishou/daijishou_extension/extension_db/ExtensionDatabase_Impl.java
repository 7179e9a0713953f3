/*
 * Defines the SQLite schema for extensions and extension repositories through the Room persistence
 * library, and hands out one shared DAO object per DAO type, each bound to this database.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates nine tables and their unique
 * indexes on a fresh database, drops them on a destructive migration, and on open compares the
 * on-disk schema with expected TableInfo descriptions before any DAO runs a query.
 * createInvalidationTracker registers the same nine table names so that observers learn of writes
 * to them. clearAllTables empties every table in one transaction and then checkpoints and vacuums
 * the file. Each DAO accessor creates its instance on first call, using double-checked locking on
 * a volatile field so that concurrent callers share one instance.
 */
package com.beltazo.daijishou.daijishou_extension.extension_db;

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

import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryDAO;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryDAO_Impl;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionDAO;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionDAO_Impl;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToAuthorPairDAO;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToAuthorPairDAO_Impl;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToCategoryPairDAO;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToCategoryPairDAO_Impl;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToKeywordPairDAO;
import com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToKeywordPairDAO_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete ExtensionDatabase that implements its abstract DAO accessors and supplies the open
 * helper, invalidation tracker, table clearing and converter and migration metadata that
 * RoomDatabase asks for. The table names, column definitions and indexes below appear three times:
 * in createAllTables, in onValidateSchema and in the invalidation tracker list. A change to one of
 * them needs the matching change in the others, or validation fails on open or observers miss
 * writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExtensionDatabase_Impl extends ExtensionDatabase {
  // Cached DAO instances, null until their accessor is first called and never reset afterwards.
  // Each field is volatile so that the unlocked null check in an accessor sees a fully built
  // object published by another thread, rather than a reference to a partly constructed one.
  private volatile ExtensionDAO _extensionDAO;

  private volatile ExtensionDataDAO _extensionDataDAO;

  private volatile ExtensionDependencyPairDAO _extensionDependencyPairDAO;

  private volatile ExtensionToPermissionPairDAO _extensionToPermissionPairDAO;

  // The five DAO types from here on come from the extension_repository package. They are cached
  // with the same lazy, volatile pattern as the four above.
  private volatile ExtensionRepositoryDAO _extensionRepositoryDAO;

  private volatile ExtensionRepositoryExtensionDAO _extensionRepositoryExtensionDAO;

  private volatile ExtensionRepositoryExtensionToAuthorPairDAO _extensionRepositoryExtensionToAuthorPairDAO;

  private volatile ExtensionRepositoryExtensionToCategoryPairDAO _extensionRepositoryExtensionToCategoryPairDAO;

  private volatile ExtensionRepositoryExtensionToKeywordPairDAO _extensionRepositoryExtensionToKeywordPairDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 1, which RoomOpenHelper compares with the version
    // stored in the SQLite file to decide whether to create, migrate or just open. The two strings
    // passed after the delegate are the identity hashes that RoomOpenHelper checks against
    // room_master_table on each open. The first must equal the value inserted in createAllTables,
    // or opening an existing file is treated as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // ExtensionEntity is the only table keyed by a TEXT id instead of an autoincrement
        // integer, so its rows are identified by the extension id itself. A second insert with the
        // same id violates the primary key. Columns without NOT NULL (name, description, icon,
        // api_level, last_update_timestamp, repository_base_url) accept null. The validation block
        // expects exactly this nullability.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionEntity` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `icon` TEXT, `is_preloaded` INTEGER NOT NULL, `is_nsfw` INTEGER NOT NULL, `version` TEXT NOT NULL, `api_level` INTEGER, `is_top_level` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `categories` TEXT NOT NULL, `last_update_timestamp` INTEGER, `installation_timestamp` INTEGER NOT NULL, `repository_base_url` TEXT, PRIMARY KEY(`id`))");
        // Each row links a provider extension to a requirer extension, with a version constraint
        // and an extra string. The surrogate integer id comes from AUTOINCREMENT, so deleted ids
        // are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionDependencyPairEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `provider_extension_id` TEXT NOT NULL, `requirer_extension_id` TEXT NOT NULL, `version_constraint` TEXT NOT NULL, `extra` TEXT NOT NULL)");
        // The unique index allows at most one row per ordered (provider, requirer) pair. For
        // example, rows (A, B) and (B, A) can both exist because the tuples differ, but a second
        // (A, B) row fails the constraint. The index name and column order must match the Index
        // expected in onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExtensionDependencyPairEntity_provider_extension_id_requirer_extension_id` ON `ExtensionDependencyPairEntity` (`provider_extension_id`, `requirer_extension_id`)");
        // Permission rows are attached to an extension by its text id. No foreign key ties them to
        // ExtensionEntity, so they are not deleted automatically when an extension row goes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionToPermissionPairEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `extension_id` TEXT NOT NULL, `permission` TEXT NOT NULL, `extra` TEXT NOT NULL)");
        // At most one row per (extension_id, permission). Granting the same permission twice to
        // one extension needs an update, not a second insert.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExtensionToPermissionPairEntity_extension_id_permission` ON `ExtensionToPermissionPairEntity` (`extension_id`, `permission`)");
        // Key-value storage per extension: key_string names the entry, data_json_string holds its
        // value as text, and is_public is an INTEGER flag. Every column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `extension_id` TEXT NOT NULL, `key_string` TEXT NOT NULL, `is_public` INTEGER NOT NULL, `data_json_string` TEXT NOT NULL)");
        // Unique on (extension_id, key_string), so each extension has at most one value per key,
        // while the same key may appear under different extensions.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExtensionDataEntity_extension_id_key_string` ON `ExtensionDataEntity` (`extension_id`, `key_string`)");
        // Repositories get an integer autoincrement id. base_url is required but has no unique
        // index, so two rows with the same base_url are accepted by the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionRepositoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `base_url` TEXT NOT NULL, `revisions` INTEGER NOT NULL)");
        // One row per extension listed in a repository. repository_id and extension_id are TEXT,
        // with no foreign key to ExtensionRepositoryEntity or ExtensionEntity. description,
        // github_url_string, github_stars and dependencies are NOT NULL, while name, version_name
        // and api_level may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionRepositoryExtensionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repository_id` TEXT NOT NULL, `extension_id` TEXT NOT NULL, `name` TEXT, `description` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `version_name` TEXT, `github_url_string` TEXT NOT NULL, `github_stars` INTEGER NOT NULL, `dependencies` TEXT NOT NULL, `api_level` INTEGER)");
        // Unique on (repository_id, extension_id): a repository lists a given extension at most
        // once, but two repositories can each list the same extension id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExtensionRepositoryExtensionEntity_repository_id_extension_id` ON `ExtensionRepositoryExtensionEntity` (`repository_id`, `extension_id`)");
        // Author rows are keyed by repository, extension and email. email is required, while the
        // display name and url may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionRepositoryExtensionToAuthorPairEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repository_id` TEXT NOT NULL, `extension_id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT, `url` TEXT)");
        // The three-column unique index lets one extension in one repository have several authors,
        // but only one row per email address.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExtensionRepositoryExtensionToAuthorPairEntity_repository_id_extension_id_email` ON `ExtensionRepositoryExtensionToAuthorPairEntity` (`repository_id`, `extension_id`, `email`)");
        // Categories attached to an extension within a specific repository, one category string
        // per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionRepositoryExtensionToCategoryPairEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repository_id` TEXT NOT NULL, `extension_id` TEXT NOT NULL, `category` TEXT NOT NULL)");
        // Unique on (repository_id, extension_id, category), so repeating a category for the same
        // extension in the same repository violates the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExtensionRepositoryExtensionToCategoryPairEntity_repository_id_extension_id_category` ON `ExtensionRepositoryExtensionToCategoryPairEntity` (`repository_id`, `extension_id`, `category`)");
        // Keywords use the same shape as categories: one keyword string per row, scoped by
        // repository_id and extension_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExtensionRepositoryExtensionToKeywordPairEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repository_id` TEXT NOT NULL, `extension_id` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
        // Unique on (repository_id, extension_id, keyword), mirroring the category index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExtensionRepositoryExtensionToKeywordPairEntity_repository_id_extension_id_keyword` ON `ExtensionRepositoryExtensionToKeywordPairEntity` (`repository_id`, `extension_id`, `keyword`)");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, even if createAllTables runs again
        // against a file that already has one. The hash written here must stay equal to the first
        // hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fa814cef697493918e264d6a26ebdd0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The nine tables are dropped with IF EXISTS, so a partly created database does not make
        // the drop fail. With no foreign keys declared between them, the drop order does not
        // matter.
        db.execSQL("DROP TABLE IF EXISTS `ExtensionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionDependencyPairEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionToPermissionPairEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionDataEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionRepositoryEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionRepositoryExtensionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionRepositoryExtensionToAuthorPairEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionRepositoryExtensionToCategoryPairEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ExtensionRepositoryExtensionToKeywordPairEntity`");
        // mCallbacks is the callback list kept by RoomDatabase and may be null when none were
        // registered. Each callback is told about the destructive migration only after all tables
        // are gone, and the index loop notifies them in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Forwards creation to each registered callback in list order. Nothing is done when the
        // list is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is stored before the invalidation tracker is set up and before callbacks run.
        // As a result, the tracker and any queries made from an onOpen callback use this same
        // connection.
        mDatabase = db;
        // Sets up invalidation tracking on this connection before the callbacks run, so writes
        // made by onOpen callbacks can already be observed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any FTS content-sync triggers before migrations run. None of the tables created
        // above is an FTS table, which matches the empty shadow-table map in
        // createInvalidationTracker.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected layout of ExtensionEntity and compares it with the table actually on
        // disk. Each Column takes name, type affinity, not-null flag, primary-key position (1 for
        // id, 0 for columns outside the key), default value (none here) and origin. The initial
        // capacity of 14 matches the fourteen columns put into the map.
        final HashMap<String, TableInfo.Column> _columnsExtensionEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsExtensionEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("is_preloaded", new TableInfo.Column("is_preloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("is_nsfw", new TableInfo.Column("is_nsfw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("api_level", new TableInfo.Column("api_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("is_top_level", new TableInfo.Column("is_top_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("installation_timestamp", new TableInfo.Column("installation_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionEntity.put("repository_base_url", new TableInfo.Column("repository_base_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ExtensionEntity is expected to have no foreign keys and no indexes, matching its CREATE
        // TABLE statement. It has only the primary key, which is described through the column's
        // key position instead.
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtensionEntity = new TableInfo("ExtensionEntity", _columnsExtensionEntity, _foreignKeysExtensionEntity, _indicesExtensionEntity);
        // TableInfo.read loads the real columns, foreign keys and indexes of the named table from
        // the open database. Equality with the expected TableInfo then decides whether this table
        // passes.
        final TableInfo _existingExtensionEntity = TableInfo.read(db, "ExtensionEntity");
        // The first mismatching table ends validation with a failed result, and the tables after
        // it are not checked. For example, if the file lacks repository_base_url, the message
        // names ExtensionEntity and prints the expected and found descriptions for comparison.
        if (!_infoExtensionEntity.equals(_existingExtensionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionEntity(com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity).\n"
                  + " Expected:\n" + _infoExtensionEntity + "\n"
                  + " Found:\n" + _existingExtensionEntity);
        }
        // Five expected columns for the dependency pair table. Only id carries primary-key
        // position 1, and all five are NOT NULL, as in its CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsExtensionDependencyPairEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsExtensionDependencyPairEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDependencyPairEntity.put("provider_extension_id", new TableInfo.Column("provider_extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDependencyPairEntity.put("requirer_extension_id", new TableInfo.Column("requirer_extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDependencyPairEntity.put("version_constraint", new TableInfo.Column("version_constraint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDependencyPairEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionDependencyPairEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionDependencyPairEntity = new HashSet<TableInfo.Index>(1);
        // The expected index must match the one created earlier in every detail checked: its name,
        // its unique flag, the column list in order (provider then requirer) and the ASC order of
        // each column.
        _indicesExtensionDependencyPairEntity.add(new TableInfo.Index("index_ExtensionDependencyPairEntity_provider_extension_id_requirer_extension_id", true, Arrays.asList("provider_extension_id", "requirer_extension_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoExtensionDependencyPairEntity = new TableInfo("ExtensionDependencyPairEntity", _columnsExtensionDependencyPairEntity, _foreignKeysExtensionDependencyPairEntity, _indicesExtensionDependencyPairEntity);
        final TableInfo _existingExtensionDependencyPairEntity = TableInfo.read(db, "ExtensionDependencyPairEntity");
        if (!_infoExtensionDependencyPairEntity.equals(_existingExtensionDependencyPairEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionDependencyPairEntity(com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDependencyPairEntity).\n"
                  + " Expected:\n" + _infoExtensionDependencyPairEntity + "\n"
                  + " Found:\n" + _existingExtensionDependencyPairEntity);
        }
        // Four expected columns for the permission pair table, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExtensionToPermissionPairEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsExtensionToPermissionPairEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionToPermissionPairEntity.put("extension_id", new TableInfo.Column("extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionToPermissionPairEntity.put("permission", new TableInfo.Column("permission", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionToPermissionPairEntity.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionToPermissionPairEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionToPermissionPairEntity = new HashSet<TableInfo.Index>(1);
        // Unique index on extension_id then permission, both ascending, as created earlier.
        _indicesExtensionToPermissionPairEntity.add(new TableInfo.Index("index_ExtensionToPermissionPairEntity_extension_id_permission", true, Arrays.asList("extension_id", "permission"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoExtensionToPermissionPairEntity = new TableInfo("ExtensionToPermissionPairEntity", _columnsExtensionToPermissionPairEntity, _foreignKeysExtensionToPermissionPairEntity, _indicesExtensionToPermissionPairEntity);
        final TableInfo _existingExtensionToPermissionPairEntity = TableInfo.read(db, "ExtensionToPermissionPairEntity");
        if (!_infoExtensionToPermissionPairEntity.equals(_existingExtensionToPermissionPairEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionToPermissionPairEntity(com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionToPermissionPairEntity).\n"
                  + " Expected:\n" + _infoExtensionToPermissionPairEntity + "\n"
                  + " Found:\n" + _existingExtensionToPermissionPairEntity);
        }
        // Five expected columns for the per-extension data table. is_public is checked as INTEGER
        // affinity, because SQLite has no separate boolean type.
        final HashMap<String, TableInfo.Column> _columnsExtensionDataEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsExtensionDataEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDataEntity.put("extension_id", new TableInfo.Column("extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDataEntity.put("key_string", new TableInfo.Column("key_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDataEntity.put("is_public", new TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionDataEntity.put("data_json_string", new TableInfo.Column("data_json_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionDataEntity = new HashSet<TableInfo.Index>(1);
        // Unique (extension_id, key_string) index. Changing its column order would make validation
        // fail against existing files.
        _indicesExtensionDataEntity.add(new TableInfo.Index("index_ExtensionDataEntity_extension_id_key_string", true, Arrays.asList("extension_id", "key_string"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoExtensionDataEntity = new TableInfo("ExtensionDataEntity", _columnsExtensionDataEntity, _foreignKeysExtensionDataEntity, _indicesExtensionDataEntity);
        final TableInfo _existingExtensionDataEntity = TableInfo.read(db, "ExtensionDataEntity");
        if (!_infoExtensionDataEntity.equals(_existingExtensionDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionDataEntity(com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionDataEntity).\n"
                  + " Expected:\n" + _infoExtensionDataEntity + "\n"
                  + " Found:\n" + _existingExtensionDataEntity);
        }
        // Five expected columns for the repository table. name and description are nullable, while
        // base_url and revisions are required.
        final HashMap<String, TableInfo.Column> _columnsExtensionRepositoryEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsExtensionRepositoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryEntity.put("base_url", new TableInfo.Column("base_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryEntity.put("revisions", new TableInfo.Column("revisions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionRepositoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        // No indexes are expected on the repository table, consistent with base_url not being
        // unique.
        final HashSet<TableInfo.Index> _indicesExtensionRepositoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtensionRepositoryEntity = new TableInfo("ExtensionRepositoryEntity", _columnsExtensionRepositoryEntity, _foreignKeysExtensionRepositoryEntity, _indicesExtensionRepositoryEntity);
        final TableInfo _existingExtensionRepositoryEntity = TableInfo.read(db, "ExtensionRepositoryEntity");
        if (!_infoExtensionRepositoryEntity.equals(_existingExtensionRepositoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionRepositoryEntity(com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryEntity).\n"
                  + " Expected:\n" + _infoExtensionRepositoryEntity + "\n"
                  + " Found:\n" + _existingExtensionRepositoryEntity);
        }
        // Eleven expected columns for the repository extension table. The capacity of 11 matches
        // the number of entries put into the map.
        final HashMap<String, TableInfo.Column> _columnsExtensionRepositoryExtensionEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsExtensionRepositoryExtensionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("repository_id", new TableInfo.Column("repository_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("extension_id", new TableInfo.Column("extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("version_name", new TableInfo.Column("version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("github_url_string", new TableInfo.Column("github_url_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("github_stars", new TableInfo.Column("github_stars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("dependencies", new TableInfo.Column("dependencies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionEntity.put("api_level", new TableInfo.Column("api_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionRepositoryExtensionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionRepositoryExtensionEntity = new HashSet<TableInfo.Index>(1);
        // Two-column unique index on repository_id then extension_id, both ascending.
        _indicesExtensionRepositoryExtensionEntity.add(new TableInfo.Index("index_ExtensionRepositoryExtensionEntity_repository_id_extension_id", true, Arrays.asList("repository_id", "extension_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoExtensionRepositoryExtensionEntity = new TableInfo("ExtensionRepositoryExtensionEntity", _columnsExtensionRepositoryExtensionEntity, _foreignKeysExtensionRepositoryExtensionEntity, _indicesExtensionRepositoryExtensionEntity);
        final TableInfo _existingExtensionRepositoryExtensionEntity = TableInfo.read(db, "ExtensionRepositoryExtensionEntity");
        if (!_infoExtensionRepositoryExtensionEntity.equals(_existingExtensionRepositoryExtensionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionRepositoryExtensionEntity(com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionEntity).\n"
                  + " Expected:\n" + _infoExtensionRepositoryExtensionEntity + "\n"
                  + " Found:\n" + _existingExtensionRepositoryExtensionEntity);
        }
        // Six expected columns for the author pair table. Only name and url are nullable.
        final HashMap<String, TableInfo.Column> _columnsExtensionRepositoryExtensionToAuthorPairEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsExtensionRepositoryExtensionToAuthorPairEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToAuthorPairEntity.put("repository_id", new TableInfo.Column("repository_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToAuthorPairEntity.put("extension_id", new TableInfo.Column("extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToAuthorPairEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToAuthorPairEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToAuthorPairEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionRepositoryExtensionToAuthorPairEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionRepositoryExtensionToAuthorPairEntity = new HashSet<TableInfo.Index>(1);
        // Three-column unique index ending in email. The Arrays lists must stay the same length,
        // one order per column.
        _indicesExtensionRepositoryExtensionToAuthorPairEntity.add(new TableInfo.Index("index_ExtensionRepositoryExtensionToAuthorPairEntity_repository_id_extension_id_email", true, Arrays.asList("repository_id", "extension_id", "email"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoExtensionRepositoryExtensionToAuthorPairEntity = new TableInfo("ExtensionRepositoryExtensionToAuthorPairEntity", _columnsExtensionRepositoryExtensionToAuthorPairEntity, _foreignKeysExtensionRepositoryExtensionToAuthorPairEntity, _indicesExtensionRepositoryExtensionToAuthorPairEntity);
        final TableInfo _existingExtensionRepositoryExtensionToAuthorPairEntity = TableInfo.read(db, "ExtensionRepositoryExtensionToAuthorPairEntity");
        if (!_infoExtensionRepositoryExtensionToAuthorPairEntity.equals(_existingExtensionRepositoryExtensionToAuthorPairEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionRepositoryExtensionToAuthorPairEntity(com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToAuthorPairEntity).\n"
                  + " Expected:\n" + _infoExtensionRepositoryExtensionToAuthorPairEntity + "\n"
                  + " Found:\n" + _existingExtensionRepositoryExtensionToAuthorPairEntity);
        }
        // Four expected columns for the category pair table, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExtensionRepositoryExtensionToCategoryPairEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsExtensionRepositoryExtensionToCategoryPairEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToCategoryPairEntity.put("repository_id", new TableInfo.Column("repository_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToCategoryPairEntity.put("extension_id", new TableInfo.Column("extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToCategoryPairEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionRepositoryExtensionToCategoryPairEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionRepositoryExtensionToCategoryPairEntity = new HashSet<TableInfo.Index>(1);
        // Unique index over repository_id, extension_id and category, in that order.
        _indicesExtensionRepositoryExtensionToCategoryPairEntity.add(new TableInfo.Index("index_ExtensionRepositoryExtensionToCategoryPairEntity_repository_id_extension_id_category", true, Arrays.asList("repository_id", "extension_id", "category"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoExtensionRepositoryExtensionToCategoryPairEntity = new TableInfo("ExtensionRepositoryExtensionToCategoryPairEntity", _columnsExtensionRepositoryExtensionToCategoryPairEntity, _foreignKeysExtensionRepositoryExtensionToCategoryPairEntity, _indicesExtensionRepositoryExtensionToCategoryPairEntity);
        final TableInfo _existingExtensionRepositoryExtensionToCategoryPairEntity = TableInfo.read(db, "ExtensionRepositoryExtensionToCategoryPairEntity");
        if (!_infoExtensionRepositoryExtensionToCategoryPairEntity.equals(_existingExtensionRepositoryExtensionToCategoryPairEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionRepositoryExtensionToCategoryPairEntity(com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToCategoryPairEntity).\n"
                  + " Expected:\n" + _infoExtensionRepositoryExtensionToCategoryPairEntity + "\n"
                  + " Found:\n" + _existingExtensionRepositoryExtensionToCategoryPairEntity);
        }
        // Four expected columns for the keyword pair table, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsExtensionRepositoryExtensionToKeywordPairEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsExtensionRepositoryExtensionToKeywordPairEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToKeywordPairEntity.put("repository_id", new TableInfo.Column("repository_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToKeywordPairEntity.put("extension_id", new TableInfo.Column("extension_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtensionRepositoryExtensionToKeywordPairEntity.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtensionRepositoryExtensionToKeywordPairEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtensionRepositoryExtensionToKeywordPairEntity = new HashSet<TableInfo.Index>(1);
        // Unique index over repository_id, extension_id and keyword, in that order.
        _indicesExtensionRepositoryExtensionToKeywordPairEntity.add(new TableInfo.Index("index_ExtensionRepositoryExtensionToKeywordPairEntity_repository_id_extension_id_keyword", true, Arrays.asList("repository_id", "extension_id", "keyword"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoExtensionRepositoryExtensionToKeywordPairEntity = new TableInfo("ExtensionRepositoryExtensionToKeywordPairEntity", _columnsExtensionRepositoryExtensionToKeywordPairEntity, _foreignKeysExtensionRepositoryExtensionToKeywordPairEntity, _indicesExtensionRepositoryExtensionToKeywordPairEntity);
        final TableInfo _existingExtensionRepositoryExtensionToKeywordPairEntity = TableInfo.read(db, "ExtensionRepositoryExtensionToKeywordPairEntity");
        if (!_infoExtensionRepositoryExtensionToKeywordPairEntity.equals(_existingExtensionRepositoryExtensionToKeywordPairEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ExtensionRepositoryExtensionToKeywordPairEntity(com.beltazo.daijishou.daijishou_extension.extension_db.extension_repository.ExtensionRepositoryExtensionToKeywordPairEntity).\n"
                  + " Expected:\n" + _infoExtensionRepositoryExtensionToKeywordPairEntity + "\n"
                  + " Found:\n" + _existingExtensionRepositoryExtensionToKeywordPairEntity);
        }
        // Reached only when all nine tables matched. A valid result with no message lets the open
        // proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0fa814cef697493918e264d6a26ebdd0", "c49d5b43d0a0d884f8a62d7e3315f6c4");
    // The SQLite configuration takes the database name from the Room configuration and attaches
    // the RoomOpenHelper callback, so the create, open, migrate and validate hooks above run when
    // the file is opened. Under the SupportSQLiteOpenHelper convention, a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the Room configuration, so the underlying SQLite
    // implementation is chosen by whoever built that configuration, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS tables and no views. The nine names passed
    // afterwards are the tables whose writes are tracked, so a table left out of this list would
    // never notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ExtensionEntity","ExtensionDependencyPairEntity","ExtensionToPermissionPairEntity","ExtensionDataEntity","ExtensionRepositoryEntity","ExtensionRepositoryExtensionEntity","ExtensionRepositoryExtensionToAuthorPairEntity","ExtensionRepositoryExtensionToCategoryPairEntity","ExtensionRepositoryExtensionToKeywordPairEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were allowed when the database
    // was built. Deleting from nine tables and then vacuuming can take a noticeable time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction. If any execSQL throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls back, so either every table is
      // emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ExtensionEntity`");
      _db.execSQL("DELETE FROM `ExtensionDependencyPairEntity`");
      _db.execSQL("DELETE FROM `ExtensionToPermissionPairEntity`");
      _db.execSQL("DELETE FROM `ExtensionDataEntity`");
      _db.execSQL("DELETE FROM `ExtensionRepositoryEntity`");
      _db.execSQL("DELETE FROM `ExtensionRepositoryExtensionEntity`");
      _db.execSQL("DELETE FROM `ExtensionRepositoryExtensionToAuthorPairEntity`");
      _db.execSQL("DELETE FROM `ExtensionRepositoryExtensionToCategoryPairEntity`");
      _db.execSQL("DELETE FROM `ExtensionRepositoryExtensionToKeywordPairEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not the deletes succeeded. It ends the transaction
      // first, because a WAL checkpoint and VACUUM cannot run usefully inside it.
      super.endTransaction();
      // The FULL WAL checkpoint writes committed pages back into the main database file, and the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open. For example, when clearAllTables is called from within another
      // transaction, the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation requires, as
    // reported by that implementation. RoomDatabase uses this map to check that the converters it
    // needs were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ExtensionDAO.class, ExtensionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionDataDAO.class, ExtensionDataDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionDependencyPairDAO.class, ExtensionDependencyPairDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionToPermissionPairDAO.class, ExtensionToPermissionPairDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionRepositoryDAO.class, ExtensionRepositoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionRepositoryExtensionDAO.class, ExtensionRepositoryExtensionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionRepositoryExtensionToAuthorPairDAO.class, ExtensionRepositoryExtensionToAuthorPairDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionRepositoryExtensionToCategoryPairDAO.class, ExtensionRepositoryExtensionToCategoryPairDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtensionRepositoryExtensionToKeywordPairDAO.class, ExtensionRepositoryExtensionToKeywordPairDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the returned set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared for this schema, so the list is empty whatever specs
    // are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ExtensionDAO extensionDAO() {
    // The fast path returns the cached instance without locking. Otherwise the method locks on
    // this database and checks the field again, because another thread may have created the DAO
    // between the first check and acquiring the lock. For example, two threads calling at once
    // both see null, but only the first to enter the lock constructs ExtensionDAO_Impl, and the
    // second returns that same object.
    if (_extensionDAO != null) {
      return _extensionDAO;
    } else {
      synchronized(this) {
        if(_extensionDAO == null) {
          _extensionDAO = new ExtensionDAO_Impl(this);
        }
        return _extensionDAO;
      }
    }
  }

  @Override
  public ExtensionDataDAO extensionDataDAO() {
    // Same lazy single-instance pattern as extensionDAO, for the per-extension data DAO. The new
    // implementation receives this database so its queries run on this database's connection.
    if (_extensionDataDAO != null) {
      return _extensionDataDAO;
    } else {
      synchronized(this) {
        if(_extensionDataDAO == null) {
          _extensionDataDAO = new ExtensionDataDAO_Impl(this);
        }
        return _extensionDataDAO;
      }
    }
  }

  @Override
  public ExtensionDependencyPairDAO extensionDependencyPairDAO() {
    // Same double-checked creation for the dependency pair DAO. After the first call it returns
    // the same instance without taking the lock.
    if (_extensionDependencyPairDAO != null) {
      return _extensionDependencyPairDAO;
    } else {
      synchronized(this) {
        if(_extensionDependencyPairDAO == null) {
          _extensionDependencyPairDAO = new ExtensionDependencyPairDAO_Impl(this);
        }
        return _extensionDependencyPairDAO;
      }
    }
  }

  @Override
  public ExtensionToPermissionPairDAO extensionToPermissionPairDAO() {
    // Same lazy creation for the permission pair DAO. The synchronized block locks the same
    // monitor as the other accessors, so creating one DAO briefly blocks creation of the others.
    if (_extensionToPermissionPairDAO != null) {
      return _extensionToPermissionPairDAO;
    } else {
      synchronized(this) {
        if(_extensionToPermissionPairDAO == null) {
          _extensionToPermissionPairDAO = new ExtensionToPermissionPairDAO_Impl(this);
        }
        return _extensionToPermissionPairDAO;
      }
    }
  }

  @Override
  public ExtensionRepositoryDAO extensionRepositoryDAO() {
    // First of the five repository DAO accessors. It follows the identical check, lock and recheck
    // sequence, constructing ExtensionRepositoryDAO_Impl at most once.
    if (_extensionRepositoryDAO != null) {
      return _extensionRepositoryDAO;
    } else {
      synchronized(this) {
        if(_extensionRepositoryDAO == null) {
          _extensionRepositoryDAO = new ExtensionRepositoryDAO_Impl(this);
        }
        return _extensionRepositoryDAO;
      }
    }
  }

  @Override
  public ExtensionRepositoryExtensionDAO extensionRepositoryExtensionDAO() {
    // Lazily creates and caches the repository extension DAO with the same locking discipline.
    if (_extensionRepositoryExtensionDAO != null) {
      return _extensionRepositoryExtensionDAO;
    } else {
      synchronized(this) {
        if(_extensionRepositoryExtensionDAO == null) {
          _extensionRepositoryExtensionDAO = new ExtensionRepositoryExtensionDAO_Impl(this);
        }
        return _extensionRepositoryExtensionDAO;
      }
    }
  }

  @Override
  public ExtensionRepositoryExtensionToAuthorPairDAO extensionRepositoryExtensionToAuthorPairDAO(
      ) {
    // Lazily creates and caches the author pair DAO. The volatile read here is what makes the
    // unlocked fast path correct.
    if (_extensionRepositoryExtensionToAuthorPairDAO != null) {
      return _extensionRepositoryExtensionToAuthorPairDAO;
    } else {
      synchronized(this) {
        if(_extensionRepositoryExtensionToAuthorPairDAO == null) {
          _extensionRepositoryExtensionToAuthorPairDAO = new ExtensionRepositoryExtensionToAuthorPairDAO_Impl(this);
        }
        return _extensionRepositoryExtensionToAuthorPairDAO;
      }
    }
  }

  @Override
  public ExtensionRepositoryExtensionToCategoryPairDAO extensionRepositoryExtensionToCategoryPairDAO(
      ) {
    // Lazily creates and caches the category pair DAO in the same way.
    if (_extensionRepositoryExtensionToCategoryPairDAO != null) {
      return _extensionRepositoryExtensionToCategoryPairDAO;
    } else {
      synchronized(this) {
        if(_extensionRepositoryExtensionToCategoryPairDAO == null) {
          _extensionRepositoryExtensionToCategoryPairDAO = new ExtensionRepositoryExtensionToCategoryPairDAO_Impl(this);
        }
        return _extensionRepositoryExtensionToCategoryPairDAO;
      }
    }
  }

  @Override
  public ExtensionRepositoryExtensionToKeywordPairDAO extensionRepositoryExtensionToKeywordPairDAO(
      ) {
    // Last accessor, for the keyword pair DAO. Like the others, it never returns null, because the
    // field is assigned inside the lock before it is returned.
    if (_extensionRepositoryExtensionToKeywordPairDAO != null) {
      return _extensionRepositoryExtensionToKeywordPairDAO;
    } else {
      synchronized(this) {
        if(_extensionRepositoryExtensionToKeywordPairDAO == null) {
          _extensionRepositoryExtensionToKeywordPairDAO = new ExtensionRepositoryExtensionToKeywordPairDAO_Impl(this);
        }
        return _extensionRepositoryExtensionToKeywordPairDAO;
      }
    }
  }
}
