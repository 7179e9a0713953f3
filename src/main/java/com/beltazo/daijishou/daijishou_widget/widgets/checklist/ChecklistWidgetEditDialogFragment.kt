/*
 * Dialog that edits a checklist widget entity's title. newInstance puts the entity into the
 * fragment arguments under a fixed key, and onCreateDialog reads it back, inflates the reminder
 * edit layout and prefills the title. Save writes the typed title into that entity, passes it to
 * the edited listener and dismisses. Cancel and back both go through onCancel to the canceled
 * listener. The listeners are plain fields and are not part of the arguments, so a fragment
 * recreated by the system has none.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.checklist

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.textfield.TextInputEditText
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetInstanceEntity

class ChecklistWidgetEditDialogFragment: DaijishouDialogFragment() {
    private var onEditedListener: ((ChecklistWidgetInstanceEntity) -> Unit)? = null
    private var onCanceledListener: (() -> Unit)? = null

    /**
     * Returns this so calls chain, e.g. newInstance(entity).setOnEditedListener {
     * }.setOnCanceledListener { }.
     */
    fun setOnEditedListener(onEditedListener: (ChecklistWidgetInstanceEntity) -> Unit): ChecklistWidgetEditDialogFragment {
        this.onEditedListener = onEditedListener
        return this
    }
    fun setOnCanceledListener(onCanceledListener: () -> Unit): ChecklistWidgetEditDialogFragment {
        this.onCanceledListener = onCanceledListener
        return this
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCanceledListener?.invoke()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The key must match the one used in newInstance; the !! throws if the argument is
        // missing.
        val checklistWidgetInstanceEntity = requireArguments().getParcelable<ChecklistWidgetInstanceEntity>("reminderWidgetInstanceEntity")!!
        val contentView = requireActivity().layoutInflater.inflate(R.layout.widget_edit_reminder, null)
        val titleEditText = contentView.findViewById<TextInputEditText>(R.id.widget_edit_reminder_title_edit_text)
        val descriptionEditText =  contentView.findViewById<TextInputEditText>(R.id.widget_edit_reminder_description_edit_text)


        titleEditText.setText(checklistWidgetInstanceEntity.title)

        val alertDialog = AlertDialog.Builder(requireContext()).setView(contentView)
        val alertDialogTitle = if(checklistWidgetInstanceEntity == null) "New reminder" else "Edit the reminder (${checklistWidgetInstanceEntity.title})"

        return alertDialog
            .setTitle(alertDialogTitle)
            .setPositiveButton("Save") { dialog, id -> }
            .setNegativeButton("Cancel") { dialogInterface, _ ->
                // Cancelling the dialog notifies the cancel listener through onCancel.
                dialogInterface.cancel()
            }
            .create().apply {
                setupDaijishouDialog(this)
                titleEditText.requestFocus()
            }.also {
                // The positive button exists only once the dialog is shown. Setting its click
                // listener here replaces the builder's empty handler, so the dialog closes only
                // through the explicit dismiss below.
                it.setOnShowListener { dialog ->
                    val positiveButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton.setOnClickListener {
                        checklistWidgetInstanceEntity.title = titleEditText.text.toString()
                        // The listener gets the entity read from the arguments, now holding the
                        // edited title.
                        this.onEditedListener?.invoke(checklistWidgetInstanceEntity)
                        dialog.dismiss()
                    }
                }
            }
    }

    /**
     * The window is available by onStart, so the custom background is applied here rather than in
     * onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background)
        )
    }

    companion object {
        fun newInstance(checklistWidgetInstanceEntity: ChecklistWidgetInstanceEntity): ChecklistWidgetEditDialogFragment =
            ChecklistWidgetEditDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("reminderWidgetInstanceEntity", checklistWidgetInstanceEntity)
                }
            }
    }
}
