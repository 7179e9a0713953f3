/*
 * Toasts the outcome of an app widget creation request and writes it into the shared canceled flag
 * so later actions holding that box can react.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.widget.Toast
import kotlin.jvm.internal.Ref

internal class ResolveInfoWidgetCreationCallback(
    private val canceled: Ref.BooleanRef,
    private val context: Context,
    private val navFragment: WidgetGridNavFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The flag is the negation of the result, e.g. a false result marks the creation as
        // canceled.
        canceled.element = !success
        if (success) {
            Toast.makeText(context, navFragment.widgetCreatedSuccessfullyString, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, navFragment.widgetCreateCanceledString, Toast.LENGTH_SHORT).show()
        }
    }
}
