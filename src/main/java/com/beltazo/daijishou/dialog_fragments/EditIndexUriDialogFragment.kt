/*
 * Shows a single-line field prefilled with the stored index URI and writes the trimmed entry back
 * only when Save is pressed; Cancel leaves the preference as it was. The window background is
 * replaced in onStart, separately from building the dialog in onCreateDialog.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.content.res.AppCompatResources

import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.application_data.StringPreference

/**
 * Edits the URI of the platforms index ("index_uri") that platforms are downloaded from. An empty
 * entry puts the default back.
 */
class EditIndexUriDialogFragment : DaijishouDialogFragment() {
    override fun onStart() {
        super.onStart()
        // Both dialog and window are null-checked, so nothing is set if either is missing.
        dialog?.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val editText = EditText(requireContext()).apply {
            setSingleLine()
            // The field opens on the stored URI, or the default if none is stored, so the user
            // edits the current value.
            setText(
                defaultSharedPreferences.getString(
                    StringPreference.INDEX_URI.key,
                    StringPreference.INDEX_URI.defaultValue
                )
            )
        }
        // Cancel calls cancel on the dialog, which closes it without touching the preference.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(editText)
            .setTitle(getString(R.string.edit_index_uri_title))
            .setPositiveButton(getString(R.string.save)) { _, _ ->
                val indexUri = editText.text.toString().trim()
                // Trimming comes before the empty check, so whitespace-only input such as "   "
                // also saves the default; apply writes asynchronously.
                defaultSharedPreferences.edit().putString(
                    StringPreference.INDEX_URI.key,
                    indexUri.ifEmpty { StringPreference.INDEX_URI.defaultValue }
                ).apply()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
            .create()
        setupDaijishouDialog(dialog)
        return dialog
    }

    companion object {
        fun newInstance(): EditIndexUriDialogFragment {
            return EditIndexUriDialogFragment().apply {
                // The Bundle is empty because the dialog takes all its data from preferences.
                arguments = Bundle()
            }
        }
    }
}
