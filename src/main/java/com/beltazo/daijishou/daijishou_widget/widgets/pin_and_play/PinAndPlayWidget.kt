/*
 * Defines the pin-and-play widget type, whose instances are backed by rows in the widget
 * repository. Creation inserts an empty entity first so that the id it returns can be given to the
 * new instance, and deletes that row again if submitting the instance throws. An instance can only
 * be acquired while its row still exists, and removal deletes the row and reports the outcome
 * through the callback.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.PinAndPlayWidgetInstanceEntity

class PinAndPlayWidget(activity: AppCompatActivity) : Widget(activity) {
    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(activity.application.applicationContext, R.drawable.ic_round_play_arrow_24)!!
    override val widgetNameStringId: Int = R.string.pin_and_play_widget_name
    override val widgetDescriptionStringId: Int = R.string.pin_and_play_widget_description

    override val widgetId: String = "pin_and_play"
    override val widgetViewModelClass
            : Class<out WidgetViewModel> = PinAndPlayWidgetViewModel::class.java

    override fun startWidgetInstanceCreation(
        submitWidgetInstance: (widgetInstance: WidgetInstance?) -> Boolean
    ) {
        // The row has to exist before the instance is built, because the instance is identified by
        // the id this insert returns.
        val widgetInstanceId: Long = daijishouWidgetRepository.addPinAndPlayWidgetInstance(
            PinAndPlayWidgetInstanceEntity()
        )
        try {
            submitWidgetInstance(PinAndPlayWidgetInstance(this, widgetInstanceId))
        } catch (e: Exception) {
            logger.warn(
                this,
                e.stackTraceToString()
            )
            // Undoes the insert above, so a submission that throws leaves no row behind.
            daijishouWidgetRepository.removeWidgetInstanceById(
                widgetInstanceId
            )
        }
    }

    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        // Returns null when no row has this id; the entity itself serves only as an existence
        // check.
        daijishouWidgetRepository.getPinAndPlayWidgetInstanceByIdStatically(widgetInstanceId)
            ?: return null
        return PinAndPlayWidgetInstance(
            this,
            widgetInstanceId
        )
    }

    override fun requestWidgetInstanceRemoval(
        widgetInstanceId: Long,
        callback: (success: Boolean) -> Unit
    ) {
        try {
            daijishouWidgetRepository.removePinAndPlayWidgetInstanceById(
                widgetInstanceId
            )
            // Success is reported only after the delete returns without throwing; any exception is
            // logged and reported as false.
            callback(true)
        } catch (e: Exception) {
            logger.warn(
                this,
                e.stackTraceToString()
            )
            callback(false)
        }
    }

    companion object {
        const val IMAGES_DIRECTORY: String = "pin_and_play_widget_images"
    }
}
