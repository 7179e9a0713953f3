/*
 * Registers a console command that, for exactly "\cache clear all", recursively deletes the
 * application's cache directory and replies "Executed."; any other form returns the console's
 * shared unsupported-command result.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.CommandResult

class CacheCommand : DaijishouConsoleViewModel.Companion.Command() {
    override val startWith: String = "\\cache "
    override val description: String = "Cache command. Usage:\n" +
                                        "> \\cache clear all "
    override suspend fun execute(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        command: String
    ): CommandResult {
        val splitCommand = DaijishouConsoleViewModel.splitCommandBySpaces(command)
        // All three tokens must match, so an extra trailing word makes the command unsupported.
        if (splitCommand.size==3 && splitCommand[1]=="clear" && splitCommand[2]=="all") {
            application.cacheDir.deleteRecursively()
            return CommandResult("Executed.")
        }
        return DaijishouConsoleViewModel.unsupportedCommandResult
    }
}
