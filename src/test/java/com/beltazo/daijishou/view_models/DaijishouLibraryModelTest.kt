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
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class DaijishouLibraryModelTest {
    private val library = LibraryFixture()
    private val activity = library.startMainActivity()

    @After
    fun close() = library.close()
    private val model = ViewModelProvider(activity)[DaijishouLibraryModel::class.java]

    private fun play(item: com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity): Boolean? {
        var played: Boolean? = null
        model.play(activity, item) { played = it }
        library.idle(100)
        return played
    }

    @Test
    fun playingAFileItemStartsThePlayerOnItsPathAndRecordsThePlay() {
        while (library.nextStartedIntent() != null) Unit
        assertEquals(true, play(library.fileItem))
        val intent = library.nextStartedIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(ComponentName("org.example.emu", "org.example.emu.Main"), intent.component)
        assertEquals(library.romFile.path, intent.data.toString())
        val stored = library.repository.getPlayableItemByIdStatically(library.fileItem.id)!!
        assertEquals(1, stored.playCount)
        assertNotNull(stored.lastPlayedTimestamp)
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
        library.romFile.delete()
        assertEquals(false, play(library.fileItem))
        assertNull(library.nextStartedIntent())
        assertEquals(0, library.repository.getPlayableItemByIdStatically(library.fileItem.id)!!.playCount)
    }
}
