/*
 * Shows the widget-creation-canceled toast, but only when the shared canceled flag is true at call
 * time.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import android.widget.Toast
import kotlin.jvm.internal.Ref

internal class CreationCanceledToastAction(
    private val canceled: Ref.BooleanRef,
    private val context: Context,
    private val navFragment: WidgetGridNavFragment
) : () -> Unit {
    override fun invoke() {
        // The box is read here, not at construction, so writes made after this action was built
        // still count.
        if (canceled.element) {
            Toast.makeText(context, navFragment.widgetCreateCanceledString, Toast.LENGTH_SHORT).show()
        }
    }
}
