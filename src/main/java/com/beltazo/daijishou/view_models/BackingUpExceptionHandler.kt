/*
 * Sends uncaught coroutine failures from backup work to reportBackingUpError, with the model and
 * the reference object given at construction.
 */
package com.beltazo.daijishou.view_models

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackingUpExceptionHandler(
    private val model: DaijishouSynchronizationModel,
    private val indexOfListOfBackupDataInProgress: Ref.ObjectRef<*>,
) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The report is relaunched on the main dispatcher in the model's scope, so it runs on the
        // UI thread whatever thread failed.
        model.viewModelScope.launch(Dispatchers.Main) {
            reportBackingUpError(model, exception, indexOfListOfBackupDataInProgress)
        }
    }
}
