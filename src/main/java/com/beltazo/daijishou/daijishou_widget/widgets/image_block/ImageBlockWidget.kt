/*
 * Describes the image block widget type to the widget framework: its icon, name and description
 * strings, id and view-model class. Creating an instance first inserts an empty
 * `ImageBlockWidgetInstanceEntity` row, then wraps the new row id in an `ImageBlockWidgetInstance`
 * and offers it to the caller. The row is deleted again if the caller refuses it or building the
 * instance throws. Acquiring an instance only checks that the row exists, and removal reports
 * success or failure through a callback.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.image_block

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.ImageBlockWidgetInstanceEntity

class ImageBlockWidget(activity: AppCompatActivity) : Widget(activity) {
    override val widgetIcon: Drawable = ContextCompat.getDrawable(activity.application.applicationContext, R.drawable.ic_dice)!!

    override val widgetNameStringId: Int = R.string.image_block_widget_name

    override val widgetDescriptionStringId: Int = R.string.image_block_widget_description

    override val widgetId: String = "image_block"

    /**
     * `Class` is invariant, so `Class<ImageBlockWidgetViewModel>` needs this cast; erasure means
     * the cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val widgetViewModelClass: Class<WidgetViewModel> = ImageBlockWidgetViewModel::class.java as Class<WidgetViewModel>

    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        // The insert sits outside the `try`, so a failure here reaches the caller with no row to
        // undo.
        val newWidgetInstanceId = daijishouWidgetRepository.addImageBlockWidgetInstance(
            ImageBlockWidgetInstanceEntity()
        )

        try {
            val newWidgetInstance =
                ImageBlockWidgetInstance(
                    this,
                    newWidgetInstanceId
                )

            // A false result means the caller rejected the instance; deleting the row keeps the
            // database from holding an instance nobody uses.
            if (!submitWidgetInstance(newWidgetInstance)) {
                daijishouWidgetRepository.removeImageBlockWidgetInstanceById(newWidgetInstanceId)
            }
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            daijishouWidgetRepository.removeWidgetInstanceById(newWidgetInstanceId)
        }
    }

    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        // Returns null when there is no row for the id; otherwise it builds a fresh wrapper around
        // the id without loading the row's data here.
        return if (daijishouWidgetRepository.getImageBlockWidgetInstanceByIdStatically(widgetInstanceId) == null) null
        else {
            ImageBlockWidgetInstance(
                this,
                widgetInstanceId
            )
        }
    }

    /**
     * The callback is invoked once, synchronously: true after the delete, and false if the delete
     * throws.
     */
    override fun requestWidgetInstanceRemoval(widgetInstanceId: Long, callback: (Boolean) -> Unit) {
        try {
            daijishouWidgetRepository.removeImageBlockWidgetInstanceById(widgetInstanceId)
            callback(true)
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            callback(false)
        }
    }

    companion object {
        const val IMAGES_DIRECTORY = "image_block_widget_images"
    }
}
