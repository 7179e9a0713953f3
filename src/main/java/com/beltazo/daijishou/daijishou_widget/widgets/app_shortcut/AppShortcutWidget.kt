/*
 * Registers the app shortcut widget type by supplying its icon, name and description resources,
 * its view model class and the "app_shortcut" id. It creates, reloads and deletes instances
 * through daijishouWidgetRepository. Creation first stores an empty entity to get an id, then
 * wraps that id in an AppShortcutWidgetInstance. Reloading builds an instance only when the
 * repository still has a row for the id.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.app_shortcut

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.AppShortcutWidgetInstanceEntity

class AppShortcutWidget(activity: AppCompatActivity) : Widget(activity) {

    companion object {
        const val IMAGES_DIRECTORY = "app_shortcut_widget_images"
    }

    /**
     * The !! makes construction throw if the drawable resource cannot be loaded.
     */
    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(
            activity.application.applicationContext,
            R.drawable.ic_round_play_arrow_24
        )!!
    override val widgetNameStringId: Int = R.string.app_shortcut_widget_name
    override val widgetDescriptionStringId: Int = R.string.app_shortcut_widget_description
    override val widgetId: String = "app_shortcut"
    override val widgetViewModelClass: Class<out WidgetViewModel> = AppShortcutWidgetViewModel::class.java


    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        val widgetInstanceEntity = AppShortcutWidgetInstanceEntity()

        // The row is written before the instance is built so that the instance can be given the id
        // the repository generated.
        val widgetInstanceId = daijishouWidgetRepository.addAppShortcutWidgetInstance(widgetInstanceEntity)

        try {
            val widgetInstance = AppShortcutWidgetInstance(this, widgetInstanceId)

            submitWidgetInstance(widgetInstance)
        } catch (e: Exception) {
            // If building or submitting the instance throws, the stored row is deleted so that no
            // entity is left without an instance, and null is submitted to report the failure.
            logger.warn(this, e.stackTraceToString())
            daijishouWidgetRepository.removeWidgetInstanceById(widgetInstanceId)
            submitWidgetInstance(null)
        }
    }

    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        // A null lookup means the id has no stored row, so null is returned instead of an
        // instance.
        return if(daijishouWidgetRepository.getAppShortcutWidgetInstanceByIdStatically(widgetInstanceId) == null) {
            null
        } else {
            AppShortcutWidgetInstance(this, widgetInstanceId)
        }
    }

    override fun requestWidgetInstanceRemoval(widgetInstanceId: Long, callback: (Boolean) -> Unit) {
        // Any exception from the delete is logged and reported to the callback as false rather
        // than thrown to the caller.
        try {
            daijishouWidgetRepository.removeAppShortcutWidgetInstanceById(widgetInstanceId)
            callback(true)
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            callback(false)
        }
    }
}
