/*
 * Bound and started service that keeps a persistent log and can run in the foreground. onCreate
 * loads the logger from daijishou_logs.json in filesDir, creating the file first if it is absent,
 * and registers a minimum-importance notification channel. The unbind, destroy, memory-trim and
 * task-removal callbacks each log an event and write the logs back to that file. Each
 * onStartCommand reads the startForeground extra and moves the service into or out of the
 * foreground only when that differs from isServiceInForeground.
 */
package com.beltazo.daijishou.activities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.IBinder
import android.os.Process
import com.beltazo.daijishou.R
import com.beltazo.daijishou.activities.abstract_classes.DaijishouService
import com.beltazo.daijishou.logger.Logger
import java.io.File

class DaijishouMainService: DaijishouService() {

    /**
     * Hands bound clients this exact instance, typed as the main service, so they can call
     * saveLogsToFile and read logger directly.
     */
    inner class LocalBinder: DaijishouService.LocalBinder() {
        override fun getService(): DaijishouMainService {
            return this@DaijishouMainService
        }
    }

    private val binder = LocalBinder()
    private val onTaskRemovedTaskList = mutableListOf<() -> Unit>()
    private var isServiceInForeground = false
    private lateinit var notificationChannel: NotificationChannel
    private lateinit var notificationManager: NotificationManager

    var logger: Logger? = null

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logger?.info(this, "Daijishou main service onUnbind.")
        logger?.saveLogsToFile("daijishou_logs.json")
        return super.onUnbind(intent)
    }

    fun saveLogsToFile() {
        logger?.saveLogsToFile("daijishou_logs.json")
    }

    private fun setupLogger() {
        logger = Logger(this)
        val file = File(application.filesDir, "daijishou_logs.json")
        // Writing the current logs first gives appendLogsFromFile an existing file to read on the
        // first run.
        if (!file.exists()) logger!!.saveLogsToFile("daijishou_logs.json")
        logger!!.appendLogsFromFile("daijishou_logs.json")
        logger!!.info(this, "Logger has set up.")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val bundle = intent?.extras
        // A missing intent or extra counts as false, which takes the service out of the foreground
        // if it was there.
        val startServiceInForeground = bundle?.getBoolean("startForeground") ?: false
        if (startServiceInForeground && !isServiceInForeground) startForeground()
        else if (!startServiceInForeground && isServiceInForeground) stopForeground()
        logger?.info(this, "Daijishou main service onStartCommand.")
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // a new start intent is pending.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        setupLogger()
        logger?.info(this, "Daijishou main service created (${Process.myPid()}:${Process.myTid()}).")
        notificationChannel = NotificationChannel("daijishou", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN)
        notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun onDestroy() {
        super.onDestroy()
        logger?.info(this, "Daijishou main service onDestroy.")
        logger?.saveLogsToFile("daijishou_logs.json")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Every level at or above TRIM_MEMORY_RUNNING_MODERATE, including the background levels,
        // triggers writing the logs to the file.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE) {
            logger?.warn(this, "Daijishou main service onTrimMemory.")
            logger?.saveLogsToFile("daijishou_logs.json")
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        logger?.info(this, "Daijishou main service detects task removed.")
        logger?.saveLogsToFile("daijishou_logs.json")
    }

    private fun startForeground() {
        try {
            val notification = Notification.Builder(this, "daijishou")
                .setContentTitle(getString(R.string.daijishou_service_notification_content_title))
                .setContentText(getString(R.string.daijishou_service_notification_content_text))
                .setSmallIcon(R.drawable.ic_daijishou_notification)
                .build()
            // Notification id 1 is the one stopForeground cancels. isServiceInForeground is set
            // only after this call succeeds, so a failure leaves it false and the next foreground
            // request tries again.
            startForeground(1, notification)
            isServiceInForeground = true
        }
        catch (e: Exception) {
            logger?.error(this, e.stackTraceToString())
        }
    }

    private fun stopForeground() {
        logger?.info(this, "Daijishou main service stopForeground.")
        // STOP_FOREGROUND_DETACH leaves the notification showing, so the next line cancels it
        // explicitly by id 1.
        stopForeground(STOP_FOREGROUND_DETACH)
        notificationManager.cancel(1)
        isServiceInForeground = false
    }
}
