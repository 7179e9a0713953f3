/*
 * Exercises the DAOs of DaijishouDatabase. The tests cover platforms read back, date-windowed item
 * selections, genre pairs, merged disjoint sets, and the migration of a version 1 file. The item
 * helper inserts one row and returns its id. Its defaults are platform 1, never played, added at
 * epoch 0, visible, not a favourite and a play count of 0, so each test names only the fields it
 * checks. Instances are looked up by file name and must be closed by that same name.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaijishouDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Opened when the test object is built, which happens once for each test, and closed in the
     * After method.
     */
    private val db = DaijishouDatabase.getInstance(app, "test.db")
    private val items = db.playableItemDAO()

    @After
    fun close() = DaijishouDatabase.closeInstance("test.db")

    /**
     * Timestamps are epoch milliseconds. played = null stores no last-played date at all.
     */
    private fun item(name: String, platform: Long = 1, played: Long? = null, added: Long = 0, favorite: Boolean = false, visible: Boolean = true, primary: Long? = null, playCount: Int = 0) =
        items.insert(PlayableItemEntity(name = name, attachedPlatformId = platform, lastPlayedTimestamp = played?.let { Date(it) },
            addedDateTimestamp = Date(added), isFavorite = favorite, isVisible = visible, disjointSetPrimaryPlayableItemId = primary, playCount = playCount))

    @Test
    fun platformInsertedIsReadBack() {
        val id = db.platformDAO().insert(PlatformEntity(name = "Nintendo 64", shortname = "n64", playerIdList = mutableListOf(3L)))
        assertEquals(listOf("n64"), db.platformDAO().selectAllStatically().map { it.shortname })
        assertEquals(listOf(3L), db.platformDAO().selectByIdStatically(id).playerIdList)
    }

    /**
     * With since = Date(500), the items are: a played 900, b played 950 but hidden, c never
     * played, and d played 100 on platform 2.
     */
    @Test
    fun recentNewlyAndFavouriteSelectionsHonourDatesVisibilityAndOrder() {
        val a = item("a", played = 900, added = 100, favorite = true)
        val b = item("b", played = 950, added = 800, visible = false)
        val c = item("c", added = 900, favorite = true)
        item("d", platform = 2, played = 100, added = 50)
        val since = Date(500)
        // Recent means played after since, most recent first. That gives b (950) and then a (900);
        // d at 100 is left out.
        assertEquals(listOf(b, a), items.selectRecentStatically(since).map { it.id })
        assertEquals(listOf(a), items.selectRecentByVisibilityStatically(since, 10, true).map { it.id })
        // Newly added on platform 1 after 500 are b (800, hidden) and c (900, visible). a, added
        // at 100, falls outside, so the visibility flag picks c here and b on the next line.
        assertEquals(listOf(c), items.selectNewlyByAttachedPlatformIdAndVisibilityStatically(1, since, 10, true).map { it.id })
        assertEquals(listOf(b), items.selectNewlyByAttachedPlatformIdAndVisibilityStatically(1, since, 10, false).map { it.id })
        assertEquals(listOf(c, a), items.selectFavoriteByVisibilityStatically(10, true).map { it.id })
        // Only a is recent, visible and on platform 1, so the count is 1.
        assertEquals(1L, items.countRecentByAttachedPlatformIdAndVisibilityStatically(1, since, true))
        // With the cap lowered from 10 to 1, only the first of the favourites c, a remains.
        assertEquals(listOf(c), items.selectFavoriteByAttachedPlatformIdAndVisibilityStatically(1, 1, true).map { it.id })
    }

    @Test
    fun genrePairsSelectItemsAndGenresOfAPlatform() {
        val a = item("a", played = 900)
        val b = item("b", played = 950, visible = false)
        val c = item("c", platform = 2)
        val pairs = db.playableItemToGenrePairDAO()
        pairs.insertAll(PlayableItemToGenrePairEntity(playableItemId = a, genreId = "rpg"), PlayableItemToGenrePairEntity(playableItemId = b, genreId = "rpg"),
            PlayableItemToGenrePairEntity(playableItemId = c, genreId = "action"), PlayableItemToGenrePairEntity(playableItemId = a, genreId = "rpg"))
        assertEquals(3, pairs.countAllStatically())
        // Both rpg items were played after 500, b at 950 and a at 900. Hiding b leaves only a on
        // the next line.
        assertEquals(listOf(b, a), items.selectRecentByGenreIdStatically("rpg", Date(500)).map { it.id })
        assertEquals(listOf(a), items.selectRecentByGenreIdAndVisibilityStatically("rpg", Date(500), 10, true).map { it.id })
        assertEquals(listOf(c), items.selectByPlatformIdGenreIdAndVisibilityStatically(2, "action", true).map { it.id })
        // Platform 1 has rpg items only, and a is visible, so "rpg" is listed once.
        assertEquals(listOf("rpg"), pairs.selectGenreIdsByPlatformIdAndVisibilityStatically(1, true))
        assertEquals(listOf("action", "rpg"), pairs.selectAllGenreIdsStatically().sorted())
    }

    @Test
    fun disjointSetMembersMergeIntoOneEntry() {
        val p = item("Game (USA)", playCount = 2, played = 700)
        // p is made the primary of its own set and marked as not a singleton before q joins it.
        items.update(items.selectByIdStatically(p)!!.apply { disjointSetPrimaryPlayableItemId = p; isInSingletonDisjointSet = false })
        val q = item("Game (Japan)", primary = p, playCount = 3, favorite = true, played = 900)
        val r = item("Other", played = 800)
        assertEquals(listOf(p, q), items.selectByDisjointSetPrimaryPlayableItemIdStatically(p).map { it.id })
        val merged = items.selectPlayableItemEntityMergedInfoByDisjointSetPrimaryPlayableItemIdsStatically(p).single()
        assertEquals(listOf(p, q), merged.mergedDisjointSetPrimaryPlayableItemIds)
        // The play counts add up: 2 + 3 = 5. Favourite comes from q, the last played date is the
        // later of 700 and 900, and the name is the primary's.
        assertEquals(5, merged.mergedPlayedCount)
        assertEquals(true, merged.mergedIsFavorite)
        assertEquals(Date(900), merged.mergedLastPlayedTimestamp)
        assertEquals("Game (USA)", merged.mergedName)
        // The set counts once among the favourite, recent or newly added entries.
        assertEquals(2, items.selectFavoriteRecentOrNewlyStatically(Date(500), Date(500), 10).map { it.disjointSetPrimaryPlayableItemId ?: it.id }.toSet().size)
        // Raising the first date to 850 drops r: it was played at 800, is not a favourite, and was
        // added at 0.
        assertEquals(false, items.selectFavoriteRecentOrNewlyStatically(Date(850), Date(500), 10).any { it.id == r })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaijishouDatabaseMigrationTest {
    @Test
    fun version1FileIsMigratedToTheCurrentSchemaKeepingRows() {
        val app = RuntimeEnvironment.getApplication()
        // Builds a version 1 file with raw SQL, so opening it through getInstance below has to
        // migrate it.
        app.openOrCreateDatabase("old.db", 0, null).apply {
            // Tables that a later migration rebuilds only need the column names it copies.
            execSQL("CREATE TABLE PlatformEntity (id INTEGER PRIMARY KEY, name, shortname, description, visible, wallpaper_path, accept_filename_regex, default_player_id, player_id_list, scraper_source_list, box_art_aspect_ratio_id, use_custom_box_art_aspect_ratio, custom_box_art_aspect_ratio, screen_aspect_ratio_id, use_custom_screen_aspect_ratio, custom_screen_aspect_ratio, items_sync_tree_uri_list, extra)")
            execSQL("CREATE TABLE PlayerEntity (id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, description TEXT, am_start_arguments TEXT NOT NULL, accepted_filename_regex TEXT NOT NULL, extra TEXT NOT NULL)")
            execSQL("CREATE TABLE PlayableItemEntity (id INTEGER PRIMARY KEY, name, scraper_keyword_list, uri, sync_tree_uri, is_favorite, searchable, visible, preview_medias_path, md5, attached_platform_id, use_custom_player, custom_player_id, play_count, last_played_timestamp, added_date_timestamp, extra)")
            execSQL("INSERT INTO PlatformEntity VALUES (1, 'Nintendo 64', 'n64', NULL, 1, NULL, '.*', 0, '[]', '[]', 0, 0, NULL, 0, 0, NULL, '[]', '')")
            execSQL("INSERT INTO PlayerEntity VALUES (1, 'Player', NULL, '-a VIEW', '.*', '')")
            execSQL("INSERT INTO PlayableItemEntity VALUES (1, 'Game', '[]', 'file:/g', 'file:/', 0, 1, 1, NULL, 'x', 1, 0, NULL, 3, NULL, 0, '')")
            // Setting version writes the file's user version, so the next open treats it as a
            // version 1 database.
            version = 1
            close()
        }
        val db = DaijishouDatabase.getInstance(app, "old.db")
        assertEquals(3, db.playableItemDAO().selectByIdStatically(1)!!.playCount)
        assertEquals("n64", db.platformDAO().selectByIdStatically(1).shortname)
        // The version 1 player table has no column for this flag, so its true value comes from the
        // migration.
        assertEquals(true, db.playerDAO().selectAllStatically().single().killPackageProcessesWarning)
        DaijishouDatabase.closeInstance("old.db")
    }
}
