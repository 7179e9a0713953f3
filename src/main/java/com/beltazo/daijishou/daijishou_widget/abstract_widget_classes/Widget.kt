package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository

/**
 * This class represents the contract between a widget and the code
 * managing it.
 *
 * @property activity The activity hosting the widget; its application
 * provides the widget repository and the logger.
 */
abstract class Widget(val activity: AppCompatActivity) {
    abstract val widgetId: String

    abstract val widgetIcon: Drawable

    abstract val widgetNameStringId: Int
    abstract val widgetDescriptionStringId: Int

    /**
     * Subclasses cast their own view model class to Class<WidgetViewModel> to satisfy this type.
     */
    abstract val widgetViewModelClass: Class<WidgetViewModel>

    /**
     * Both casts run during construction and throw ClassCastException if the activity's
     * application is not a DaijishouApplication.
     */
    val daijishouWidgetRepository: DaijishouWidgetRepository =
        (activity.application as DaijishouApplication).daijishouWidgetRepository
    val logger: DaijishouApplication.WrappedLogger =
        (activity.application as DaijishouApplication).logger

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

}
