package com.beltazo.daijishou

import android.os.Looper
import android.widget.Toast

/**
 * Runs when an uncaught exception is about to end the process: it saves the logs, which already
 * hold the error, and shows a toast naming the exception. The thread loops its own Looper so the
 * toast can show while the crashed thread waits.
 */
class CrashReportThread(private val context: DaijishouApplication, private val throwable: Throwable) : Thread() {
    override fun run() {
        context.daijishouMainServiceLauncher.service?.saveLogsToFile()
        Looper.prepare()
        Toast.makeText(
            context,
            "Daijishou stopped: ${throwable::class.java.simpleName}: ${throwable.message}",
            Toast.LENGTH_LONG
        ).show()
        Looper.loop()
    }
}
