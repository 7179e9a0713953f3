/*
 * Starts DaijishouDebugService as a foreground service through the application, and stops it with
 * an intent that names the same service class.
 */
package com.beltazo.daijishou.daijishou_debug_service

import android.content.Intent

import com.beltazo.daijishou.DaijishouApplication

class DaijishouDebugServiceDaemon (val application: DaijishouApplication) {
    companion object

    fun start() {
        application.startForegroundService(
            Intent(application.baseContext, DaijishouDebugService::class.java)
        )
    }

    fun stop() {
        application.stopService(
            Intent(
                application.baseContext,
                DaijishouDebugService::class.java
            )
        )
    }
}
