/*
 * Wraps the update callback in a call that takes a scope and always passes false.
 */
package com.beltazo.daijishou.view_models

import kotlinx.coroutines.CoroutineScope

class UpdatePlatformsCallbackReporter(
    private val callback: (Boolean) -> Unit,
) {
    operator fun invoke(scope: CoroutineScope) {
        callback(false)
    }
}
