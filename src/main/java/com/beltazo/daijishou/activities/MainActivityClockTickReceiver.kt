/*
 * Rewrites the activity's clock text once per minute from system time tick broadcasts. Each tick
 * reapplies the current default time zone to both of the activity's shared formatters. It then
 * picks the 24-hour or 12-hour formatter from the preference value.
 */
package com.beltazo.daijishou.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData

import java.util.Date
import java.util.TimeZone

class MainActivityClockTickReceiver(
    private val clockTextView: TextView,
    private val use24HourClockPreferenceLiveData: SharedPreferenceBooleanLiveData,
    private val activity: MainActivity
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        /*
            Receives clock tick events so the clock in the main activity is updated
            when the clock minute changes
         */
        when (intent.action!!) {
            // Any other broadcast action falls through the when and leaves the clock text
            // unchanged.
            Intent.ACTION_TIME_TICK -> {
                // The time zone is read again on every tick, so a zone change by the user shows on
                // the next minute. Both formatters are updated because either one may be used
                // later.
                TimeZone.getDefault().let {
                    activity.clockTimeFormat.timeZone = it
                    activity.clockTime24HourFormat.timeZone = it
                }
                // Only an explicit true uses the 24-hour format. A null value, before the
                // preference has loaded, falls back to the 12-hour format.
                clockTextView.text = if (use24HourClockPreferenceLiveData.value == true) {
                    activity.clockTime24HourFormat.format(Date())
                } else {
                    activity.clockTimeFormat.format(Date())
                }
            }
        }
    }
}
