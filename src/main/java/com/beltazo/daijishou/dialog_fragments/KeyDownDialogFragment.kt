/*
 * Shows a dialog that captures one hardware key by asking the user to press it twice, then passes
 * that key event to a caller-supplied callback. newInstance stores the title in the arguments, the
 * chained setters store the callbacks, and onCreateDialog builds an AlertDialog whose key listener
 * does the capturing. Releasing a key records its code, and a later press of the same key fires
 * the key-down callback and dismisses the dialog.
 */
package com.beltazo.daijishou.dialog_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.content.res.AppCompatResources
import com.beltazo.daijishou.R
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouDialogFragment

class KeyDownDialogFragment : DaijishouDialogFragment() {
    companion object {
        fun newInstance(title: String?): KeyDownDialogFragment {
            val fragment = KeyDownDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args

            return fragment
        }
    }

    private var keyDownListener:((keyEvent: KeyEvent) -> Unit)? = null
    private var onCanceledListener: (() -> Unit)? = null
    private var onClearedListener: (() -> Unit)? = null


    override fun onStart() {
        super.onStart()
        requireDialog().window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background)
        )
    }

    /**
     * Each setter returns this so the fragment can be configured in one chain after newInstance;
     * callbacks left unset are skipped by the null-safe invokes.
     */
    fun setOnKeyDownListener(keyDownListener:((keyEvent: KeyEvent) -> Unit)): KeyDownDialogFragment {
        this.keyDownListener = keyDownListener

        return this
    }

    fun setOnCanceledListener(onCanceledListener: () -> Unit): KeyDownDialogFragment {
        this.onCanceledListener = onCanceledListener

        return this
    }

    fun setOnClearedListener(onClearedListener: () -> Unit): KeyDownDialogFragment {
        this.onClearedListener = onClearedListener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: AlertDialog? = null

        val title = arguments?.getString("title")

        context?.let {
            dialog = AlertDialog.Builder(it)
                .setView(view)
                .setMessage(getString(R.string.press_the_key_twice_to_register))
                .setTitle(title)
                .setNeutralButton(getString(R.string.clear)) { _, _ ->
                    onClearedListener?.invoke()
                }
                .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    this.onCanceledListener?.invoke()
                }
                .create()

            setupDaijishouDialog(dialog!!)

            //事件
            var recordedKeyCode: Int? = null

            // recordedKeyCode lives in this closure, so each newly built dialog starts with no key
            // recorded. Example: press and release A, which records A and rewrites the message;
            // pressing A again fires keyDownListener and dismisses. If B is pressed instead, its
            // press is ignored and its release replaces A with B.
            dialog!!.setOnKeyListener { _, _, keyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (recordedKeyCode != null && keyEvent.keyCode == recordedKeyCode) {
                        keyDownListener?.invoke(keyEvent)
                        dialog!!.dismiss()
                    }
                } else if (keyEvent.action == KeyEvent.ACTION_UP) {
                    recordedKeyCode = keyEvent.keyCode
                    dialog!!.setMessage(String.format(
                        getString(R.string.press_again_to_register_format), recordedKeyCode
                    ))
                }

                // Returning true consumes every key event, including Back, so that key can be
                // captured instead of cancelling the dialog.
                true
            }
        }

        // dialog stays null only when the fragment has no context.
        return dialog ?: throw IllegalStateException("Context cannot be null")
    }
}
