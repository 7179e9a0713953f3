/*
 * Retry policy for retryWhen that retries any cause after 3000 ms for attempts 0 to 2, giving four
 * tries in total.
 */
package com.beltazo.daijishou.retro_achievements.v2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<*>.retryAfterDelay(cause: Throwable, attempt: Long): Boolean {
    if (attempt < 3) {
        delay(3000L)
        return true
    } else {
        return false
    }
}
