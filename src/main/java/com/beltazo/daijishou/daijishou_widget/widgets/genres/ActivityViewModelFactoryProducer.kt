/*
 * Returns the host activity's default ViewModel factory on each call, looked up through
 * requireActivity, which throws while the fragment is detached.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
