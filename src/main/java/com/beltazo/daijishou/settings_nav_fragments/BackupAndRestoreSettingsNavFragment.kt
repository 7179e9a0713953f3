/*
 * Builds the backup-and-restore settings screen from an XML preference resource and wires its
 * Google Drive preferences to account, backup, restore, log and delete actions. onCreate inflates
 * the preferences and attaches the account sign-in/sign-out handler. onCreateView attaches the
 * remaining button handlers and observes the signed-in account to retitle the account button and
 * enable or disable the Drive-dependent preferences. Most handlers first check
 * googleDrive.isLocked and only show a toast when another Drive operation holds it. Slow Drive
 * work is started in lifecycleScope coroutines, mostly on Dispatchers.IO.
 */
package com.beltazo.daijishou.settings_nav_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouPreferenceFragmentCompat
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.ProgressDialogFragment
import com.beltazo.daijishou.google_drive.GoogleDrive
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import com.beltazo.daijishou.view_models.DaijishouViewModel
import com.beltazo.daijishou.view_models.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupAndRestoreSettingsNavFragment : DaijishouPreferenceFragmentCompat() {
    /**
     * Assigned in onCreate and read in onStart; the fragment lifecycle always runs onCreate first,
     * so the lateinit is set before it is read.
     */
    private lateinit var titleString: String
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity and
     * outlives this fragment.
     */
    internal val daijishouSynchronizationModel by activityViewModels<DaijishouSynchronizationModel>()
    /**
     * Lazy because requireActivity() throws until the fragment is attached; the string is fetched
     * on first use inside a click handler.
     */
    private val googleDriveOperationLockedCanceledString by lazy {
        requireActivity().getString(R.string.google_drive_operation_locked_canceled)
    }
    internal val googleDrive: GoogleDrive by lazy { application.googleDrive }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.backup_and_restore_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before findPreference below, because the preference fragment's onCreate is what
        // calls onCreatePreferences and inflates the hierarchy.
        super.onCreate(savedInstanceState)
        titleString = getString(R.string.backup_and_restore_settings_title)

        // google drive account button
        val googleDriveAccountButton = findPreference<Preference>("google_drive_account_button")!!
        googleDriveAccountButton.setOnPreferenceClickListener {
            // While another Drive operation holds the lock, the click is consumed and only a toast
            // is shown, so sign-in or sign-out can't overlap it.
            if (googleDrive.isLocked) {
                Toast.makeText(requireContext(), googleDriveOperationLockedCanceledString, Toast.LENGTH_SHORT).show()
                return@setOnPreferenceClickListener true
            }

            // Signed in means the click offers sign-out behind a confirmation dialog; otherwise it
            // starts sign-in.
            if (googleDrive.hasSignedIn) {
                // has sign in, so user attempts to sign out
                AcknowledgementDialogFragment.newInstance(
                    getString(R.string.sign_out),
                    getString(R.string.google_drive_account_sign_out_message)
                ).setOnAcknowledgedListener {
                    // Sign-out runs in a coroutine tied to the fragment's lifecycle, so it is
                    // cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        googleDrive.requestSignOut()
                    }
                }.setOnCanceledListener {

                }.show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
            } else {
                // check if google play service exists
                if (!googleDrive.checkGooglePlayService()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.google_play_service_not_exists_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnPreferenceClickListener true
                }
                // Unlike sign-out, sign-in is launched on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    googleDrive.requestSignIn()
                }
            }
            // Returning true marks the click as handled for every branch.
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val application = requireActivity().application as DaijishouApplication
        val logger = application.logger

        val googleDriveAccountButton = findPreference<Preference>("google_drive_account_button")!!
        val automaticallyBackupToGoogleDrivePreference =
            findPreference<Preference>("automatically_backup_to_google_drive")!!  // this is for disabling preference if not sign in
        val backupToGoogleDriveButton = findPreference<Preference>("backup_to_google_drive_button")!!  // this is for disabling buttons if not sign in
        val restoreFromGoogleDriveButton = findPreference<Preference>("restore_from_google_drive_button")!!
        val googleDrivePrintLogsButton = findPreference<Preference>("print_google_drive_debug_logs_button")!!
        val deleteAllGoogleDriveButton = findPreference<Preference>("delete_all_google_drive_button")!!

        // google drive all backup action
        backupToGoogleDriveButton.setOnPreferenceClickListener {
            // Queues a backup and then starts the synchronization loop only if it isn't already
            // running, so repeated taps don't start a second sync.
            daijishouSynchronizationModel.scheduleBackup()
            daijishouSynchronizationModel.startSyncingIfNot()
            true
        }

        restoreFromGoogleDriveButton.setOnPreferenceClickListener {
            if (googleDrive.isLocked) {
                Toast.makeText(requireContext(), googleDriveOperationLockedCanceledString, Toast.LENGTH_SHORT).show()
                return@setOnPreferenceClickListener true
            }

            // The progress dialog is shown on the main thread before the IO coroutine starts and
            // is passed to loadBackupListAndShow together with the logger.
            val progressDialogFragment =
                ProgressDialogFragment.newInstance(null, getString(R.string.backup_and_restore_fetching_uploaded_backups))
            progressDialogFragment.show(parentFragmentManager, ProgressDialogFragment::class.java.name)

            lifecycleScope.launch(Dispatchers.IO) {
                loadBackupListAndShow(this@BackupAndRestoreSettingsNavFragment, logger, progressDialogFragment)
            }

            true
        }

        // google drive debugging options
        googleDrivePrintLogsButton.setOnPreferenceClickListener {
            if (googleDrive.isLocked) {
                Toast.makeText(requireContext(), googleDriveOperationLockedCanceledString, Toast.LENGTH_SHORT).show()
                return@setOnPreferenceClickListener true
            }

            // Listing and logging every Drive file is done off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                logAllGoogleDriveFiles(this@BackupAndRestoreSettingsNavFragment)
            }
            true
        }

        // google drive all backup action
        deleteAllGoogleDriveButton.setOnPreferenceClickListener {
            if (googleDrive.isLocked) {
                Toast.makeText(requireContext(), googleDriveOperationLockedCanceledString, Toast.LENGTH_SHORT).show()
                return@setOnPreferenceClickListener true
            }

            // Deleting every backup goes through a confirmation dialog; the cancel listener does
            // nothing, so dismissing leaves the backups alone.
            AcknowledgementDialogFragment.newInstance(
                getString(R.string.are_you_sure),
                getString(R.string.delete_all_backup_hint)
            ).setOnAcknowledgedListener {
                onDeleteAllGoogleDriveClicked(this, logger)
            }.setOnCanceledListener {

            }.show(parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
            true
        }

        // handle google sign in account
        daijishouSynchronizationModel.googleDrive.googleSignInAccountLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // just signed in
                googleDriveAccountButton.title = getString(R.string.google_drive_signed_in_title)
                val signedInEmailString = "${getString(R.string.signed_in_with_email)}: ${it.email}"
                googleDriveAccountButton.summary = signedInEmailString

                automaticallyBackupToGoogleDrivePreference.isEnabled = true
                backupToGoogleDriveButton.isEnabled = true
                restoreFromGoogleDriveButton.isEnabled = true
                googleDrivePrintLogsButton.isEnabled = true
                deleteAllGoogleDriveButton.isEnabled = true
            } else {
                // just signed out
                googleDriveAccountButton.title = getString(R.string.google_drive_signed_out_title)
                googleDriveAccountButton.summary = getString(R.string.google_drive_signed_out_summary)

                // Signed out: the same five preferences are disabled, so they can't be clicked
                // until an account is present again.
                automaticallyBackupToGoogleDrivePreference.isEnabled = false
                backupToGoogleDriveButton.isEnabled = false
                restoreFromGoogleDriveButton.isEnabled = false
                googleDrivePrintLogsButton.isEnabled = false
                deleteAllGoogleDriveButton.isEnabled = false
            }
        }

        // The preferences were already inflated in onCreate, which is why they can be looked up
        // and wired before the superclass builds the list view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this screen restores its title in the
        // activity-scoped settings view model and also passes the same string to setTips.
        activityViewModels<SettingsViewModel>().value.setTitle(titleString)
        activityViewModels<DaijishouViewModel>().value.setTips(titleString)
    }

    fun requestSignIn() {}
}
