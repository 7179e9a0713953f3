/*
 * Returns the hosting activity's ViewModelStore; requireActivity throws if the fragment is
 * detached.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun Fragment.activityViewModelStoreProvider(): ViewModelStore
        = requireActivity().viewModelStore
