/*
 * Shows a full-screen form for creating a new player entry or editing an existing one, depending
 * on whether a PlayerEntity was passed to newInstance. onCreateDialog fills the fields from that
 * entity and, in edit mode, adds a Delete button and a live list of chips for the platforms that
 * reference the player. The Save button is rewired once the dialog is shown, so it can check the
 * name, the filename regex and the am start arguments in that order and keep the dialog open on
 * the first failure. When every check passes it writes the form values into an entity, hands it to
 * daijishouLibrary.addPlayer and closes the dialog.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.daijishou_player.AmStartCommandToIntentConverter

class EditPlayerDialogFragment : DaijishouDialogFragment() {
    companion object {
        /**
         * The entity goes into the arguments under "playerEntity", the key onCreateDialog reads
         * back. A null entity means create mode.
         */
        fun newInstance(playerEntity: PlayerEntity?): EditPlayerDialogFragment {
            val fragment = EditPlayerDialogFragment()
            val args = Bundle()
            args.putParcelable("playerEntity", playerEntity)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs each time the fragment starts, when the dialog exists. It stretches the window
        // to match the parent in both directions, sets the fullscreen flag and applies the shared
        // dialog background.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.dialog_background
                )
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Whether this is null decides the title, whether the Delete button and platform chips
        // appear, and whether Save fills a fresh PlayerEntity or the passed one.
        val playerEntity =
            arguments?.getParcelable<PlayerEntity>("playerEntity")
        val alertDialog = this.activity?.let {
            val initialPlayerName = playerEntity?.name

            //setup view
            val dialogView = it.layoutInflater.inflate(R.layout.form_edit_player, null)
            val indexUriEditText = dialogView.findViewById<EditText>(R.id.index_uri_edit_text)
            val playerAcceptedFilenameRegexEditText =
                dialogView.findViewById<EditText>(R.id.player_accepted_filename_regex_edit_text)
            val playerAmStartArgEditText =
                dialogView.findViewById<EditText>(R.id.player_am_start_arguments_edit_text)
            val playerKillPackageProcesses =
                dialogView.findViewById<SwitchMaterial>(R.id.player_kill_package_processes_switch)
            val playerKillPackageProcessesWarning =
                dialogView.findViewById<CheckBox>(R.id.player_kill_package_processes_warning_checkbox)
            val chipGroup =
                dialogView.findViewById<ChipGroup>(R.id.player_associated_platforms_chip_group)

            fun setChipGroupVisibility(value: Boolean) {
                chipGroup.visibility =
                    if (value) View.VISIBLE else View.GONE
            }

            // New players have no platforms to list, so the group starts hidden. In edit mode it
            // starts visible, and the platform observer below decides again on each emission.
            setChipGroupVisibility(playerEntity != null)

            if (playerEntity != null) {
                indexUriEditText.setText(playerEntity.name)
                playerAcceptedFilenameRegexEditText.setText(playerEntity.acceptedFilenameRegex)
                playerAmStartArgEditText.setText(playerEntity.amStartArguments)
                playerKillPackageProcesses.isChecked = playerEntity.killPackageProcesses
                playerKillPackageProcessesWarning.isChecked = playerEntity.killPackageProcessesWarning
            }

            val dialogBuilder = AlertDialog
                .Builder(context)
                .setView(dialogView).setTitle(
                    if (playerEntity == null) {
                        getString(R.string.new_player)
                    } else {
                        // edit player
                        String.format(
                            getString(R.string.edit_the_player_format), initialPlayerName
                        )
                    }
                )
                .setPositiveButton(
                    getString(
                        R.string.save
                    )
                ) { _, _ -> /* intentionally empty */ }
                .setNegativeButton(
                    getString(R.string.cancel)
                ) { dialog, _ -> dialog.cancel() }

            if (playerEntity != null) {
                dialogBuilder.setNeutralButton(
                        getString(R.string.delete)
                ) { dialog, _ ->
                    daijishouLibrary.deletePlayer(playerEntity)
                    Toast.makeText(
                        context,
                        getString(R.string.deleted_successfully),
                        Toast.LENGTH_SHORT
                    ).show()

                    dialog.dismiss()
                }

                // Each time the platform list emits, the chips are rebuilt from scratch.
                // removeAllViews clears the previous set so they don't pile up. A platform gets a
                // chip only if its playerIdList contains this player's id. For example, if two of
                // five platforms list the id, two chips appear and the group stays visible.
                daijishouLibrary.getAllPlatforms().observe(this) {
                    fun setChipGroupVisibility(value: Boolean) {
                        chipGroup.visibility =
                            if (value) View.VISIBLE else View.GONE
                    }

                    chipGroup.removeAllViews()

                    it.forEach { platformEntity ->

                        if (platformEntity.playerIdList.indexOf(playerEntity.id) < 0) {
                            return@forEach
                        }

                        val chip = Chip(requireContext())
                        chip.text = platformEntity.name
                        chipGroup.addView(chip)

                        // Tapping a chip opens the platform editor for that platform on top of
                        // this dialog.
                        chip.setOnClickListener {
                            EditPlatformDialogFragment.newInstance(platformEntity).show(parentFragmentManager, EditPlatformDialogFragment::class.java.name)
                        }

                    }

                    // The group is hidden when no platform references this player.
                    setChipGroupVisibility(chipGroup.childCount > 0)
                }
            }

            val dialog = dialogBuilder.create()
            setupDaijishouDialog(dialog)
            indexUriEditText.requestFocus()

            //Avoid automatic dismissal
            dialog.setOnShowListener {
                // getButton only returns the button once the dialog has been shown, which is why
                // the listener is replaced here. Clicks on the replaced listener don't close the
                // dialog by themselves, so a failed check leaves the form open with an error on
                // the offending field.
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setOnClickListener {
                    val name = indexUriEditText.text.toString()
                    val acceptedFilenameRegex = playerAcceptedFilenameRegexEditText.text.toString()
                    val amStartArguments = playerAmStartArgEditText.text.toString()
                    val killPackageProcesses = playerKillPackageProcesses.isChecked
                    val killPackageProcessesWarning = playerKillPackageProcessesWarning.isChecked

                    if (name.isNotEmpty() == false) {
                        indexUriEditText.error =
                            getString(R.string.please_enter_a_player_name)
                        return@setOnClickListener
                    }

                    // The regex must be anchored at both ends. "^.*\.iso$" passes, while ".*\.iso"
                    // or an empty field is rejected. "^$" passes this check.
                    if (acceptedFilenameRegex.startsWith("^") == false || acceptedFilenameRegex.endsWith(
                            "$"
                        ) == false
                    ) {
                        playerAcceptedFilenameRegexEditText.error =
                            getString(R.string.regex_constraint_warning)
                        return@setOnClickListener
                    }

                    try {
                        // The pattern is compiled only to find syntax errors. The result is thrown
                        // away, and any exception marks the field as a bad regex.
                        Regex(acceptedFilenameRegex)
                    } catch (e: Exception) {
                        playerAcceptedFilenameRegexEditText.error =
                            getString(R.string.bad_regex_detected)
                        return@setOnClickListener
                    }

                    try {
                        // The arguments are test-converted with sample values for the quoted and
                        // bare {file.path} placeholders. Only a thrown exception matters here; the
                        // resulting intent is discarded.
                        val basicArguments = listOf(Pair("\"{file.path}\"", "/path/to/file"), Pair("{file.path}", "/path/to/file"))

                        AmStartCommandToIntentConverter.createIntentByCommandArgs(amStartArguments, basicArguments)
                    } catch (e: Exception) {
                        playerAmStartArgEditText.error =
                                getString(R.string.invalid_launcher_arguments)
                        return@setOnClickListener
                    }

                    // In edit mode the entity from the arguments is updated in place, so every
                    // field not set below keeps its value. In create mode a new PlayerEntity is
                    // filled instead. Both cases go through the same addPlayer call.
                    val mPlayerEntity = playerEntity ?: PlayerEntity()

                    mPlayerEntity.name = name
                    mPlayerEntity.acceptedFilenameRegex = acceptedFilenameRegex
                    mPlayerEntity.amStartArguments = amStartArguments
                    mPlayerEntity.killPackageProcesses = killPackageProcesses
                    mPlayerEntity.killPackageProcessesWarning = killPackageProcessesWarning

                    daijishouLibrary.addPlayer(mPlayerEntity)

                    dialog.dismiss()
                    // The toast message depends on the original argument, not on mPlayerEntity,
                    // which is never null at this point.
                    Toast.makeText(
                        context,
                        getString(
                            if (playerEntity == null /* add successfully */)
                                R.string.added_successfully else R.string.edited_successfully
                        ),
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
            dialog
        }

        // There is no activity to inflate the layout from, so creating the dialog fails here
        // instead of returning null.
        if (alertDialog != null) return alertDialog
        else throw IllegalStateException("Activity cannot be null")
    }
}
