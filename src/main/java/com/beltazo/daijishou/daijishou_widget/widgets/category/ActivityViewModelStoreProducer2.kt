/*
 * Lazily supplies the host activity's ViewModelStore, so ViewModels kept in it share that
 * activity's scope.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer2(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
