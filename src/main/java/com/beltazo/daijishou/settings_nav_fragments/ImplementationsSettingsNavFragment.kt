/*
 * Shows a preferences screen with four implementation entries. Clicking an entry swaps the
 * container holding this fragment's view for an ImplementationSettingsNavFragment built from that
 * ImplementationType's id, and adds the swap to the back stack. onCreate attaches the click
 * listeners after the superclass has inflated the preference tree in onCreatePreferences. onStart
 * sends the screen title to the settings view model and the same text as the tip to
 * DaijishouViewModel, both scoped to the activity.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.daijishou_extension.ImplementationType
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel

class ImplementationsSettingsNavFragment : DaijishouPreferenceFragmentCompat() {
    private var onCreatedBefore = false

    private lateinit var titleString: String
    private val settingsViewModel: SettingsViewModel by activityViewModels()

    /**
     * The container id is taken from the parent of this fragment's view, so requireView() throws
     * if this runs before onCreateView or after the view is destroyed; the caller must commit the
     * returned transaction.
     */
    fun FragmentManager.navigateToFragment(fragment: Fragment): FragmentTransaction =
        this.beginTransaction()
            .replace((requireView().parent as ViewGroup).id, fragment)
            .addToBackStack(fragment.javaClass.name)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.implementations_preferences, rootKey)
    }

    private fun navigateToImplementation(implementationType: ImplementationType) {
        val fragment = ImplementationSettingsNavFragment.newInstance(implementationType.id)
        this.parentFragmentManager.navigateToFragment(fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.titleString = getString(R.string.implementations_title)

        // The !! makes onCreate throw if this key is missing from the preferences XML; returning
        // false reports the click as unhandled, although navigation has already been requested.
        this.findPreference<Preference>("widget_implementation")!!.setOnPreferenceClickListener {
            navigateToImplementation(ImplementationType.WIDGET)
            false
        }

        this.findPreference<Preference>("library_page_implementation")!!.setOnPreferenceClickListener {
            navigateToImplementation(ImplementationType.LIBRARY_PAGE)
            false
        }

        this.findPreference<Preference>("scraper_implementation")!!.setOnPreferenceClickListener {
            navigateToImplementation(ImplementationType.SCRAPER)
            false
        }

        this.findPreference<Preference>("widgets_page_subtitle_implementation")!!.setOnPreferenceClickListener {
            navigateToImplementation(ImplementationType.WIDGETS_PAGE_SUBTITLE)
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        return view
    }

    /**
     * This runs on every start, so coming back to this screen through the back stack sets its
     * title and tip again.
     */
    override fun onStart() {
        super.onStart()

        // set title string
        this.settingsViewModel.setTitle(this.titleString)

        // set tip string
        val tipString = this.titleString
        val daijishouViewModel: DaijishouViewModel by activityViewModels()
        daijishouViewModel.setTips(tipString)
    }
}
