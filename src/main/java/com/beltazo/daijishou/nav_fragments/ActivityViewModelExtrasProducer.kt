package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

//! Falls back to the activity's default extras when no producer is given or it yields null
internal class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Fragment,
) : Function0<CreationExtras> {
    /**
     * The producer is called again on every invocation; requireActivity throws when the fragment
     * is detached.
     */
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras)
}
