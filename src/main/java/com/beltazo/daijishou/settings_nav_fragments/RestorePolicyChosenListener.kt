package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel

/**
 * Receives the position chosen in the restore policy list, which is the policy itself
 * (0 = reset, 1 = override, 2 = preserve), and restores the backup at backupIndex with it.
 */
class RestorePolicyChosenListener(
    private val fragment: BackupAndRestoreSettingsNavFragment,
    private val indices: List<DaijishouSynchronizationModel.Companion.IndexOfListOfBackupData>,
    private val backupIndex: Int
) : (Int) -> Unit {
    override fun invoke(restorePolicy: Int) {
        fragment.daijishouSynchronizationModel.restoreFromIndexOfListOfBackupDataFromGoogleDrive(
            indices[backupIndex],
            restorePolicy
        )
    }
}
