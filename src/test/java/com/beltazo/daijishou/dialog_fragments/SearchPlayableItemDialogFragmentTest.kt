/*
 * Checks the library search dialog in two ways: by typing a query into its field, and by a system
 * ACTION_SEARCH intent that SearchableActivity hands on to a newly built MainActivity. In both
 * cases the fixture is idled so the query's results reach the recycler adapter. The adapter's item
 * ids are then compared with the fixture's file item, which the query "Alpha" is expected to
 * match.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.LibraryFixture
import com.beltazo.daijishou.R
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import android.app.SearchManager
import android.content.Intent
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.activities.SearchableActivity
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class SearchPlayableItemDialogFragmentTest {
    private val library = LibraryFixture()
    private val activity = library.startMainActivity()

    @Test
    fun searchFindsAnItemByName() {
        val search = SearchPlayableItemDialogFragment.newInstance()
        search.show(activity.supportFragmentManager, SearchPlayableItemDialogFragment::class.java.name)
        library.idle()
        val view = search.requireDialog().window!!.decorView
        val results = view.findViewById<RecyclerView>(R.id.fragment_search_dialog_recycler_view)
        view.findViewById<TextInputEditText>(R.id.fragment_search_dialog_edit_text).setText("Alpha")
        // Idling after setText lets the search run and the adapter update before its ids are read.
        library.idle()
        // Only the first position is checked here, so other matches could follow it.
        assertEquals(library.fileItem.id, results.adapter!!.getItemId(0))
    }

    @Test
    fun systemSearchQueryOpensTheLibrarySearchWithIt() {
        // setup() takes SearchableActivity through create, start and resume. It passes the query
        // on by starting another activity, which the fixture records.
        Robolectric.buildActivity(SearchableActivity::class.java, Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Alpha")).setup()
        val handedOn = library.nextStartedIntent()!!
        // Building MainActivity from the captured intent is expected to open the search dialog
        // itself, tagged with its class name.
        val main = Robolectric.buildActivity(MainActivity::class.java, handedOn).setup().get()
        library.idle()
        val search = main.supportFragmentManager.findFragmentByTag(SearchPlayableItemDialogFragment::class.java.name) as SearchPlayableItemDialogFragment
        val results = search.requireDialog().findViewById<RecyclerView>(R.id.fragment_search_dialog_recycler_view)
        // The whole result list is compared, so the query must match exactly one item.
        assertEquals(listOf(library.fileItem.id), (0 until results.adapter!!.itemCount).map { results.adapter!!.getItemId(it) })
    }
}
