/*
 * Supplies the host activity's default view-model factory on each call, so the fragment must be
 * attached to an activity when invoked.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
