/*
 * Builds a confirmation alert from the title, message and button labels that newInstance stores in
 * the arguments, and routes each button to an optional listener held on the fragment. Callers
 * create it with newInstance, chain the setOn...Listener calls, then show it. onCreateDialog
 * checks which labels and listeners exist to decide which buttons appear and which one takes
 * focus.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment

class AcknowledgementDialogFragment: DaijishouDialogFragment() {
    /**
     * Each button lambda reads these fields when it is clicked, so a listener that is still null
     * lets that button simply close the dialog.
     */
    private var acknowledgedListener: (() -> Unit)? = null
    private var canceledListener: (() -> Unit)? = null
    private var neutralButtonClickedListener: (() -> Unit)? = null

    /**
     * Each setter returns the fragment so the calls can be chained. Set the cancel and neutral
     * listeners before the dialog is created, because onCreateDialog checks them to decide whether
     * those buttons exist.
     */
    fun setOnAcknowledgedListener(acknowledgedListener: () -> Unit): AcknowledgementDialogFragment { this.acknowledgedListener = acknowledgedListener; return this }
    fun setOnCanceledListener(canceledListener: () -> Unit): AcknowledgementDialogFragment { this.canceledListener = canceledListener; return this }
    fun setOnNeutralButtonClickedListener(neutralButtonClickedListener: () -> Unit): AcknowledgementDialogFragment { this.neutralButtonClickedListener = neutralButtonClickedListener; return this }

    /**
     * Back presses and outside taps reach the same listener as the negative button.
     */
    override fun onCancel(dialog: DialogInterface) { super.onCancel(dialog); this.canceledListener?.invoke() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This holds the fragment, not the dialog.
        val dialog = this
        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        // If the argument is missing or null, the confirm string is used, so the positive label is
        // never null.
        val positiveText = arguments?.getString("positiveText") ?: dialog.getString(R.string.confirm)
        val negativeText = arguments?.getString("negativeText") ?: null
        val neutralText = arguments?.getString("neutralText") ?: null

        val alertDialog = AlertDialog.Builder(requireContext()).setView(dialog.view).setMessage(message).setTitle(title)
            .setOnCancelListener { dialog.canceledListener?.invoke() }
            .setPositiveButton(positiveText) { _,_ -> dialog.acknowledgedListener?.invoke() }
            .setNegativeButton(negativeText) { _,_ -> dialog.canceledListener?.invoke() }
            .setNeutralButton(neutralText) { _,_ -> dialog.neutralButtonClickedListener?.invoke() }

        // Having only the listener is enough to add the button. For example, newInstance(t, m)
        // followed by setOnCanceledListener shows a negative button labelled with the cancel
        // string.
        if (negativeText != null || canceledListener != null) {
            alertDialog.setNegativeButton(negativeText ?: this.getString(R.string.cancel)) { _,_ -> dialog.canceledListener?.invoke() }
        }
        if (neutralText != null || neutralButtonClickedListener != null) {
            alertDialog.setNeutralButton(neutralText) { _,_ -> dialog.neutralButtonClickedListener?.invoke() }
        }

        val dialogResult = alertDialog.create()
        // Focus goes to the negative button when it exists and otherwise to the positive one.
        // Making the buttons focusable in touch mode lets requestFocus take effect.
        dialogResult.setOnShowListener {
            var buttonFocused = false
            if (negativeText != null || canceledListener != null) {
                dialogResult.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                buttonFocused = true
            }
            dialogResult.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                isFocusable = true
                isFocusableInTouchMode = true
                if (!buttonFocused) requestFocus()
            }
        }
        dialog.setupDaijishouDialog(dialogResult)
        return dialogResult
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, after the dialog exists.
        requireDialog().window?.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background))
    }

    companion object {
        fun newInstance(title: String?, message: String?, positiveText: String? = null, negativeText: String? = null, neutralText: String? = null): AcknowledgementDialogFragment {
            val fragment = AcknowledgementDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putString("positiveText", positiveText)
            args.putString("negativeText", negativeText)
            args.putString("neutralText", neutralText)
            fragment.arguments = args
            return fragment
        }
    }
}
