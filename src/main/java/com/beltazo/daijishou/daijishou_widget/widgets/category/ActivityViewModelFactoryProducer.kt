/*
 * Returns the host activity's default ViewModel factory on each call, so view models can be built
 * in the activity's scope; throws if detached.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
