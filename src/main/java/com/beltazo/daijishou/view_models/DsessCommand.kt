/*
 * Runs a console command that parses a DSESS string, lets the user pick a library item in a
 * dialog, and scrapes using that item's keywords. Execution suspends until one of the dialog
 * callbacks resumes it. A pick launches the scrape on the view model's scope on the IO dispatcher.
 * A dismissal without a pick resumes with an abort failure. The shared isSelected flag decides
 * which of these two callbacks resumes.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DsessCommand(private val viewModel: DaijishouConsoleViewModel) : DaijishouConsoleViewModel.Companion.Command() {
    override suspend fun execute(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        command: String
    ): DaijishouConsoleViewModel.Companion.CommandResult {
        val tokens = DaijishouConsoleViewModel.splitCommandBySpaces(command)
        val dsessScraper = application.scraperManager.dsessScraper
        // The command needs the command word plus a DSESS token; for example, input that splits
        // into only one token returns the unsupported result.
        if (tokens.size < 2) {
            return DaijishouConsoleViewModel.unsupportedCommandResult
        }
        val dsess = dsessScraper.getDSESSFromDSESSString(tokens[1])
        // A DSESS with no template tags has nothing to fill in, so the command fails before the
        // picker is shown.
        if (dsess.dsessParts.templateTags.isEmpty()) {
            return DaijishouConsoleViewModel.Companion.CommandResult(
                "This DSESS has empty template tag list.",
                DaijishouConsoleViewModel.Companion.CommandResult.FAILED_STATUS_CODE
            )
        }
        val dialog = ChoosePlayableItemFromLibraryDialogFragment.newInstance()
        // Set by the item click before the dialog is dismissed, so the dismissal listener can tell
        // a pick from a cancel.
        var isSelected = false
        // Runs on the main thread before the picker is shown
        withContext(Dispatchers.Main) {
            application
        }
        return try {
            // The coroutine stays suspended until a callback resumes it; resuming a continuation
            // twice throws IllegalStateException, which is why the flag check and early return
            // exist.
            suspendCoroutine { continuation ->
                dialog
                    .setOnClickListener {
                        isSelected = true
                        dialog.dismiss()
                        val keywordsList = it.scraperKeywordList
                        // The platform name passed to scrape is null when the item has no attached
                        // platform or when the lookup finds none.
                        val platformName =
                            if (it.attachedPlatformId != null) {
                                val platform =
                                    application.daijishouLibraryRepository.getPlatformByIdStatically(
                                        it.attachedPlatformId!!
                                    )
                                platform?.name
                            }
                            else { null }
                        // Runs the scrape off the main thread. An uncaught failure there resumes
                        // the command with a failed result, which carries the exception when it is
                        // an Exception.
                        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                            continuation.resume(
                                DaijishouConsoleViewModel.Companion.CommandResult(
                                    e.message ?: e.stackTraceToString(),
                                    DaijishouConsoleViewModel.Companion.CommandResult.FAILED_STATUS_CODE,
                                    e as? Exception
                                )
                            )
                        }) {
                            // Keywords are tried in list order and the first non-null result wins.
                            // For example, with keywords A then B, if A returns null and B returns
                            // text, the reply quotes B's converted keywords.
                            keywordsList.forEach { keywords ->
                                val actualKeywords = viewModel.toGenericNameDSESS(keywords)
                                val result = dsess.scrape(
                                    actualKeywords,
                                    platformName,
                                    Locale.getDefault()
                                )
                                if (result != null) {
                                    continuation.resume(
                                        DaijishouConsoleViewModel.Companion.CommandResult(
                                            "DSESS result using keyword \"$actualKeywords\":\n\n" + result
                                        )
                                    )
                                    return@launch
                                }
                            }
                            // Reached when every keyword returned null, or when the keyword list
                            // is empty.
                            continuation.resume(
                                DaijishouConsoleViewModel.Companion.CommandResult(
                                    "DSESS returned no result for any keyword.",
                                    DaijishouConsoleViewModel.Companion.CommandResult.FAILED_STATUS_CODE
                                )
                            )
                        }
                    }.setOnDialogDismissedListener {
                        val e = CancellationException("Aborted.")
                        // Dismissal also fires after a pick, so only a close without a selection
                        // resumes with the abort failure.
                        if (!isSelected) {
                            continuation.resume(
                                DaijishouConsoleViewModel.Companion.CommandResult(
                                    e.message ?: e.stackTraceToString(),
                                    DaijishouConsoleViewModel.Companion.CommandResult.FAILED_STATUS_CODE,
                                    e
                                )
                            )
                        }
                    }.show(
                        activity.supportFragmentManager,
                        ChoosePlayableItemFromLibraryDialogFragment::class.java.name
                    )
            }
        } catch (e: Exception) {
            // An exception thrown while building or showing the dialog becomes a failed result
            // instead of propagating.
            DaijishouConsoleViewModel.Companion.CommandResult(
                e.message ?: e.stackTraceToString(),
                DaijishouConsoleViewModel.Companion.CommandResult.FAILED_STATUS_CODE,
                e
            )
        }
    }

    /**
     * The input prefix that selects this command, including the trailing space.
     */
    override val startWith: String
        get() = "\\dsess "
    override val description: String
        get() = """DSESS command. A item picker prompt will show up after command.
In order to fill in required fields. Usage:
> \dsess "Your DSESS String""""
}
