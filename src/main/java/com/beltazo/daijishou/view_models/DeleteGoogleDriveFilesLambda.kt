/*
 * Deletes all files through the application's Google Drive object and reports success as a command
 * result.
 */
package com.beltazo.daijishou.view_models

import com.beltazo.daijishou.DaijishouApplication
import kotlinx.coroutines.CoroutineScope

internal class DeleteGoogleDriveFilesLambda(private val application: DaijishouApplication) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): DaijishouConsoleViewModel.Companion.CommandResult {
        // There is no catch here, so an exception thrown by the deletion reaches the caller.
        application.googleDrive.deleteAllFiles()
        return DaijishouConsoleViewModel.Companion.CommandResult("Google Drive files deleted.")
    }
}
