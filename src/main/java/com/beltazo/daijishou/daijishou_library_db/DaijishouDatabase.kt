/*
 * Defines the app's Room database over five entity tables and keeps one open instance per database
 * file name, built on first request under a lock and removed again by closeInstance. Every build
 * registers the chain of migrations from schema 1 to 17, so an existing file at any older version
 * is upgraded one step at a time to VERSION before first use. Each migration either adds columns
 * with defaults or rebuilds a table by copying rows into a newly defined one and dropping the old.
 * The DAO accessors at the end of the class hand out the query interfaces that run against the
 * built instance.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.beltazo.daijishou.application_data.RoomDatabaseConverters
import java.util.HashMap
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room generates the concrete subclass from this annotation, and after any migration every listed
 * table has to match its entity class. exportSchema = false means no schema file is written at
 * build time.
 */
@Database(
    entities = [
        PlatformEntity:: class,
        PlayerEntity:: class,
        PlayableItemEntity:: class,
        EventEntity:: class,
        PlayableItemToGenrePairEntity:: class
    ],
    version = DaijishouDatabase.VERSION,
    exportSchema = false
)
/**
 * The Date and Parcelable fields of EventEntity can only be stored through converters, such as the
 * ones registered here for the whole database.
 */
@TypeConverters (RoomDatabaseConverters:: class)
abstract class DaijishouDatabase : RoomDatabase(){
    companion object {
        /**
         * Must equal the end version of the newest migration below. A file at a lower version runs
         * each registered step in order up to this number; for example, a version 15 file runs
         * 15→16 and then 16→17.
         */
        const val VERSION:Int = 17
        /**
         * Guards instancesHashMap so that two threads asking for the same name cannot both build a
         * database for it.
         */
        private val lock:Any = Any()
        /**
         * Keyed by database file name and holds at most one open instance per name until
         * closeInstance removes it.
         */
        private val instancesHashMap = HashMap<String, DaijishouDatabase>()

        /**
         * Returns the cached instance for the name and builds it only on the first call. The
         * builder registers every migration and allows queries on the main thread, so the blocking
         * Statically DAO methods may run on the UI thread. No destructive fallback is set, so Room
         * throws when it finds no migration path from a file's version to VERSION.
         */
        fun getInstance(application: Application, databaseName: String = DB_NAME):DaijishouDatabase{
            synchronized (lock){
                if(instancesHashMap[databaseName] == null) instancesHashMap[databaseName] = Room
                    .databaseBuilder(
                        application,
                        DaijishouDatabase::class.java,
                        databaseName
                    )
                    .addMigrations(MIGRATION_1_2,
                        MIGRATION_2_3,
                        MIGRATION_3_4,
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9,
                        MIGRATION_9_10,
                        MIGRATION_10_11,
                        MIGRATION_11_12,
                        MIGRATION_12_13,
                        MIGRATION_13_14,
                        MIGRATION_14_15,
                        MIGRATION_15_16,
                        MIGRATION_16_17
                    )
                    .allowMainThreadQueries().build()
                // The !! cannot fail because the entry was filled just above while the lock is
                // still held.
                return instancesHashMap[databaseName]!!
            }
        }

        /**
         * Closes and forgets the named instance so that the next getInstance opens a fresh one. A
         * name that is not open is ignored. Anyone still holding the old reference is left with a
         * closed database.
         */
        fun closeInstance(databaseName: String = DB_NAME){
            synchronized (lock){
                if(instancesHashMap[databaseName] != null){
                    instancesHashMap[databaseName]!!.close()
                    instancesHashMap.remove(databaseName)
                }
            }
        }
        /**
         * Default file name for both getInstance and closeInstance. Any other name opens an
         * independent file with its own cache entry.
         */
        const val DB_NAME = "Daijishou.db"
    }
    // Room generates each DAO implementation, and the returned objects query this instance.
    abstract fun eventDAO():EventDAO
    abstract fun playerDAO(): PlayerDAO
    abstract fun platformDAO(): PlatformDAO
    abstract fun playableItemDAO():PlayableItemDAO
    abstract fun playableItemToGenrePairDAO():PlayableItemToGenrePairDAO

}

