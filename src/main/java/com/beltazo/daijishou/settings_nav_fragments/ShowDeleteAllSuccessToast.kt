package com.beltazo.daijishou.settings_nav_fragments

import android.widget.Toast
import com.beltazo.daijishou.R

/**
 * Shows a short success toast for delete-all; call on the main thread while attached.
 */
fun showDeleteAllSuccessToast(fragment: BackupAndRestoreSettingsNavFragment) {
    Toast.makeText(
        fragment.requireContext(),
        fragment.getString(R.string.delete_all_google_drive_successful),
        Toast.LENGTH_SHORT
    ).show()
}
