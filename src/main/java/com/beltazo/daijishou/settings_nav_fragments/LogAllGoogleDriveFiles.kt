package com.beltazo.daijishou.settings_nav_fragments

/**
 * Suspend, so it can only be called from a coroutine.
 */
internal suspend fun logAllGoogleDriveFiles(fragment: BackupAndRestoreSettingsNavFragment) {
    fragment.daijishouSynchronizationModel.googleDrive.logAllFiles()
}
