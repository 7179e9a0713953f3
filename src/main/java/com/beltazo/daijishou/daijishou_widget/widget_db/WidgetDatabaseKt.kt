/*
 * Room migrations that step the widget database up one version at a time, from 1 to 8.
 * WidgetDatabase registers all of them, so an old file runs each step in turn. Most steps add a
 * table or a column. Step 6 to 7 rebuilds the instance table to make each widget_id and
 * widget_instance_id pair unique.
 */
@file:JvmName("WidgetDatabaseKt")

package com.beltazo.daijishou.daijishou_widget.widget_db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names and types must match what Room expects for the entity, or Room's schema
        // check fails after migrating.
        val sql = "CREATE TABLE ImageBlockWidgetInstanceEntity (id INTEGER NOT NULL PRIMARY KEY,image_path TEXT,last_update_timestamp INTEGER NOT NULL);"
        database.execSQL(sql)
    }
}
val MIGRATION_2_3 = object: Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "CREATE TABLE PinAndPlayWidgetInstanceEntity (id INTEGER NOT NULL PRIMARY KEY,playable_item_id INTEGER,last_update_timestamp INTEGER NOT NULL);"
        database.execSQL(sql)
    }
}
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "CREATE TABLE RSSWidgetInstanceEntity (id INTEGER NOT NULL PRIMARY KEY,url TEXT,last_update_timestamp INTEGER NOT NULL);"
        database.execSQL(sql)
    }
}
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Rows that already exist get NULL in the new column.
        val sql = "ALTER TABLE PinAndPlayWidgetInstanceEntity ADD COLUMN alternative_image_path TEXT"
        database.execSQL(sql)
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val sql = "CREATE TABLE AppShortcutWidgetInstanceEntity (id INTEGER NOT NULL PRIMARY KEY,resolve_info_string_id TEXT,alternative_image_path TEXT,last_update_timestamp INTEGER NOT NULL);"
        database.execSQL(sql)
    }
}

/**
 * Duplicate pairs have to be removed before the unique index can be built. The rows are copied
 * into a new table, keeping the lowest id of each pair. For example, rows 3 and 7 that both hold
 * ('rss', 5) leave only row 3. The old table is then dropped and the new one renamed; the index
 * stays attached through the rename.
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // create new table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS WidgetInstanceEntityNew (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                widget_id TEXT NOT NULL,
                widget_instance_id INTEGER NOT NULL,
                added_date_timestamp INTEGER NOT NULL,
                position INTEGER NOT NULL
            )
        """.trimIndent())

        // copy data, keeping only the row with the lowest id
        // for each widget_id / widget_instance_id pair
        database.execSQL("""
            INSERT INTO WidgetInstanceEntityNew (id, widget_id, widget_instance_id, added_date_timestamp, position)
            SELECT id, widget_id, widget_instance_id, added_date_timestamp, position
            FROM WidgetInstanceEntity
            WHERE id IN (
                SELECT MIN(id)
                FROM WidgetInstanceEntity
                GROUP BY widget_id, widget_instance_id
            )
        """.trimIndent())

        // add uniqueness constraint
        database.execSQL("""
        CREATE UNIQUE INDEX index_WidgetInstanceEntity_widget_id_widget_instance_id
        ON WidgetInstanceEntityNew (widget_id, widget_instance_id)
        """.trimIndent())

        // Delete the old table
        database.execSQL("DROP TABLE WidgetInstanceEntity")

        // Rename the new table to the old table's name
        database.execSQL("ALTER TABLE WidgetInstanceEntityNew RENAME TO WidgetInstanceEntity")

    }
}

/**
 * Rewrites stored 'genres' rows to 'category', which matches WidgetId.CATEGORY, and creates the
 * playlist and checklist tables that version 8 adds.
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only an exact 'genres' value is rewritten; all other widget ids are left unchanged.
        database.execSQL("UPDATE WidgetInstanceEntity SET widget_id = 'category' WHERE widget_id = 'genres'")
        // IF NOT EXISTS keeps these statements from failing when a table is already there.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `whitelisted_keyword_list` TEXT NOT NULL, `blacklisted_keyword_list` TEXT NOT NULL, `whitelisted_platform_id_list` TEXT NOT NULL, `blacklisted_platform_id_list` TEXT NOT NULL, `whitelisted_playable_item_id_list` TEXT NOT NULL, `blacklisted_playable_item_id_list` TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistWidgetInstanceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `ChecklistWidgetChecklistItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attached_widget_instance_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `checked` INTEGER NOT NULL, `playable_item_id` INTEGER, `platform_id` INTEGER, `player_id` INTEGER, `parcelable` TEXT, `extra` TEXT NOT NULL)")
    }
}
