/*
 * Exercises platform and player editing end to end on MainActivity under Robolectric, with a
 * per-test temporary folder served through LocalDocumentsProvider so file and folder pickers can
 * be answered with real documents. Helpers walk the nested fragment tree to find dialogs and
 * preference screens, reach forms through the settings or library pages, click dialog buttons and
 * then wait, and hand the last started picker a chosen URI. Players, platforms and items are
 * either seeded straight into the repository or made through the forms, and results are read back
 * from the repository or from files on disk. The @Before step must run first: it points the
 * provider at the fresh folder before the activity is built.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.forgetEarlierViewModelFactory
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.provider.DocumentsContract
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.settings_nav_fragments.LibrarySettingsNavFragment
import com.beltazo.daijishou.settings_nav_fragments.PlayerListSettingsNavFragment
import com.beltazo.daijishou.settings_nav_fragments.SettingsNavFragment
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import com.beltazo.daijishou.view_pager_selected_parameters.LibraryPageSelectedParameters
import com.beltazo.stubs.LocalDocumentsProvider
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class PlatformsAndPlayersTest {
    @get:Rule
    val storage = TemporaryFolder()

    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    private val repository get() = application.daijishouLibraryRepository
    /**
     * Assigned in startApp, so it is ready before any test body runs.
     */
    private lateinit var activity: MainActivity

    @Before
    fun startApp() {
        // The application's onTerminate closed the earlier test's library database.
        forgetEarlierViewModelFactory()
        // The root is set, and the provider created, before the activity is built, so any document
        // the app opens resolves under this test's folder.
        LocalDocumentsProvider.rootDirectory = storage.root
        Robolectric.buildContentProvider(LocalDocumentsProvider::class.java).create(LocalDocumentsProvider.providerInfo())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.idleMainLooper()
    }

    /**
     * Depth-first: each fragment is followed by everything nested in its child manager, so dialogs
     * opened from inside settings fragments are found too.
     */
    private fun allFragments(fragmentManager: FragmentManager): List<Fragment> =
        fragmentManager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Takes the last match in that depth-first order. last() throws NoSuchElementException when no
     * fragment of the type is present, which fails the test at the lookup.
     */
    private inline fun <reified T : Fragment> find(): T =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().last()

    /**
     * The cast fails if the fragment's dialog is missing or is not a framework AlertDialog.
     */
    private inline fun <reified T : DaijishouDialogFragment> dialog(): AlertDialog = find<T>().dialog as AlertDialog

    /**
     * Flattens a preference screen, each parent before its children, so a preference is found
     * however deeply its categories nest.
     */
    private fun PreferenceGroup.all(): List<Preference> = (0 until preferenceCount).flatMap {
        getPreference(it).let { p -> listOf(p) + ((p as? PreferenceGroup)?.all() ?: emptyList()) }
    }

    /**
     * Takes a DialogInterface button constant such as BUTTON_POSITIVE. The wait after the click
     * lets the listeners' work run before the next assertion.
     */
    private fun click(button: Int, dialog: AlertDialog) {
        dialog.getButton(button).performClick()
        StartApp.idleMainLooper()
    }

    /**
     * Returns an already open library settings fragment if there is one; otherwise it goes to the
     * settings page and clicks the preference whose fragment is LibrarySettingsNavFragment.
     */
    private fun openLibrarySettings(): LibrarySettingsNavFragment {
        allFragments(activity.supportFragmentManager).filterIsInstance<LibrarySettingsNavFragment>()
            .lastOrNull()?.let { return it }
        activity.navigatePage(ViewPagerType.SETTINGS.id, null)
        StartApp.idleMainLooper()
        find<SettingsNavFragment>().preferenceScreen.all()
            .first { it.fragment == LibrarySettingsNavFragment::class.java.name }.performClick()
        StartApp.idleMainLooper()
        return find()
    }

    /**
     * Rows are matched on their first-line text, and only rows that currently have child views are
     * searched, so the player must be among the laid-out rows. first() throws if none matches.
     */
    private fun openPlayerFromTheList(name: String): AlertDialog {
        openLibrarySettings().preferenceScreen.all()
            .first { it.fragment == PlayerListSettingsNavFragment::class.java.name }.performClick()
        StartApp.idleMainLooper()
        val list = find<PlayerListSettingsNavFragment>().recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.list_item_player_first_line).text == name }.performClick()
        StartApp.idleMainLooper()
        return dialog<EditPlayerDialogFragment>()
    }

    private fun clickLibrarySetting(key: String) {
        openLibrarySettings().findPreference<Preference>(key)!!.performClick()
        StartApp.idleMainLooper()
    }

    /** Answers the file or folder picker the app launched last, as the device's picker would. */
    private fun pick(uri: Uri, until: () -> Boolean = { false }) {
        // Takes the first started-for-result request, failing through !! if there is none, then
        // drains the queue and keeps the newest, so the result goes to the picker started most
        // recently.
        val shadowActivity = shadowOf(activity)
        var request = shadowActivity.nextStartedActivityForResult!!
        while (true) request = shadowActivity.nextStartedActivityForResult ?: break
        shadowActivity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Passes a 5000 limit and the caller's condition to the wait; imports that finish later
        // pass a condition that reads the repository.
        StartApp.idleMainLooper(5_000, until)
    }

    /**
     * Creates any missing folders, writes the text and returns the provider's document URI for
     * that path relative to the temporary root.
     */
    private fun document(path: String, text: String): Uri {
        File(storage.root, path).apply { parentFile!!.mkdirs() }.writeText(text)
        return DocumentsContract.buildDocumentUri(LocalDocumentsProvider.AUTHORITY, LocalDocumentsProvider.documentId(path))
    }

    /**
     * Saves the player straight into the repository and copies the returned row id into the
     * entity, so platforms built later can refer to it.
     */
    private fun player(name: String) = PlayerEntity(name = name, amStartArguments = "-n org.example.$name/.Main -d {file.uri}").let {
        it.id = repository.addPlayer(it); it
    }

    /**
     * players.first() throws on an empty vararg, so every platform made here needs a player. The
     * first one becomes the default, and all of them fill the player list in order.
     */
    private fun platform(name: String, vararg players: PlayerEntity) = PlatformEntity(name = name, shortname = name).let {
        it.playerIdList = players.map { p -> p.id }.toMutableList()
        it.defaultPlayerId = players.first().id
        it.id = repository.addPlatform(it); it
    }

    /** Selects the platform on the library page and taps one of its chips. */
    private fun clickPlatformChip(platformEntity: PlatformEntity, chip: Int) {
        activity.navigatePage(ViewPagerType.LIBRARY.id, LibraryPageSelectedParameters(-1, platformEntity.id))
        StartApp.idleMainLooper()
        activity.findViewById<Chip>(chip).performClick()
        StartApp.idleMainLooper()
    }

    private fun showEditPlatform(platformEntity: PlatformEntity): AlertDialog {
        // The edit chip on the platform's wallpaper view opens its form.
        clickPlatformChip(platformEntity, R.id.library_collection_wallpaper_view_platform_edit_button)
        return dialog<EditPlatformDialogFragment>()
    }

    @Test
    fun playerIsCreatedAndEditedAndBadArgumentsAreRejected() {
        // The form's field with id index_uri_edit_text takes the name: the saved player is looked
        // up as Emu later.
        clickLibrarySetting("add_player_button")
        var form = dialog<EditPlayerDialogFragment>()
        form.findViewById<EditText>(R.id.index_uri_edit_text).setText("Emu")
        form.findViewById<EditText>(R.id.player_accepted_filename_regex_edit_text).setText("^.*\\.zip$")
        form.findViewById<EditText>(R.id.player_am_start_arguments_edit_text).setText("-n org.example.emu/.Main -d {file.uri}")
        click(DialogInterface.BUTTON_POSITIVE, form)
        // single() also checks that exactly one player was saved.
        val created = repository.getAllPlayersStatically().single()
        assertEquals("^.*\\.zip$", created.acceptedFilenameRegex)

        // The players list opens the player; arguments that don't parse keep the form open.
        form = openPlayerFromTheList("Emu")
        val arguments = form.findViewById<EditText>(R.id.player_am_start_arguments_edit_text)
        // --ez with a value that is not a boolean is what fails to parse here.
        arguments.setText("-n org.example.emu/.Main --ez FAST maybe")
        click(DialogInterface.BUTTON_POSITIVE, form)
        // The field error, the form still showing and the unchanged stored arguments together show
        // the save was refused.
        assertNotNull(arguments.error)
        assertTrue(form.isShowing)
        assertEquals("-n org.example.emu/.Main -d {file.uri}", repository.getPlayerByIdStatically(created.id)!!.amStartArguments)

        // With a boolean the arguments parse, and the rename made in the same save is stored too.
        arguments.setText("-n org.example.emu/.Main --ez FAST true")
        form.findViewById<EditText>(R.id.index_uri_edit_text).setText("Emu fast")
        click(DialogInterface.BUTTON_POSITIVE, form)
        assertEquals(listOf("Emu fast"), repository.getAllPlayersStatically().map { it.name })
        assertEquals("-n org.example.emu/.Main --ez FAST true", repository.getPlayerByIdStatically(created.id)!!.amStartArguments)
    }

    @Test
    fun platformIsCreatedAndThenEditedFromItsPlayerWithAWallpaper() {
        val emu = player("emu")
        val alt = player("alt")
        clickLibrarySetting("add_platform_button")
        var form = dialog<EditPlatformDialogFragment>()
        form.findViewById<EditText>(R.id.platform_name_edit_text).setText("Game Boy")
        form.findViewById<EditText>(R.id.platform_shortname_edit_text).setText("gb")
        form.findViewById<EditText>(R.id.platform_accepted_filename_regex_edit_text).setText("^.*\\.gb$")
        // Each search field is followed by its add chip; the saved lists asserted below show the
        // typed entries were taken.
        form.findViewById<AutoCompleteTextView>(R.id.platform_scraper_source_search_text_view).setText("IGDB:33")
        form.findViewById<Chip>(R.id.platform_scraper_source_add_button).performClick()
        // The console entry is typed as 4, a dash and the description at index 3 of the array, and
        // the saved id list holds 4.
        val consoles = activity.resources.getStringArray(R.array.retro_achievements_console_id_description_array)
        form.findViewById<AutoCompleteTextView>(R.id.platform_retro_achievements_console_id_search_text_view).setText("4 - ${consoles[3]}")
        form.findViewById<Chip>(R.id.platform_retro_achievements_console_id_add_button).performClick()
        // Entries are written as position, dash and player name, so '0 - emu' picks the first
        // player.
        form.findViewById<AutoCompleteTextView>(R.id.platform_default_player_select).setText("0 - emu")
        click(DialogInterface.BUTTON_POSITIVE, form)
        val created = repository.getAllPlatformsStatically().single()
        assertEquals(listOf("Game Boy", "gb", "^.*\\.gb$"), listOf(created.name, created.shortname, created.acceptedFilenameRegex))
        assertEquals(listOf("IGDB:33"), created.scraperSourceList)
        assertEquals(listOf(4L), created.retroAchievementsConsoleIdList)
        assertEquals(listOf(emu.id), created.playerIdList)

        // The player's platform chip opens the platform: a second player, the default and a wallpaper.
        openPlayerFromTheList("emu")
        val chips = dialog<EditPlayerDialogFragment>().findViewById<ChipGroup>(R.id.player_associated_platforms_chip_group)
        (chips.getChildAt(0) as Chip).also { assertEquals("Game Boy", it.text) }.performClick()
        StartApp.idleMainLooper()
        form = dialog<EditPlatformDialogFragment>()
        // '1 - alt' picks the second player, which is then added to the list and made the default.
        form.findViewById<AutoCompleteTextView>(R.id.platform_player_search_text_view).setText("1 - alt")
        form.findViewById<Chip>(R.id.platform_player_add_button).performClick()
        form.findViewById<AutoCompleteTextView>(R.id.platform_default_player_select).setText("1 - alt")
        // An image that can't be read is not taken.
        form.findViewById<Button>(R.id.playable_item_select_wallpaper_button).performClick()
        // missing.png was never written, so the pick cannot be read and the label keeps the
        // not-selected text.
        pick(DocumentsContract.buildDocumentUri(LocalDocumentsProvider.AUTHORITY, LocalDocumentsProvider.documentId("missing.png")))
        assertEquals(activity.getString(R.string.not_selected), form.findViewById<TextView>(R.id.platform_is_wallpaper_selected_text_view).text)
        form.findViewById<Button>(R.id.playable_item_select_wallpaper_button).performClick()
        val image = File(storage.root, "wallpaper.png")
        // A real 64 by 48 PNG is written, so this pick can be decoded.
        image.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(DocumentsContract.buildDocumentUri(LocalDocumentsProvider.AUTHORITY, LocalDocumentsProvider.documentId("wallpaper.png")))
        click(DialogInterface.BUTTON_POSITIVE, form)
        // The path is set only after the save's work finishes, so the read waits up to 5000 for
        // it.
        StartApp.idleMainLooper(5_000) { repository.getPlatformByIdStatically(created.id)?.wallpaperPath != null }
        val edited = repository.getPlatformByIdStatically(created.id)!!
        assertEquals(listOf(emu.id, alt.id), edited.playerIdList)
        assertEquals(alt.id, edited.defaultPlayerId)
        // The image is copied under filesDir/platform_wallpapers, named by platform id: id 1 gives
        // platform_wallpapers/1.png.
        assertEquals("${activity.filesDir}/platform_wallpapers/${created.id}.png", edited.wallpaperPath)
        assertTrue(File(edited.wallpaperPath!!).isFile)
        // A successful save closes the form.
        assertFalse(form.isShowing)
    }

    @Test
    fun platformFormAddsAPlayerPickedFromItsSuggestions() {
        val emu = player("Emu")
        val bar = player("Bar Emu")
        val platform = platform("Game Boy", emu)
        val form = showEditPlatform(platform)
        val search = form.findViewById<AutoCompleteTextView>(R.id.platform_player_search_text_view)
        // The suggestion is read from the dropdown's adapter in the form it lists players, and
        // exactly one entry may end with Bar Emu.
        val suggestion = (0 until search.adapter.count).map { search.adapter.getItem(it).toString() }.single { it.endsWith("Bar Emu") }
        search.setText(suggestion)
        form.findViewById<Chip>(R.id.platform_player_add_button).performClick()
        // No error on the search field means the suggestion was accepted as a player.
        assertNull(search.error)
        click(DialogInterface.BUTTON_POSITIVE, form)
        assertEquals(listOf(emu.id, bar.id), repository.getPlatformByIdStatically(platform.id)!!.playerIdList)
    }

    @Test
    fun deletingAPlatformKeepsOrDropsThePlayersOnlyItUsed() {
        val own = player("own")
        val shared = player("shared")
        // other also lists the shared player, so that player is still in use whenever first or
        // second is deleted.
        platform("other", shared)
        // A plain file at the wallpaper path, used to check whether deletion removes it.
        val wallpaper = File(activity.filesDir, "platform_wallpapers/first.png").apply { parentFile!!.mkdirs(); writeText("image") }
        val first = platform("first", own, shared).also { it.wallpaperPath = wallpaper.path; repository.updatePlatform(it) }
        // Cancelling the final confirmation keeps the platform and its wallpaper.
        click(DialogInterface.BUTTON_NEUTRAL, showEditPlatform(first))
        // Each deletion asks two questions: whether to drop the players only this platform uses,
        // then a final confirmation. No then no cancels, no then yes deletes but keeps own, and
        // yes then yes drops own.
        click(DialogInterface.BUTTON_NEGATIVE, dialog<AcknowledgementDialogFragment>())
        click(DialogInterface.BUTTON_NEGATIVE, dialog<AcknowledgementDialogFragment>())
        assertTrue(wallpaper.exists())
        click(DialogInterface.BUTTON_NEUTRAL, dialog<EditPlatformDialogFragment>())
        click(DialogInterface.BUTTON_NEGATIVE, dialog<AcknowledgementDialogFragment>())
        click(DialogInterface.BUTTON_POSITIVE, dialog<AcknowledgementDialogFragment>())
        assertNull(repository.getPlatformByIdStatically(first.id))
        assertFalse(wallpaper.exists())
        // shared survives every deletion because other still lists it.
        assertEquals(listOf("own", "shared"), repository.getAllPlayersStatically().map { it.name })

        val second = platform("second", own, shared)
        click(DialogInterface.BUTTON_NEUTRAL, showEditPlatform(second))
        click(DialogInterface.BUTTON_POSITIVE, dialog<AcknowledgementDialogFragment>())
        click(DialogInterface.BUTTON_POSITIVE, dialog<AcknowledgementDialogFragment>())
        assertEquals(listOf("other"), repository.getAllPlatformsStatically().map { it.name })
        assertEquals(listOf("shared"), repository.getAllPlayersStatically().map { it.name })
    }

    @Test
    fun platformJsonImportedAgainReplacesItOrImportsACopy() {
        // The second player's app is installed, so it becomes the default player.
        val installed = ComponentName("org.example.other", "org.example.other.Main")
        shadowOf(application.packageManager).apply {
            addActivityIfNotPresent(installed)
            addIntentFilterForActivity(installed, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // Each import writes the same file with one uniqueId and only the name changed, so the
        // second and third imports clash with the first.
        fun sharable(name: String) = document("n64.json", """{"databaseVersion": 17, "shared": true,
            "platform": {"name": "$name", "uniqueId": "n64", "shortname": "n64", "acceptedFilenameRegex": "^.*\\.z64$"},
            "playerList": [{"name": "Mupen", "amStartArguments": "-n org.example.mupen/.Main -d {file.uri}"},
                {"name": "Other", "amStartArguments": "-n org.example.other/.Main -d {file.uri}"}]}""")
        clickLibrarySetting("import_platform_button")
        // The first import meets no clash and is stored directly; its default player is Other, the
        // one whose app is installed.
        pick(sharable("Nintendo 64"))
        val imported = repository.getAllPlatformsStatically().single()
        assertEquals("Other", repository.getPlayerByIdStatically(imported.defaultPlayerId)!!.name)

        clickLibrarySetting("import_platform_button")
        pick(sharable("Nintendo 64 (new)"))
        // Positive on the clash question replaces the platform in place: same id, default player
        // and player list, the new name, and no added players.
        click(DialogInterface.BUTTON_POSITIVE, dialog<AcknowledgementDialogFragment>())
        val replaced = repository.getAllPlatformsStatically().single()
        assertEquals(listOf(imported.id, imported.defaultPlayerId), listOf(replaced.id, replaced.defaultPlayerId))
        assertEquals("Nintendo 64 (new)", replaced.name)
        assertEquals(imported.playerIdList, replaced.playerIdList)
        assertEquals(2, repository.getAllPlayersStatically().size)

        clickLibrarySetting("import_platform_button")
        pick(sharable("Nintendo 64 (copy)"))
        // Neutral imports a copy beside the replaced platform, and the copy brings its own two
        // players, four in all.
        click(DialogInterface.BUTTON_NEUTRAL, dialog<AcknowledgementDialogFragment>())
        assertEquals(setOf("Nintendo 64 (new)", "Nintendo 64 (copy)"), repository.getAllPlatformsStatically().map { it.name }.toSet())
        assertEquals(4, repository.getAllPlayersStatically().size)
    }

    @Test
    fun pegasusMetafileBecomesPlatformsAndPlayers() {
        clickLibrarySetting("import_from_pegasus_button")
        // The first collection's launch command continues on indented lines and its extensions mix
        // comma separators; the last collection has empty extensions.
        pick(document("metadata.pegasus.txt", """
            collection: Super Nintendo
            shortname: snes
            extensions: sfc, smc,zip
            launch: am start
              -n com.retroarch/.browser.retroactivity.RetroActivityFuture
              -e ROM {file.path}
              -e LIBRETRO /data/data/com.retroarch/cores/snes9x_libretro_android.so

            collection: Game Boy
            shortname: gb
            extensions: gb
            launch: am start -n org.example.gb/.Main -d {file.uri}

            collection: Homebrew
            shortname: hb
            extensions:
            launch: am start -n org.example.hb/.Main -d {file.uri}
        """.trimIndent()))
        val platforms = repository.getAllPlatformsStatically().associateBy { it.name }
        assertEquals(setOf("Super Nintendo", "Game Boy", "Homebrew"), platforms.keys)
        val snesPlayers = platforms.getValue("Super Nintendo").playerIdList.map { repository.getPlayerByIdStatically(it)!! }
        // One launch line naming com.retroarch gives two players, the second for the AArch64
        // package, with the names asserted here.
        assertEquals(listOf("snes - RetroArch - snes9x", "snes - RetroArch (AArch64) - snes9x"), snesPlayers.map { it.name })
        // The extensions become one anchored alternation: sfc, smc,zip gives
        // ^(.*)\.(?:sfc|smc|zip)$, with the stray space dropped.
        assertEquals("^(.*)\\.(?:sfc|smc|zip)$", snesPlayers[0].acceptedFilenameRegex)
        // The RetroArch players have killPackageProcesses set; the plain Game Boy player below
        // does not.
        assertTrue(snesPlayers.all { it.killPackageProcesses })
        // For the AArch64 player the short activity name is expanded under the aarch64 package,
        // and the continued arguments start on new lines.
        assertTrue(snesPlayers[1].amStartArguments.startsWith("-n com.retroarch.aarch64/com.retroarch.browser.retroactivity.RetroActivityFuture\n"))
        val gbPlayer = repository.getPlayerByIdStatically(platforms.getValue("Game Boy").defaultPlayerId)!!
        assertEquals("-n org.example.gb/.Main -d {file.uri}", gbPlayer.amStartArguments)
        assertFalse(gbPlayer.killPackageProcesses)
    }

    /**
     * Adds items under the roms tree of the temporary root, each using its name as md5 too, and
     * returns their new ids in the given order.
     */
    private fun items(platform: PlatformEntity, vararg names: String): List<Long> {
        val tree = LocalDocumentsProvider.treeUri("roms")
        return repository.addPlayableItems(*names.map {
            PlayableItemEntity(name = it, md5 = it, attachedPlatformId = platform.id, syncTreeUri = tree,
                uri = DocumentsContract.buildDocumentUriUsingTree(tree, LocalDocumentsProvider.documentId("roms/$it")))
        }.toTypedArray())
    }

    private fun item(id: Long) = repository.getPlayableItemByIdStatically(id)!!

    @Test
    fun platformFormImportsGamelistDatAndBoxArtFolder() {
        val platform = platform("Game Boy", player("emu"))
        val ids = items(platform, "Game One.zip", "Other.zip")
        val form = showEditPlatform(platform)
        form.findViewById<Button>(R.id.playable_item_import_xml_file_button).performClick()
        // Entries match items by their ./ relative path. The wait ends once the first item has a
        // description; the Missing entry matches no item.
        pick(document("gamelist.xml", """<?xml version="1.0"?>
            <gameList>
              <game id="1"><path>./roms/Game One.zip</path><name>The First Game</name><desc>A quest.</desc>
                <genre>Action / RPG</genre><rating>0.8</rating></game>
              <game><path>./Missing.zip</path><name>Missing</name></game>
            </gameList>""")) { item(ids[0]).description != null }
        assertEquals(listOf("The First Game", "A quest."), listOf(item(ids[0]).name, item(ids[0]).description))
        // A genre written as Action / RPG is split into two genre ids, action and role_playing.
        assertEquals(setOf("action", "role_playing"), repository.getGenreIdsByPlayableItemIdStatically(ids[0]).toSet())
        // An item with no entry keeps its file name as its name.
        assertEquals("Other.zip", item(ids[1]).name)

        form.findViewById<Button>(R.id.playable_item_import_dat_file_button).performClick()
        // The dat entry matches by its rom file name: the game name becomes the item's name and
        // the description its description.
        pick(document("gb.dat", """<?xml version="1.0"?>
            <datafile><header><name>Game Boy</name></header>
              <game name="Other (World)"><description>Other (World) Rev 1</description><rom name="Other.zip" size="1"/></game>
            </datafile>""")) { item(ids[1]).description != null }
        assertEquals(listOf("Other (World)", "Other (World) Rev 1"), listOf(item(ids[1]).name, item(ids[1]).description))

        // The image sits one folder below the picked tree and is named after the first item's name
        // without its extension; the second item gets no image.
        File(storage.root, "art/sub").mkdirs()
        File(storage.root, "art/sub/Game One.png").outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        form.findViewById<Button>(R.id.playable_item_import_preview_media_button).performClick()
        StartApp.idleMainLooper()
        // The preview media import first shows a list; its first option is taken before the folder
        // picker answers.
        find<ListSelectDialogFragment>().requireDialog().findViewById<ListView>(R.id.fragment_select_list_dialog_list_view)
            .performItemClick(null, 0, 0)
        StartApp.idleMainLooper()
        pick(LocalDocumentsProvider.treeUri("art")) { item(ids[0]).previewMediaPath != null }
        // The image is stored as box_art.png inside the item's preview media folder.
        assertTrue(File(item(ids[0]).previewMediaPath, "box_art.png").isFile)
        assertNull(item(ids[1]).previewMediaPath)
    }

    @Test
    fun favouritesJsonMarksItemsAndHiddenFavouritesAreShownAgain() {
        val ids = items(platform("Game Boy", player("emu")), "a.zip", "b.zip", "c.zip")
        // Hides b so the hidden-items view has exactly one row.
        repository.updatePlayableItem(item(ids[1]).apply { isVisible = false })
        clickLibrarySetting("import_favorite_items_button")
        // Items are matched by md5, here equal to the names: a and b become favourites, and
        // gone.zip matches no item and is skipped.
        pick(document("favourites.json", """{"databaseVersion": 17, "playableItemLazyMd5List": ["a.zip", "b.zip", "gone.zip"]}"""))
        assertEquals(listOf(true, true, false), ids.map { item(it).isFavorite })

        clickLibrarySetting("inspect_invisible_playable_items_button")
        val hidden = find<ChoosePlayableItemFromLibraryDialogFragment>().requireView()
            .findViewById<RecyclerView>(R.id.fragment_playable_item_collection_dialog_recycler_view)
        assertEquals(1, hidden.adapter!!.itemCount)
        // Clicking the only row makes the hidden item visible again.
        hidden.getChildAt(0).performClick()
        StartApp.idleMainLooper()
        assertTrue(item(ids[1]).isVisible)
    }

    @Test
    fun syncFolderIsAddedWithItsPermissionAndRemovedKeepingOrDroppingItsItems() {
        // Both folders exist on disk before they are picked as trees.
        File(storage.root, "roms").mkdirs()
        File(storage.root, "more").mkdirs()
        val platform = platform("Game Boy", player("emu"))
        clickPlatformChip(platform, R.id.library_collection_wallpaper_view_platform_add_sync_trees_button)
        val dialog = dialog<PickPlatformSyncTreeUrDialogFragment>()
        val trees = listOf(LocalDocumentsProvider.treeUri("roms"), LocalDocumentsProvider.treeUri("more"))
        // Each folder is added with the neutral button and a pick. The stored list keeps pick
        // order, and a persisted permission is taken for each tree.
        trees.forEach {
            click(DialogInterface.BUTTON_NEUTRAL, dialog)
            pick(it)
        }
        assertEquals(trees, repository.getPlatformByIdStatically(platform.id)!!.itemsSyncTreeUriList)
        assertEquals(trees.toSet(), activity.contentResolver.persistedUriPermissions.map { it.uri }.toSet())
        // One item per tree, so removing a folder can be checked item by item.
        val ids = trees.map { tree ->
            repository.addPlayableItem(PlayableItemEntity(attachedPlatformId = platform.id, syncTreeUri = tree,
                uri = DocumentsContract.buildDocumentUriUsingTree(tree, LocalDocumentsProvider.documentId("${tree.lastPathSegment}/a.zip"))))
        }
        val list = dialog.findViewById<ListView>(R.id.platform_sync_paths_list_view)
        // Always removes row 0. The first question keeps the folder's items (positive) or deletes
        // them (negative); the second confirms the removal.
        fun removeFirstRow(keepRecords: Boolean) {
            list.performItemClick(null, 0, 0)
            StartApp.idleMainLooper()
            click(if (keepRecords) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE, dialog<AcknowledgementDialogFragment>())
            click(DialogInterface.BUTTON_POSITIVE, dialog<AcknowledgementDialogFragment>())
        }
        removeFirstRow(keepRecords = true)
        // Kept items lose their folder: syncTreeUri becomes Uri.EMPTY.
        assertEquals(Uri.EMPTY, repository.getPlayableItemByIdStatically(ids[0])!!.syncTreeUri)
        removeFirstRow(keepRecords = false)
        assertNull(repository.getPlayableItemByIdStatically(ids[1]))
        assertTrue(repository.getPlatformByIdStatically(platform.id)!!.itemsSyncTreeUriList.isEmpty())

        // The platform's sync chip starts a synchronization.
        click(DialogInterface.BUTTON_NEGATIVE, dialog)
        val synchronization = ViewModelProvider(activity)[DaijishouSynchronizationModel::class.java]
        val statuses = mutableListOf<Int>()
        // observeForever records every status posted, so a synchronization that starts and ends
        // between waits is still caught.
        synchronization.statusLiveData.observeForever { statuses += it }
        clickPlatformChip(platform, R.id.library_collection_wallpaper_view_platform_sync_button)
        // Waits up to 30000 for the not-syncing status; the next assertion needs some other status
        // in the record to show a synchronization ran.
        StartApp.idleMainLooper(30_000) { synchronization.statusLiveData.value == DaijishouSynchronizationModel.IS_NOT_SYNCING }
        assertTrue(statuses.any { it != DaijishouSynchronizationModel.IS_NOT_SYNCING })
    }

    @Test
    fun syncFoldersDialogAnswersAfterARefusedOrCancelledPick() {
        val platform = platform("Game Boy", player("emu"))
        // A tree in the downloads documents provider, which the dialog refuses.
        val downloads = DocumentsContract.buildTreeDocumentUri("com.android.providers.downloads.documents", "downloads")
        // First an OK result carrying the downloads tree, then a cancel with no data; each must
        // show its own toast and leave the dialog closable.
        for (answer in listOf(Intent().setData(downloads), null)) {
            clickPlatformChip(platform, R.id.library_collection_wallpaper_view_platform_add_sync_trees_button)
            val dialog = dialog<PickPlatformSyncTreeUrDialogFragment>()
            click(DialogInterface.BUTTON_NEUTRAL, dialog)
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, answer)
            StartApp.idleMainLooper()
            val refusal = if (answer == null) R.string.selected_uri_is_null else R.string.download_folder_is_not_supported
            assertEquals(activity.getString(refusal), ShadowToast.getTextOfLatestToast())
            click(DialogInterface.BUTTON_NEGATIVE, dialog)
            assertFalse(dialog.isShowing)
        }
        // Neither answer stored a sync folder on the platform.
        assertTrue(repository.getPlatformByIdStatically(platform.id)!!.itemsSyncTreeUriList.isEmpty())
    }
}
