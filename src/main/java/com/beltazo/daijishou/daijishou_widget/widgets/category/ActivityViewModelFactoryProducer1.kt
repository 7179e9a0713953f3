/*
 * Lazily supplies the host activity's default ViewModel factory for a fragment.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer1(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws while the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
