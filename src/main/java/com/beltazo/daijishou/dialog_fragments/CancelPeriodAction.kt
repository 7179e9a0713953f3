/*
 * A no-argument callback that, when run, shows a short toast with the canceled_period string
 * resolved through the edit-platform fragment.
 */
package com.beltazo.daijishou.dialog_fragments

import android.content.Context
import android.widget.Toast

import com.beltazo.daijishou.R

class CancelPeriodAction(private val context: Context,
                         private val fragment: EditPlatformDialogFragment
)  : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, fragment.getString(R.string.canceled_period), Toast.LENGTH_SHORT)
            .show()
    }
}
