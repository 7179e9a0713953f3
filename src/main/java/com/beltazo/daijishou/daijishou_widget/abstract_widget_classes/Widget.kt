package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication

/**
 * This class represents the contract between a widget and the code
 * managing it.
 *
 * @property activity The activity hosting the widget; its application
 * provides the widget repository and the logger.
 */
abstract class Widget(val activity: AppCompatActivity) : WidgetBuilder(activity.application as DaijishouApplication) {
    abstract override val widgetId: String

    abstract override val widgetIcon: Drawable

    abstract override val widgetNameStringId: Int
    abstract override val widgetDescriptionStringId: Int

    /**
     * Subclasses cast their own view model class to Class<WidgetViewModel> to satisfy this type.
     */
    abstract override val widgetViewModelClass: Class<out WidgetViewModel>

    /**
     * The cast runs during construction and throws ClassCastException if the activity's
     * application is not a DaijishouApplication. The repository and the logger come from it.
     */

    /**
     * Starts creating a new widget instance and hands it to
     * submitWidgetInstance, or null if the creation was cancelled.
     */
    abstract fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean)

    /**
     * Returns the widget instance for the given id, or null if this widget
     * does not provide it.
     */
    abstract fun acquireWidgetInstance(
        widgetInstanceId: Long,
    ): WidgetInstance?

    abstract fun requestWidgetInstanceRemoval(
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit
    )

    override fun reset() {}

    override fun acquireWidgetInstance(activity: AppCompatActivity?, widgetInstanceId: Long) =
        acquireWidgetInstance(widgetInstanceId)

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?, data: Any?, submitWidgetInstance: (WidgetInstance?) -> Boolean
    ) = startWidgetInstanceCreation(submitWidgetInstance)

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?, widgetInstanceId: Long, callback: (Boolean) -> Unit
    ) = requestWidgetInstanceRemoval(widgetInstanceId, callback)
}
