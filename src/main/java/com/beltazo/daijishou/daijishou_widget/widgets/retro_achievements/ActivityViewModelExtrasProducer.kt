/*
 * Returns the supplied producer's extras when it yields non-null, else the host activity's default
 * extras; requireActivity throws if the fragment is detached.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
