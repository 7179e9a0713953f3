/*
 * Builds argument-free NavDirections for a single navigation action ID, to be passed to a
 * NavController's navigate call.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

/**
 * The private constructor blocks instantiation, so the companion function is the entry point.
 */
class PlatformLibraryGridViewNavFragmentDirections private constructor() {
    companion object {
        fun platformLibraryGridToPlatformLibraryListAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.platformLibraryGridToPlatformLibraryListAction)
        }
    }
}
