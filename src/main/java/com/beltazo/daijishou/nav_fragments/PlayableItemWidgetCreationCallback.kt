/*
 * Reports a playable-item widget creation with a toast and records the outcome in the shared
 * canceled flag for other actions holding the same box.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.widget.Toast
import kotlin.jvm.internal.Ref

internal class PlayableItemWidgetCreationCallback(
    private val canceled: Ref.BooleanRef,
    private val context: Context,
    private val navFragment: WidgetGridNavFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Stores the inverse of the result: success=true leaves canceled false, success=false sets
        // it true.
        canceled.element = !success
        if (success) {
            Toast.makeText(context, navFragment.widgetCreatedSuccessfullyString, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, navFragment.widgetCreateCanceledString, Toast.LENGTH_SHORT).show()
        }
    }
}
