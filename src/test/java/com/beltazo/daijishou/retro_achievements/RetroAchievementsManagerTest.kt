/*
 * Exercises the RetroAchievements manager through the app's UI against a local
 * RetroAchievementsServer. It covers signing in and out from the settings account dialog, mapping
 * library items to games, the game dialog's refresh, item association and key handling, and a
 * debug console command. setUp points the manager's base-URL preference at the server before
 * MainActivity is built, so the activity starts against it. Much of the work finishes
 * asynchronously, so assertions wait with waitUntil for LiveData or database state instead of
 * reading it right after a click. The server is stopped after each test.
 */
package com.beltazo.daijishou.retro_achievements

import com.beltazo.daijishou.waitUntil
import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.connectToWifi
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.openSettingsScreen
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import com.beltazo.daijishou.dialog_fragments.EditRetroAchievementsAccountDialogFragment
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.dialog_fragments.RetroAchievementsGameDialogFragment
import com.beltazo.daijishou.settings_nav_fragments.RetroAchievementsSettingsNavFragment
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel
import com.beltazo.stubs.RetroAchievementsServer
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class RetroAchievementsManagerTest {
    /**
     * The cast fails unless the running application is DaijishouApplication. The manager and both
     * repositories are taken from it, not built here.
     */
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val manager = application.retroAchievementsManager
    private val records = application.retroAchievementsRepository
    private val library = application.daijishouLibraryRepository
    /**
     * The server is started as soon as the test instance is built, so its baseUrl exists before
     * setUp stores it.
     */
    private val server = RetroAchievementsServer().start()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        forgetEarlierViewModelFactory()
        connectToWifi(application)
        // The base URL is committed before the activity is built, so the manager's requests go to
        // the local server from the start.
        manager.retroAchievementsSharedPreferences.edit()
            .putString(RetroAchievementsManager.BASE_URL_PREFERENCE_STRING, server.baseUrl).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets work the activity posted during setup finish before a test
        // begins.
        StartApp.idleMainLooper()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * single() throws unless exactly one fragment of type T is in the activity's fragment manager.
     */
    private inline fun <reified T> shown(): T = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Settings, RetroAchievements, account: types the pair, saves it, and goes Back to the settings list. */
    private fun logIn(webApiKey: String, username: String = server.username) {
        val settings = openSettingsScreen(activity, RetroAchievementsSettingsNavFragment::class.java)
        settings.findPreference<Preference>("retro_achievements_account")!!.performClick()
        StartApp.idleMainLooper()
        // The account dialog is a child of the settings screen's fragment manager, not the
        // activity's.
        val dialog = settings.childFragmentManager.fragments.filterIsInstance<EditRetroAchievementsAccountDialogFragment>().single().requireDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.username_edit_text).setText(username)
        dialog.findViewById<EditText>(R.id.web_api_key_edit_text).setText(webApiKey)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Going back returns to the settings list, so the next logIn can open the account dialog
        // again. Passing empty strings signs the account out.
        activity.onBackPressedCallback()
        StartApp.idleMainLooper()
    }

    // The library picker lists favourite items
    private fun item(name: String, platform: PlatformEntity, vararg keywords: String) = PlayableItemEntity(
        name = name, attachedPlatformId = library.addPlatform(platform), scraperKeywordList = keywords.toMutableList(), isFavorite = true
    ).let { it.copy(id = library.addPlayableItem(it)) }

    /**
     * Returns null while no game id is cached for the item.
     */
    private fun cachedGameIdOf(item: PlayableItemEntity) =
        records.getRetroAchievementsCachedPlayableItemIdToGameIdSurjectionByPlayableItemIdStatically(item.id)

    @Test
    fun aWrongKeyIsRefusedAndTheRightOneThenSignsInAgainAfterEachSignOut() {
        // A wrong key is expected to show the refusal toast and leave the username LiveData null.
        logIn("wrong0key")
        waitUntil { ShadowToast.showedToast("RetroAchievements 账号密码错误或失效") }
        assertNull(manager.myUsernameLiveData.value)
        // Three full cycles check that signing out leaves the manager able to sign in again. After
        // each sign-in, the console map's keys must match the server's consoles.
        repeat(3) {
            logIn(server.webApiKey)
            waitUntil { manager.myUsernameLiveData.value == server.username }
            assertEquals(server.consoles.map { it.id }.toSet(), manager.consoles.keys)
            logIn("", "")
            waitUntil { manager.myUsernameLiveData.value == null }
        }
    }

    @Test
    fun anItemMapsToItsGameWhoseDialogRefreshesTheRecordAndAssociatesAnotherItem() {
        logIn(server.webApiKey)
        waitUntil { manager.myUsernameLiveData.value == server.username }
        // The platform names console 1, so its game list is fetched for the items placed on it.
        val genesis = PlatformEntity(name = "Genesis", retroAchievementsConsoleIdList = mutableListOf(1L))
        val sonic = item("Sonic The Hedgehog (USA, Europe)", genesis, "Sonic The Hedgehog")
        val unknown = item("Kid Chameleon (USA)", genesis, "Kid Chameleon")
        // This item sits on a platform with no console ids and has no keywords, so only an
        // explicit association can map it.
        val prototype = item("Sonic the Hedgehog (Prototype)", PlatformEntity(name = "Homebrew"))
        // The new platform's console has its game list fetched first (a mapping meanwhile finds
        // the fetch running and searches an empty list)
        waitUntil { records.getFirstRetroAchievementsUserIndependentGameRecordByConsoleIdStatically(1) != null }

        // The detail dialog maps the item to its game and shows the player's progress
        PlayableItemDetailDialogFragment.newInstance(sonic).show(activity.supportFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
        StartApp.idleMainLooper()
        val line = shown<PlayableItemDetailDialogFragment>().retroAchievementsTextView
        // The text is read from the dialog's retroAchievementsTextView once the server's progress
        // for game 1 has arrived.
        waitUntil { line.text.contains("2/3 achievements") }
        assertEquals(1L, cachedGameIdOf(sonic)!!.gameId)
        // runBlocking calls the suspend refresh directly. An item with no matching game is still
        // cached, with game id -1.
        runBlocking { manager.refreshPlayableItemIdToRetroAchievementsGameIdSurjectionByPlayableItemEntity(unknown) }
        assertEquals(-1L, cachedGameIdOf(unknown)!!.gameId)

        // Its game dialog refreshes the record from the server
        line.performClick()
        StartApp.idleMainLooper()
        val game = shown<RetroAchievementsGameDialogFragment>()
        // Replaces game 0 on the server with a copy whose achievements all carry an unlock time,
        // so a refresh must report 3 unlocked.
        val sonicGame = server.games[0]
        server.games[0] = RetroAchievementsServer.Game(1, sonicGame.title, sonicGame.console, sonicGame.released,
            sonicGame.achievements.map { RetroAchievementsServer.Achievement(it.id, it.title, it.points, "2024-03-02 10:00:00") })
        game.requireView().findViewById<View>(R.id.fragment_retro_achievements_game_refresh_button).performClick()
        // Waits for the stored record, because the refresh button only starts the work.
        waitUntil { records.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(server.username, 1)?.unlockedAchievementsCount == 3 }

        // ... and associates another library item with the game for good
        game.requireView().findViewById<View>(R.id.fragment_retro_achievements_game_associate_item_button).performClick()
        (shadowOf(application).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        // Picking entry 0 of the latest popup list opens the library picker dialog.
        StartApp.idleMainLooper()
        val picker = shown<ChoosePlayableItemFromLibraryDialogFragment>().requireView()
            .findViewById<RecyclerView>(R.id.fragment_playable_item_collection_dialog_recycler_view)
        waitUntil { picker.adapter!!.itemCount > 0 }
        // single() throws unless the prototype item appears at exactly one position in the picker.
        val position = (0 until picker.adapter!!.itemCount).single { picker.adapter!!.getItemId(it) == prototype.id }
        picker.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The second click uses safe calls, so it passes quietly if the first click already
        // removed the view holder.
        picker.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
        // The association is stored as permanent and points the prototype item at game 1.
        waitUntil { cachedGameIdOf(prototype)?.isPermanent == true }
        assertEquals(1L, cachedGameIdOf(prototype)!!.gameId)

        // The dialog hands keys on: a set hotkey toggles the view; back first only focuses the
        // refresh chip, then closes the dialog and reopens the item's details
        application.defaultSharedPreferences.edit().putInt(IntPreference.FIRST_ADDITIONAL_HOTKEY.key, KeyEvent.KEYCODE_BUTTON_Y).commit()
        // Each press sends a key down and then a key up, idling the main looper for 100 after each
        // event so the dialog's handlers run.
        fun press(keyCode: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            game.requireDialog().dispatchKeyEvent(KeyEvent(it, keyCode))
            StartApp.idleMainLooper(100)
        }
        press(KeyEvent.KEYCODE_BUTTON_Y)
        // The Y hotkey toggled the view mode preference from 0 to 1.
        assertEquals(1, application.defaultSharedPreferences.getInt("retro_achievements_game_view_mode", 0))
        // Focus starts on the toggle button, so the first Back press is expected to move focus to
        // the refresh chip instead of closing.
        game.requireView().findViewById<View>(R.id.fragment_retro_achievements_game_toggle_view_button).requestFocus()
        press(KeyEvent.KEYCODE_BACK)
        assertTrue(game.isAdded && game.requireView().findViewById<View>(R.id.fragment_retro_achievements_game_refresh_button).isFocused)
        press(KeyEvent.KEYCODE_BACK)
        assertFalse(game.isAdded)
        // After the second Back press, exactly one detail dialog is shown again, and it is for the
        // Sonic item.
        assertEquals(sonic.id, shown<PlayableItemDetailDialogFragment>().playableItemEntity.id)
    }

    @Test
    fun showGameCommandPrintsTheRefreshedRecord() {
        logIn(server.webApiKey)
        waitUntil { manager.myUsernameLiveData.value == server.username }
        // The console command below is run with debug mode turned on.
        application.defaultSharedPreferences.edit().putBoolean(BooleanPreference.USE_DEBUG_MODE.key, true).commit()
        val console = ViewModelProvider(activity)[DaijishouConsoleViewModel::class.java]
        // The command runs in the activity's lifecycle scope. waitUntil polls for completion, so
        // the runBlocking await that follows returns immediately.
        val result = activity.lifecycleScope.async { console.execute(activity, "\\ra show game 3") }
        waitUntil { result.isCompleted }
        val message = runBlocking { result.await() }.message!!
        // The message doubles as the assertion text, so a failure prints it. It must show game 3's
        // refreshed record with 2 unlocked achievements.
        assertTrue(message, message.contains("name=Super Mario Bros.") && message.contains("unlockedAchievementsCount=2"))
    }
}
