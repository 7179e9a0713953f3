package com.beltazo.daijishou.live_data

/**
 * Battery state as BatteryLiveData reads it from ACTION_BATTERY_CHANGED; -1 means unknown.
 */
data class BatteryInfo(
    var status: Int = -1,
    var health: Int = -1,
    var level: Int = -1,
    var plugged: Boolean = false,
    var temperature: Int = -1,
    var scale: Int = -1,
    var voltage: Int = -1
)
