/*
 * Builds the top-level settings screen from an XML preference resource and wires its action
 * entries to the system settings, a logger dialog, a changelog dialog and an external web page.
 * onCreate attaches click listeners after the base class has inflated the preferences.
 * onCreateView then shows or hides the experimental category from a stored boolean and keeps it in
 * step by observing live data tied to the view lifecycle. Two activity-scoped view models are
 * shared: one receives the title and tips on each start, the other supplies the previously
 * recorded version used to filter changelogs.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceCategory

import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.ChangeLogs
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.LoggerDialogFragment
import com.beltazo.daijishou.live_data.SharedPreferenceBooleanLiveData
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel

class SettingsNavFragment : DaijishouPreferenceFragmentCompat() {
    private lateinit var titleString: String
    private val model: DaijishouViewModel by activityViewModels()
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private var experimentalPreferenceCategory: PreferenceCategory? = null

    /**
     * Builds the changelog text only from entries newer than the previously recorded version. Each
     * entry is read by position as version, title and list of lines. For example, with previous
     * version 3 and entries 3 and 4, only entry 4 appears: its title, then its lines numbered
     * "1.", "2." and so on. If no entry is newer, the dialog shows empty text.
     */
    private fun showChangelogs() {
        val previousVersion = model.getPreviousVersion()
        var changeLogText = ""
        ChangeLogs.changeLogs.forEach {
            val version = it[0] as Int
            val title = it[1] as String
            val contents = it[2] as List<String>
            if (version > previousVersion) {
                changeLogText += "$title\n"
                contents.forEachIndexed { index, s ->
                    changeLogText += "  ${index + 1}. $s\n"
                }
            }
        }
        AcknowledgementDialogFragment.newInstance(getString(R.string.changelogs_title), changeLogText)
            .show(childFragmentManager, AcknowledgementDialogFragment::class.java.name)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first because it calls onCreatePreferences, so findPreference
        // can resolve the keys below. Each !! throws if a key is absent from the XML.
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.all_settings)

        findPreference<Preference>("system_settings_button")!!.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(Settings.ACTION_SETTINGS))
                true
            }
        }

        findPreference<Preference>("logger_button")!!.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                LoggerDialogFragment.newInstance().show(parentFragmentManager, LoggerDialogFragment::class.java.name)
                true
            }
        }

        findPreference<Preference>("changelogs_button")!!.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                showChangelogs()
                true
            }
        }

        findPreference<Preference>("github_button")!!.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/sample-dev/sample-launcher")))
                true
            }
        }

    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the shared title and tips are set again whenever this screen
        // becomes visible.
        settingsViewModel.setTitle(null)
        model.setTips(getString(R.string.settings))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        experimentalPreferenceCategory = findPreference<PreferenceCategory>("experimental_preference_category")!!
        val pref = defaultSharedPreferences
        // Sets the initial visibility from the stored value before observation begins.
        if (!pref.getBoolean(BooleanPreference.UNLOCK_EXPERIMENTAL.key, BooleanPreference.UNLOCK_EXPERIMENTAL.defaultValue)) {
            experimentalPreferenceCategory!!.isVisible = false
        }
        val liveData = SharedPreferenceBooleanLiveData(
            defaultSharedPreferences,
            BooleanPreference.UNLOCK_EXPERIMENTAL.key,
            BooleanPreference.UNLOCK_EXPERIMENTAL.defaultValue
        )
        // Using viewLifecycleOwner ties this subscription to the current view, so each new view
        // registers a fresh observer.
        liveData.observe(viewLifecycleOwner) {
            if (it) {
                experimentalPreferenceCategory!!.isVisible = true;
            } else {
                experimentalPreferenceCategory!!.isVisible = false;
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        // Re-adds the held category to the preference screen if onCreateView stored one.
        if (experimentalPreferenceCategory != null) {
            preferenceScreen.addPreference(experimentalPreferenceCategory!!)
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        if (experimentalPreferenceCategory != null) {
            preferenceScreen.addPreference(experimentalPreferenceCategory!!)
        }
        super.onDestroy()
    }

}
