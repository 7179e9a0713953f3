/*
 * Toasts success or cancellation after an RSS widget creation request; unlike the item and app
 * callbacks it holds no canceled flag, so the outcome is only shown, not recorded.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.widget.Toast

internal class RssWidgetCreationResultCallback(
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
