/*
 * Handles the console's RetroAchievements commands, which clear stored data, print a fixed API
 * version, or show the signed-in user's id, profile or record for one game. `execute` splits the
 * command into words and tests fixed patterns in order, returning on the first match. The profile
 * and game lookups depend on the manager's current username and return a `CommandResult` with null
 * text when none is set.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication

class RetroAchievementsCommand : DaijishouConsoleViewModel.Companion.Command() {
    override val startWith: String = "\\ra "

    override val description: String =
        "RetroAchievements command. Usages:" +
            "\n> \\ra clear all" +
            "\n> \\ra show version" +
            "\n> \\ra show user_id" +
            "\n> \\ra show user_profile" +
            "\n> \\ra show game \"RetroAchievements Game Id\""

    override suspend fun execute(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        command: String,
    ): DaijishouConsoleViewModel.Companion.CommandResult {
        val commandWords = DaijishouConsoleViewModel.splitCommandBySpaces(command)
        val retroAchievementsManager = application.retroAchievementsManager
        // Word checks use indexes 1 and 2; "game" is the only pattern that accepts more than three
        // words.
        if (commandWords.size == 3 && commandWords[1] == "clear" && commandWords[2] == "all") {
            application.retroAchievementsRepository.clearAll()
            return DaijishouConsoleViewModel.Companion.CommandResult("All cleared.")
        }
        if (commandWords.size == 3 && commandWords[1] == "show" && commandWords[2] == "version") {
            return DaijishouConsoleViewModel.Companion.CommandResult("Kotlin API version: 2.0.0")
        }
        if (commandWords.size == 3 && commandWords[1] == "show" && commandWords[2] == "user_id") {
            return DaijishouConsoleViewModel.Companion.CommandResult("${retroAchievementsManager.myUsernameLiveData.value}")
        }
        if (commandWords.size == 3 && commandWords[1] == "show" && commandWords[2] == "user_profile") {
            // `let` is inline, so the `return` inside it exits `execute` directly, and the null
            // result below is reached only when no username is set.
            retroAchievementsManager.myUsernameLiveData.value?.let { myUserId ->
                val myRetroAchievementsUserProfile =
                    retroAchievementsManager.retroAchievementsRepository
                        .getRetroAchievementsUserProfileByIdStatically(myUserId)
                return DaijishouConsoleViewModel.Companion.CommandResult("$myRetroAchievementsUserProfile")
            }
            return DaijishouConsoleViewModel.Companion.CommandResult(null)
        }
        if (commandWords.size > 3 && commandWords[1] == "show" && commandWords[2] == "game") {
            retroAchievementsManager.myUsernameLiveData.value?.let { myUserId ->
                val gameId = command.split("game ")[1].toLong()
                // The refresh is requested before the repository is queried, so the read that
                // follows comes after that request.
                retroAchievementsManager.refreshMyRetroAchievementsGameRecordByGameId(gameId)
                val gameRecord = retroAchievementsManager.retroAchievementsRepository
                    .getRetroAchievementsGameRecordsByUserIdAndGameIdsStatically(myUserId, gameId).getOrNull(0)
                return DaijishouConsoleViewModel.Companion.CommandResult("$gameRecord")
            }
            return DaijishouConsoleViewModel.Companion.CommandResult(null)
        }
        return DaijishouConsoleViewModel.unsupportedCommandResult
    }
}
