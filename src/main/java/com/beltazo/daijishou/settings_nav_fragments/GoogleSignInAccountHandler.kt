/*
 * Builds the callback that keeps the Google Drive preferences in step with the sign-in state. A
 * null account resets the account button summary to its default string and disables the four Drive
 * preferences. A signed-in account shows its email as the summary and enables them.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.preference.Preference
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.beltazo.daijishou.R

fun googleSignInAccountHandler(
    googleDriveAccountButton: Preference,
    fragment: BackupAndRestoreSettingsNavFragment,
    enableGoogleDriveBackupPreference: Preference,
    backupToGoogleDriveButton: Preference,
    restoreFromGoogleDriveButton: Preference,
    printGoogleDriveDebugLogsButton: Preference,
): ((GoogleSignInAccount?) -> Unit) = {
    if (it == null) {
        googleDriveAccountButton.summary =
            fragment.getString(R.string.google_drive_account_button_summary)
        // While signed out, these stay disabled so no Drive backup, restore or debug-log action
        // can be started without an account.
        enableGoogleDriveBackupPreference.isEnabled = false
        backupToGoogleDriveButton.isEnabled = false
        restoreFromGoogleDriveButton.isEnabled = false
        printGoogleDriveDebugLogsButton.isEnabled = false
    } else {
        googleDriveAccountButton.summary = it.email
        enableGoogleDriveBackupPreference.isEnabled = true
        backupToGoogleDriveButton.isEnabled = true
        restoreFromGoogleDriveButton.isEnabled = true
        printGoogleDriveDebugLogsButton.isEnabled = true
    }
}
