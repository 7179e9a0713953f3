package com.beltazo.daijishou.settings_nav_fragments

/**
 * Suspend and file-private, so it can only be called from a coroutine in this file.
 */
private suspend fun logAllGoogleDriveFiles(fragment: BackupAndRestoreSettingsNavFragment) {
    fragment.daijishouSynchronizationModel.googleDrive.logAllFiles()
}
