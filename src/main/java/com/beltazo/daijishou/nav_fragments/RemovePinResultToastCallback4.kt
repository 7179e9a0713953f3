/*
 * Shows a short toast for a pin removal, choosing the success or failure message from the result
 * flag.
 */
package com.beltazo.daijishou.nav_fragments

import android.widget.Toast
import com.beltazo.daijishou.R

class RemovePinResultToastCallback4(private val fragment: PlatformLibraryListViewNavFragment) :
    (Boolean) -> Unit {
    override fun invoke(succeed: Boolean) {
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(if (succeed) R.string.remove_pin_succeed_message else R.string.remove_pin_failed_message),
            Toast.LENGTH_SHORT
        ).show()
    }

}
