/*
 * Shows the canceled-period toast only if the shared canceled flag is set when this runs.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.widget.Toast
import com.beltazo.daijishou.R
import kotlin.jvm.internal.Ref

internal class CanceledPeriodToastAction(
    private val canceled: Ref.BooleanRef,
    private val context: Context,
    private val navFragment: WidgetGridNavFragment
) : () -> Unit {
    override fun invoke() {
        // The flag is a mutable box shared with the creation callbacks, so this sees their latest
        // write.
        if (canceled.element) {
            Toast.makeText(context, navFragment.getString(R.string.canceled_period), Toast.LENGTH_SHORT).show()
        }
    }
}
