/*
 * Opens a platform's library grid in the main activity and checks its filter chips and how its
 * item views follow focus. openGrid first navigates to the library page with no parameters, then
 * again with LibraryPageSelectedParameters naming the fixture platform. It idles after each step
 * so the grid's recycler holds its items before the test reads it. The fixture platform is
 * expected to hold three items, one of them a favourite.
 */
package com.beltazo.daijishou.nav_fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.LibraryFixture
import com.beltazo.daijishou.R
import com.beltazo.daijishou.view_pager_selected_parameters.LibraryPageSelectedParameters
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.beltazo.daijishou.daijishou_recycler_view.DaijishouRecyclerView
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class PlatformLibraryGridViewNavFragmentTest {
    private val library = LibraryFixture()
    private val activity = library.startMainActivity()

    private fun openGrid(): RecyclerView {
        activity.navigatePage("library", null)
        library.idle()
        activity.navigatePage("library", LibraryPageSelectedParameters(0, library.platform.id))
        library.idle()
        return activity.findViewById(R.id.platform_library_grid_recycler_view)
    }

    @Test
    fun filterChipsNarrowTheGridAndAllBringsEveryItemBack() {
        val grid = openGrid()
        // With no filter, all three of the fixture platform's items are shown.
        assertEquals(3, grid.adapter!!.itemCount)

        // The favourite chip narrows the grid to the single favourite item.
        activity.findViewById<Chip>(R.id.platform_library_grid_favorite_button).performClick()
        library.idle()
        assertEquals(1, grid.adapter!!.itemCount)
        val shown = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.playable_item_thumbnail_text_view)
        assertEquals("Alpha Quest", shown.text.toString())

        // The items-count chip acts as the "all" filter and brings all three items back.
        activity.findViewById<Chip>(R.id.platform_library_grid_items_count_button).performClick()
        library.idle()
        assertEquals(3, grid.adapter!!.itemCount)
    }

    @Test
    fun anItemThatLosesFocusIsSelectedAgainWhenItTakesItBack() {
        // Position 1 must already be laid out, or the cast of a null holder fails. The cast
        // reaches the adapter's inner ViewHolder to read its selected flag.
        val item = openGrid().findViewHolderForAdapterPosition(1) as DaijishouRecyclerView.Adapter<*>.ViewHolder
        assertTrue(item.itemView.requestFocus())
        assertTrue(item.selected)
        // Losing focus clears selected, and each later focus gain must set it again.
        item.itemView.clearFocus()
        assertFalse(item.selected)
        assertTrue(item.itemView.requestFocus())
        assertTrue(item.selected)
    }
}
