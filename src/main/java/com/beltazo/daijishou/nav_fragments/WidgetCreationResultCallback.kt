/*
 * Toasts the fragment's success or canceled string for a widget creation result; it records
 * nothing and only informs the user.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.widget.Toast

internal class WidgetCreationResultCallback(
    private val context: Context,
    private val navFragment: WidgetGridNavFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            Toast.makeText(context, navFragment.widgetCreatedSuccessfullyString, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, navFragment.widgetCreateCanceledString, Toast.LENGTH_SHORT).show()
        }
    }
}
