/*
 * Hands back the host activity's ViewModelStore, so ViewModels share the activity's lifetime.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
