/*
 * Shows the RetroAchievements settings screen from an XML preference resource and wires its click
 * handlers. onCreate reads the title text, opens a dialog from the account entry and sends the web
 * version entry to an external viewer. onCreateView wires the clear-data entry, and onStart pushes
 * the title to two activity-scoped view models, so the title must be set in onCreate first.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.dialog_fragments.EditRetroAchievementsAccountDialogFragment
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel

class RetroAchievementsSettingsNavFragment :
DaijishouPreferenceFragmentCompat(){
    /**
     * Filled in onCreate, so reading it before then throws.
     */
    private lateinit var titleString:String
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.retro_achievements_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.retro_achievements_settings_title)
        // The preference tree exists here because the superclass onCreate runs
        // onCreatePreferences; a key missing from the XML throws via !!.
        findPreference<Preference>("retro_achievements_account")!!.apply {
            setOnPreferenceClickListener {
                EditRetroAchievementsAccountDialogFragment.newInstance()
                    .show(childFragmentManager, EditRetroAchievementsAccountDialogFragment::class.java.name)
                // Returning true marks the click as handled.
                true
            }
        }
        findPreference<Preference>("retro_achievements_ra_web_version")!!.apply {
            setOnPreferenceClickListener {
                startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://github.com/RetroAchievements/RAWeb")))
                true
            }
            // Fills the format's placeholder with the fixed API version text.
            summary = String.format(getString(R.string.retro_achievements_ra_web_version_summary_api_version_format), "2.0.0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        findPreference<Preference>("clear_all_retro_achievements_data_button")!!.apply{
            setOnPreferenceClickListener {
                // Clears stored data at once, with no confirmation step.
                application.retroAchievementsRepository.clearAll()
                Toast.makeText(requireContext(),getString(R.string.cleared_period),Toast.LENGTH_SHORT).show()
                true
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Activity scope means other fragments share this view model; the title is set again on
        // every start, such as when returning to this screen.
        val viewModel by activityViewModels<SettingsViewModel>()
        viewModel.setTitle(titleString)
        val daijishouViewModel by activityViewModels<DaijishouViewModel>()
        daijishouViewModel.setTips(titleString)
    }
}
