/*
 * Handles the delete-all click. It shows a short toast at once, then runs the deletion on the IO
 * dispatcher inside the fragment's lifecycleScope, which cancels the work if the fragment's
 * lifecycle is destroyed.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun onDeleteAllGoogleDriveClicked(
    fragment: BackupAndRestoreSettingsNavFragment,
    logger: DaijishouApplication.WrappedLogger
) {
    Toast.makeText(
        fragment.requireContext(),
        fragment.getString(R.string.deleting_this_will_take_a_while),
        Toast.LENGTH_SHORT
    ).show()
    fragment.lifecycleScope.launch(Dispatchers.IO) {
        deleteAllGoogleDriveFiles(fragment, logger)
    }
}
