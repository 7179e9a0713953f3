/*
 * Defines the abstract base for one widget type: it exposes the type's name, description, id, icon
 * and view model class, and creates, reloads and removes instances of that type. The widget
 * repository and logger are read from the application once, at construction, so the application
 * must already hold them by then.
 */
package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository

abstract class WidgetBuilder(val application: DaijishouApplication) {
    val daijishouWidgetRepository: DaijishouWidgetRepository = application.daijishouWidgetRepository
    val logger: DaijishouApplication.WrappedLogger = application.logger

    abstract fun reset()

    abstract val widgetNameStringId: Int

    abstract val widgetDescriptionStringId: Int

    abstract val widgetId: String

    abstract val widgetIcon: Drawable?

    abstract val widgetViewModelClass: Class<out WidgetViewModel>

    abstract fun acquireWidgetInstance(
        activity: AppCompatActivity?, widgetInstanceId: Long
    ): WidgetInstance?

    abstract fun startWidgetInstanceCreation(
        activity: AppCompatActivity?, data: Any?, submitWidgetInstance: (WidgetInstance?) -> Boolean
    )

    /**
     * WidgetInstance.requestRemoval forwards here with its own widgetInstanceId and callback.
     */
    abstract fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?, widgetInstanceId: Long, callback: (Boolean) -> Unit
    )

}
