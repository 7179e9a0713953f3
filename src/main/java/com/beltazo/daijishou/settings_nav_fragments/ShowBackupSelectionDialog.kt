/*
 * Shows the saved backups as a selectable list and routes each choice to either a restore or a
 * delete flow. A tap opens a second list of the three restore policies, each described with the
 * modules it covers, and hands the picked backup's position to RestorePolicyChosenListener. A long
 * press asks for confirmation, then deletes that backup from Google Drive on the IO dispatcher.
 * The single progressDialogFragment is shared: it is dismissed when the list appears and shown
 * again while a deletion runs.
 */
package com.beltazo.daijishou.settings_nav_fragments

import androidx.lifecycle.lifecycleScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.backup_and_restore.BackupAndRestore
import com.beltazo.daijishou.dialog_fragments.AcknowledgementDialogFragment
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import com.beltazo.daijishou.dialog_fragments.ProgressDialogFragment
import com.beltazo.daijishou.view_models.DaijishouSynchronizationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A list position is used directly as an index into indices, so titleList, descriptionList and
 * indices must have the same order and length.
 */
internal class ShowBackupSelectionDialog(
  private val progressDialogFragment: ProgressDialogFragment,
  private val fragment: BackupAndRestoreSettingsNavFragment,
  private val titleList: List<String>,
  private val descriptionList: List<String>,
  private val indices: List<DaijishouSynchronizationModel.Companion.IndexOfListOfBackupData>
) {
  fun show() {
    // The same progress dialog instance is shown again during deletion, so it is only dismissed
    // here and not replaced.
    progressDialogFragment.dismiss()
    ListSelectDialogFragment.newInstance(
      fragment.getString(R.string.select_a_backup_hint),
      ArrayList(titleList),
      ArrayList(descriptionList),
    )
      .setOnSelectListener { position ->
        val policiesFormat = fragment.getString(R.string.supported_backup_and_restore_module_format)
        // Policies: 0 = reset, 1 = override, 2 = preserve
        val resetPolicyModuleNameIds =
          fragment.daijishouSynchronizationModel.getBackupAndRestoreModulesNameStringIdsByPolicy(BackupAndRestore.RESET_RESTORE_POLICY)
        val overridePolicyModuleNameIds =
          fragment.daijishouSynchronizationModel.getBackupAndRestoreModulesNameStringIdsByPolicy(BackupAndRestore.OVERRIDE_RESTORE_POLICY)
        val preservePolicyModuleNameIds =
          fragment.daijishouSynchronizationModel.getBackupAndRestoreModulesNameStringIdsByPolicy(BackupAndRestore.PRESERVE_RESTORE_POLICY)

        // This list and the module list below follow the same reset, override, preserve order, so
        // position 1 in the second dialog pairs the override description with the override
        // modules.
        val restorePolicyList = arrayListOf(
          fragment.getString(R.string.reset_restore_policy_description),
          fragment.getString(R.string.override_restore_policy_description),
          fragment.getString(R.string.preserve_restore_policy_description)
        )
        // Each policy's module name ids are resolved to strings and joined into one line; two
        // modules A and B become "A, B" inside the shared format.
        val supportedBackupAndRestoreModulesNameList = arrayListOf(
          String.format(
            policiesFormat,
            resetPolicyModuleNameIds.map { fragment.getString(it) }.joinToString(", ")
          ),
          String.format(
            policiesFormat,
            overridePolicyModuleNameIds.map { fragment.getString(it) }.joinToString(", ")
          ),
          String.format(
            policiesFormat,
            preservePolicyModuleNameIds.map { fragment.getString(it) }.joinToString(", ")
          )
        )
        // The tapped backup's position is captured as backupIndex, while the policy position comes
        // from this second dialog's own selection.
        ListSelectDialogFragment.newInstance(
          fragment.getString(R.string.restore_policy),
          restorePolicyList,
          supportedBackupAndRestoreModulesNameList
        )
          .setOnSelectListener(
            RestorePolicyChosenListener(
              fragment = fragment,
              indices = indices,
              backupIndex = position
            )
          )
          .show(fragment.parentFragmentManager, ListSelectDialogFragment::class.java.name)
      }
      .setOnLongSelectListener { position ->
        AcknowledgementDialogFragment.newInstance(
          fragment.getString(R.string.are_you_sure),
          fragment.getString(R.string.delete_this_backup_hint)
        ).setOnAcknowledgedListener {
          progressDialogFragment.show(
            fragment.parentFragmentManager,
            ProgressDialogFragment::class.java.name
          )
          // The Drive deletion runs off the main thread in the fragment's lifecycleScope, so it is
          // cancelled if that lifecycle ends.
          fragment.lifecycleScope.launch(Dispatchers.IO) {
            (fragment.requireActivity().application as DaijishouApplication).logger.debug(
              this,
              indices[position].toString()
            )
            fragment.daijishouSynchronizationModel.deleteListOfBackupDataByIndexFromGoogleDrive(
              indexOfListOfBackupData = indices[position]
            )
            // Dismissing a dialog changes fragment state, so it switches back to the main thread
            // first.
            withContext(Dispatchers.Main) {
              progressDialogFragment.dismiss()
            }
          }
        }.setOnCanceledListener {

        }.show(fragment.parentFragmentManager, AcknowledgementDialogFragment::class.java.name)
      }
      .show(fragment.parentFragmentManager, ListSelectDialogFragment::class.java.name)
  }
}
