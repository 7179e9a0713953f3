/*
 * Returns the host activity's default ViewModel factory on each call, so the fragment must be
 * attached when invoked.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
