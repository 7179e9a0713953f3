/*
 * Supplies creation extras for a ViewModel scoped to the fragment's host activity.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer1(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A missing producer or a null result both fall back to the activity's defaults, and
     * requireActivity throws while the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
