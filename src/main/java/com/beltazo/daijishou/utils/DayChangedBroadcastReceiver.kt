package com.beltazo.daijishou.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import java.time.LocalDate

/**
 * Calls onDayChanged when a time broadcast finds the local date different from the last one seen,
 * which starts as the date the receiver was made. Register it with intentFilter.
 */
abstract class DayChangedBroadcastReceiver : BroadcastReceiver() {
    companion object {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
    }

    private var date = LocalDate.now()

    abstract fun onDayChanged()

    override fun onReceive(context: Context?, intent: Intent?) {
        val today = LocalDate.now()
        if (today != date) {
            date = today
            onDayChanged()
        }
    }
}
