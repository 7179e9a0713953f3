/*
 * Checks RetroAchievementsDatabase through its DAOs in two ways. The first covers lookups by key
 * on a fresh file. The second opens a file laid out as schema version 1, which getInstance is
 * expected to migrate without losing rows. Each test gets the instance by file name and closes it
 * by that same name at the end.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetroAchievementsDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun rankingsAndCachedGameIdsAreFoundByTheirKeys() {
        // Instances are looked up by file name, so this file is separate from the one the
        // migration test uses.
        val db = RetroAchievementsDatabase.getInstance(app, "ra.db")
        val rankings = db.retroAchievementsUserRankingDAO()
        // The third ranking repeats the first one's user, perspective and granularity. The
        // expected [9] below shows the later insert replacing the earlier row.
        rankings.insertAll(RetroAchievementsUserRankingEntity(userId = "a", whosePerspective = "me", granularity = 1, earnedPoints = 5),
            RetroAchievementsUserRankingEntity(userId = "b", whosePerspective = "me", granularity = 2),
            RetroAchievementsUserRankingEntity(userId = "a", whosePerspective = "me", granularity = 1, earnedPoints = 9))
        // Only granularity-1 rows for perspective "me" are returned, so user "b"'s row is
        // excluded.
        assertEquals(listOf(9), rankings.selectByPerspectiveAndGranularityStatically("me", 1).map { it.earnedPoints })
        val cache = db.retroAchievementsCachedPlayableItemIdToGameIdSurjectionDAO()
        // Two items share game 42, so a lookup by game returns both.
        cache.insertAll(RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(playableItemId = 7, gameId = 42),
            RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity(playableItemId = 8, gameId = 42))
        assertEquals(42L, cache.selectByPlayableItemIdStatically(7).gameId)
        // The items are expected in the order 7 then 8.
        assertEquals(listOf(7L, 8L), cache.selectByGameIdStatically(42).map { it.playableItemId })
        RetroAchievementsDatabase.closeInstance("ra.db")
    }

    @Test
    fun version1FileIsMigratedToTheCurrentSchema() {
        // Builds the version-1 tables with raw SQL on a plain SQLite file, before getInstance ever
        // opens it.
        app.openOrCreateDatabase("old-ra.db", 0, null).apply {
            execSQL("CREATE TABLE RetroAchievementsUserProfileEntity (id TEXT NOT NULL, url TEXT, image_url TEXT, softcore_points INTEGER NOT NULL, hardcore_points INTEGER NOT NULL, average_completion_percentage REAL NOT NULL, recent_played_game_ids TEXT NOT NULL, completion_progress_game_ids TEXT NOT NULL, last_updated_timestamp INTEGER, PRIMARY KEY(id))")
            execSQL("CREATE TABLE RetroAchievementsUserRankingEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, user_id TEXT NOT NULL, whose_perspective TEXT NOT NULL, granularity INTEGER NOT NULL, url TEXT, image_url TEXT, earned_points INTEGER NOT NULL)")
            execSQL("CREATE UNIQUE INDEX index_RetroAchievementsUserRankingEntity_user_id_whose_perspective_granularity ON RetroAchievementsUserRankingEntity (user_id, whose_perspective, granularity)")
            execSQL("CREATE TABLE RetroAchievementsAchievementRecordEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, game_record_id INTEGER NOT NULL, achievement_id INTEGER NOT NULL, game_id INTEGER, user_id TEXT, ordering_index INTEGER NOT NULL, name TEXT NOT NULL, description TEXT, url TEXT, image_url TEXT, unlock_rate REAL NOT NULL, points INTEGER NOT NULL, is_hardcore_unlocked INTEGER NOT NULL, is_unlocked INTEGER NOT NULL, unlocked_timestamp INTEGER)")
            execSQL("CREATE UNIQUE INDEX index_RetroAchievementsAchievementRecordEntity_achievement_id_user_id ON RetroAchievementsAchievementRecordEntity (achievement_id, user_id)")
            execSQL("CREATE TABLE RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, playable_item_id INTEGER NOT NULL, game_id INTEGER NOT NULL, last_updated_timestamp INTEGER)")
            execSQL("CREATE UNIQUE INDEX index_RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity_playable_item_id ON RetroAchievementsCachedPlayableItemIdToGameIdSurjectionEntity (playable_item_id)")
            // This table declares no types for its columns other than id, so the migration is
            // tested against untyped columns too.
            execSQL("CREATE TABLE RetroAchievementsGameRecordEntity (id INTEGER PRIMARY KEY, user_id, game_id, name, url, image_url, console_name, rating, rating_votes_count, achievements_count, unlocked_achievements_count, last_updated_timestamp)")
            // One profile row with hardcore points 2, and one game record for user "me" with 4
            // unlocked achievements, are the data the migration must keep.
            execSQL("INSERT INTO RetroAchievementsUserProfileEntity VALUES ('me', NULL, NULL, 1, 2, 0.5, '[]', '[]', NULL)")
            execSQL("INSERT INTO RetroAchievementsGameRecordEntity VALUES (1, 'me', 42, 'Game', NULL, NULL, 'N64', NULL, 0, 10, 4, NULL)")
            // Setting version writes the file's schema version. Closing the file releases it so
            // getInstance can open and migrate it.
            version = 1
            close()
        }
        val db = RetroAchievementsDatabase.getInstance(app, "old-ra.db")
        // Both seeded rows must be readable through the current DAOs after the migration.
        assertEquals(2, db.retroAchievementsUserProfileDAO().selectByIdStatically("me")!!.hardcorePoints)
        assertEquals(listOf(4), db.retroAchievementsGameRecordDAO().selectByUserIdStatically("me").map { it.unlockedAchievementsCount })
        RetroAchievementsDatabase.closeInstance("old-ra.db")
    }
}
