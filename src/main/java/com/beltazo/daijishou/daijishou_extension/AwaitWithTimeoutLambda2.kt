/*
 * Runs the given suspending block once in the receiver scope and returns when it finishes.
 */
package com.beltazo.daijishou.daijishou_extension

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.awaitWithTimeoutLambda2(awaitWithTimeout: suspend () -> Unit) {
    awaitWithTimeout()
}
