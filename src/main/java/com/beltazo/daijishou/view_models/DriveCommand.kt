/*
 * Handles the console's Google Drive command, accepting only the exact forms list all and delete
 * all and reporting anything else as unsupported. Listing writes to the logger and returns at
 * once. Deletion first logs a please-wait message, then runs on the IO dispatcher and returns
 * after deleteAllFiles finishes.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DriveCommand(private val model: DaijishouConsoleViewModel) : Companion.Command() {
    override val startWith: String = "\\drive "
    override val description: String =
        "Google Drive command. Usage:\n> \\drive list all\n> \\drive delete all"

    override suspend fun execute(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        command: String
    ): Companion.CommandResult {
        val args = Companion.splitCommandBySpaces(command)
        // \drive list all splits into three tokens, so any extra word fails the size check and
        // falls through to unsupported.
        return if (args.size == 3 && args[1] == "list" && args[2] == "all") {
            application.googleDrive.logAllFiles()
            DaijishouConsoleViewModel.Companion.CommandResult("Results printed in the logger.")
        } else if (args.size == 3 && args[1] == "delete" && args[2] == "all") {
            // Logged before the slow deletion starts, so the user sees progress while the call
            // below blocks on IO.
            model.logCommand(command, "Executed. This can take a while. Please wait...")
            withContext(Dispatchers.IO) {
                application.googleDrive.deleteAllFiles()
                DaijishouConsoleViewModel.Companion.CommandResult("Executed.")
            }
        } else {
            Companion.unsupportedCommandResult
        }
    }
}
