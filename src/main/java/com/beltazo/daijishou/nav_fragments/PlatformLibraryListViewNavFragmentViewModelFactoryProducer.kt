package com.beltazo.daijishou.nav_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PlatformLibraryListViewNavFragmentViewModelFactoryProducer(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        // Uses the activity's default factory, matching the activity-scoped store.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
