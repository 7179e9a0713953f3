/*
 * Builds a predicate that matches a SynchronizationOfPlatform whose platformId equals the given
 * id.
 */
package com.beltazo.daijishou.view_models

private inline fun platformIdMatcher(platformId: Long) =
    { it: SynchronizationOfPlatform -> it.platformId == platformId }
