/*
 * Logs the text after "\echo " under the console title, then returns that same text as the result.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.CommandResult
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.consoleTitle

class EchoCommand: DaijishouConsoleViewModel.Companion.Command() {
    override val startWith = "\\echo "
    override val description = "Echo command. Type \"\\echo message\". To show \"message\"."

    override suspend fun execute(activity: AppCompatActivity, application: DaijishouApplication, command: String): CommandResult {
        // Index 1 is the piece after the first "\echo ", so "\echo a \echo b" yields "a ". Input
        // lacking that marker makes the indexing throw.
        application.logger.info(consoleTitle, command.split("\\echo ")[1])
        return CommandResult(command.split("\\echo ")[1])
    }
}
