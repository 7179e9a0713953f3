/*
 * Builds the argument-free navigation action from the platform library list to the grid; the
 * private constructor leaves only the companion function for callers.
 */
package com.beltazo.daijishou.nav_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.beltazo.daijishou.R

class PlatformLibraryListViewNavFragmentDirections private constructor() {
	
	companion object {
		
		fun platformLibraryListToPlatformLibraryGridAction(): NavDirections =
			ActionOnlyNavDirections(R.id.platformLibraryListToPlatformLibraryGridAction)
	}
}
