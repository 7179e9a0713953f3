/*
 * Builds a navigation preference screen from an XML resource and wires five preference buttons to
 * hotkey capture dialogs. Each button opens one KeyDownDialogFragment, or two in sequence, where
 * the second opens only from the first's completion callback, so tab and switching hotkeys are
 * captured as pairs. Each dialog writes the captured key code, or -1 when cleared, to the
 * fragment's defaultSharedPreferences under a fixed IntPreference key, then runs its callback,
 * which either opens the next dialog or shows a confirmation toast. On start, the title read in
 * onCreate is pushed to two activity-scoped view models.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.application_data.IntPreference
import com.beltazo.daijishou.dialog_fragments.KeyDownDialogFragment
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel

/** The Fragment that controls various navigation settings. */
class NavigationSettingsNavFragment: DaijishouPreferenceFragmentCompat() {
    /**
     * Assigned in onCreate and read in onStart; the fragment lifecycle runs onCreate first, so it
     * is initialized before it is read.
     */
    private lateinit var titleString: String
    /**
     * PreferenceFragmentCompat calls this from inside its own onCreate, so the preferences keyed
     * below exist once super.onCreate returns.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.navigation_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the findPreference calls: it inflates the preference XML, and without it
        // each lookup returns null and the !! throws.
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.navigation_settings_title)

        // The !! throws if navigation_preferences has no preference with this key; the same holds
        // for the four lookups below.
        findPreference<Preference>("tabs_hotkeys_button")!!.setOnPreferenceClickListener {
            // The right-tab dialog opens only after the left one ends by a key press, a clear or a
            // cancel, so cancelling the first still leads to the second.
            leftTabHotkeyDialog(this){
                rightTabHotkeyDialog(this){
                    // Shown after the second dialog ends, even if both dialogs were cancelled and
                    // nothing was stored.
                    Toast.makeText(context, getString(R.string.hotkeys_set), Toast.LENGTH_SHORT).show()
                }
            }
            // Returning true marks the click as handled.
            true
        }
        findPreference<Preference>("switching_hotkeys_button")!!.setOnPreferenceClickListener {
            // Same two-step chain as the tab hotkeys: the previous hotkey first, then the next
            // hotkey.
            previousHotkeyDialog(this){
                nextHotkeyDialog(this){
                    Toast.makeText(context, getString(R.string.hotkeys_set), Toast.LENGTH_SHORT).show()
                }
            }
            true
        }
        findPreference<Preference>("search_hotkey_button")!!.setOnPreferenceClickListener {
            // Only one dialog here, so the toast follows it directly; the two additional hotkey
            // buttons below work the same way.
            searchHotkeyDialog(this){
                Toast.makeText(context, getString(R.string.hotkeys_set), Toast.LENGTH_SHORT).show()
            }
            true
        }
        findPreference<Preference>("first_additional_hotkey_button")!!.setOnPreferenceClickListener {
            firstAdditionalHotkeyDialog(this){
                Toast.makeText(context, getString(R.string.hotkeys_set), Toast.LENGTH_SHORT).show()
            }
            true
        }
        findPreference<Preference>("second_additional_hotkey_button")!!.setOnPreferenceClickListener {
            secondAdditionalHotkeyDialog(this){
                Toast.makeText(context, getString(R.string.hotkeys_set), Toast.LENGTH_SHORT).show()
            }
            true
        }
    }

    // hotkey setting dialogs; clearing a hotkey stores -1

    private fun leftTabHotkeyDialog(myFragment: NavigationSettingsNavFragment, function: () -> Unit){
        // The apply block sets all three listeners before show, so whichever way the dialog
        // closes, exactly one listener runs and then invokes function.
        KeyDownDialogFragment.newInstance(myFragment.getString(R.string.left_tab_hotkey)).apply {
            setOnKeyDownListener {
                // Stores the listener argument's keyCode as is; a key with code 21 stores 21.
                // Editor.apply updates the in-memory preferences at once and writes to disk
                // asynchronously.
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.LEFT_TAB_HOTKEY.key, it.keyCode).apply()
                function.invoke()
            }
            setOnClearedListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.LEFT_TAB_HOTKEY.key, -1).apply()
                function.invoke()
            }
            // A cancel leaves the stored hotkey unchanged but still runs the callback, so the
            // chain started by the button continues.
            setOnCanceledListener {
                function.invoke()
            }
        }.show(myFragment.childFragmentManager, KeyDownDialogFragment::class.java.name)
    }

    /**
     * Second step of the tab chain; it uses the same listener pattern but writes RIGHT_TAB_HOTKEY.
     */
    private fun rightTabHotkeyDialog(myFragment: NavigationSettingsNavFragment, function: () -> Unit){
        KeyDownDialogFragment.newInstance(myFragment.getString(R.string.right_tab_hotkey)).apply {
            setOnKeyDownListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.RIGHT_TAB_HOTKEY.key, it.keyCode).apply()
                function.invoke()
            }
            setOnClearedListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.RIGHT_TAB_HOTKEY.key, -1).apply()
                function.invoke()
            }
            setOnCanceledListener {
                function.invoke()
            }
        }.show(myFragment.childFragmentManager, KeyDownDialogFragment::class.java.name)
    }

    /**
     * First step of the switching chain; it writes SWITCHING_PREVIOUS_HOTKEY, and its callback
     * opens nextHotkeyDialog.
     */
    private fun previousHotkeyDialog(myFragment: NavigationSettingsNavFragment, function: () -> Unit){
        KeyDownDialogFragment.newInstance(myFragment.getString(R.string.switching_previous_hotkey)).apply {
            setOnKeyDownListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SWITCHING_PREVIOUS_HOTKEY.key, it.keyCode).apply()
                function.invoke()
            }
            setOnClearedListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SWITCHING_PREVIOUS_HOTKEY.key, -1).apply()
                function.invoke()
            }
            setOnCanceledListener {
                function.invoke()
            }
        }.show(myFragment.childFragmentManager, KeyDownDialogFragment::class.java.name)
    }

    /**
     * Second step of the switching chain; it writes SWITCHING_NEXT_HOTKEY, and its callback shows
     * the toast.
     */
    private fun nextHotkeyDialog(myFragment: NavigationSettingsNavFragment, function: () -> Unit){
        KeyDownDialogFragment.newInstance(myFragment.getString(R.string.switching_next_hotkey)).apply {
            setOnKeyDownListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SWITCHING_NEXT_HOTKEY.key, it.keyCode).apply()
                function.invoke()
            }
            setOnClearedListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SWITCHING_NEXT_HOTKEY.key, -1).apply()
                function.invoke()
            }
            setOnCanceledListener {
                function.invoke()
            }
        }.show(myFragment.childFragmentManager, KeyDownDialogFragment::class.java.name)
    }

    /**
     * Single dialog that writes SEARCH_HOTKEY.
     */
    private fun searchHotkeyDialog(myFragment: NavigationSettingsNavFragment, function: () -> Unit){
        KeyDownDialogFragment.newInstance(myFragment.getString(R.string.search_hotkey_title)).apply {
            setOnKeyDownListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SEARCH_HOTKEY.key, it.keyCode).apply()
                function.invoke()
            }
            setOnClearedListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SEARCH_HOTKEY.key, -1).apply()
                function.invoke()
            }
            setOnCanceledListener {
                function.invoke()
            }
        }.show(myFragment.childFragmentManager, KeyDownDialogFragment::class.java.name)
    }

    /**
     * Single dialog that writes FIRST_ADDITIONAL_HOTKEY.
     */
    private fun firstAdditionalHotkeyDialog(myFragment: NavigationSettingsNavFragment, function: () -> Unit){
        KeyDownDialogFragment.newInstance(myFragment.getString(R.string.first_additional_hotkey_title)).apply {
            setOnKeyDownListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.FIRST_ADDITIONAL_HOTKEY.key, it.keyCode).apply()
                function.invoke()
            }
            setOnClearedListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.FIRST_ADDITIONAL_HOTKEY.key, -1).apply()
                function.invoke()
            }
            setOnCanceledListener {
                function.invoke()
            }
        }.show(myFragment.childFragmentManager, KeyDownDialogFragment::class.java.name)
    }

    /**
     * Single dialog that writes SECOND_ADDITIONAL_HOTKEY.
     */
    private fun secondAdditionalHotkeyDialog(myFragment: NavigationSettingsNavFragment, function: () -> Unit){
        KeyDownDialogFragment.newInstance(myFragment.getString(R.string.second_additional_hotkey_title)).apply {
            setOnKeyDownListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SECOND_ADDITIONAL_HOTKEY.key, it.keyCode).apply()
                function.invoke()
            }
            setOnClearedListener {
                myFragment.defaultSharedPreferences.edit().putInt(IntPreference.SECOND_ADDITIONAL_HOTKEY.key, -1).apply()
                function.invoke()
            }
            setOnCanceledListener {
                function.invoke()
            }
        }.show(myFragment.childFragmentManager, KeyDownDialogFragment::class.java.name)
    }

    /**
     * Runs each time the fragment starts, so the title and tips are set again whenever this screen
     * becomes visible.
     */
    override fun onStart() {
        super.onStart()
        // activityViewModels returns the instance scoped to the host activity, so this setTitle
        // call updates the model that other fragments of the same activity use.
        val settingsViewModel: SettingsViewModel by activityViewModels()
        settingsViewModel.setTitle(titleString)
        val daijishouViewModel: DaijishouViewModel by activityViewModels()
        // The tips model receives the same title string as the settings title.
        daijishouViewModel.setTips(titleString)
    }
}
