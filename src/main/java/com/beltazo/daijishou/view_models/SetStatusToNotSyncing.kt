/*
 * Sets the synchronization model's status to IS_NOT_SYNCING; being private, it is callable only
 * within this file.
 */
package com.beltazo.daijishou.view_models

private fun DaijishouSynchronizationModel.setStatusToNotSyncing() {
    _statusLiveData.value = DaijishouSynchronizationModel.IS_NOT_SYNCING
}
