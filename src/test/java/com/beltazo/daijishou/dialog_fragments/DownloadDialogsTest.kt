/*
 * UI tests that drive the platform, wallpaper-pack, thumbnail-pack and home-wallpaper dialogs
 * reached from the settings screens. A local DownloadsServer serves the indexes and files. setUp
 * points the index-URL preferences at it, and tearDown stops it. Each test builds MainActivity,
 * opens a settings fragment and clicks its preferences. It then waits, through shown and
 * idleUntil, for each dialog fragment under its tag. Results are checked in the library
 * repository, the shared preferences, toasts and image pixel colours, while the Google API classes
 * are replaced by the shadows named in Config.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.idleUntil
import com.beltazo.daijishou.openSettingsScreen
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.settings_nav_fragments.AppearanceSettingsNavFragment
import com.beltazo.daijishou.settings_nav_fragments.LibrarySettingsNavFragment
import com.beltazo.daijishou.utils.Utils
import com.beltazo.stubs.DownloadsServer
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class DownloadDialogsTest {
    /**
     * The cast needs the application object to be a DaijishouApplication, because the tests use
     * its repository, preferences and JSON decoder.
     */
    private val application = RuntimeEnvironment.getApplication() as DaijishouApplication
    /**
     * The server is started when the object is built. JUnit builds a new test object for each
     * test, so every test gets its own server, which tearDown stops.
     */
    private val server = DownloadsServer().start()
    /**
     * A getter, so the repository is read from the application on each use.
     */
    private val repository get() = application.daijishouLibraryRepository

    @Before
    fun setUp() {
        forgetEarlierViewModelFactory()
        // commit writes the preferences synchronously, so the URLs are in place before any
        // activity or dialog reads them.
        application.defaultSharedPreferences.edit()
            .putString(StringPreference.INDEX_URI.key, server.platformsIndexUrl)
            .putString(StringPreference.PLATFORM_WALLPAPERS_PACKS_INDEX_URL.key, server.platformWallpapersPacksIndexUrl)
            .putString(StringPreference.PLATFORM_THUMBNAILS_PACKS_INDEX_URL.key, server.platformThumbnailsPacksIndexUrl)
            .commit()
    }

    @After
    fun tearDown() = server.stop()

    /** Starts the main screen and opens the settings screen [screenClass] on its settings page. */
    private fun <T : PreferenceFragmentCompat> openSettings(screenClass: Class<T>): T =
        openSettingsScreen(Robolectric.buildActivity(MainActivity::class.java).setup().get(), screenClass)

    /**
     * Waits until the fragment under tag exists and is of type T, then returns it. reified lets
     * the is check test T.
     */
    private inline fun <reified T : Fragment> shown(fragmentManager: FragmentManager, tag: String): T {
        idleUntil { fragmentManager.findFragmentByTag(tag) is T }
        return fragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * The dialog is added to the settings fragment's child manager under its own class name as the
     * tag.
     */
    private fun openDownloadPlatforms(library: LibrarySettingsNavFragment): DownloadPlatformsDialogFragment {
        library.findPreference<Preference>("download_platforms_button")!!.performClick()
        return shown(library.childFragmentManager, DownloadPlatformsDialogFragment::class.java.name)
    }

    @Test
    fun downloadingTwoPlatformsFromTheIndexInstallsThem() {
        // Selecting a wallpaper pack first makes the platforms downloaded below take their
        // wallpaper from it.
        val pack = "${server.baseUrl}/themes/platform_wallpapers_packs/plain/"
        application.defaultSharedPreferences.edit().putString(StringPreference.SELECTED_PLATFORM_WALLPAPERS_PACK_URL_STRING.key, pack).commit()
        val library = openSettings(LibrarySettingsNavFragment::class.java)
        var dialog = openDownloadPlatforms(library)
        idleUntil { dialog.listViewItems.size == 3 }
        assertEquals(listOf("⬇️ Nintendo Entertainment System", "⬇️ Super Nintendo", "⬇️ Game Boy"), dialog.listViewItems)
        // Checking positions 0 and 2 picks the NES and Game Boy entries, which accounts for the "2
        // platforms imported" toast and the installed ids gb and nes.
        dialog.listView!!.setItemChecked(0, true)
        dialog.listView!!.setItemChecked(2, true)
        (dialog.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "2 platforms imported, 0 failed." }
        val installed = repository.getAllPlatformsStatically()
        assertEquals(listOf("gb", "nes"), installed.mapNotNull { it.uniqueId }.sorted())
        assertEquals("NES player", repository.getPlayerByIdStatically(installed.single { it.uniqueId == "nes" }.defaultPlayerId)!!.name)
        // A downloaded platform takes its wallpaper from the selected pack.
        val wallpaper = { uniqueId: String -> colorOf(repository.getPlatformByUniqueIdStatically(uniqueId)!!.wallpaperPath) }
        // Colours are waited for rather than asserted at once, because the wallpapers may be
        // stored after the toast appears.
        idleUntil { wallpaper("nes") == Color.rgb(200, 40, 40) && wallpaper("gb") == Color.rgb(110, 110, 110) }

        // Opened again, the list marks the installed platforms by their unique id.
        repository.updatePlatform(repository.getPlatformByUniqueIdStatically("gb")!!.apply { shortname = "GB (renamed)" })
        // Waiting for the first dialog to be gone keeps shown from returning the old fragment
        // under the same tag.
        idleUntil { library.childFragmentManager.findFragmentByTag(DownloadPlatformsDialogFragment::class.java.name) == null }
        dialog = openDownloadPlatforms(library)
        idleUntil { dialog.listViewItems.size == 3 }
        assertEquals(listOf("✅ Nintendo Entertainment System", "⬇️ Super Nintendo", "✅ Game Boy"), dialog.listViewItems)
    }

    @Test
    fun anIndexThatCannotBeReadIsReportedAndItsUriCanBeEdited() {
        // A path the server does not serve, so reading the index fails.
        val missingIndexUrl = "${server.baseUrl}/platforms/missing.json"
        application.defaultSharedPreferences.edit().putString(StringPreference.INDEX_URI.key, missingIndexUrl).commit()
        val library = openSettings(LibrarySettingsNavFragment::class.java)
        val dialog = openDownloadPlatforms(library)
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains(missingIndexUrl) == true }
        // The toast carries the exception text, which starts with the exception class and includes
        // the URL.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException"))
        assertTrue(dialog.listViewItems.isEmpty())

        (dialog.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // The neutral button opens the URI editor, prefilled with the current index URL.
        val edit = shown<EditIndexUriDialogFragment>(library.childFragmentManager, "edit_index_uri")
        val editText = shadowOf(edit.requireDialog() as AlertDialog).view as EditText
        assertEquals(missingIndexUrl, editText.text.toString())
        editText.setText(server.platformsIndexUrl)
        (edit.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work queued by the positive click before the preference
        // is read back.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            server.platformsIndexUrl,
            application.defaultSharedPreferences.getString(StringPreference.INDEX_URI.key, null)
        )
        // With the working URL saved, the reopened list fills with all three platforms.
        assertEquals(3, openDownloadPlatforms(library).let { idleUntil { it.listViewItems.size == 3 }; it.listViewItems.size })
    }

    /**
     * Images are compared by the colour of their top-left pixel. A null path gives null instead of
     * decoding.
     */
    private fun colorOf(path: String?) = path?.let { BitmapFactory.decodeFile(it).getPixel(0, 0) }

    @Test
    fun aWallpaperPackAppliesItsWallpapersToTheMatchingPlatforms() {
        // The three platforms are imported straight from the server's JSON through the repository,
        // without the dialog, so the packs have platforms to match.
        for (uniqueId in listOf("nes", "snes", "gb")) {
            repository.importPlatform(
                application.weakJson.decodeFromString(
                    PlatformSharable.serializer(),
                    Utils.readEntireTextFromURL("${server.baseUrl}/platforms/$uniqueId.json")
                ), toast = false
            )
        }
        val appearance = openSettings(AppearanceSettingsNavFragment::class.java)
        appearance.findPreference<Preference>("download_platform_wallpapers_pack_button")!!.performClick()
        // The appearance screen shows these dialogs on its parent's fragment manager.
        val fragmentManager = appearance.parentFragmentManager
        // The wallpaper pack list is looked up under ProgressDialogFragment's class name, not its
        // own.
        val list = shown<DownloadPlatformWallpapersPackListDialogFragment>(fragmentManager, ProgressDialogFragment::class.java.name)
        // The pack marked NSFW is left out.
        idleUntil { list.recyclerView.adapter!!.itemCount == 1 && list.recyclerView.findViewHolderForAdapterPosition(0) != null }
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val pack = shown<DownloadPlatformWallpapersPackDialogFragment>(fragmentManager, DownloadPlatformWallpapersPackDialogFragment::class.java.name)
        // The download button is enabled only after the pack's details have loaded, as the title
        // check below relies on.
        idleUntil { pack.downloadButton.isEnabled }
        assertEquals("Plain", pack.title.text.toString())
        pack.downloadButton.performClick()
        // The download starts only after this acknowledgement is accepted.
        val confirm = shown<AcknowledgementDialogFragment>(fragmentManager, AcknowledgementDialogFragment::class.java.name)
        (confirm.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The button text changing to "Downloaded" marks the end of the download.
        idleUntil { pack.downloadButton.text == "Downloaded" }

        val wallpapers = repository.getAllPlatformsStatically().associate { it.uniqueId to colorOf(it.wallpaperPath) }
        // Each platform the pack names gets its wallpaper, the others the pack's default one.
        assertEquals(mapOf("nes" to Color.rgb(200, 40, 40), "snes" to Color.rgb(40, 60, 200), "gb" to Color.rgb(110, 110, 110)), wallpapers)
        // Applying a pack also stores its base URL as the selected wallpaper pack.
        assertEquals(
            "${server.baseUrl}/themes/platform_wallpapers_packs/plain/",
            application.defaultSharedPreferences.getString(StringPreference.SELECTED_PLATFORM_WALLPAPERS_PACK_URL_STRING.key, null)
        )

        // A thumbnails pack is applied the same way.
        appearance.findPreference<Preference>("download_platform_thumbnails_pack_button")!!.performClick()
        val thumbnailsList = shown<DownloadPlatformThumbnailsPackListDialogFragment>(fragmentManager, DownloadPlatformThumbnailsPackListDialogFragment::class.java.name)
        // Unlike the wallpaper list, this list's RecyclerView is found by id inside the dialog.
        val recyclerView = thumbnailsList.requireDialog().findViewById<RecyclerView>(R.id.fragment_recycler_view_with_progress_bar_dialog_recycler_view)
        idleUntil { recyclerView.findViewHolderForAdapterPosition(0) != null }
        recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val thumbnailsPack = shown<DownloadPlatformThumbnailsPackDialogFragment>(fragmentManager, DownloadPlatformThumbnailsPackDialogFragment::class.java.name)
        idleUntil { thumbnailsPack.downloadButton.isEnabled }
        thumbnailsPack.downloadButton.performClick()
        (shown<AcknowledgementDialogFragment>(fragmentManager, AcknowledgementDialogFragment::class.java.name).requireDialog() as AlertDialog)
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { thumbnailsPack.downloadButton.text == "Downloaded" }
        val thumbnails = repository.getAllPlatformsStatically().associate { it.uniqueId to colorOf(it.thumbnailPath) }
        // Here only nes has its own colour. snes and gb share the grey.
        assertEquals(mapOf("nes" to Color.rgb(200, 40, 40), "snes" to Color.rgb(110, 110, 110), "gb" to Color.rgb(110, 110, 110)), thumbnails)
    }

    @Test
    fun aPickedImageBecomesTheHomeWallpaperWithItsThemeColours() {
        val appearance = openSettings(AppearanceSettingsNavFragment::class.java)
        // A solid 64×48 PNG is written to the cache directory so that the picker result can point
        // at it by file URI.
        val picked = File(application.cacheDir, "picked.png")
        picked.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 90, 200)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        appearance.findPreference<Preference>("set_wallpaper_button")!!.performClick()
        val confirm = shown<AcknowledgementDialogFragment>(appearance.parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
        (confirm.requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the acknowledgement start the image picker, whose intent is read back on the
        // next line.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shadowOf(appearance.requireActivity())
        // The picker is simulated by answering the started intent with RESULT_OK and the picked
        // file's URI.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idleUntil { ShadowToast.getTextOfLatestToast() == "Wallpaper set." }

        // The picked file must be copied byte for byte to wallpaper.png in the files directory.
        assertTrue(picked.readBytes().contentEquals(File(application.filesDir, "wallpaper.png").readBytes()))
        // 0 is the default passed to getInt, so a non-zero value shows that a theme colour was
        // stored.
        assertTrue(application.defaultSharedPreferences.getInt(IntPreference.WALLPAPER_COLOR_THEME.key, 0) != 0)
        // The home page shows it.
        val main = appearance.requireActivity() as MainActivity
        // The wallpaper image view is checked on the widgets page.
        main.navigatePage(ViewPagerType.WIDGETS.id, null)
        idleUntil { main.findViewById<ImageView>(R.id.main_wallpaper_image_view).drawable is BitmapDrawable }
        val shown = main.findViewById<ImageView>(R.id.main_wallpaper_image_view).drawable as BitmapDrawable
        // The shown bitmap carries the picked colour, so the home page displays the new file.
        assertEquals(Color.rgb(30, 90, 200), shown.bitmap.getPixel(0, 0))
    }
}
