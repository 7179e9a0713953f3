package com.beltazo.daijishou.nav_fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.LibraryFixture
import com.beltazo.daijishou.R
import com.beltazo.daijishou.view_pager_selected_parameters.LibraryPageSelectedParameters
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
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

    @Test
    fun filterChipsNarrowTheGridAndAllBringsEveryItemBack() {
        activity.navigatePage("library", null)
        library.idle()
        activity.navigatePage("library", LibraryPageSelectedParameters(0, library.platform.id))
        library.idle()
        val grid = activity.findViewById<RecyclerView>(R.id.platform_library_grid_recycler_view)
        assertEquals(3, grid.adapter!!.itemCount)

        activity.findViewById<Chip>(R.id.platform_library_grid_favorite_button).performClick()
        library.idle()
        assertEquals(1, grid.adapter!!.itemCount)
        val shown = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.playable_item_thumbnail_text_view)
        assertEquals("Alpha Quest", shown.text.toString())

        activity.findViewById<Chip>(R.id.platform_library_grid_items_count_button).performClick()
        library.idle()
        assertEquals(3, grid.adapter!!.itemCount)
    }
}
