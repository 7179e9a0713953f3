/*
 * Calls deleteAllFiles on the fragment's googleDrive, then switches to the main thread to show a
 * success toast. If any exception is thrown, its stack trace is logged and a failure toast is
 * shown instead, so the error never reaches the caller.
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.DaijishouApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteAllGoogleDriveFiles(
    fragment: BackupAndRestoreSettingsNavFragment,
    logger: DaijishouApplication.WrappedLogger
) {
    try {
        fragment.googleDrive.deleteAllFiles()
        withContext(Dispatchers.Main) {
            showDeleteAllSuccessToast(fragment)
        }
    } catch (e: Exception) {
        logger.error(fragment, e.stackTraceToString())
        withContext(Dispatchers.Main) {
            showDeleteAllFailedToast(fragment)
        }
    }
}
