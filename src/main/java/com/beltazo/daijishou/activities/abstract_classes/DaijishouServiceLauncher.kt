/*
 * Starts, binds and stops one service class. It tries the caller's preferred mode, foreground or
 * background, and falls back to the other mode if that start throws. startService resets the state
 * and makes the first attempt. Later notifyUpgradeChance calls retry while the service is not set
 * up or runs in the non-preferred mode, within a shared attempt limit. The ServiceConnection
 * stores the bound instance in `service`. stopService unbinds and stops the service, and it blocks
 * upgrades until startService is called again.
 */
package com.beltazo.daijishou.activities.abstract_classes

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.activities.DaijishouMainService

class DaijishouServiceLauncher<T : DaijishouService>(
    val application: DaijishouApplication, val serviceClass: Class<out T>
) {
    /**
     * Counts attempts since the last reset. It is reset by startService and by a successful start
     * in the preferred mode.
     */
    private var retriedCount = 0
    private val maxRetriedCount = 3
    val logger = application.logger

    /**
     * True once either start call returned without throwing.
     */
    var hasSetup = false
    var startedInForeground = false
    /**
     * Set by stopService and cleared by startService, so notifyUpgradeChance cannot restart a
     * service the launcher stopped.
     */
    private var stoppedByLauncher = false
    private var preferredInForeground = false
    private var isBound = false

    var service: T? = null

    // serviceConnection object, hold for binding
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        @Suppress("UNCHECKED_CAST")
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // Unchecked cast that assumes the binder is a LocalBinder whose service has type T.
            service = (iBinder as DaijishouService.LocalBinder).getService() as T
        }

        override fun onServiceDisconnected(className: ComponentName) {
            service = null
        }
    }

    // Start service in background
    private fun startInBackground(intent: Intent): Boolean {
        return try {
            logger.info(this, "Trying to start Daijishou service($serviceClass) in background.")
            startedInForeground = false
            // Tells the started service which mode was used, through the "startForeground" extra.
            intent.putExtra("startForeground", false)
            // A refused start throws, for example when background starts are not allowed, and the
            // catch turns that into a false result.
            application.startService(intent)
            true
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            logger.warn(this, "Daijishou service($serviceClass) setup failed in background.")
            false
        }
    }

    // Start service in foreground
    private fun startInForeground(intent: Intent): Boolean {
        return try {
            logger.info(this, "Trying to start Daijishou service($serviceClass) in foreground.")
            startedInForeground = true
            intent.putExtra("startForeground", true)
            application.startForegroundService(intent)
            true
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            logger.warn(this, "Daijishou service($serviceClass) setup failed in foreground.")
            false
        }
    }

    /**
     * Resets the stop flag and the attempt counter, so a fresh start gets the full number of
     * attempts.
     */
    fun startService(preferredInForeground: Boolean) {
        this.preferredInForeground = preferredInForeground;
        this.stoppedByLauncher = false
        this.retriedCount = 0
        startOrUpgradeService(true)
    }

    /**
     * Does nothing once the service has been stopped, once it runs in the preferred mode, or once
     * the attempts are used up.
     */
    fun notifyUpgradeChance() {
        logger.info(this, "Notified Daijishou service($serviceClass) it has an upgrade chance.");
        startOrUpgradeService(false)
    }

    private fun startOrUpgradeService(isAStart: Boolean) {
        // 如果是升级但手动停止过，不允许升级
        if (!isAStart && stoppedByLauncher) {
            return
        }
        // 如果没有setup或者setup形式错误，重试
        if (!hasSetup || startedInForeground != preferredInForeground) {
            // At most 3 attempts in total; the count resets when the preferred mode succeeds or on startService.
            // Example: foreground preferred, foreground fails, background succeeds; the modes
            // differ, so up to 2 more upgrade chances retry foreground.
            if (retriedCount < maxRetriedCount) {
                retriedCount++
            } else {
                return
            }
            val intent = Intent(application.baseContext, serviceClass)
            // Binds before starting, so the connection can deliver `service` once the service is
            // running.
            application.bindService(
                intent, serviceConnection, Context.BIND_AUTO_CREATE
            )
            isBound = true
            if (preferredInForeground) {
                hasSetup = startInForeground(intent)
                if (hasSetup) {
                    retriedCount = 0
                    return
                }
                hasSetup = startInBackground(intent)
                return
            }
            hasSetup = startInBackground(intent)
            if (hasSetup) {
                retriedCount = 0
                return
            }
            // The counter is not reset here, because the mode that succeeded differs from the
            // preferred one and later upgrade chances should still retry.
            hasSetup = startInForeground(intent)
        }
    }

    fun stopService() {
        // If no start ever succeeded, it only releases an existing binding and leaves
        // stoppedByLauncher unset.
        if (!hasSetup) {
            if (isBound) {
                application.unbindService(serviceConnection)
                isBound = false
            }
            return
        }
        logger.info(this, "Trying to stop Daijishou service($serviceClass).");
        // The main service saves its logs while it is still reachable, before unbinding and
        // stopping.
        if (service is DaijishouMainService) {
            (service as DaijishouMainService).saveLogsToFile()
        }
        application.unbindService(serviceConnection)
        isBound = false
        application.stopService(Intent(application.baseContext, serviceClass))
        service = null
        hasSetup = false
        stoppedByLauncher = true
    }
}