/**
 * NOT NULL columns added by ALTER TABLE need a default. Existing players therefore get
 * kill_package_processes = 0 and kill_package_processes_warning = 1.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PlayerEntity ADD COLUMN kill_package_processes INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE PlayerEntity ADD COLUMN kill_package_processes_warning INTEGER NOT NULL DEFAULT 1")
    }
}

/**
 * description is nullable, so existing items hold NULL without needing a default.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE PlayableItemEntity ADD COLUMN description TEXT")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Rebuilds the item table in four steps: rename it aside, create the new definition, copy
        // the rows, drop the temp table. The SELECT feeds the old preview_medias_path column into
        // the new preview_media_path, so existing values survive under the new name.
        database.execSQL("ALTER TABLE PlayableItemEntity RENAME TO PlayableItemEntityTemp")
        database.execSQL("CREATE TABLE PlayableItemEntity (id INTEGER NOT NULL PRIMARY KEY,name TEXT NOT NULL,description TEXT,scraper_keyword_list TEXT NOT NULL,uri TEXT NOT NULL,sync_tree_uri TEXT NOT NULL,is_favorite INTEGER NOT NULL,searchable INTEGER NOT NULL,visible INTEGER NOT NULL,preview_media_path TEXT,md5 TEXT NOT NULL,attached_platform_id INTEGER,use_custom_player INTEGER NOT NULL,custom_player_id INTEGER,play_count INTEGER NOT NULL,last_played_timestamp INTEGER,added_date_timestamp INTEGER NOT NULL,extra TEXT NOT NULL);")
        database.execSQL("""
            INSERT INTO PlayableItemEntity(id, name, description, scraper_keyword_list, uri, sync_tree_uri, is_favorite, searchable,visible, preview_media_path, md5, attached_platform_id, use_custom_player, custom_player_id,play_count, last_played_timestamp, added_date_timestamp, extra)
            SELECT id, name, description, scraper_keyword_list, uri, sync_tree_uri, is_favorite, searchable,visible, preview_medias_path, md5, attached_platform_id, use_custom_player, custom_player_id,play_count, last_played_timestamp, added_date_timestamp, extra
            FROM PlayableItemEntityTemp;
        """.trimIndent())
        database.execSQL("DROP TABLE PlayableItemEntityTemp")
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Same rename-create-copy-drop rebuild for platforms. Listed columns carry over under
        // unchanged names, and any old column missing from the list is discarded along with the
        // temp table.
        database.execSQL("ALTER TABLE PlatformEntity RENAME TO PlatformEntityTemp")
        database.execSQL("CREATE TABLE PlatformEntity (id INTEGER NOT NULL PRIMARY KEY,name TEXT NOT NULL,shortname TEXT NOT NULL,description TEXT,visible INTEGER NOT NULL,wallpaper_path TEXT,accept_filename_regex TEXT NOT NULL,default_player_id INTEGER NOT NULL,player_id_list TEXT NOT NULL,scraper_source_list TEXT NOT NULL,box_art_aspect_ratio_id INTEGER NOT NULL,use_custom_box_art_aspect_ratio INTEGER NOT NULL,custom_box_art_aspect_ratio TEXT,screen_aspect_ratio_id INTEGER NOT NULL,use_custom_screen_aspect_ratio INTEGER NOT NULL,custom_screen_aspect_ratio TEXT,items_sync_tree_uri_list TEXT NOT NULL,extra TEXT NOT NULL);")
        database.execSQL("""
            INSERT INTO PlatformEntity(id, name, shortname, description, visible, wallpaper_path, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, extra)
            SELECT id, name, shortname, description, visible, wallpaper_path, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, extra
            FROM PlatformEntityTemp;
        """.trimIndent())
        database.execSQL("DROP TABLE PlatformEntityTemp")
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both scrape flags start as 1 on every existing item.
        database.execSQL("ALTER TABLE PlayableItemEntity ADD COLUMN scrape_name INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE PlayableItemEntity ADD COLUMN scrape_scraper_keywords INTEGER NOT NULL DEFAULT 1")
    }
}

val MIGRATION_6_7 = object: Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Creates a new, empty table; no rows are copied into it.
        database.execSQL("CREATE TABLE EventEntity (id INTEGER NOT NULL PRIMARY KEY,event INTEGER NOT NULL,timestamp INTEGER NOT NULL,playable_item_id INTEGER,platform_id INTEGER,player_id INTEGER,parcelable TEXT,extra TEXT NOT NULL);")
    }
}

val MIGRATION_7_8 = object: Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing players and items get a type flag of 1, and activity_component_string starts as
        // NULL.
        database.execSQL("ALTER TABLE PlayerEntity ADD COLUMN player INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE PlayableItemEntity ADD COLUMN playable_item INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE PlayableItemEntity ADD COLUMN activity_component_string TEXT DEFAULT NULL")
    }
}

val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The rebuild adds retro_achievements_alias. It is absent from the INSERT list, so every
        // copied platform starts with NULL there.
        database.execSQL("ALTER TABLE PlatformEntity RENAME TO PlatformEntityTemp")
        database.execSQL("CREATE TABLE PlatformEntity (id INTEGER NOT NULL PRIMARY KEY,name TEXT NOT NULL,shortname TEXT NOT NULL,description TEXT,visible INTEGER NOT NULL,wallpaper_path TEXT,accept_filename_regex TEXT NOT NULL,default_player_id INTEGER NOT NULL,player_id_list TEXT NOT NULL,scraper_source_list TEXT NOT NULL,box_art_aspect_ratio_id INTEGER NOT NULL,use_custom_box_art_aspect_ratio INTEGER NOT NULL,custom_box_art_aspect_ratio TEXT,screen_aspect_ratio_id INTEGER NOT NULL,use_custom_screen_aspect_ratio INTEGER NOT NULL,custom_screen_aspect_ratio TEXT,items_sync_tree_uri_list TEXT NOT NULL,retro_achievements_alias TEXT,extra TEXT NOT NULL);")
        database.execSQL("""
            INSERT INTO PlatformEntity(id, name, shortname, description, visible, wallpaper_path, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, extra)
            SELECT id, name, shortname, description, visible, wallpaper_path, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, extra
            FROM PlatformEntityTemp;
        """.trimIndent())
        database.execSQL("DROP TABLE PlatformEntityTemp")
    }
}

val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new genre link table starts empty.
        database.execSQL("CREATE TABLE PlayableItemToGenrePairEntity (id INTEGER NOT NULL PRIMARY KEY,playable_item_id INTEGER NOT NULL,genre_id TEXT NOT NULL,extra TEXT NOT NULL);")

        // The platform rebuild renames visible to is_visible by pairing it in the copy.
        // daijishou_platform_id, thumbnail_path, color_theme and color_on_theme are not in the
        // INSERT list, so they start as NULL.
        database.execSQL("ALTER TABLE PlatformEntity RENAME TO PlatformEntityTemp")
        database.execSQL("CREATE TABLE PlatformEntity (id INTEGER NOT NULL PRIMARY KEY,daijishou_platform_id TEXT,name TEXT NOT NULL,shortname TEXT NOT NULL,description TEXT,is_visible INTEGER NOT NULL,wallpaper_path TEXT,thumbnail_path TEXT,color_theme INTEGER,color_on_theme INTEGER,accept_filename_regex TEXT NOT NULL,default_player_id INTEGER NOT NULL,player_id_list TEXT NOT NULL,scraper_source_list TEXT NOT NULL,box_art_aspect_ratio_id INTEGER NOT NULL,use_custom_box_art_aspect_ratio INTEGER NOT NULL,custom_box_art_aspect_ratio TEXT,screen_aspect_ratio_id INTEGER NOT NULL,use_custom_screen_aspect_ratio INTEGER NOT NULL,custom_screen_aspect_ratio TEXT,items_sync_tree_uri_list TEXT NOT NULL,retro_achievements_alias TEXT,extra TEXT NOT NULL);")
        database.execSQL("""
            INSERT INTO PlatformEntity(id, name, shortname, description, is_visible, wallpaper_path, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, extra)
            SELECT id, name, shortname, description, visible, wallpaper_path, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, extra
            FROM PlatformEntityTemp;
        """.trimIndent())
        database.execSQL("DROP TABLE PlatformEntityTemp")

        // The item rebuild renames four columns: playable_item becomes playable_item_type,
        // scrape_name becomes do_scrape_name, searchable becomes is_searchable and visible becomes
        // is_visible. SQLite pairs the INSERT and SELECT lists by position, so both must keep the
        // same length and order. disjoint_set_primary_playable_item_id starts as NULL.
        database.execSQL("ALTER TABLE PlayableItemEntity RENAME TO PlayableItemEntityTemp")
        database.execSQL("CREATE TABLE PlayableItemEntity (id INTEGER NOT NULL PRIMARY KEY,disjoint_set_primary_playable_item_id INTEGER,playable_item_type INTEGER  NOT NULL,name TEXT NOT NULL,do_scrape_name INTEGER NOT NULL,description TEXT,scraper_keyword_list TEXT NOT NULL,scrape_scraper_keywords INTEGER NOT NULL,is_favorite INTEGER NOT NULL,is_searchable INTEGER NOT NULL,is_visible INTEGER NOT NULL,preview_media_path TEXT,attached_platform_id INTEGER,uri TEXT NOT NULL,sync_tree_uri TEXT NOT NULL,md5 TEXT NOT NULL,activity_component_string TEXT,use_custom_player INTEGER NOT NULL,custom_player_id INTEGER,play_count INTEGER NOT NULL,last_played_timestamp INTEGER,added_date_timestamp INTEGER NOT NULL,extra TEXT NOT NULL);")
        database.execSQL("""
            INSERT INTO PlayableItemEntity(id, playable_item_type, name, do_scrape_name, description, scraper_keyword_list, scrape_scraper_keywords, is_favorite, is_searchable,is_visible, preview_media_path, attached_platform_id, uri, sync_tree_uri, md5, activity_component_string, use_custom_player, custom_player_id,play_count, last_played_timestamp, added_date_timestamp, extra)
            SELECT id, playable_item, name, scrape_name, description, scraper_keyword_list, scrape_scraper_keywords, is_favorite, searchable,visible, preview_media_path, attached_platform_id, uri, sync_tree_uri, md5, activity_component_string, use_custom_player, custom_player_id,play_count, last_played_timestamp, added_date_timestamp, extra
            FROM PlayableItemEntityTemp;
        """.trimIndent())
        database.execSQL("DROP TABLE PlayableItemEntityTemp")
    }
}

val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every existing item becomes its own singleton set (1) and does not use a primary item
        // (0).
        database.execSQL("ALTER TABLE PlayableItemEntity ADD COLUMN is_singleton_disjoint_set INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE PlayableItemEntity ADD COLUMN use_disjoint_set_primary_playable_item INTEGER NOT NULL DEFAULT 0")
    }
}

val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Drops the link table together with any rows in it and recreates it empty with the same
        // columns.
        database.execSQL("DROP TABLE IF EXISTS PlayableItemToGenrePairEntity")
        database.execSQL("CREATE TABLE PlayableItemToGenrePairEntity (id INTEGER NOT NULL PRIMARY KEY,playable_item_id INTEGER NOT NULL,genre_id TEXT NOT NULL,extra TEXT NOT NULL);")
    }
}

val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing platforms default to scraping preview media (1).
        database.execSQL("ALTER TABLE PlatformEntity ADD COLUMN scrape_preview_media INTEGER NOT NULL DEFAULT 1")
    }
}

val MIGRATION_13_14 = object : Migration(13, 14)  {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Deduplicates links so the unique index on (playable_item_id, genre_id) can be built,
        // because creating a unique index fails while duplicates exist. GROUP BY keeps one row per
        // pair; for example, rows (1, 5, 'rpg') and (2, 5, 'rpg') collapse to one, and SQLite
        // chooses which id survives.
        database.execSQL("CREATE TABLE PlayableItemToGenrePairEntityTemp (id INTEGER NOT NULL PRIMARY KEY, playable_item_id INTEGER NOT NULL, genre_id TEXT NOT NULL, extra TEXT NOT NULL)")
        database.execSQL("INSERT INTO PlayableItemToGenrePairEntityTemp SELECT * FROM PlayableItemToGenrePairEntity GROUP By playable_item_id, genre_id")
        // The original table is emptied and refilled rather than dropped, so its name and
        // definition stay as they were before the index is added.
        database.execSQL("DELETE FROM PlayableItemToGenrePairEntity")
        database.execSQL("INSERT INTO PlayableItemToGenrePairEntity SELECT * FROM PlayableItemToGenrePairEntityTemp")
        database.execSQL("CREATE UNIQUE INDEX index_PlayableItemToGenrePairEntity_playable_item_id_genre_id ON PlayableItemToGenrePairEntity(playable_item_id, genre_id)")
        database.execSQL("DROP TABLE PlayableItemToGenrePairEntityTemp")
    }
}

val MIGRATION_14_15 = object : Migration(14, 15)  {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The platform rebuild replaces daijishou_platform_id with unique_id. unique_id is not
        // copied and starts as NULL, and the old column goes away with the temp table.
        database.execSQL("ALTER TABLE PlatformEntity RENAME TO PlatformEntityTemp")
        database.execSQL("CREATE TABLE PlatformEntity (id INTEGER NOT NULL PRIMARY KEY,unique_id TEXT,name TEXT NOT NULL,shortname TEXT NOT NULL,description TEXT,is_visible INTEGER NOT NULL,scrape_preview_media INTEGER NOT NULL,wallpaper_path TEXT,thumbnail_path TEXT,color_theme INTEGER,color_on_theme INTEGER,accept_filename_regex TEXT NOT NULL,default_player_id INTEGER NOT NULL,player_id_list TEXT NOT NULL,scraper_source_list TEXT NOT NULL,box_art_aspect_ratio_id INTEGER NOT NULL,use_custom_box_art_aspect_ratio INTEGER NOT NULL,custom_box_art_aspect_ratio TEXT,screen_aspect_ratio_id INTEGER NOT NULL,use_custom_screen_aspect_ratio INTEGER NOT NULL,custom_screen_aspect_ratio TEXT,items_sync_tree_uri_list TEXT NOT NULL,retro_achievements_alias TEXT,extra TEXT NOT NULL);")
        database.execSQL("""
            INSERT INTO PlatformEntity(id, name, shortname, description, is_visible, scrape_preview_media, wallpaper_path, thumbnail_path, color_theme, color_on_theme, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, retro_achievements_alias, extra)
            SELECT id, name, shortname, description, is_visible, scrape_preview_media, wallpaper_path, thumbnail_path, color_theme, color_on_theme, accept_filename_regex, default_player_id,player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio,screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, retro_achievements_alias, extra
            FROM PlatformEntityTemp;
        """.trimIndent())
        database.execSQL("DROP TABLE PlatformEntityTemp")

        // Players gain a nullable unique_id, which is NULL for existing rows.
        database.execSQL("ALTER TABLE PlayerEntity ADD COLUMN unique_id TEXT")

        // The item rebuild copies every column under the same name into the new definition, so no
        // stored value changes.
        database.execSQL("ALTER TABLE PlayableItemEntity RENAME TO PlayableItemEntityTemp")
        database.execSQL("CREATE TABLE PlayableItemEntity (id INTEGER NOT NULL PRIMARY KEY,is_singleton_disjoint_set INTEGER NOT NULL,use_disjoint_set_primary_playable_item INTEGER NOT NULL,disjoint_set_primary_playable_item_id INTEGER,playable_item_type INTEGER NOT NULL,name TEXT NOT NULL,do_scrape_name INTEGER NOT NULL,description TEXT,scraper_keyword_list TEXT NOT NULL,scrape_scraper_keywords INTEGER NOT NULL,is_favorite INTEGER NOT NULL,is_searchable INTEGER NOT NULL,is_visible INTEGER NOT NULL,preview_media_path TEXT,attached_platform_id INTEGER,uri TEXT NOT NULL,sync_tree_uri TEXT NOT NULL,md5 TEXT NOT NULL,activity_component_string TEXT,use_custom_player INTEGER NOT NULL,custom_player_id INTEGER,play_count INTEGER NOT NULL,last_played_timestamp INTEGER,added_date_timestamp INTEGER NOT NULL,extra TEXT NOT NULL);")
        database.execSQL("""
            INSERT INTO PlayableItemEntity(id, is_singleton_disjoint_set, use_disjoint_set_primary_playable_item, disjoint_set_primary_playable_item_id, playable_item_type, name, do_scrape_name, description, scraper_keyword_list, scrape_scraper_keywords, is_favorite, is_searchable,is_visible, preview_media_path, attached_platform_id, uri, sync_tree_uri, md5, activity_component_string, use_custom_player, custom_player_id,play_count, last_played_timestamp, added_date_timestamp, extra)
            SELECT id, is_singleton_disjoint_set, use_disjoint_set_primary_playable_item, disjoint_set_primary_playable_item_id, playable_item_type, name, do_scrape_name, description, scraper_keyword_list, scrape_scraper_keywords, is_favorite, is_searchable,is_visible, preview_media_path, attached_platform_id, uri, sync_tree_uri, md5, activity_component_string, use_custom_player, custom_player_id,play_count, last_played_timestamp, added_date_timestamp, extra
            FROM PlayableItemEntityTemp;
        """.trimIndent())
        database.execSQL("DROP TABLE PlayableItemEntityTemp")
    }
}

val MIGRATION_15_16 = object : Migration(15, 16)  {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nullable, so existing platforms hold NULL.
        database.execSQL("ALTER TABLE PlatformEntity ADD COLUMN retro_achievements_system_id INTEGER DEFAULT NULL")
    }
}

val MIGRATION_16_17 = object : Migration(16, 17)  {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Uses create-copy-drop-rename instead of renaming the old table first. The new table
        // gives most NOT NULL columns SQL defaults and makes id AUTOINCREMENT. It omits
        // retro_achievements_alias and retro_achievements_system_id, so their values are not
        // carried over when the old table is dropped.
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `PlatformEntity_new` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `unique_id` TEXT,
                `name` TEXT NOT NULL DEFAULT 'Platform name',
                `shortname` TEXT NOT NULL DEFAULT 'name',
                `description` TEXT,
                `is_visible` INTEGER NOT NULL DEFAULT 1,
                `scrape_preview_media` INTEGER NOT NULL DEFAULT 1,
                `wallpaper_path` TEXT,
                `thumbnail_path` TEXT,
                `color_theme` INTEGER,
                `color_on_theme` INTEGER,
                `accept_filename_regex` TEXT NOT NULL DEFAULT '^(?!(?:\\._|\\.).*).*\$',
                `default_player_id` INTEGER NOT NULL DEFAULT 0,
                `player_id_list` TEXT NOT NULL DEFAULT '[]',
                `scraper_source_list` TEXT NOT NULL DEFAULT '[]',
                `box_art_aspect_ratio_id` INTEGER NOT NULL DEFAULT 0,
                `use_custom_box_art_aspect_ratio` INTEGER NOT NULL DEFAULT 0,
                `custom_box_art_aspect_ratio` TEXT,
                `screen_aspect_ratio_id` INTEGER NOT NULL DEFAULT 0,
                `use_custom_screen_aspect_ratio` INTEGER NOT NULL DEFAULT 0,
                `custom_screen_aspect_ratio` TEXT,
                `items_sync_tree_uri_list` TEXT NOT NULL DEFAULT '[]',
                `retro_achievements_console_id_list` TEXT NOT NULL DEFAULT '[]',
                `extra` TEXT NOT NULL DEFAULT ''
            )
        """.trimIndent())

        // Step 2: Copy data from the old table to the new one
        database.execSQL("""
            INSERT INTO `PlatformEntity_new` (
                `id`,
                `unique_id`,
                `name`,
                `shortname`,
                `description`,
                `is_visible`,
                `scrape_preview_media`,
                `wallpaper_path`,
                `thumbnail_path`,
                `color_theme`,
                `color_on_theme`,
                `accept_filename_regex`,
                `default_player_id`,
                `player_id_list`,
                `scraper_source_list`,
                `box_art_aspect_ratio_id`,
                `use_custom_box_art_aspect_ratio`,
                `custom_box_art_aspect_ratio`,
                `screen_aspect_ratio_id`,
                `use_custom_screen_aspect_ratio`,
                `custom_screen_aspect_ratio`,
                `items_sync_tree_uri_list`,
                `retro_achievements_console_id_list`,
                `extra`
            )
            SELECT
                `id`,
                `unique_id`,
                `name`,
                `shortname`,
                `description`,
                `is_visible`,
                `scrape_preview_media`,
                `wallpaper_path`,
                `thumbnail_path`,
                `color_theme`,
                `color_on_theme`,
                `accept_filename_regex`,
                `default_player_id`,
                `player_id_list`,
                `scraper_source_list`,
                `box_art_aspect_ratio_id`,
                `use_custom_box_art_aspect_ratio`,
                `custom_box_art_aspect_ratio`,
                `screen_aspect_ratio_id`,
                `use_custom_screen_aspect_ratio`,
                `custom_screen_aspect_ratio`,
                `items_sync_tree_uri_list`,
                '[]', -- Initialize retro_achievements_console_id_list as empty list
                `extra`
            FROM `PlatformEntity`
        """.trimIndent())

        // Step 3: Drop the old table
        database.execSQL("DROP TABLE `PlatformEntity`")

        // Step 4: Rename the new table to the original table name
        database.execSQL("ALTER TABLE `PlatformEntity_new` RENAME TO `PlatformEntity`")
    }
}
