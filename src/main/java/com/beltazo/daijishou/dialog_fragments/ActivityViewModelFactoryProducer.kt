/*
 * Returns the host activity's default ViewModel factory, so fragment ViewModels are built the
 * activity's way.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity()
        .defaultViewModelProviderFactory
}
