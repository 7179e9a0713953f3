package com.beltazo.daijishou.view_models

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.connectToWifi
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.google_drive.GoogleDrive
import com.beltazo.stubs.GoogleDriveServer
import com.beltazo.stubs.GoogleSignInStandIn
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class GoogleDriveBackupTest {
    /**
     * The application is the one Robolectric creates for each test; the getters below read its
     * drive and repository on every access instead of keeping the first instances.
     */
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val googleDrive get() = application.googleDrive
    private val library get() = application.daijishouLibraryRepository
    private lateinit var server: GoogleDriveServer
    private lateinit var model: DaijishouSynchronizationModel

    @Before
    fun setUp() {
        // Each test starts its own server, and tearDown stops it.
        server = GoogleDriveServer().start()
        // Using commit rather than apply stores the root URL and the automatic platform update
        // switch synchronously, before the model or the drive reads them.
        application.defaultSharedPreferences.edit()
            .putString(GoogleDrive.ROOT_URL_PREFERENCE_STRING, server.rootUrl)
            .putBoolean(BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.key, false)
            .commit()
        connectToWifi(application)
        model = DaijishouSynchronizationModel(application)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to 30 000 ms. Each pass runs whatever is queued on the main looper, so posted
     * LiveData values and callbacks arrive, then sleeps 5 ms so background threads can make
     * progress. On timeout, check throws IllegalStateException with the message timed out.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs a suspend call on the IO dispatcher while this thread keeps pumping the main looper,
     * because the call may need main-thread work to finish. Once the call is complete, await
     * returns its value or rethrows its exception without blocking.
     */
    private fun <T> offMainThread(block: suspend () -> T): T {
        val deferred = CoroutineScope(Dispatchers.IO).async { block() }
        waitUntil { deferred.isCompleted }
        return runBlocking { deferred.await() }
    }

    // A platform always has its default player, which a restore maps to the player's new id.
    private fun addPlatform(name: String) =
        library.addPlatform(PlatformEntity(name = name, defaultPlayerId = library.addPlayer(PlayerEntity(name = "Emulator"))))

    /**
     * Returns a set, so duplicate file names collapse and order does not matter.
     */
    private fun names() = server.listFiles().map { it.name }.toSet()

    // Signs in as the user would: the account button's request opens the picker, which answers.
    private fun signIn(): AppCompatActivity {
        // The drive is bound to the activity after create and before start and resume; the request
        // made afterwards is captured as the activity's next intent started for a result.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        googleDrive.bindActivity(activity)
        controller.start().resume()
        offMainThread { googleDrive.requestSignIn() }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            GoogleSignInStandIn.signIn(application, "player@example.com", GoogleDrive.signInOptions))
        waitUntil { googleDrive.hasSignedIn }
        return activity
    }

    private fun backUp() {
        // Returns once the cycle started by the backup reports IS_NOT_SYNCING.
        model.scheduleBackup()
        waitUntil { model.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }
    }

    @Test
    fun signInChecksTheDriveThenSignOutForgetsTheAccount() {
        signIn()
        assertEquals("player@example.com", googleDrive.googleSignInAccountLiveData.value!!.email)
        // Sign-in writes a test file to the drive, and that file carries the install's UUID.
        val test = server.listFiles().single { it.name == "upload_test.txt" }
        assertTrue(test.content.decodeToString().contains(application.daijishouUUID))

        runBlocking { googleDrive.requestSignOut() }
        assertTrue(!googleDrive.hasSignedIn)
        assertEquals(null, googleDrive.googleSignInAccountLiveData.value)
    }

    @Test
    fun backupsRotateTheIndexAndRestoreBringsTheLibraryBack() {
        signIn()
        addPlatform("Console")
        val uuid = application.daijishouUUID
        backUp()
        val first = offMainThread { model.getIndicesOfListOfBackupDataFromGoogleDrive() }.single()
        // The index is named after the install's UUID, and each data file starts with the index's
        // signature.
        assertEquals("$uuid.backup_index", first.filename)
        assertTrue(names().contains("${first.signature}-daijishou.library-daijishouDatabaseFile.backup"))
        assertTrue(application.defaultSharedPreferences.getLong("last_backup_timestamp", 0L) > 0L)

        // After three backups, only the current index and one named -older are left, and the first
        // backup's files have been removed.
        backUp()
        backUp()
        val indices = offMainThread { model.getIndicesOfListOfBackupDataFromGoogleDrive() }
        assertEquals(setOf("$uuid.backup_index", "$uuid-older.backup_index"), indices.map { it.filename }.toSet())
        assertTrue(names().none { it.startsWith(first.signature) })

        addPlatform("Added later")
        // The platform added after the backups must disappear once the library is restored from
        // the newest index.
        model.restoreFromIndexOfListOfBackupDataFromGoogleDrive(indices.single { it.filename == "$uuid.backup_index" }, 0)
        waitUntil { model.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }
        assertEquals(listOf("Console"), library.getAllPlatformsStatically().map { it.name })
    }

    @Test
    fun syncCycleBacksUpByItselfOnlyWhenAutomaticBackupIsOnAndDue() {
        signIn()
        val preferences = application.defaultSharedPreferences
        preferences.edit().putBoolean(BooleanPreference.AUTOMATICALLY_BACKUP_TO_GOOGLE_DRIVE.key, true)
            .putLong("last_backup_timestamp", System.currentTimeMillis() - 60_000).commit()
        model.startSyncingIfNot()
        waitUntil { model.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }
        assertTrue(names().none { it.endsWith(".backup_index") })

        preferences.edit().putLong("last_backup_timestamp", System.currentTimeMillis() - 16 * 60_000).commit()
        model.startSyncingIfNot()
        waitUntil { model.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }
        assertTrue(names().contains("${application.daijishouUUID}.backup_index"))
    }

    @Test
    fun restoreFromAnIndexMissingADataFileLeavesTheLiveDataAsItWas() {
        signIn()
        addPlatform("Console")
        backUp()
        val index = offMainThread { model.getIndicesOfListOfBackupDataFromGoogleDrive() }.single()
        // Deleting the database file leaves the index pointing at a file that no longer exists, so
        // the restore has to fail.
        server.deleteFile(server.listFiles().first { it.name == "${index.signature}-daijishou.library-daijishouDatabaseFile.backup" }.id)
        addPlatform("Added later")
        application.defaultSharedPreferences.edit().putString("theme_id", "red").commit()

        model.restoreFromIndexOfListOfBackupDataFromGoogleDrive(index, 0)
        waitUntil { model.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }

        // Both the library and the preferences keep the changes made after the backup.
        assertEquals(setOf("Console", "Added later"), library.getAllPlatformsStatically().map { it.name }.toSet())
        assertEquals("red", application.defaultSharedPreferences.getString("theme_id", null))
    }

    @Test
    fun deleteAllEmptiesTheAppDataFolder() {
        signIn()
        backUp()
        // The sign-in test file, the index and the database file give more than two entries.
        assertTrue(server.listFiles().size > 2)
        offMainThread { googleDrive.deleteAllFiles() }
        assertEquals(emptyList<String>(), server.listFiles().map { it.name })
    }
}
