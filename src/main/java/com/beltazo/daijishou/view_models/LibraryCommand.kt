/*
 * Handles the console's library commands, which reset the local library tables, schedule
 * synchronization work or report synchronization state. `execute` splits the typed command into
 * words and tests fixed word patterns in turn. The first pattern that matches runs its repository
 * or synchronization-model call and returns a `CommandResult`. Input that matches no pattern gets
 * the shared unsupported result.
 */
package com.beltazo.daijishou.view_models

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryCommand : DaijishouConsoleViewModel.Companion.Command() {
    /**
     * The prefix includes the trailing space, so a bare "\library" with nothing after it does not
     * carry this prefix.
     */
    override val startWith: String = "\\library "

    override val description: String =
        "Library command. Usages:" +
                "\n> \\library clear all" +
                "\n> \\library clear media" +
                "\n> \\library clear events" +
                "\n> \\library clear disjointed_events" +
                "\n> \\library clear genres" +
                "\n> \\library sync all" +
                "\n> \\library sync backup" +
                "\n> \\library show sync_status" +
                "\n> \\library show sync_platform_count" +
                "\n> \\library update_every_platform"

    override suspend fun execute(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        command: String,
    ): DaijishouConsoleViewModel.Companion.CommandResult {
        // Every branch below checks the word count and the words at indexes 1 and 2 only; the word
        // at index 0 is never compared here.
        val commandWords = DaijishouConsoleViewModel.splitCommandBySpaces(command)
        // The `by viewModels` delegate is lazy and scoped to the activity, so the model is only
        // fetched when a sync or show branch reads it, and it is the same instance the activity
        // itself uses.
        val daijishouSynchronizationModel by activity.viewModels<DaijishouSynchronizationModel>()
        if (commandWords.size == 3 && commandWords[1] == "clear" && commandWords[2] == "all") {
            application.daijishouLibraryRepository.clearAll()
            return DaijishouConsoleViewModel.Companion.CommandResult("All cleared.")
        }
        // "media" makes two calls, first for playable items' preview media and their relations,
        // then for platforms' preview media.
        if (commandWords.size == 3 && commandWords[1] == "clear" && commandWords[2] == "media") {
            application.daijishouLibraryRepository.removeAllPlayableItemsPreviewMediaAndRelations()
            application.daijishouLibraryRepository.removeAllPlatformsPreviewMedia()
            return DaijishouConsoleViewModel.Companion.CommandResult("All cleared.")
        }
        if (commandWords.size == 3 && commandWords[1] == "clear" && commandWords[2] == "events") {
            application.daijishouLibraryRepository.deleteAllEvents()
            return DaijishouConsoleViewModel.Companion.CommandResult("All cleared.")
        }
        if (commandWords.size == 3 && commandWords[1] == "clear" && commandWords[2] == "disjointed_events") {
            // Only this clear variant reports a number, the count returned by the repository, for
            // example "3 events cleared.".
            val removedCount = application.daijishouLibraryRepository.removeDisjointedEvents()
            return DaijishouConsoleViewModel.Companion.CommandResult("$removedCount events cleared.")
        }
        if (commandWords.size == 3 && commandWords[1] == "clear" && commandWords[2] == "genres") {
            application.daijishouLibraryRepository.deleteAllPlayableItemToGenrePairs()
            return DaijishouConsoleViewModel.Companion.CommandResult("All cleared.")
        }
        if (commandWords.size == 3 && commandWords[1] == "sync" && commandWords[2] == "all") {
            // The scheduling call runs on the main thread, whichever dispatcher `execute` was
            // called on, and the command returns once it has finished.
            withContext(Dispatchers.Main) {
                daijishouSynchronizationModel.scheduleSynchronizationOfAllPlatforms(activity)
            }
            return DaijishouConsoleViewModel.Companion.CommandResult("Synchronization started.")
        }
        if (commandWords.size == 3 && commandWords[1] == "sync" && commandWords[2] == "backup") {
            withContext(Dispatchers.Main) {
                daijishouSynchronizationModel.scheduleBackup()
            }
            // The backup branch reuses the same reply text as "sync all".
            return DaijishouConsoleViewModel.Companion.CommandResult("Synchronization started.")
        }
        if (commandWords.size == 3 && commandWords[1] == "show" && commandWords[2] == "sync_status") {
            // This reads the LiveData's current value without observing it, so a value not yet set
            // prints as "null".
            return DaijishouConsoleViewModel.Companion.CommandResult("${daijishouSynchronizationModel.statusLiveData.value}")
        }
        if (commandWords.size == 3 && commandWords[1] == "show" && commandWords[2] == "sync_platform_count") {
            // A null platform list makes the safe call yield null, which the template prints as
            // "null" rather than 0.
            return DaijishouConsoleViewModel.Companion.CommandResult("${daijishouSynchronizationModel.synchronizationOfPlatformListLiveData.value?.size}")
        }
        // It takes two words, not three.
        if (commandWords.size == 2 && commandWords[1] == "update_every_platform") {
            withContext(Dispatchers.Main) {
                daijishouSynchronizationModel.scheduleEveryPlatformUpdate()
            }
            return DaijishouConsoleViewModel.Companion.CommandResult("Scheduled to update every platform.")
        }
        // Reached for any other word count or wording, such as "\library clear" with only two
        // words.
        return DaijishouConsoleViewModel.unsupportedCommandResult
    }
}
