/*
 * Looks up the host activity's ViewModelStore on each call, so fragment code reaches view models
 * held by the activity.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
