/*
 * Robolectric tests for the widget database, run against named database files. The first test
 * drives the widget-instance DAO through insert, move and delete, and checks the id order and the
 * positions it keeps. The second writes a version-1 file by hand and opens it through
 * WidgetDatabase.getInstance, so the stored rows are read back after the upgrade. Each test ends
 * by closing the instance it opened by name.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun widgetInstancesKeepAGaplessOrderThroughInsertMoveAndDelete() {
        val dao = WidgetDatabase.getInstance(app, "widgets.db").widgetInstanceDAO()
        val ids = dao.insertAll(*(1L..3L).map { WidgetInstanceEntity(widgetId = "rss", widgetInstanceId = it) }.toTypedArray())
        val fourth = dao.insert(WidgetInstanceEntity(widgetId = "clock", widgetInstanceId = 1))
        // The clock row was inserted fourth, at position 3. Moving it to 0 must shift the three
        // rss rows down by one, so the id order becomes fourth and then ids.
        dao.movePosition(fourth, 3, 0)
        assertEquals(listOf(fourth) + ids, dao.selectAllStatically().map { it.id })
        dao.deleteById(ids[0])
        // Deleting the row at position 1 must close the gap, giving 0, 1, 2 rather than 0, 2, 3.
        assertEquals(listOf(0, 1, 2), dao.selectAllStatically().map { it.position })
        assertEquals(listOf(fourth, ids[1], ids[2]), dao.selectAllStatically().map { it.id })
        WidgetDatabase.closeInstance("widgets.db")
    }

    @Test
    fun version1FileIsMigratedToTheCurrentSchema() {
        app.openOrCreateDatabase("old-widgets.db", 0, null).apply {
            execSQL("CREATE TABLE WidgetInstanceEntity (id INTEGER PRIMARY KEY, widget_id, widget_instance_id, added_date_timestamp, position)")
            execSQL("INSERT INTO WidgetInstanceEntity VALUES (1, 'genres', 4, 0, 0), (2, 'genres', 4, 0, 1), (3, 'rss', 1, 0, 2)")
            // Setting version writes SQLite's user_version, which marks the file as schema 1 for
            // the upgrade.
            version = 1
            close()
        }
        val db = WidgetDatabase.getInstance(app, "old-widgets.db")
        assertEquals(listOf("category" to 4L, "rss" to 1L), db.widgetInstanceDAO().selectAllStatically().map { it.widgetId to it.widgetInstanceId })
        assertEquals(0, db.rssWidgetInstanceDAO().countAllStatically())
        WidgetDatabase.closeInstance("old-widgets.db")
    }
}
