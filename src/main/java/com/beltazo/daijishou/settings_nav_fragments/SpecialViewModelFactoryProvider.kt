/*
 * Supplies the host activity's default view model factory instead of the fragment's own.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class SpecialViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Throws through requireActivity when the fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
