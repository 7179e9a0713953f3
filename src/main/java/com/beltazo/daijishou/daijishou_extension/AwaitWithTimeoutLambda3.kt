/*
 * Calls the supplied suspending block directly; the receiving coroutine scope is otherwise unused.
 */
package com.beltazo.daijishou.daijishou_extension

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.awaitWithTimeoutLambda3(awaitWithTimeout: suspend () -> Unit) {
    awaitWithTimeout()
}
