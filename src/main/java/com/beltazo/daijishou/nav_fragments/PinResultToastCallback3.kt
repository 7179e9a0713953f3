/*
 * Shows a short toast for a pin attempt, picking the success or failure message from the result
 * flag.
 */
package com.beltazo.daijishou.nav_fragments

import android.widget.Toast
import com.beltazo.daijishou.R

class PinResultToastCallback3(private val fragment: PlatformLibraryListViewNavFragment) :
    (Boolean) -> Unit {
    override fun invoke(succeed: Boolean) {
        Toast.makeText(
            fragment.requireContext(),
            fragment.getString(if (succeed) R.string.pin_succeed_message else R.string.pin_failed_message),
            Toast.LENGTH_SHORT
        ).show()
    }

}
