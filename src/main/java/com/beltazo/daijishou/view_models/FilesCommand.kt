/*
 * Registers a console command for inspecting file locations: its three-word forms list mounted
 * paths, print the application's data, files or cache directory, or open a library picker and
 * report the chosen item's file path. The picker form suspends the caller inside suspendCoroutine
 * until the dialog either delivers an item or is dismissed. The isOkay flag, shared by both dialog
 * listeners, lets only one of them resume the coroutine. Any other input gets the shared
 * unsupported result.
 */
package com.beltazo.daijishou.view_models

import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.dialog_fragments.ChoosePlayableItemFromLibraryDialogFragment
import com.beltazo.daijishou.utils.FileUtils
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.CommandResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilesCommand : DaijishouConsoleViewModel.Companion.Command(){
    override val startWith: String = "\\files "
    override val description: String = "Files command. Usage:\n" +
                                        "> \\files list mounted_paths \n" +
                                        "> \\files show app_data_dir \n" +
                                        "> \\files show app_files_dir \n" +
                                        "> \\files show app_cache_dir \n" +
                                        "> \\files show item_path"
    override suspend fun execute(
        activity: AppCompatActivity,
        application: DaijishouApplication,
        command: String
    ): CommandResult {
        val splitCommand = DaijishouConsoleViewModel.splitCommandBySpaces(command)
        // Each branch requires exactly three tokens, so "\files show app_data_dir extra" falls
        // through to the unsupported result.
        if (splitCommand.size==3 && splitCommand[1]=="list" && splitCommand[2]=="mounted_paths") {
            return CommandResult("Results:\n"+FileUtils.getMountedPaths(activity).joinToString("\n"))
        }
        if (splitCommand.size==3 && splitCommand[1]=="show" && splitCommand[2]=="app_data_dir") {
            return CommandResult(application.dataDir.toString())
        }
        if (splitCommand.size==3 && splitCommand[1]=="show" && splitCommand[2]=="app_files_dir") {
            return CommandResult(application.filesDir.toString())
        }
        if (splitCommand.size==3 && splitCommand[1]=="show" && splitCommand[2]=="app_cache_dir") {
            return CommandResult(application.cacheDir.toString())
        }
        if (splitCommand.size==3 && splitCommand[1]=="show" && splitCommand[2]=="item_path") {
            // The dialog is created before suspending so that both listeners and show() act on the
            // same instance.
            val dialog = ChoosePlayableItemFromLibraryDialogFragment.newInstance()
            var isOkay = false
            withContext(Dispatchers.Main) {
                loadItemPathEntries(application)
            }
            return suspendCoroutine<CommandResult> {cont->
                dialog.setOnClickListener{ii ->
                    isOkay=true
                    try {
                        // Converting the picked item's URI can throw; either way the continuation
                        // is resumed once here, and a failure is returned as an ordinary result
                        // whose text is the stack trace.
                        cont.resume(CommandResult("Results:\n"+FileUtils.getFilePath(activity, ii.uri)))
                    } catch (e: java.lang.Exception) {
                        cont.resume(CommandResult("Results:\n"+e.stackTraceToString()))
                    }
                    // isOkay is already true, so if dismissing fires the dismissed listener, that
                    // listener does not resume a second time.
                    dialog.dismiss()
                }.setOnDialogDismissedListener {
                    // Dismissed without picking an item: report the command as aborted
                    val err = CancellationException("Aborted.")
                    // Resuming a continuation twice throws IllegalStateException, which is why the
                    // isOkay guard is needed. The exception's message is non-null here, so
                    // "Aborted." is the text sent with the failed status.
                    if (!isOkay) cont.resume(
                        CommandResult(
                            err.message ?: err.stackTraceToString(),
                            CommandResult.FAILED_STATUS_CODE, err
                        )
                    )} .show(activity.supportFragmentManager, ChoosePlayableItemFromLibraryDialogFragment::class.java.name)
            }
        }
        return DaijishouConsoleViewModel.unsupportedCommandResult
    }
}

// The picker loads its own entries from the library once shown, so only the library repository
// is touched here, on the main thread, before the picker opens.
private fun loadItemPathEntries(application: DaijishouApplication) =
    application.daijishouLibraryRepository
