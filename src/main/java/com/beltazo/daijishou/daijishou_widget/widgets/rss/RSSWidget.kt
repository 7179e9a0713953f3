/*
 * Backs each RSS widget instance with a row held by the repository, using the row's generated id
 * as the instance id. Creation inserts an empty entity and then submits an instance for the new
 * id. Acquiring checks that the row exists. Removal deletes the row. Exceptions are logged, and
 * then either the inserted row is deleted or the callback gets false.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.rss

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity

class RSSWidget (activity: AppCompatActivity): Widget(activity) {

    override val widgetIcon: Drawable = ContextCompat.getDrawable(
        activity.application.applicationContext,
        com.beltazo.daijishou.R.drawable.ic_dice
    )!!

    override val widgetNameStringId = R.string.rss_widget_name
    override val widgetDescriptionStringId = R.string.rss_widget_description
    override val widgetId = "rss"
    override val widgetViewModelClass = RSSWidgetViewModel::class.java as Class<WidgetViewModel>


    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        // The row must exist before the instance, because the instance id comes from this insert.
        val widgetInstanceId = daijishouWidgetRepository.addRSSWidgetInstance(RSSWidgetInstanceEntity())
        try {
            // The Boolean returned by submit is not checked. Only an exception thrown here leads
            // to cleanup.
            submitWidgetInstance(RSSWidgetInstance(this, widgetInstanceId))
        }
        catch (e: Exception){
            logger.warn(this, e.stackTraceToString())
            // Deletes the row inserted above, so a failed submit leaves no stored row behind.
            daijishouWidgetRepository.removeWidgetInstanceById(widgetInstanceId)
        }
    }


    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        val widgetInstanceEntity = daijishouWidgetRepository.getRSSWidgetInstanceByIdStatically(widgetInstanceId)
        return when{
            // An id with no stored row gives null instead of an instance.
            widgetInstanceEntity == null -> null
            else -> RSSWidgetInstance(this, widgetInstanceId)
        }
    }

    override fun requestWidgetInstanceRemoval(widgetInstanceId: Long,callback: (Boolean) -> Unit){
        try{
            daijishouWidgetRepository.removeRSSWidgetInstanceById(widgetInstanceId)
            // This is reached only if the delete did not throw.
            callback(true)
        }
        catch (e: Exception){
            logger.warn(this, e.stackTraceToString())
            callback(false)
        }
    }

    companion object {
        const val IMAGES_DIRECTORY = "image_block_widget_images"
    }
}
