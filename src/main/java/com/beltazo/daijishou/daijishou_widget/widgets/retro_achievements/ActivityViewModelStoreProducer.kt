/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it live in activity
 * scope rather than fragment scope.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
