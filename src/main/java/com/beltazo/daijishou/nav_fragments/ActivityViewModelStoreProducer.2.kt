package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the host activity's store; requireActivity throws when the fragment is detached.
 */
internal class ActivityViewModelStoreProducer(
    private val owner: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.requireActivity().viewModelStore
}
