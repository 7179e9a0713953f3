/*
 * Returns the host activity's ViewModelStore, so view models kept there are activity-scoped.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class OnStartViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
