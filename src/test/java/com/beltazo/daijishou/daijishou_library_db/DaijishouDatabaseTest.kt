package com.beltazo.daijishou.daijishou_library_db

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaijishouDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = DaijishouDatabase.getInstance(app, "test.db")
    private val items = db.playableItemDAO()

    @After
    fun close() = DaijishouDatabase.closeInstance("test.db")

    private fun item(name: String, platform: Long = 1, played: Long? = null, added: Long = 0, favorite: Boolean = false, visible: Boolean = true, primary: Long? = null, playCount: Int = 0) =
        items.insert(PlayableItemEntity(name = name, attachedPlatformId = platform, lastPlayedTimestamp = played?.let { Date(it) },
            addedDateTimestamp = Date(added), isFavorite = favorite, isVisible = visible, disjointSetPrimaryPlayableItemId = primary, playCount = playCount))

    @Test
    fun platformInsertedIsReadBack() {
        val id = db.platformDAO().insert(PlatformEntity(name = "Nintendo 64", shortname = "n64", playerIdList = mutableListOf(3L)))
        assertEquals(listOf("n64"), db.platformDAO().selectAllStatically().map { it.shortname })
        assertEquals(listOf(3L), db.platformDAO().selectByIdStatically(id).playerIdList)
    }
}
