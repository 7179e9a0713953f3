/*
 * Uninstalls an extension, then leaves its page on success or reports the error in a dialog on
 * failure. UI work switches to the main dispatcher because the caller may run on another thread.
 */
package com.beltazo.daijishou.settings_nav_fragments

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_extension.extension_db.ExtensionEntity
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uninstallExtension(
    fragment: ExtensionSettingsNavFragment,
    extensionEntity: ExtensionEntity
) {
    try {
        fragment.extensionManager.uninstallExtensionById(extensionEntity.id)
        // The page of a removed extension is left.
        withContext(Dispatchers.Main) {
            fragment.parentFragmentManager.popBackStack()
        }
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation still propagates rather than being shown as an
        // uninstall error.
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main) {
            // The fragment may be detached by then; getString needs it attached.
            if (fragment.isAdded) {
                AcknowledgementDialogFragment.newInstance(
                    fragment.getString(R.string.uninstallation_error),
                    e.message
                ).show(fragment.parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
            }
        }
    }
}
