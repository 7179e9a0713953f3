/*
 * Fetches the backup index list from Google Drive through the synchronization model. Each entry
 * becomes a display title and a relative last-backup time string. Both lists and the raw metadata
 * go to a selection dialog on the main thread. The three lists stay index-aligned, with one entry
 * per metadata item in the same order, so position i in the dialog maps back to listOfMetadata[i].
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.dialog_fragments.ProgressDialogFragment
import com.beltazo.daijishou.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadBackupListAndShow(
    fragment: BackupAndRestoreSettingsNavFragment,
    logger: DaijishouApplication.WrappedLogger,
    progressDialogFragment: ProgressDialogFragment
) {
    try {
        // This fetch runs on whatever dispatcher the caller chose. The progress dialog stays open
        // through it and is either handed to the selection dialog or dismissed in the catch.
        val listOfMetadata = fragment.daijishouSynchronizationModel
            .getIndicesOfListOfBackupDataFromGoogleDrive()
        val backupDataTitles = ArrayList<String>()
        val backupDataTimesText = ArrayList<String>()
        // With no backups, both lists stay empty and the dialog is still shown. A UUID shorter
        // than 8 characters after newline removal makes substring throw, which ends in the catch.
        listOfMetadata.forEach { dataIndex ->
            backupDataTitles.add(
                if (dataIndex.daijishouUUID
                    == (fragment.requireActivity().application as DaijishouApplication).daijishouUUID) {
                    "* ${fragment.getString(R.string.from_this_daijishou)}"
                } else {
                    // Other devices are shown by title plus the first 8 characters of their UUID
                    "${dataIndex.title} (${
                        dataIndex.daijishouUUID.replace("\n", "").substring(0, 8)
                    }...)"
                }
            )
            // The localized format string receives the relative time text produced by Utils for
            // the entry's timestamp.
            backupDataTimesText.add(String.format(
                fragment.getString(R.string.last_backup_time_format),
                Utils.getRelativeTimeString(dataIndex.timestamp)
            ))
        }
        // Creating and showing the dialog must happen on the main thread, since the work above may
        // run on a background dispatcher.
        withContext(Dispatchers.Main) {
            ShowBackupSelectionDialog(
                progressDialogFragment,
                fragment,
                backupDataTitles,
                backupDataTimesText,
                listOfMetadata
            ).show()
        }
    } catch (e: Exception) {
        // Any failure, including building a label, is logged and the progress dialog is closed.
        logger.error(this, e.stackTraceToString())
        // Dismissal also needs the main thread.
        withContext(Dispatchers.Main) {
            progressDialogFragment.dismiss()
        }
    }
}
