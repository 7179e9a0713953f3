/*
 * Drives the playable-item detail dialog, and the edit form it opens, on a library fixture's main
 * activity under Robolectric, then checks the shown texts and the repository afterwards. Each
 * dialog is shown through the activity's support fragment manager with its class name as the tag.
 * The fixture is idled after each step so views, clicks and repository writes settle before
 * anything is read. openItemForm chains detail dialog, edit chip and form. dialogOf finds later
 * dialogs by that same class-name tag, so a dialog shown under any other tag would not be found.
 */
package com.beltazo.daijishou.dialog_fragments

import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import com.beltazo.daijishou.LibraryFixture
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import android.app.AlertDialog
import android.content.DialogInterface
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric swaps in the two listed shadow classes for the Google Play services availability and
 * auth utilities while the main activity starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class PlayableItemDetailDialogFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own fixture and its
     * own freshly started main activity from these two initialisers.
     */
    private val library = LibraryFixture()
    private val activity = library.startMainActivity()

    @Test
    fun detailOfAnItemShowsItAndItsFavouriteChipTogglesIt() {
        val dialog = PlayableItemDetailDialogFragment.newInstance(library.fileItem)
        dialog.show(activity.supportFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
        // Without idling, the dialog's views are not yet created and requireDialog or the lookups
        // below would fail.
        library.idle()
        // The search starts from the window's decor view, so it covers every view the dialog
        // shows.
        val view = dialog.requireDialog().window!!.decorView
        // The expected title and platform text are the values the fixture's file item and its
        // platform carry.
        assertEquals("Alpha Quest", view.findViewById<TextView>(R.id.playable_item_detail_title_text_view).text.toString())
        assertEquals("TC", view.findViewById<TextView>(R.id.playable_item_detail_platform_text_view).text.toString())
        // A game with a few players gets the lowest player-count label.
        assertEquals(activity.getString(R.string.retro_achievements_game_more_than_64_distinct_players), dialog.getPlayerCountLabel(10))
        val favoriteChip = view.findViewById<Chip>(R.id.playable_item_detail_favorite_button)
        // The chip starts as "is favourite", so the fixture's file item begins as a favourite.
        assertEquals(activity.getString(R.string.is_favorite), favoriteChip.text.toString())

        // The click clears the favourite flag. Idling lets that write reach the repository before
        // the static read below.
        favoriteChip.performClick()
        library.idle()
        assertFalse(library.repository.getPlayableItemByIdStatically(library.fileItem.id)!!.isFavorite)
        assertEquals(activity.getString(R.string.add_favorite), favoriteChip.text.toString())
    }

    /**
     * Looks up the fragment by tag and casts it to DaijishouDialogFragment and its dialog to
     * AlertDialog. A missing tag fails on the `!!` and a different dialog type fails on the cast.
     */
    private fun dialogOf(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)!!.let { (it as DaijishouDialogFragment).requireDialog() as AlertDialog }

    /** Opens the item's detail and its edit chip, which shows the item form. */
    private fun openItemForm(item: PlayableItemEntity): AlertDialog {
        val detail = PlayableItemDetailDialogFragment.newInstance(item)
        detail.show(activity.supportFragmentManager, PlayableItemDetailDialogFragment::class.java.name)
        library.idle()
        // The edit chip is looked up on the detail dialog itself, and its click opens the form as
        // a separate dialog fragment.
        detail.requireDialog().findViewById<Chip>(R.id.playable_item_detail_edit_button).performClick()
        library.idle()
        return dialogOf(EditPlayableItemDialogFragment::class.java.name)
    }

    @Test
    fun editChipOpensTheItemFormWhichDeletesTheItem() {
        // The form's neutral button starts the deletion, which first asks for an acknowledgement
        // in its own dialog.
        openItemForm(library.otherItem).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        library.idle()
        // Only the positive click on the acknowledgement actually removes the item.
        dialogOf(AcknowledgementDialogFragment::class.java.name).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        library.idle()
        // After the confirmed delete, the repository returns null for the item's id.
        assertNull(library.repository.getPlayableItemByIdStatically(library.otherItem.id))
    }

    @Test
    fun itemFormShowsAndAddsKeywordsAndGenresAndRefusesARepeatedKeyword() {
        // apply changes the fixture's otherItem in place, so the item passed to the form carries
        // the single stored keyword "Beta".
        val item = library.otherItem.apply { scraperKeywordList = mutableListOf("Beta") }
        library.repository.updatePlayableItem(item)
        // Links the item to the "action" genre before the form opens, so the genre group starts
        // with one stored genre chip.
        library.repository.addPlayableItemToGenrePair(PlayableItemToGenrePairEntity(0, item.id, "action"))
        val form = openItemForm(item)
        // Each group holds its add chip and a chip for each stored keyword or genre
        assertEquals(2, form.findViewById<ChipGroup>(R.id.playable_item_scraper_keywords_chip_group).childCount)
        assertEquals(2, form.findViewById<ChipGroup>(R.id.playable_item_genres_chip_group).childCount)

        val keyword = form.findViewById<EditText>(R.id.playable_item_scraper_keyword_edit_text)
        keyword.setText("Beta Racer")
        // The first click adds "Beta Racer". The second click offers the same keyword again and is
        // expected to set an error on the field rather than add a copy.
        form.findViewById<Chip>(R.id.playable_item_scraper_keyword_add_button).performClick()
        form.findViewById<Chip>(R.id.playable_item_scraper_keyword_add_button).performClick()
        assertNotNull(keyword.error)
        // The genre is typed as its displayed name, resolved from the Genres entry for
        // "role_playing". The `!!` fails if that key is absent.
        form.findViewById<AutoCompleteTextView>(R.id.playable_item_genre_edit_text).setText(activity.getString(Genres.genres["role_playing"]!!.nameStringId))
        form.findViewById<Chip>(R.id.playable_item_genre_add_button).performClick()
        // The positive button saves the form. Idling lets the saved keywords and genre pairs reach
        // the repository.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        library.idle()
        // Stored keywords keep their order, with the added one after "Beta" and only once despite
        // the two clicks.
        assertEquals(listOf("Beta", "Beta Racer"), library.repository.getPlayableItemByIdStatically(item.id)!!.scraperKeywordList)
        // Genre ids are compared as a set because their order is not part of the check.
        assertEquals(setOf("action", "role_playing"), library.repository.getGenreIdsByPlayableItemIdStatically(item.id).toSet())
    }
}
