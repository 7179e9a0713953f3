/*
 * Redraws the clock text at once when the 24-hour preference changes, using the activity's shared
 * time formatters.
 */
package com.beltazo.daijishou.activities

import android.widget.TextView

import java.util.Date

internal class MainActivitySetupClockTimeListener(
    private val clockTextView: TextView,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(use24Hour: Boolean) {
        // true uses the 24-hour formatter and false uses the 12-hour one.
        clockTextView.text = if (use24Hour) {
            activity.clockTime24HourFormat.format(Date())
        } else {
            activity.clockTimeFormat.format(Date())
        }
    }
}
