/*
 * Runs a console command that builds an Android intent from am-start-style arguments and launches
 * it. If the arguments hold template tags, execute first asks the user to pick a library item in a
 * dialog and suspends until a pick or a dismissal. executeArgs then fills the tags from that
 * item's URI, file path and activity component, and adds player-template tags when the URI
 * qualifies. It passes the command and replacements to the intent converter. Errors come back as
 * failed CommandResults instead of being thrown.
 */
package com.beltazo.daijishou.view_models

import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_player.AmStartCommandToIntentConverter
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import com.beltazo.daijishou.utils.FileUtils
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Matched by its startWith prefix; model supplies the player-template helper used when filling
 * tags.
 */
class AmStartCommand(private val model: DaijishouConsoleViewModel) : Companion.Command() {
    override val startWith: String = "\\am_start "
    override val description: String =
        "Am start command. Usage:\n> \\am_start \"your arguments here\""

    override suspend fun execute(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        command: String
    ): Companion.CommandResult {
        // A command with no text after the prefix, such as a bare \am_start, splits into at most
        // one token and is reported as unsupported.
        return if (Companion.splitCommandBySpaces(command).size <= 1) {
            Companion.unsupportedCommandResult
        } else {
            // Keeps only what follows the first "am_start ", so \am_start -a VIEW becomes -a VIEW;
            // from here on the shadowing name hides the full command.
            val command = command.split("am_start ")[1]
            val replacements: MutableList<Pair<String, String>> = mutableListOf()
            when {
                // A match of the shared template-tag pattern goes straight to item picking;
                // otherwise the fixed tag list below is checked.
                Companion.hasTemplateTagsRegex.matches(command) -> {
                    pickAnItem(activity, application, replacements, command)
                }

                else -> {
                    val templateTagList = listOf(
                        "\"{file.path}\"",
                        "{file.path}",
                        "\"{file.uri}\"",
                        "{file.uri}",
                        "\"{file.documenturi}\"",
                        "{file.documenturi}",
                        "{android.activity}"
                    )
                    // Any one listed tag is enough: for -n {android.activity} the last entry
                    // matches, so the user is asked for an item; with no tag the intent is built
                    // at once with an empty replacement list.
                    var containsTemplateTags = false
                    templateTagList.forEach {
                        if (command.contains(it)) {
                            containsTemplateTags = true
                        }
                    }
                    if (containsTemplateTags) {
                        pickAnItem(activity, application, replacements, command)
                    } else {
                        executeArgs(application, replacements, command, null, activity)
                    }
                }
            }
        }
    }

    private fun executeArgs(
        application: DaijishouApplication,
        replacements: MutableList<Pair<String, String>>,
        command: String,
        item: PlayableItemEntity?,
        activity: AppCompatActivity
    ): Companion.CommandResult {
        return try {
            if (item != null) {
                val uri = item.uri
                // If the path can't be resolved, a warning is logged and the URI's own path is
                // used, or /dev/null when the URI has none, so the launch still goes ahead.
                val filePath = try {
                    FileUtils.getFilePath(application.applicationContext, uri)
                } catch (e: Exception) {
                    application.logger.warn(
                        this@AmStartCommand,
                        e.stackTraceToString()
                    )
                    uri.path ?: "/dev/null"
                }
                // Quoted and bare forms each get a value, and file.uri and file.documenturi both
                // receive the same URI string.
                replacements.addAll(
                    listOf(
                        "\"{file.path}\"" to filePath,
                        "{file.path}" to filePath,
                        "\"{file.uri}\"" to uri.toString(),
                        "{file.uri}" to uri.toString(),
                        "\"{file.documenturi}\"" to uri.toString(),
                        "{file.documenturi}" to uri.toString(),
                        "{android.activity}" to item.activityComponentString.toString()
                    )
                )
                // Extra tags from the player template are appended after the file tags, and only
                // for URIs it recognises.
                if (model.daijishouPlayerTemplate.isUriDaijishouPlayerTemplate(
                        activity,
                        uri
                    )
                ) {
                    replacements.addAll(model.daijishouPlayerTemplate.getTemplateTagsAndValuesFromUri(uri))
                }
            }
            val intent = AmStartCommandToIntentConverter.createIntentByCommandArgs(
                command,
                replacements
            )
            application.applicationContext.startActivity(intent)
            Companion.CommandResult("Executed.")
        } catch (e: Exception) {
            // Any failure, whether in filling tags, building the intent or launching it, becomes a
            // failed result carrying the message, or the stack trace when there is no message.
            Companion.CommandResult(
                e.message ?: e.stackTraceToString(),
                Companion.CommandResult.FAILED_STATUS_CODE,
                e
            )
        }
    }

    private suspend fun pickAnItem(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        replacements: MutableList<Pair<String, String>>,
        command: String
    ): Companion.CommandResult {
        val chooseFile = ChoosePlayableItemFromLibraryDialogFragment.newInstance()
        // Set on a pick before dismiss() runs, so a dismiss callback that follows the pick does
        // not resume the continuation a second time, which suspendCoroutine would reject.
        var wereThanksGiven = false
        // Toasts must be shown on the main thread, so this switches to Dispatchers.Main before the
        // dialog appears.
        withContext(Dispatchers.Main) {
            Toast.makeText(
                application,
                "Select an item to fill in required fields.",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Suspends until an item is picked or the dialog is dismissed without a choice.
        return suspendCoroutine { conti ->
            var item: PlayableItemEntity? = null
            chooseFile
                .setOnClickListener {
                    item = it
                    wereThanksGiven = true
                    chooseFile.dismiss()
                    // The intent is built and launched inside the click callback, and its result
                    // becomes the return value of pickAnItem.
                    conti.resume(
                        executeArgs(
                            application,
                            replacements,
                            command,
                            item,
                            activity
                        )
                    )
                }
                .setOnDialogDismissedListener {
                    // A dismissal without a pick resumes with a failed "Aborted." result, so the
                    // caller is not left suspended.
                    if (!wereThanksGiven) {
                        val e = CancellationException("Aborted.")
                        conti.resume(
                            Companion.CommandResult(
                                e.message ?: e.stackTraceToString(),
                                Companion.CommandResult.FAILED_STATUS_CODE,
                                e
                            )
                        )
                    }
                }
                .show(
                    activity.supportFragmentManager,
                    ChoosePlayableItemFromLibraryDialogFragment::class.java.name
                )
        }
    }
}
