package com.beltazo.daijishou.abstract_fragment_classes

import androidx.navigation.fragment.NavHostFragment

/**
 * A page whose content lives in a NavHost. A back press that the page does not use steps back
 * through the NavHost's fragments before it is left to the activity.
 */
abstract class BackStackViewPagerFragment : ViewPagerFragment() {
    abstract val navFragmentContainerId: Int

    /**
     * @return false if a fragment of the NavHost was popped. true when there is nothing to pop.
     * */
    override fun onBackPressed(): Boolean {
        val navHostFragment = childFragmentManager.findFragmentById(navFragmentContainerId) ?: return true
        if (navHostFragment is NavHostFragment && navHostFragment.navController.previousBackStackEntry != null &&
            navHostFragment.navController.popBackStack()) {
            return false
        }
        // Fragments placed by transactions of their own rather than by navigation.
        val fragmentManager = navHostFragment.childFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return false
        }
        return true
    }
}
