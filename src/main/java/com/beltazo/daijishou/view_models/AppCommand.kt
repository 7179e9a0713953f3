/*
 * Handles console input for the application command by matching the split words against fixed
 * subcommand patterns. It returns a CommandResult with text, or the shared unsupported result when
 * nothing matches. Memory stats combine Java runtime heap figures with ActivityManager figures.
 * The other branches request garbage collection, clear the application logger, finish the activity
 * or end the process. Each branch checks the exact word count and the words at indexes 1 and 2,
 * and index 0 is never inspected.
 */
package com.beltazo.daijishou.view_models

import android.app.ActivityManager
import android.text.format.Formatter

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.CommandResult
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.splitCommandBySpaces
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.unsupportedCommandResult

import kotlin.system.exitProcess

class AppCommand: DaijishouConsoleViewModel.Companion.Command() {
    /**
     * The doubled backslash is one character at runtime, so the prefix is a backslash, app, then a
     * space.
     */
    override val startWith = "\\app "
    override val description = """
        Daijishou Application related command. Usage:
        > \app mem stats
        > \app mem gc
        > \app clear logs
        > \app finish
        > \app terminate
        > \app show version
    """.trimIndent()

    override suspend fun execute(activity: AppCompatActivity, application: DaijishouApplication, command: String): CommandResult {
        val splitBySpaces = splitCommandBySpaces(command)

        // The size checks are exact, so a split giving four words, such as "\app mem stats now",
        // falls through to unsupported. "memory" is accepted in place of "mem".
        if (splitBySpaces.size == 3 && (splitBySpaces[1] == "mem" || splitBySpaces[1] == "memory") && splitBySpaces[2] == "stats") {
            val runtime = Runtime.getRuntime()
            val maxMem = runtime.maxMemory()
            val totalMem = runtime.totalMemory()
            val freeMem = runtime.freeMemory()

            val memInfo = ActivityManager.MemoryInfo()
            val activityManager = application.getSystemService(AppCompatActivity.ACTIVITY_SERVICE)
                    as ActivityManager
            // getMemoryInfo fills memInfo in place, and totalMem and availMem are the system-wide
            // figures ActivityManager reports.
            activityManager.getMemoryInfo(memInfo)
            val nativeHeapTotal = memInfo.totalMem
            val nativeHeapFree = memInfo.availMem

            // Each line shows a readable size from Formatter and the exact byte count with locale
            // grouping from "%,d". Used is total minus free, so 256 MB total and 64 MB free prints
            // 192 MB used.
            val info = """
                Runtime max: ${Formatter.formatFileSize(application, maxMem)} (${"%,d".format(maxMem)}).
                Runtime total: ${Formatter.formatFileSize(application, totalMem)} (${"%,d".format(totalMem)}).
                Runtime free: ${Formatter.formatFileSize(application, freeMem)} (${"%,d".format(freeMem)}).
                Runtime used: ${Formatter.formatFileSize(application, totalMem - freeMem)} (${"%,d".format(totalMem - freeMem)}).
                Native heap: ${Formatter.formatFileSize(application, nativeHeapTotal)} (${"%,d".format(nativeHeapTotal)}).
                Native heap free: ${Formatter.formatFileSize(application, nativeHeapFree)} (${"%,d".format(nativeHeapFree)}).
                Native heap used: ${Formatter.formatFileSize(application, nativeHeapTotal - nativeHeapFree)} (${"%,d".format(nativeHeapTotal - nativeHeapFree)}).
            """.trimIndent()
            return CommandResult(info)
        } else if (splitBySpaces.size == 3 && (splitBySpaces[1] == "mem" || splitBySpaces[1] == "memory") && splitBySpaces[2] == "gc") {
            val runtime = Runtime.getRuntime()
            // Runtime.gc only requests a collection, so "Executed." does not mean memory was
            // freed.
            runtime.gc()
            return CommandResult("Executed.")
        } else if (splitBySpaces.size == 3 && splitBySpaces[1] == "clear" && splitBySpaces[2] == "logs") {
            application.logger.clear()
            return CommandResult("Logs cleared.")
        } else  if (splitBySpaces.size == 2 && splitBySpaces[1] == "finish") {
            // Only this activity ends, and the process keeps running.
            activity.finish()
            return CommandResult("Activity finished.")
        } else  if (splitBySpaces.size == 2 && splitBySpaces[1] == "terminate") {
            // Activities close and services stop before exitProcess(0) ends the process.
            // exitProcess never returns, so this branch needs no return statement.
            activity.finishAffinity()
            application.stopAllServices()
            exitProcess(0)
        } else  if (splitBySpaces.size == 3 && splitBySpaces[1] == "show" && splitBySpaces[2] == "version") {
            // This is fixed text and is not read from the installed package.
            return CommandResult("1.5.0 (416)")
        } else {
            return unsupportedCommandResult
        }
    }
}
