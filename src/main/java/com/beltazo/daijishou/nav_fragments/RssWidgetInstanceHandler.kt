/*
 * Passes a chosen RSS widget instance entity straight to the widgets manager for creation, using
 * the host activity cast to AppCompatActivity, and reports the result through
 * RssWidgetCreationResultCallback.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity

internal class RssWidgetInstanceHandler(
    private val navFragment: WidgetGridNavFragment,
    private val widgetClass: Class<out WidgetBuilder>,
    private val context: Context
) : (RSSWidgetInstanceEntity) -> Unit {
    override fun invoke(widgetInstance: RSSWidgetInstanceEntity) {
        // There is no try/catch here, so a failed cast or a throwing request reaches the caller.
        navFragment.widgetsManager.requestWidgetInstanceCreation(
            navFragment.requireActivity() as AppCompatActivity,
            widgetClass,
            widgetInstance,
            RssWidgetCreationResultCallback(context, navFragment)
        )
    }
}
