/*
 * Returns the host activity's view-model store, so view models kept there outlive the fragment and
 * are shared across the activity.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
