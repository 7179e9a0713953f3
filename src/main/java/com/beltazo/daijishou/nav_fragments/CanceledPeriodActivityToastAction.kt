/*
 * Shows a short toast with the canceled-period message, giving the toast the application context
 * rather than the activity itself.
 */
package com.beltazo.daijishou.nav_fragments

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.beltazo.daijishou.R

internal class CanceledPeriodActivityToastAction(
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity.applicationContext, activity.getString(R.string.canceled_period), Toast.LENGTH_SHORT).show()
    }
}
