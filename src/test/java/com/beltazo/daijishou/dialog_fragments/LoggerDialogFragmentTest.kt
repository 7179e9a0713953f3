/*
 * Drives the logger dialog through the rescue screen under Robolectric. Each test opens the rescue
 * activity from its launcher intent, clicks the console button and waits until a
 * LoggerDialogFragment is found by its class-name tag. It then submits backslash commands through
 * the dialog's search field and waits on shared preferences, the log list's adapter or the
 * fragment manager to see their effects. Commands go in by setting the text and firing the search
 * editor action.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.idleUntil
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.StartApp
import com.beltazo.daijishou.activities.RescueActivity
import com.beltazo.daijishou.application_data.BooleanPreference
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoggerDialogFragmentTest {
    /**
     * A getter, so each use reads the application Robolectric holds for the current test, cast to
     * the app's class for its preferences and logger.
     */
    private val application get() = RuntimeEnvironment.getApplication() as DaijishouApplication

    /**
     * Falls back to the preference's own default when nothing is stored yet, so a wait can watch a
     * command flip the value.
     */
    private fun preference(preference: BooleanPreference) =
        application.defaultSharedPreferences.getBoolean(preference.key, preference.defaultValue)

    /**
     * Returns the activity as well because later steps look up other dialogs in its fragment
     * manager. The fragment is not found right after the click, so the lookup waits, and the final
     * cast fails if the tag belongs to another fragment type.
     */
    private fun openTheLoggerFromTheRescueScreen(): Pair<RescueActivity, LoggerDialogFragment> {
        forgetEarlierViewModelFactory()
        // The rescue screen as its launcher entry starts it
        val entry = StartApp.resolvedIntent(Intent.CATEGORY_LAUNCHER, RescueActivity::class.java.name)
        // setup() takes the activity through create, start and resume, so the console button
        // exists before it is clicked.
        val activity = Robolectric.buildActivity(RescueActivity::class.java, entry).setup().get()
        activity.findViewById<View>(R.id.activity_rescue_console_button).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(LoggerDialogFragment::class.java.name) != null }
        return activity to activity.supportFragmentManager.findFragmentByTag(LoggerDialogFragment::class.java.name) as LoggerDialogFragment
    }

    /**
     * Sets the text, then fires IME_ACTION_SEARCH on the field, the path a keyboard's search key
     * takes, so the field's action handling submits the command.
     */
    private fun LoggerDialogFragment.type(command: String) = requireView().findViewById<TextInputEditText>(R.id.fragment_logger_dialog_edit_text).run {
        setText(command)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun rescueScreenOpensTheLoggerWhoseSearchFieldRunsTheConsole() {
        val (activity, logger) = openTheLoggerFromTheRescueScreen()
        val searchField = logger.requireView().findViewById<TextInputEditText>(R.id.fragment_logger_dialog_edit_text)
        // The adapter is kept rather than the list. Its itemCount is the number of log rows, which
        // the waits below compare.
        val shown = logger.requireView().findViewById<RecyclerView>(R.id.fragment_logger_dialog_recycler_view).adapter!!

        logger.type("\\debug on")
        // Waits for both the debug flag and at least one row, so the count read next already
        // includes the records of turning debug on.
        idleUntil { preference(BooleanPreference.USE_DEBUG_MODE) && shown.itemCount > 0 }
        val itemCount = shown.itemCount

        logger.type("\\echo from the logger")
        idleUntil { shown.itemCount > itemCount }
        // The echo must add rows beyond that baseline, and its text must reach the application
        // logger without the command word.
        assertTrue(application.logger.logs!!.any { it.message == "from the logger" })

        logger.type("\\debug show menu")
        idleUntil { activity.supportFragmentManager.findFragmentByTag(DebugAndExperimentalDialogFragment::class.java.name) != null }
        val menu = activity.supportFragmentManager.findFragmentByTag(DebugAndExperimentalDialogFragment::class.java.name) as DebugAndExperimentalDialogFragment
        // Picks the second entry of the debug menu's list, which must leave UNLOCK_EXPERIMENTAL
        // set.
        shadowOf(menu.requireDialog() as AlertDialog).clickOnItem(1)
        assertTrue(preference(BooleanPreference.UNLOCK_EXPERIMENTAL))

        // Typing the hidden phrase switches debug mode off again.
        searchField.setText("howdoyouturndebugoff?")
        idleUntil { !preference(BooleanPreference.USE_DEBUG_MODE) }
    }

    @Test
    fun clearingTheLogsEmptiesTheOpenLoggerWhichThenShowsNewRecords() {
        val (_, logger) = openTheLoggerFromTheRescueScreen()
        val list = logger.requireView().findViewById<RecyclerView>(R.id.fragment_logger_dialog_recycler_view)
        // A fixed 1000 by 1000 layout makes the RecyclerView create child views for its rows;
        // without a layout pass childCount stays zero whatever the adapter holds.
        fun layOut() = list.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        logger.type("\\debug on")
        idleUntil { list.adapter!!.itemCount > 0 }
        layOut()
        // What \app clear logs runs; the command's own record would otherwise come in the same post
        application.logger.clear()
        idleUntil { list.adapter!!.itemCount == 0 }
        logger.type("\\echo after clearing")
        idleUntil { list.adapter!!.itemCount > 0 }
        layOut()
        // After the clear, every row in the adapter must have a laid-out child, so the list shows
        // no stale rows.
        assertEquals(list.adapter!!.itemCount, list.childCount)
    }
}
