/*
 * Builds a multi-choice alert dialog whose check boxes mirror two boolean preferences, with the
 * click callback saving each change to the key found at the same index.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.BooleanPreference

/**
 * Two switches, debug mode and experimental features, each written to its preference as soon as
 * it is toggled.
 */
class DebugAndExperimentalDialogFragment : DaijishouDialogFragment() {
    /**
     * The order must match the label array in onCreateDialog, since the click callback maps
     * `which` to a key by index: 0 is debug mode, 1 is experimental.
     */
    private val preferences = listOf(BooleanPreference.USE_DEBUG_MODE, BooleanPreference.UNLOCK_EXPERIMENTAL)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each stored value, or that preference's default if absent, sets the starting state of
        // its box.
        val checkedItems = preferences.map { defaultSharedPreferences.getBoolean(it.key, it.defaultValue) }.toBooleanArray()
        // The close button has no listener because every toggle is already saved, so pressing it
        // only dismisses the dialog.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.debug_and_experimental_title)
            .setMultiChoiceItems(
                arrayOf(getString(R.string.debug_and_experimental_use_debug_mode), getString(R.string.debug_and_experimental_unlock_experimental)),
                checkedItems
            ) { _, which, isChecked ->
                defaultSharedPreferences.edit().putBoolean(preferences[which].key, isChecked).apply()
            }
            .setPositiveButton(R.string.debug_and_experimental_close, null)
            .create()
        setupDaijishouDialog(alertDialog)
        return alertDialog
    }

    companion object {
        fun newInstance(): DebugAndExperimentalDialogFragment {
            val fragment = DebugAndExperimentalDialogFragment()
            // An empty arguments Bundle is attached, though onCreateDialog reads nothing from it.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
