/*
 * Checks under Robolectric that the application has its library, widget and RetroAchievements
 * databases open and, once signed in, fetches RetroAchievements game records only for consoles
 * linked to visible platforms. The test starts a stub RetroAchievements server, adds one visible
 * and one hidden platform, waits on the main looper for the visible console's record, then checks
 * both consoles and the databases' open state.
 */
package com.beltazo.daijishou

import com.beltazo.daijishou.daijishou_library_db.DaijishouDatabase
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetDatabase
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsDatabase
import com.beltazo.stubs.RetroAchievementsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaijishouApplicationTest {
    @Test
    fun onCreateOpensTheDatabasesAndWatchesTheRetroAchievementsConsolesOfVisiblePlatforms() {
        val application = RuntimeEnvironment.getApplication() as DaijishouApplication
        val server = RetroAchievementsServer().start()
        try {
            signInToRetroAchievements(application, server)
            application.daijishouLibraryRepository.addPlatform(PlatformEntity(name = "NES", retroAchievementsConsoleIdList = mutableListOf(7L)))
            application.daijishouLibraryRepository.addPlatform(PlatformEntity(name = "Hidden", isVisible = false, retroAchievementsConsoleIdList = mutableListOf(1L)))

            // The new visible platform's console has its game list fetched, the hidden one's not
            val games = application.retroAchievementsRepository
            // Lets queued main-looper work run, bounded by 20 000 ms, while waiting for console
            // 7's first record.
            StartApp.idleMainLooper(20_000) { games.getFirstRetroAchievementsUserIndependentGameRecordByConsoleIdStatically(7) != null }
            assertEquals("NES/Famicom", games.getFirstRetroAchievementsUserIndependentGameRecordByConsoleIdStatically(7)?.consoleName)
            assertEquals(null, games.getFirstRetroAchievementsUserIndependentGameRecordByConsoleIdStatically(1))
            assertEquals(listOf(true, true, true), listOf(DaijishouDatabase.getInstance(application),
                WidgetDatabase.getInstance(application), RetroAchievementsDatabase.getInstance(application)).map { it.isOpen })
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it running for
            // later tests.
            server.stop()
        }
    }
}
