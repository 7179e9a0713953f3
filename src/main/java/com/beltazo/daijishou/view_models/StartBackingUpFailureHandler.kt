package com.beltazo.daijishou.view_models

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Runs when a backup fails. It removes any partly uploaded backup data, then ends synchronization.
 */
class StartBackingUpFailureHandler(
    private val model: DaijishouSynchronizationModel,
    private val throwable: Throwable,
    private val indexOfListOfBackupDataInProgress: Ref.ObjectRef<DaijishouSynchronizationModel.Companion.IndexOfListOfBackupData?>,
) {
    /**
     * This is called when the backup is not successful.
     */
    suspend fun invoke(scope: CoroutineScope) {
        model.logger.error(scope, throwable.stackTraceToString())
        // A null index means no backup data was started, so there is nothing to delete.
        indexOfListOfBackupDataInProgress.element?.let { indexInProgress ->
            // If the index of the list of data of backup is not null, then
            // delete the list of backup data pointed by the index.
            try {
                model.deleteListOfBackupDataByIndexFromGoogleDrive(indexInProgress)
            } catch (e: Exception) {
                model.logger.error(scope, e.stackTraceToString())
            }
        }
        // This is reached even if the delete above threw an Exception.
        model.finishSynchronization()
    }
}

/**
 * Called by BackingUpExceptionHandler on the main dispatcher, with the box that holds the index in
 * progress at the time of the failure.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.reportBackingUpError(
    model: DaijishouSynchronizationModel,
    throwable: Throwable,
    indexOfListOfBackupDataInProgress: Ref.ObjectRef<*>,
) {
    StartBackingUpFailureHandler(
        model,
        throwable,
        indexOfListOfBackupDataInProgress as Ref.ObjectRef<DaijishouSynchronizationModel.Companion.IndexOfListOfBackupData?>
    ).invoke(this)
}
