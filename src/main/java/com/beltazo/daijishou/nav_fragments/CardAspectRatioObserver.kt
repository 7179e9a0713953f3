/*
 * Invalidates the fragment's view whenever the observed aspect-ratio setting differs from the last
 * value, then records that value in the shared flag.
 */
package com.beltazo.daijishou.nav_fragments

import kotlin.jvm.internal.Ref

internal class CardAspectRatioObserver(
    private val previousEnforcePlatformCardAspectRatio: Ref.BooleanRef,
    private val fragment: LibraryCollectionThumbnailsViewNavFragment
) : (Boolean?) -> Unit {
    override fun invoke(observed: Boolean?) {
        if (previousEnforcePlatformCardAspectRatio.element != observed) {
            fragment.requireView().invalidate()
        }
        // Stored after the check, so the next call compares against this value; a null observation
        // invalidates and then throws here.
        previousEnforcePlatformCardAspectRatio.element = observed!!
    }
}
