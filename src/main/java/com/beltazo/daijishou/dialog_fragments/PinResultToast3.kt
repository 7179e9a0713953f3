/*
 * Displays a short toast reporting whether pinning succeeded, picking the message resource from
 * the result flag.
 */
package com.beltazo.daijishou.dialog_fragments

import android.widget.Toast

import com.beltazo.daijishou.R

internal class PinResultToast3(private val fragment: PlayableItemDetailDialogFragment): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The fragment must be attached, since requireContext throws otherwise.
        Toast.makeText(fragment.requireContext(), fragment.getString(if(success){
            R.string.pin_succeed_message
        } else {
            R.string.pin_failed_message
        }), Toast.LENGTH_SHORT).show()
    }
}
