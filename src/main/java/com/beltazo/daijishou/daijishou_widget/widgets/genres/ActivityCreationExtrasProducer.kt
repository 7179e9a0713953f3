/*
 * Yields ViewModel creation extras, preferring the optional producer's non-null result over the
 * host activity's defaults.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached when this runs.
        return extrasProducer?.invoke()?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
