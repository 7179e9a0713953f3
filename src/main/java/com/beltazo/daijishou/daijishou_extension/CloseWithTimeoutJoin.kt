/*
 * Suspends until the given close job completes; the receiver scope is not used.
 */
package com.beltazo.daijishou.daijishou_extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun CoroutineScope.closeWithTimeoutJoin(closeJob: Job) {
    closeJob.join()
}
