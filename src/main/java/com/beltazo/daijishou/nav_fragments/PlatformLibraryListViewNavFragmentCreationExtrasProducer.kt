/*
 * Supplies CreationExtras for a view model lookup, preferring the wrapped producer's result and
 * falling back to the host activity's default extras.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PlatformLibraryListViewNavFragmentCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?, 
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    
    override fun invoke(): CreationExtras {
        // A null producer and a null result both reach the fallback, which throws if the fragment
        // is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
