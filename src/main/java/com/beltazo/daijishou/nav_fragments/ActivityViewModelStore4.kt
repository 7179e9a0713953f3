/*
 * Returns the host activity's view model store, so models kept there live as long as the activity.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore4(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
