/*
 * Supplies ViewModel creation extras from the given producer, or from the host activity's defaults
 * when no producer is given; requireActivity throws if the fragment is detached.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
