/*
 * Drives DaijishouLibraryModel.play against a library built by LibraryFixture, inside the
 * MainActivity the fixture starts, then checks the intents the activity was asked to start and
 * what the repository stored. Each test first drains the intents started earlier, so the next
 * intent read belongs to the play under test. The model reports the result through a callback.
 * Tests that expect a dialog find its fragment by class name, click a button or list row, and idle
 * again before reading the result. Items and players are added through the fixture's repository,
 * and the ids it returns are copied into the entities used afterwards.
 */
package com.beltazo.daijishou.view_models

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.beltazo.daijishou.LibraryFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil
import android.provider.DocumentsContract
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.stubs.LocalDocumentsProvider
import android.net.Uri
import android.widget.ListView
import com.beltazo.daijishou.R
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import android.app.AlertDialog
import android.content.DialogInterface
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import org.robolectric.Robolectric
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class DaijishouLibraryModelTest {
    /**
     * The fixture is built for each test instance, so every test gets its own library and
     * activity; the model below is tied to that activity's ViewModelStore.
     */
    private val library = LibraryFixture()
    private val activity = library.startMainActivity()

    private val model = ViewModelProvider(activity)[DaijishouLibraryModel::class.java]

    /**
     * Returns what the play callback reported once the fixture has idled: true or false if the
     * model decided, or null if the callback has not run yet.
     */
    private fun play(item: PlayableItemEntity): Boolean? {
        var played: Boolean? = null
        model.play(activity, item) { played = it }
        library.idle(100)
        return played
    }

    @Test
    fun playingAFileItemStartsThePlayerOnItsPathAndRecordsThePlay() {
        // Empties the queue of intents started while the activity launched, so nextStartedIntent
        // afterwards returns the play's intent or null.
        while (library.nextStartedIntent() != null) Unit
        assertEquals(true, play(library.fileItem))
        val intent = library.nextStartedIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(ComponentName("org.example.emu", "org.example.emu.Main"), intent.component)
        // The file player receives the item's local file path as the intent data.
        assertEquals(library.romFile.path, intent.data.toString())
        val stored = library.repository.getPlayableItemByIdStatically(library.fileItem.id)!!
        assertEquals(1, stored.playCount)
        assertNotNull(stored.lastPlayedTimestamp)
        // A successful play raises the stored count from 0 to 1, sets the last-played time and
        // records an event for the item.
        assertEquals(library.fileItem.id, library.repository.getLatestEventStatically().playableItemId)
    }

    @Test
    fun playingAnAppItemStartsItsActivity() {
        while (library.nextStartedIntent() != null) Unit
        assertEquals(true, play(library.appItem))
        assertEquals(ComponentName("org.example.game", "org.example.game.GameActivity"), library.nextStartedIntent()!!.component)
    }

    @Test
    fun anItemWhoseFileIsGoneIsRefused() {
        while (library.nextStartedIntent() != null) Unit
        // With the file removed, the callback reports false, nothing is started and the play count
        // stays 0.
        library.romFile.delete()
        assertEquals(false, play(library.fileItem))
        assertNull(library.nextStartedIntent())
        assertEquals(0, library.repository.getPlayableItemByIdStatically(library.fileItem.id)!!.playCount)
    }

    @Test
    fun aPlayerTemplateFileFillsTheTagsOfTheArguments() {
        val root = File(library.app.filesDir, "storage").apply { mkdirs() }
        // The template's core tag holds the value the player's {tags.core} argument is expected to
        // receive.
        File(root, "Delta.dpt").writeText("# Daijishou Player Template\n[core] snes9x\n")
        // The provider serves documents from this folder, so the folder must be set before the
        // provider is created.
        LocalDocumentsProvider.rootDirectory = root
        Robolectric.buildContentProvider(LocalDocumentsProvider::class.java).create(LocalDocumentsProvider.providerInfo())
        val tree = LocalDocumentsProvider.treeUri()
        // A document URI inside the tree, the form that items from a synced folder have.
        val uri = DocumentsContract.buildDocumentUriUsingTree(tree, LocalDocumentsProvider.documentId("Delta.dpt"))
        // The template's player is not installed: a template plays without the missing-player question.
        val player = PlayerEntity(name = "Core", amStartArguments = "-n org.example.core/.Main -e CORE {tags.core} -d {file.uri}")
            .let { it.copy(id = library.repository.addPlayer(it)) }
        // Setting useCustomPlayer together with customPlayerId makes the item play with the player
        // above instead of the platform's default.
        val item = PlayableItemEntity(name = "Delta", uri = uri, syncTreeUri = tree, useCustomPlayer = true, customPlayerId = player.id)
            .apply { attachedPlatformId = library.platform.id }.let { it.copy(id = library.repository.addPlayableItem(it)) }
        while (library.nextStartedIntent() != null) Unit
        assertEquals(true, play(item))
        val intent = library.nextStartedIntent()!!
        assertEquals("snes9x", intent.getStringExtra("CORE"))
        // {file.uri} gives the player the document URI itself rather than a file path.
        assertEquals(uri, intent.data)
    }

    @Test
    fun playingAMergedItemAsksWhichMemberToPlay() {
        val disc2 = File(library.app.filesDir, "Alpha Quest (Disc 2).rom").apply { writeText("rom") }
        val primary = library.fileItem.id
        // Pointing the item at its own id makes it the primary of a merged set; the second item
        // below joins the set by pointing at the same id.
        library.repository.updatePlayableItem(library.repository.getPlayableItemByIdStatically(primary)!!.apply { disjointSetPrimaryPlayableItemId = primary })
        val second = PlayableItemEntity(name = "Alpha Quest (Disc 2)", uri = Uri.fromFile(disc2), disjointSetPrimaryPlayableItemId = primary)
            .apply { attachedPlatformId = library.platform.id }.let { it.copy(id = library.repository.addPlayableItem(it)) }
        while (library.nextStartedIntent() != null) Unit
        var played: Boolean? = null
        model.play(activity, library.repository.getPlayableItemByIdStatically(primary)!!) { played = it }
        library.idle()
        // The model asks its question through a list dialog tagged with the dialog's class name.
        val picker = activity.supportFragmentManager.findFragmentByTag(ListSelectDialogFragment::class.java.name) as ListSelectDialogFragment
        val list = picker.requireDialog().findViewById<ListView>(R.id.fragment_select_list_dialog_list_view)
        // The primary is listed first, then the other member.
        assertEquals(listOf("Alpha Quest", second.name), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // Clicking row 1 picks the second disc, whose file path becomes the intent data.
        list.performItemClick(null, 1, 1)
        library.idle()
        assertEquals(true, played)
        assertEquals(disc2.path, library.nextStartedIntent()!!.data.toString())
    }

    @Test
    fun aPlayerNotInstalledIsReplacedByAnInstalledPlayerOfThePlatform() {
        val missing = PlayerEntity(name = "Gone", amStartArguments = "-n org.example.gone/.Main -d {file.path}")
            .let { it.copy(id = library.repository.addPlayer(it)) }
        // The default player belongs to a package that is not installed; the platform also lists
        // the fixture's installed file player.
        library.repository.updatePlatform(library.platform.copy(defaultPlayerId = missing.id, playerIdList = mutableListOf(missing.id, library.filePlayer.id)))
        while (library.nextStartedIntent() != null) Unit
        var played: Boolean? = null
        model.play(activity, library.fileItem) { played = it }
        library.idle()
        val question = activity.supportFragmentManager.findFragmentByTag(AcknowledgementDialogFragment::class.java.name) as AcknowledgementDialogFragment
        (question.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        library.idle()
        val picker = activity.supportFragmentManager.findFragmentByTag(ListSelectDialogFragment::class.java.name) as ListSelectDialogFragment
        val list = picker.requireDialog().findViewById<ListView>(R.id.fragment_select_list_dialog_list_view)
        // Only the platform's installed player is offered.
        assertEquals(listOf("Emu"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        list.performItemClick(null, 0, 0)
        library.idle()
        assertEquals(true, played)
        assertEquals("org.example.emu", library.nextStartedIntent()!!.component!!.packageName)
        // The chosen player is also saved as the platform's default.
        assertEquals(library.filePlayer.id, library.repository.getPlatformByIdStatically(library.platform.id)!!.defaultPlayerId)
    }
}
