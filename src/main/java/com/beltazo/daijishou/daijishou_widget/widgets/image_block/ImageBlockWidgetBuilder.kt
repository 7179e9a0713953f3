/*
 * Creates, restores and deletes image block widget instances against the widget repository.
 * Creation first stores a new empty entity to get an id, wraps that id in an
 * ImageBlockWidgetInstance and passes it to the caller's submit callback. If submission throws,
 * the stored row is deleted and null is submitted instead. Restoring builds an instance only when
 * the repository still holds an entity for the id, and removal reports its outcome through a
 * boolean callback rather than by throwing.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.image_block

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.ImageBlockWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class ImageBlockWidgetBuilder(application: DaijishouApplication) : WidgetBuilder(application){
    override val widgetIcon: Drawable = ContextCompat.getDrawable(application.applicationContext, R.drawable.ic_dice)!!
    override val widgetNameStringId: Int = R.string.image_block_widget_name
    override val widgetDescriptionStringId: Int = R.string.image_block_widget_description

    override val widgetId: String = WidgetId.IMAGE_BLOCK.id
    /**
     * The unchecked cast lets the subclass be reported under the base view-model class type the
     * parent declares.
     */
    override val widgetViewModelClass: Class<WidgetViewModel> = ImageBlockWidgetViewModel::class.java as Class<WidgetViewModel>

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (widgetInstance: WidgetInstance?) -> Boolean
    ) {
        val widgetInstanceEntity = ImageBlockWidgetInstanceEntity()
        // The row is written before the instance exists, so the returned id can key both the
        // instance and its face fragment.
        val widgetInstanceId = daijishouWidgetRepository.addImageBlockWidgetInstance(widgetInstanceEntity)
        try {
            submitWidgetInstance(ImageBlockWidgetInstance(this, widgetInstanceId))
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            // Undoes the insert so a failed submission leaves no stored row behind; the null
            // submit below runs outside the try, so an exception from it propagates to the caller.
            daijishouWidgetRepository.removeWidgetInstanceById(widgetInstanceId)
            submitWidgetInstance(null)
        }
    }

    override fun acquireWidgetInstance(
        activity: AppCompatActivity?,
        widgetInstanceId: Long
    ): WidgetInstance? {
        // A null lookup means the id was removed or never stored, so no instance is built for it.
        if (daijishouWidgetRepository.getImageBlockWidgetInstanceByIdStatically(widgetInstanceId) == null) {
            return null
        }
        return ImageBlockWidgetInstance(this, widgetInstanceId)
    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstanceId: Long,
        callback: (success: Boolean) -> Unit
    ) {
        try {
            // Any exception from the repository is logged and turned into callback(false) instead
            // of reaching the caller.
            daijishouWidgetRepository.removeImageBlockWidgetInstanceById(widgetInstanceId)
            callback(true)
        } catch (e: Exception) {
            logger.warn(this, e.stackTraceToString())
            callback(false)
        }
    }

    override fun reset() { }

    companion object {
        /**
         * Subdirectory of the app's files directory where the face fragment writes each instance's
         * chosen image.
         */
        const val IMAGES_DIRECTORY = "image_block_widget_images"
    }
}
