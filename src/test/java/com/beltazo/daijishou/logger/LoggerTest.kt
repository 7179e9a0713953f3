/*
 * Checks that Logger entries saved to a file by one instance can be loaded into another, together
 * with that instance's own entries, with their types and components intact. It also checks what
 * appending from a file that does not exist leaves behind.
 */
package com.beltazo.daijishou.logger

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerTest {
    @Test
    fun logsSurviveASaveAndReloadInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val before = Logger(context)
        before.info("Splash", "started")
        // Passing the test object as the component records it under "LoggerTest", as the
        // components check below shows.
        before.error(this, "failed")
        before.saveLogsToFile("logs.json")

        val after = Logger(context)
        after.warn("Main", "resumed")
        // "resumed" was logged before this append, yet the expected order puts it after the two
        // loaded entries.
        after.appendLogsFromFile("logs.json")

        assertEquals(listOf("started", "failed", "resumed"), after.logs.map { it.message })
        assertEquals(listOf(Logger.INFO, Logger.ERROR, Logger.WARN), after.logs.map { it.type })
        assertEquals(sortedSetOf("LoggerTest", "Main", "Splash"), after.components)

        after.clear()
        after.appendLogsFromFile("missing.json")
        // After clear, appending a missing file leaves exactly one entry, of type LOGGER.
        assertEquals(listOf(Logger.LOGGER), after.logs.map { it.type })
    }
}
