/*
 * Publishes the battery state as a BatteryInfo while the LiveData has active observers. onActive
 * registers a receiver for ACTION_BATTERY_CHANGED, each broadcast becomes a fresh BatteryInfo set
 * as the value, and onInactive unregisters the receiver. That broadcast is sticky, so registering
 * also delivers the last known state and observers get a value right away.
 */
package com.beltazo.daijishou.live_data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData

/**
 * Get Battery Info Live Data
 */
class BatteryLiveData(context: Context) : LiveData<BatteryInfo>() {
    private var batteryReceiver: BroadcastReceiver? = null
    private val context: Context

    init {
        // Holding the application context lets the LiveData outlive an Activity without keeping a
        // reference to it.
        this.context = context.applicationContext
    }

    override fun onActive() {
        super.onActive()
        registerBatteryReceiver()
    }

    private fun registerBatteryReceiver() {
        // The receiver is created once and reused for every active and inactive cycle.
        if (batteryReceiver == null) {
            batteryReceiver =
                BatteryReceiver()
        }
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        context.registerReceiver(batteryReceiver, intentFilter)
    }

    override fun onInactive() {
        super.onInactive()
        // LiveData calls onInactive only after onActive, so the receiver is registered by the time
        // this runs.
        context.unregisterReceiver(batteryReceiver)
    }

    /**
     * Any missing extra reads as UNKNOWN (-1).
     */
    private fun setBatteryInfo(batteryIntent: Intent) {
        val status =
            batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, UNKNOWN)
        // Any nonzero plug source counts as charging; for example, 2 (USB) gives true, while 0 or
        // UNKNOWN gives false.
        val isCharging = batteryIntent.getIntExtra(
            BatteryManager.EXTRA_PLUGGED,
            UNKNOWN
        ) > 0
        val health = batteryIntent.getIntExtra(
            BatteryManager.EXTRA_HEALTH,
            UNKNOWN
        )
        // Level is relative to scale, so the percentage is level * 100 / scale; for example, 45 of
        // 100 is 45%.
        val level = batteryIntent.getIntExtra(
            BatteryManager.EXTRA_LEVEL,
            UNKNOWN
        )
        // The temperature is in tenths of a degree Celsius, so 315 means 31.5 °C.
        val temperature = batteryIntent.getIntExtra(
            BatteryManager.EXTRA_TEMPERATURE,
            UNKNOWN
        )
        val scale = batteryIntent.getIntExtra(
            BatteryManager.EXTRA_SCALE,
            UNKNOWN
        )
        val voltage = batteryIntent.getIntExtra(
            BatteryManager.EXTRA_VOLTAGE,
            UNKNOWN
        )
        val batteryInfo = BatteryInfo()
        batteryInfo.status = status
        batteryInfo.health = health
        batteryInfo.level = level
        batteryInfo.plugged = isCharging
        batteryInfo.temperature = temperature
        batteryInfo.scale = scale
        batteryInfo.voltage = voltage
        // This assigns the value directly, which relies on the receiver being called on the main
        // thread.
        value = batteryInfo
    }

    private inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                setBatteryInfo(intent)
            }
        }
    }

    companion object {
        const val UNKNOWN = -1
    }
}
