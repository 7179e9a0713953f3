/*
 * Shows a short toast saying whether removing a pin succeeded or failed, picking the message
 * string from the Boolean result.
 */
package com.beltazo.daijishou.dialog_fragments

import android.widget.Toast

import com.beltazo.daijishou.R

internal class RemovePinResultToast2(private val fragment: PlayableItemDetailDialogFragment): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        Toast.makeText(fragment.requireContext(), fragment.getString(if(success){
            R.string.remove_pin_succeed_message
        } else {
            R.string.remove_pin_failed_message
        }), Toast.LENGTH_SHORT).show()
    }
}
