/*
 * Robolectric tests of the library page in a MainActivity that LibraryFixture starts. They check
 * which destination the page's inner NavHost shows as platform visibility and the view-mode
 * preference change, and that back at the library root returns to the widgets page. They also
 * check that the share chip produces a JSON file, and that the list view's favourite chip changes
 * an item. fragments() flattens the whole fragment tree, so shownPage and the dialog lookup can
 * find fragments nested at any depth.
 */
package com.beltazo.daijishou.view_pager_fragments

import android.content.Intent
import android.net.Uri
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.beltazo.daijishou.LibraryFixture
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.nav_fragments.LibraryCollectionThumbnailsViewNavFragment
import com.beltazo.daijishou.nav_fragments.LibraryCollectionWallpaperViewNavFragment
import com.beltazo.daijishou.nav_fragments.PlatformEmptyNavFragment
import com.beltazo.daijishou.nav_fragments.PlatformLibraryListViewNavFragment
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import com.google.android.material.chip.Chip
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class LibraryViewPagerFragmentTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own fixture.
     */
    private val library = LibraryFixture()
    private lateinit var activity: MainActivity

    /**
     * Depth-first, with each parent before its children, so later entries are deeper or were added
     * later.
     */
    private fun fragments(fragmentManager: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fragmentManager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The shown destination is a child of a NavHostFragment whose own parent is the
     * LibraryViewPagerFragment. last() throws if no such fragment exists.
     */
    private fun shownPage() = fragments().last { it.parentFragment is androidx.navigation.fragment.NavHostFragment && it.parentFragment!!.parentFragment is LibraryViewPagerFragment }

    private fun openLibrary() {
        activity = library.startMainActivity()
        activity.navigatePage("library", null)
        // Idling lets the page switch and navigation finish before any assert looks at the
        // fragments.
        library.idle()
    }

    @Test
    fun libraryWithoutVisiblePlatformsWaitsForOneAndThenShowsTheChosenCollectionView() {
        // Hides the fixture's platform before the activity starts, so the page opens to the empty
        // destination.
        library.repository.updatePlatform(library.platform.copy(isVisible = false))
        openLibrary()
        assertTrue(shownPage() is PlatformEmptyNavFragment)

        // Saving the visible copy through the repository makes the open page move to a collection
        // view without a restart.
        library.repository.updatePlatform(library.platform)
        library.idle()
        assertTrue(shownPage() is LibraryCollectionWallpaperViewNavFragment)
        // View mode "1" selects the thumbnails view. Idling lets the preference change reach the
        // page.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("library_collection_view_mode", "1").commit()
        library.idle()
        assertTrue(shownPage() is LibraryCollectionThumbnailsViewNavFragment)

        // A statistics chip selects the library page with its filter: the grid of favourites.
        activity.findViewById<Chip>(R.id.library_collection_thumbnails_view_platform_favorite_button).performClick()
        library.idle()
        // The single item expected is the fixture's favourite, shown after the chip navigates to
        // the filtered grid.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.platform_library_grid_recycler_view).adapter!!.itemCount)
    }

    @Test
    fun backAtTheLibraryRootKeepsItsViewAndReturnsToTheHomePage() {
        openLibrary()
        // Runs twice to check that a second visit and a second back behave like the first: the
        // pager lands on WIDGETS and the library keeps its view.
        repeat(2) {
            activity.navigatePage("library", null)
            library.idle()
            activity.onBackPressedDispatcher.onBackPressed()
            library.idle()
            assertEquals(ViewPagerType.WIDGETS.ordinal, activity.findViewById<ViewPager2>(R.id.main_view_pager).currentItem)
            assertTrue(shownPage() is LibraryCollectionWallpaperViewNavFragment)
        }
        // The page's NavHost keeps its start destination, so the view mode still switches.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("library_collection_view_mode", "1").commit()
        library.idle()
        assertTrue(shownPage() is LibraryCollectionThumbnailsViewNavFragment)
    }

    @Test
    fun shareChipSendsThePlatformAsJson() {
        openLibrary()
        activity.findViewById<Chip>(R.id.library_collection_wallpaper_view_platform_share_button).performClick()
        library.idle()
        fragments().filterIsInstance<ListSelectDialogFragment>().single().requireDialog()
            .findViewById<ListView>(R.id.fragment_select_list_dialog_list_view).performItemClick(null, 0, 0)
        library.idle()
        val chooser = library.nextStartedIntent()!!
        // The chooser wraps the send intent in EXTRA_INTENT, and the shared file's URI is in the
        // send intent's EXTRA_STREAM.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val json = activity.contentResolver.openInputStream(stream)!!.use { it.reader().readText() }
        // ignoreUnknownKeys lets decoding succeed even if the JSON has fields PlatformSharable
        // does not declare.
        assertEquals("Test Console", Json { ignoreUnknownKeys = true }.decodeFromString(PlatformSharable.serializer(), json).platform.name)
    }

    @Test
    fun listViewFavouriteChipTogglesTheSelectedItem() {
        openLibrary()
        // view_mode 0 is written before the chip is clicked, so the library opens in list view, as
        // the next assert checks.
        activity.getSharedPreferences("platform_library_view_model", 0).edit().putInt("view_mode", 0).commit()
        activity.findViewById<Chip>(R.id.library_collection_wallpaper_view_platform_lib_button).performClick()
        library.idle()
        assertTrue(shownPage() is PlatformLibraryListViewNavFragment)
        activity.findViewById<Chip>(R.id.platform_library_favorite_button).performClick()
        library.idle()
        // The expected false means the chip turned off the fixture item's favourite state.
        assertEquals(false, library.repository.getPlayableItemByIdStatically(library.fileItem.id)!!.isFavorite)
    }
}
