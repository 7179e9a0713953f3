/*
 * Shows the settings page inside the view pager by hosting a nested NavHostFragment and showing
 * the view model's title above it. On first creation it puts one SettingsNavFragment into the nav
 * host's child fragment manager. Back presses are sent to whichever sub-fragment the nav host
 * currently shows, and that sub-fragment decides whether the nav back stack is popped.
 */
package com.beltazo.daijishou.view_pager_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.BackStackViewPagerFragment
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragment
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.abstract_fragment_classes.ViewPagerType
import com.beltazo.daijishou.settings_nav_fragments.SettingsNavFragment
import com.beltazo.daijishou.view_models.SettingsViewModel

class SettingsViewPagerFragment : BackStackViewPagerFragment() {
    /**
     * Returns true when the nav host shows no fragment. A SettingsNavFragment's own result is
     * passed straight back. For any other sub-fragment, one back-stack entry is popped unless a
     * preference fragment returned false, and the method returns false.
     */
    override fun onBackPressed(): Boolean {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.settings_nav_container) as NavHostFragment

        val currentSubFragment =
            navHostFragment.childFragmentManager.fragments.getOrNull(0) ?: return true

        // Starts as true, so a sub-fragment of any type not matched below is also popped.
        var clearNavFragmentBackStack = true

        when (currentSubFragment) {
            is SettingsNavFragment -> {
                return currentSubFragment.onBackPressed()
            }

            is DaijishouPreferenceFragmentCompat -> {
                clearNavFragmentBackStack = currentSubFragment.onBackPressed()
            }

            is DaijishouPreferenceFragment -> {
                clearNavFragmentBackStack = currentSubFragment.onBackPressed()
            }
        }

        if (clearNavFragmentBackStack) {
            navHostFragment.childFragmentManager.popBackStack()
        }

        return false
    }

    private lateinit var settingsNavFragment: SettingsNavFragment

    /**
     * Creates the nav fragment on first call and returns the same instance on every later call.
     */
    private fun requireSettingsNavFragment(): SettingsNavFragment {
        if (!::settingsNavFragment.isInitialized) {
            settingsNavFragment = SettingsNavFragment()
        }
        return settingsNavFragment
    }

    override var displayNameStringId: Int = R.string.settings_page
    override val viewPagerId: String = ViewPagerType.SETTINGS.id
    override val navFragmentContainerId: Int = R.id.settings_nav_container

    override var useDefaultWallpaper = false

    private val settingsViewModel by activityViewModels<SettingsViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.view_pager_fragment_settings, container, false)

        // The TextView is looked up again on each title update.
        val titleObserver = Observer<String?> {
            view.findViewById<TextView>(R.id.settings_title_text_view).text = it
        }
        // Bound to viewLifecycleOwner, so title updates stop once this fragment's view is
        // destroyed.
        settingsViewModel.titleLiveData.observe(viewLifecycleOwner, titleObserver)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val settingsNavHostFragment =
            childFragmentManager.findFragmentById(R.id.settings_nav_container) as NavHostFragment

        // The nav controller is only read here, before the first transaction
        settingsNavHostFragment.navController

        // After recreation the fragment manager restores the child itself, so replacing it here
        // again would add a second copy.
        if (savedInstanceState == null) {
            settingsNavHostFragment.childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.settings_nav_container,
                    requireSettingsNavFragment()
                )
                .commit()
        }
    }

    companion object {
        fun newInstance(): SettingsViewPagerFragment {
            return SettingsViewPagerFragment()
        }
    }
}
