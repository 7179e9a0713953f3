/*
 * Exercises backup and restore through application.backupAndRestore: the BackupData byte format,
 * the search for migration chains, and a full backup followed by a restore under the reset and
 * override policies. The restore tests fill preferences, a wallpaper file, library rows and an RSS
 * widget, back everything up, change it, then restore and compare what comes back. Every backup
 * and restore runs on an IO coroutine while the test thread keeps idling the main looper, since
 * the restore posts work to the main thread and would otherwise never finish.
 */
package com.beltazo.daijishou.backup_and_restore

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.backup_and_restore.BackupAndRestoreModule.Companion.BackupContentMigration
import com.beltazo.daijishou.daijishou_library_db.EventEntity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceEntity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupAndRestoreTest {
    /**
     * The getters below look up the application's current preferences and repositories at each use
     * instead of keeping copies.
     */
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val preferences get() = application.defaultSharedPreferences
    private val library get() = application.daijishouLibraryRepository
    private val widgets get() = application.daijishouWidgetRepository
    /**
     * The misc restore is checked against this file's bytes.
     */
    private val wallpaper get() = File(application.filesDir, "wallpaper.png")

    // Restores post to the main thread, so they run on another one while this one idles its looper.
    private fun <T> offMainThread(block: suspend () -> T): T {
        // Dispatchers.IO keeps the block off the test thread, which stays free to idle the looper.
        val deferred = CoroutineScope(Dispatchers.IO).async { block() }
        // After 30 s, check throws an IllegalStateException instead of letting the loop wait
        // forever.
        val deadline = System.currentTimeMillis() + 30_000
        while (!deferred.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Runs every task posted to the main looper so far, such as the restore's main-thread
            // steps.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A final idle runs anything posted just before the block completed.
        shadowOf(Looper.getMainLooper()).idle()
        // await rethrows the block's exception, which is how assertThrows below sees a failed
        // restore.
        return runBlocking { deferred.await() }
    }

    /**
     * Encodes a 4×4 PNG of one colour; the byte comparisons rely on the same colour always giving
     * the same bytes.
     */
    private fun pngOf(color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Links one player, platform, playable item and event through their returned ids, so a restore
     * must rebuild those links.
     */
    private fun fillLiveData() {
        preferences.edit().putString("theme_id", "green").putInt("grid_columns", 5).putStringSet("paths", setOf("a", "b")).commit()
        wallpaper.writeBytes(pngOf(Color.RED))
        val playerId = library.addPlayer(PlayerEntity(name = "Emulator"))
        val platformId = library.addPlatform(PlatformEntity(name = "Console", defaultPlayerId = playerId, playerIdList = mutableListOf(playerId)))
        val itemId = library.addPlayableItem(PlayableItemEntity(name = "Game", attachedPlatformId = platformId, customPlayerId = playerId))
        library.addEvent(EventEntity(playableItemId = itemId, platformId = platformId, playerId = playerId))
        // The call returns a list of new ids, and [0] is the one just added.
        val rssId = widgets.addRSSWidgetInstances(RSSWidgetInstanceEntity(url = "http://127.0.0.1/feed.rss"))[0]
        // The widget instance refers to the RSS instance by that id.
        widgets.addWidgetInstances(WidgetInstanceEntity(widgetId = WidgetId.RSS.id, widgetInstanceId = rssId))
    }

    /**
     * Changes each kind of data, so the restore tests can tell which ones a policy puts back.
     */
    private fun changeLiveData() {
        preferences.edit().putString("theme_id", "red").putBoolean("added_later", true).commit()
        wallpaper.writeBytes(pngOf(Color.BLUE))
        library.addPlatform(PlatformEntity(name = "Added later"))
        widgets.addRSSWidgetInstances(RSSWidgetInstanceEntity(url = "http://127.0.0.1/later.rss"))
    }

    @Test
    fun backupDataRoundTripsAndMigrationChainsLeadFromTheBackupVersion() {
        // Non-ASCII text, a negative int, a large long and bytes of -1 and 127 test the edges of
        // the encoding.
        val data = BackupData("daijishou.mödule", 3, -7, 1_700_000_000_123L, "käy", byteArrayOf(0, 1, -1, 127))
        val read = BackupData.fromByteArray(data.toByteArray())
        assertEquals(listOf<Any>(data.moduleId, 3, -7, 1_700_000_000_123L, "käy"),
            listOf<Any>(read.moduleId, read.moduleVersion, read.moduleRandomInt, read.contentHashMapTimestamp, read.contentHashMapKey))
        assertArrayEquals(data.content, read.content)

        // An identity migration; only its fromVersion and toVersion matter to the chain search.
        fun migration(from: Int, to: Int) = object : BackupContentMigration(from, to) {
            override fun migrate(contentHashMap: HashMap<String, ByteArray>) = contentHashMap
        }
        // From 1 to 4 there are two routes, 1>2>4 and 1>2>3>4; 5>6 cannot be reached from 1.
        val migrations = listOf(migration(1, 2), migration(2, 3), migration(3, 4), migration(2, 4), migration(5, 6))
        val chains = application.backupAndRestore.acquireMigrationChainsFromBackupContentListMigrations(1, 4, migrations)
            .map { chain -> chain.joinToString { "${it.fromVersion}>${it.toVersion}" } }
        assertEquals(setOf("1>2, 2>4", "1>2, 2>3, 3>4"), chains.toSet())
        // No migration leaves version 4, so there is no chain from 4 to 6 and the result is empty.
        assertTrue(application.backupAndRestore.acquireMigrationChainsFromBackupContentListMigrations(4, 6, migrations).isEmpty())
    }

    @Test
    fun resetPolicyRestoresEveryModuleIntoTheLiveData() {
        fillLiveData()
        val backup = offMainThread { application.backupAndRestore.backupToListOfBackupData() }
        // The backup holds exactly these four modules.
        assertEquals(setOf("daijishou.settings", "daijishou.misc", "daijishou.library", "daijishou.widgets"), backup.map { it.moduleId }.toSet())
        changeLiveData()

        offMainThread { application.backupAndRestore.restoreFromListOfBackupData(backup, BackupAndRestore.RESET_RESTORE_POLICY) }

        assertEquals("green", preferences.getString("theme_id", null))
        assertEquals(setOf("a", "b"), preferences.getStringSet("paths", null))
        // The key added after the backup is gone, so the reset replaces settings rather than
        // merging them.
        assertTrue(!preferences.contains("added_later"))
        assertArrayEquals(pngOf(Color.RED), wallpaper.readBytes())
        // After the wallpaper is restored, a non-zero colour theme must be stored.
        assertNotEquals(0, preferences.getInt(IntPreference.WALLPAPER_COLOR_THEME.key, 0))

        // single also proves that the platform added later was removed.
        val platform = library.getAllPlatformsStatically().single()
        assertEquals("Console", platform.name)
        val player = library.getAllPlayersStatically().single()
        // The ids are read back after the restore, so the links are checked whatever ids the rows
        // were given.
        assertEquals(listOf(player.id), platform.playerIdList)
        val item = library.getPlayableItemByIdStatically(library.getAllPlayableItemIdsStatically().single())!!
        assertEquals(listOf("Game", platform.id, player.id), listOf(item.name, item.attachedPlatformId, item.customPlayerId))
        assertEquals(1, library.getAllEventIdsStatically().size)

        val rss = widgets.getAllRSSWidgetInstancesStatically().single()
        assertEquals("http://127.0.0.1/feed.rss", rss.url)
        assertTrue(widgets.getAllWidgetInstancesStatically().any { it.widgetId == WidgetId.RSS.id && it.widgetInstanceId == rss.id })
    }

    @Test
    fun backupSkipsAMissingWallpaperAndARestoreThatCannotFinishSaysSo() {
        fillLiveData()
        // Points the platform's wallpaper at a file that does not exist; the backup must still
        // succeed and include the library.
        library.updatePlatform(library.getAllPlatformsStatically().single().apply { wallpaperPath = File(application.filesDir, "gone.png").path })
        val backup = offMainThread { application.backupAndRestore.backupToListOfBackupData() }
        assertTrue(backup.any { it.moduleId == "daijishou.library" })

        // The widgets alone can't be restored: their items' new ids come from the library's restore.
        val widgetsOnly = backup.filter { it.moduleId == "daijishou.widgets" }
        // The failure surfaces through offMainThread's await, so any exception type is accepted.
        assertThrows(Exception::class.java) {
            offMainThread { application.backupAndRestore.restoreFromListOfBackupData(widgetsOnly, BackupAndRestore.RESET_RESTORE_POLICY) }
        }
    }

    @Test
    fun overridePolicyRestoresSettingsAndMiscOnly() {
        fillLiveData()
        val backup = offMainThread { application.backupAndRestore.backupToListOfBackupData() }
        changeLiveData()
        // Read after the change, so both the original and the later feed are expected to survive
        // the restore.
        val rssUrls = widgets.getAllRSSWidgetInstancesStatically().map { it.url }

        // Under the override policy only settings and misc are written back.
        offMainThread { application.backupAndRestore.restoreFromListOfBackupData(backup, BackupAndRestore.OVERRIDE_RESTORE_POLICY) }

        assertEquals("green", preferences.getString("theme_id", null))
        assertArrayEquals(pngOf(Color.RED), wallpaper.readBytes())
        // The library keeps both platforms, so it is neither reset nor restored.
        assertEquals(setOf("Console", "Added later"), library.getAllPlatformsStatically().map { it.name }.toSet())
        assertEquals(rssUrls, widgets.getAllRSSWidgetInstancesStatically().map { it.url })
    }
}
