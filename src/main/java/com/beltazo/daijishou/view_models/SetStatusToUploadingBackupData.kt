/*
 * Sets the synchronization model's status to IS_UPLOADING_BACKUP_DATA; being private, only this
 * file can call it.
 */
package com.beltazo.daijishou.view_models

private fun DaijishouSynchronizationModel.setStatusToUploadingBackupData() {
    _statusLiveData.value = DaijishouSynchronizationModel.IS_UPLOADING_BACKUP_DATA
}
