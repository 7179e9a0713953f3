/*
 * Exception handler for platform updates that logs an uncaught exception's stack trace and passes
 * false to the update callback.
 */
package com.beltazo.daijishou.view_models

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdatePlatformsExceptionHandler(
    private val model: DaijishouSynchronizationModel,
    private val callback: (Boolean) -> Unit,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException may run on any thread, and relaunching on Dispatchers.Main puts both the
        // logging and the callback on the main thread.
        model.viewModelScope.launch(context = Dispatchers.Main) {
            model.logger.error(this, exception.stackTraceToString())
            callback(false)
        }
    }

}
