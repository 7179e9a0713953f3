/*
 * Defines the schema migrations that RetroAchievementsDatabase registers to bring an existing file
 * from version 1 up to version 4. Room runs them in sequence, so a version 1 file goes through
 * MIGRATION_1_2, then MIGRATION_2_3, then MIGRATION_3_4. Each migration runs plain SQL on the open
 * SupportSQLiteDatabase. The first two only add columns; the third rebuilds the game record table
 * with console_id and creates two new tables. Column names, types, nullability and defaults here
 * must agree with the entity classes, because Room checks the resulting schema after migrating and
 * fails to open on any mismatch.
 */
@file:JvmName("RetroAchievementsDatabaseKt")

package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds three nullable columns to the profile table, and existing rows get NULL in each.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 在现有表中添加新列
        database.execSQL("ALTER TABLE RetroAchievementsUserProfileEntity ADD COLUMN rich_presence_msg TEXT DEFAULT NULL")
        database.execSQL("ALTER TABLE RetroAchievementsUserProfileEntity ADD COLUMN motto TEXT DEFAULT NULL")
        // last_game_id is INTEGER so it can hold a numeric id. Rows that predate it read NULL.
        database.execSQL("ALTER TABLE RetroAchievementsUserProfileEntity ADD COLUMN last_game_id INTEGER DEFAULT NULL")
    }
}

/**
 * Extends the game, achievement and cached mapping tables. Each column added as NOT NULL carries a
 * DEFAULT, because SQLite refuses to add a NOT NULL column without a default to a table.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 在 RetroAchievementsGameRecordEntity 表中添加新列
        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN guide_url TEXT DEFAULT NULL")

        // With no DEFAULT clause this column is nullable, and existing rows read NULL, the same
        // result as DEFAULT NULL.
        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN forum_topic_id INTEGER")

        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN total_player_count INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN distinct_player_count INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN distinct_casual_player_count INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN distinct_hardcore_player_count INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN released_date INTEGER")  // nullable Date

        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity ADD COLUMN released_date_granularity TEXT")

        // These counters start at 0 for every achievement row that existed before the migration.
        database.execSQL("ALTER TABLE RetroAchievementsAchievementRecordEntity ADD COLUMN unlocked_player_count INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE RetroAchievementsAchievementRecordEntity ADD COLUMN unlocked_hardcore_user_count INTEGER NOT NULL DEFAULT 0")

        // 在 RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity 表中添加新列
        database.execSQL("ALTER TABLE RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity ADD COLUMN is_permanent INTEGER NOT NULL DEFAULT 0")
    }
}

/**
 * The game record table is rebuilt rather than altered, in this order: rename the old table,
 * create the new one with console_id, copy the rows, drop the old table, and recreate the index.
 * Dropping before copying would lose every row.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Version 4 introduce new RetroAchievementsUserAwardEntity and RetroAchievementsUserIndependentGameRecordEntity

        database.execSQL("ALTER TABLE RetroAchievementsGameRecordEntity RENAME TO RetroAchievementsGameRecordEntityTemp")

        // This definition must match what Room expects for the entity, including every NOT NULL
        // flag, or the check after migrating fails.
        database.execSQL(
            """
            CREATE TABLE RetroAchievementsGameRecordEntity (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                user_id TEXT NOT NULL, 
                game_id INTEGER NOT NULL, 
                name TEXT, 
                url TEXT, 
                image_url TEXT, 
                guide_url TEXT, 
                forum_topic_id INTEGER, 
                console_id INTEGER,  -- New column (console_id)
                console_name TEXT, 
                rating REAL, 
                rating_votes_count INTEGER NOT NULL, 
                total_player_count INTEGER NOT NULL, 
                distinct_player_count INTEGER NOT NULL, 
                distinct_casual_player_count INTEGER NOT NULL, 
                distinct_hardcore_player_count INTEGER NOT NULL, 
                released_date INTEGER, 
                released_date_granularity TEXT, 
                achievements_count INTEGER NOT NULL, 
                unlocked_achievements_count INTEGER NOT NULL, 
                last_updated_timestamp INTEGER
            )
        """
        )

        // Copies every row and keeps id, so existing primary keys stay the same. console_id comes
        // last in both the column list and the SELECT, so the positional values line up and it is
        // set to NULL.
        database.execSQL(
            """
            INSERT INTO RetroAchievementsGameRecordEntity(
                id, user_id, game_id, name, url, image_url, guide_url, 
                forum_topic_id, console_name, rating, rating_votes_count, 
                total_player_count, distinct_player_count, distinct_casual_player_count, 
                distinct_hardcore_player_count, released_date, released_date_granularity, 
                achievements_count, unlocked_achievements_count, last_updated_timestamp, console_id
            )
            SELECT 
                id, user_id, game_id, name, url, image_url, guide_url, 
                forum_topic_id, console_name, rating, rating_votes_count, 
                total_player_count, distinct_player_count, distinct_casual_player_count, 
                distinct_hardcore_player_count, released_date, released_date_granularity, 
                achievements_count, unlocked_achievements_count, last_updated_timestamp, 
                NULL as console_id  -- Set console_id to NULL because it didn't exist in the old table
            FROM RetroAchievementsGameRecordEntityTemp
        """
        )

        database.execSQL("DROP TABLE RetroAchievementsGameRecordEntityTemp")

        // Any index on the renamed table was dropped along with it, so the unique index is created
        // here on the new table. If copied rows share a (game_id, user_id) pair, this statement
        // fails.
        database.execSQL("CREATE UNIQUE INDEX index_RetroAchievementsGameRecordEntity_game_id_user_id ON RetroAchievementsGameRecordEntity(game_id, user_id)")

        // IF NOT EXISTS lets this step pass when the table is already present. display_order falls
        // back to -1 and title to an empty string when an insert leaves them out.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS RetroAchievementsUserAwardEntity (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                user_id TEXT NOT NULL,
                award_type TEXT NOT NULL,
                award_data INTEGER NOT NULL,
                award_data_extra INTEGER,   -- nullable
                award_at INTEGER,           -- nullable, convert Date to timestamp
                display_order INTEGER NOT NULL DEFAULT -1,  -- default value set
                title TEXT NOT NULL DEFAULT '',     -- default value set
                console_id INTEGER,        -- nullable
                console_name TEXT,         -- nullable
                flags INTEGER,             -- nullable
                image_url TEXT,            -- nullable
                last_updated_timestamp INTEGER  -- nullable, convert Date to timestamp
            )
        """
        )

        // Allows at most one award row for each combination of user, award type and award data.
        database.execSQL("CREATE UNIQUE INDEX index_RetroAchievementsUserAwardEntity_user_id_award_type_award_data ON RetroAchievementsUserAwardEntity(user_id, award_type, award_data)")

        // Unlike the other tables, this one has no user_id column and no AUTOINCREMENT on id, and
        // this migration creates no index for it.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS RetroAchievementsUserIndependentGameRecordEntity (
                id INTEGER PRIMARY KEY NOT NULL,
                name TEXT,
                url TEXT,
                image_url TEXT,
                forum_topic_id INTEGER,
                console_id INTEGER,
                console_name TEXT,
                achievements_count INTEGER NOT NULL,
                points INTEGER NOT NULL,
                date_modified INTEGER,
                last_updated_timestamp INTEGER
            )
        """
        )
    }
}
