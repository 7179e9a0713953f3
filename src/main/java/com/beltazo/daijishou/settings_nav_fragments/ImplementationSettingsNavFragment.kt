/*
 * Builds the settings screen for one implementation type, whose id comes in through the fragment
 * arguments. onCreateView resolves that id to an ImplementationType and its
 * ImplementationUISetting, which supply the icon, title and summary of the info row. It then adds
 * one switch per implementation that extensionImplementationManager returns for the type. The
 * title string is loaded in onCreate and handed to both activity view models in onStart.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.daijishou_extension.Implementation
import com.beltazo.daijishou.daijishou_extension.ImplementationType
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel

class ImplementationSettingsNavFragment : DaijishouPreferenceFragmentCompat() {
    companion object {
        /**
         * Stores the id under the same key that onCreateView reads back; a fragment built without
         * this argument makes requireArguments throw.
         */
        fun newInstance(implementationTypeId: String): ImplementationSettingsNavFragment {
            val args = Bundle()
            args.putString("implementationTypeId", implementationTypeId)
            val fragment = ImplementationSettingsNavFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private val settingsViewModel: SettingsViewModel by activityViewModels()


    private lateinit var implementationInfoPreference: Preference
    private lateinit var availableImplementationsPreferenceCategory: PreferenceCategory
    private lateinit var titleString: String
    private var onCreatedBefore = false

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.implementation_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved once here so that every later onStart can reuse it.
        titleString = getString(R.string.implementation_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each `!!` turns a missing argument, an unknown id or a type with no
        // ImplementationUISetting into a NullPointerException.
        val implementationTypeId = requireArguments().getString("implementationTypeId")!!
        val implementationType = ImplementationType.fromId(implementationTypeId)!!
        val implementationUISetting = ImplementationUISetting.fromImplementationType(implementationType)!!

        // Both keys must exist in implementation_preferences, which onCreatePreferences has
        // already loaded by this point.
        implementationInfoPreference = findPreference("implementation_info")!!
        availableImplementationsPreferenceCategory = findPreference("available_implementations")!!

        implementationInfoPreference.setIcon(implementationUISetting.iconResourceId)
        implementationInfoPreference.setTitle(implementationUISetting.titleResourceId)
        implementationInfoPreference.setSummary(implementationUISetting.summaryResourceId)

        // create available implementations setting
        extensionImplementationManager.getImplementations(implementationType).forEach {
            // Each map entry becomes a switch titled with the entry's key.
            val pref = SwitchPreferenceCompat(requireContext())
            pref.title = it.key
            // If getDescription throws, the error is logged and the switch is still added, just
            // without a summary.
            try {
                pref.summary = it.value.getDescription()
            } catch (e: Exception) {
                logger.error(this, e.stackTraceToString())
            }

            availableImplementationsPreferenceCategory.addPreference(pref)
        }

        // The base class builds the list from the preference tree that was filled in above.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the title comes back after returning from another screen.
        settingsViewModel.setTitle(titleString)
        // activityViewModels is scoped to the activity, so this shares the DaijishouViewModel that
        // other fragments of the same activity use.
        val daijishouViewModel: DaijishouViewModel by activityViewModels()
        daijishouViewModel.setTips(titleString)
    }
}
