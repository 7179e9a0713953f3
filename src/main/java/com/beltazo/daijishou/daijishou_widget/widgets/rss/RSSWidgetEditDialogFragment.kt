/*
 * Shows a dialog for editing an RSS widget's URL, working on an entity passed in through the
 * fragment arguments. Callers chain setOnCanceledListener and setOnEditedListener on the fragment.
 * Cancelling by back press, outside touch or the cancel button reaches onCancel and the cancel
 * listener. The save button writes the text into the entity and hands that object to the edited
 * listener.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.rss

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.textfield.TextInputEditText
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity

class RSSWidgetEditDialogFragment : DaijishouDialogFragment() {
    private var onCanceledListener : (() -> Unit)? = null
    /**
     * Listeners are plain fields, not arguments, so they must be set on this object before it is
     * shown.
     */
    fun setOnCanceledListener(onCanceledListener: () -> Unit): RSSWidgetEditDialogFragment {
        this.onCanceledListener = onCanceledListener
        return this
    }

    private var onEditedListener : ((RSSWidgetInstanceEntity) -> Unit)? = null
    fun setOnEditedListener(onEditedListener: (entity: RSSWidgetInstanceEntity) -> Unit): RSSWidgetEditDialogFragment {
        this.onEditedListener = onEditedListener
        return this
    }

    override fun onStart() {
        super.onStart()
        // Enforce the background drawable
        dialog?.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background)
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCanceledListener?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set by newInstance; the !! throws if the fragment was built without it.
        val uriEntity = requireArguments().getParcelable<RSSWidgetInstanceEntity>("rssWidgetInstanceEntity")!!

        val dialogView = requireActivity().layoutInflater.inflate(
            R.layout.widget_edit_rss,
            null
        )

        val editText = dialogView.findViewById<TextInputEditText>(R.id.widget_edit_rss_edit_text)
        editText.setText(uriEntity.url)

        // The save button gets an empty handler here only so it exists; its real handler is
        // installed in the show listener, since getButton returns the button once the dialog is
        // shown.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setTitle(getString(R.string.rss_uri_title))
            .setPositiveButton(getString(R.string.save)) { dialog, which -> }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                // Cancelling the dialog notifies the cancel listener through onCancel.
                dialog.cancel()
            }
            .create()




        // Setup the style
        setupDaijishouDialog(dialog)

        editText.requestFocus()

        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {

                // Check the filled text
                val inputString = editText.text.toString()
                // Empty input clears the URL: "" becomes null, while a lone space is kept as is.
                val normalizedString = if (inputString == "") {
                    null
                } else {
                    inputString
                }
                // Mutates the entity read from the arguments and passes that object on; no new
                // entity is built.
                uriEntity.url = normalizedString
                onEditedListener?.invoke(uriEntity)
                dialog.dismiss()
            }
        }

        return dialog
    }

    companion object {
        fun newInstance(rssWidgetInstanceEntity: RSSWidgetInstanceEntity): RSSWidgetEditDialogFragment {
            val fragment = RSSWidgetEditDialogFragment()
            val args = Bundle()
            args.putParcelable("rssWidgetInstanceEntity", rssWidgetInstanceEntity)
            fragment.arguments = args
            return fragment
        }
    }


}
