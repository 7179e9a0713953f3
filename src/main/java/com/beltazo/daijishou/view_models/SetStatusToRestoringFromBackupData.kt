/*
 * Sets the synchronization model's status to IS_RESTORING_FROM_BACKUP_DATA; being private, only
 * this file can call it.
 */
package com.beltazo.daijishou.view_models

private fun DaijishouSynchronizationModel.setStatusToRestoringFromBackupData() {
    _statusLiveData.value = DaijishouSynchronizationModel.IS_RESTORING_FROM_BACKUP_DATA
}
