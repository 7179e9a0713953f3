/*
 * Returns the host activity's view model store, so view models built with it live at activity
 * scope rather than fragment scope.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
