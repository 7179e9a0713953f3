/*
 * Drives the backup-and-restore settings screen against a stub Google Drive server from start to
 * finish: sign-in, backup, restore under two policies, deleting one backup and deleting all of
 * them. A preference redirects Drive's root URL to the stub and turns off automatic platform
 * updates before the activity is built. Each step waits on one of two things: the files the server
 * lists, or the synchronization model returning to IS_NOT_SYNCING. The helpers defined inside the
 * test share the single screen fragment, and each one idles or polls before it reads dialogs,
 * because those dialogs appear through fragment transactions.
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.waitUntil
import android.app.Activity
import android.app.AlertDialog
import android.widget.ListView
import androidx.preference.Preference
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.connectToWifi
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.openSettingsScreen
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.google_drive.GoogleDrive
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import com.beltazo.stubs.GoogleDriveServer
import com.beltazo.stubs.GoogleSignInStandIn
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class BackupAndRestoreSettingsNavFragmentTest {
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val library get() = application.daijishouLibraryRepository
    private val server = GoogleDriveServer().start()

    @After
    fun stopServer() = server.stop()

    /**
     * Each call adds a new player named "Emulator" and makes it the platform's default, so every
     * platform has a player of its own.
     */
    private fun addPlatform(name: String) =
        library.addPlatform(PlatformEntity(name = name, defaultPlayerId = library.addPlayer(PlayerEntity(name = "Emulator"))))

    @Test
    fun theScreenSignsInBacksUpRestoresWithTheChosenPolicyAndDeletes() {
        // commit() writes synchronously, so both values are in place before MainActivity is built
        // and the screen reads them.
        application.defaultSharedPreferences.edit().putString(GoogleDrive.ROOT_URL_PREFERENCE_STRING, server.rootUrl)
            .putBoolean(BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.key, false).commit()
        connectToWifi(application)
        forgetEarlierViewModelFactory()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = openSettingsScreen(activity, BackupAndRestoreSettingsNavFragment::class.java)
        // The !! makes a missing preference key fail the test at once instead of clicking nothing.
        fun click(key: String) = screen.findPreference<Preference>(key)!!.performClick()
        fun acknowledge() {
            // Idling first lets the pending dialog transaction run; the last
            // AcknowledgementDialogFragment is the one added most recently.
            StartApp.idleMainLooper()
            (screen.parentFragmentManager.fragments.filterIsInstance<AcknowledgementDialogFragment>().last().requireDialog() as AlertDialog)
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        fun shownList(): ListView {
            // When a second list dialog opens while the first is still in the fragment manager,
            // choosing the last one that is showing returns the newer list.
            waitUntil { screen.parentFragmentManager.fragments.any { it is ListSelectDialogFragment && it.dialog?.isShowing == true } }
            return screen.parentFragmentManager.fragments.filterIsInstance<ListSelectDialogFragment>().last { it.dialog?.isShowing == true }
                .requireDialog().findViewById(R.id.fragment_select_list_dialog_list_view)
        }
        val idle = { screen.daijishouSynchronizationModel.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }
        // The backup writes a file with this name, so its presence on the server shows that a
        // backup exists.
        val index = "${application.daijishouUUID}.backup_index"

        // Signing in from the account button enables the backup buttons
        assertFalse(screen.findPreference<Preference>("backup_to_google_drive_button")!!.isEnabled)
        // Both buttons start out disabled because no account is signed in yet.
        assertFalse(screen.findPreference<Preference>("delete_all_google_drive_button")!!.isEnabled)
        click("google_drive_account_button")
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            GoogleSignInStandIn.signIn(application, "player@example.com", GoogleDrive.signInOptions))
        waitUntil { screen.findPreference<Preference>("backup_to_google_drive_button")!!.isEnabled }

        addPlatform("Console")
        click("backup_to_google_drive_button")
        // Waiting only for the index file is not enough, since synchronization may still be
        // running after the file appears.
        waitUntil { server.listFiles().any { it.name == index } && idle() }
        // This platform exists only after the backup, so the two restore policies give different
        // libraries.
        addPlatform("Added later")

        // Restore: the backup, then the policy; preserve leaves the library, reset brings it back
        click("restore_from_google_drive_button")
        // Picks the first backup in the list; the policy list then opens.
        shownList().performItemClick(null, 0, 0)
        // The policy list is kept because it is clicked again for the second restore.
        val policies = shownList()
        // Position 2 keeps the current library, so both platform names remain afterwards.
        policies.performItemClick(null, 2, 2)
        waitUntil(idle)
        assertEquals(setOf("Console", "Added later"), library.getAllPlatformsStatically().map { it.name }.toSet())
        // Position 0 resets the library to the backup, so the platform added after the backup
        // disappears and only "Console" is left.
        policies.performItemClick(null, 0, 0)
        waitUntil { idle() && library.getAllPlatformsStatically().size == 1 }
        assertEquals("Console", library.getAllPlatformsStatically().single().name)

        // A long press deletes that backup; delete all empties the folder
        click("restore_from_google_drive_button")
        // The long-click listener is called directly on the first backup, which asks for
        // confirmation.
        shownList().let { it.onItemLongClickListener.onItemLongClick(it, null, 0, 0) }
        acknowledge()
        waitUntil { server.listFiles().none { it.name == index } }
        // A fresh backup makes sure the folder is not empty before delete-all runs.
        click("backup_to_google_drive_button")
        waitUntil { server.listFiles().any { it.name == index } && idle() }
        click("delete_all_google_drive_button")
        acknowledge()
        waitUntil { server.listFiles().isEmpty() }
    }
}
