/*
 * Builds RSS widget instances backed by repository rows: creation inserts a row and wraps its
 * returned id, lookup returns an instance only when a row with that id exists, and removal deletes
 * the row. Creation accepts an optional prefilled entity as data; anything else gets a default
 * entity. Failures are logged and reported to the caller as null or false instead of thrown.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.rss

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class RSSWidgetBuilder(
    daijishouApplication: DaijishouApplication,
) : WidgetBuilder(daijishouApplication) {
    override val widgetIcon: Drawable = ContextCompat.getDrawable(daijishouApplication.applicationContext, R.drawable.ic_dice)!!
    override val widgetNameStringId = R.string.rss_widget_name
    override val widgetDescriptionStringId = R.string.rss_widget_description
    override val widgetId = WidgetId.RSS.id
    override val widgetViewModelClass = RSSWidgetViewModel::class.java as Class<WidgetViewModel>

    companion object {
        const val IMAGES_DIRECTORY = "image_block_widget_images"
    }

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (WidgetInstance?) -> Boolean
    ) {
        // -1 means nothing has been inserted yet, so the catch block knows whether a row must be
        // deleted.
        var id: Long = -1
        try {
            if (data is RSSWidgetInstanceEntity) {
                // A nonzero id is refused before any insert; the catch path then logs it and
                // submits null.
                if (data.id != 0L) {
                    throw IllegalStateException("Id must be 0.")
                }
                id = daijishouWidgetRepository.addRSSWidgetInstance(data)
            } else {
                id = daijishouWidgetRepository.addRSSWidgetInstance(
                    RSSWidgetInstanceEntity()
                )
            }
            submitWidgetInstance(RSSWidgetInstance(this, id))
        } catch (exception: Exception) {
            logger.warn(this, exception.stackTraceToString())
            // Reached with a real id only when the insert succeeded and something after it, such
            // as the submit callback, threw; the new row is then deleted.
            if (id != -1L) {
                // 留下麻烦就糟了
                daijishouWidgetRepository.removeWidgetInstanceById(id)
            }
            submitWidgetInstance(null)
        }
    }

    override fun acquireWidgetInstance(activity: AppCompatActivity?, widgetInstanceId: Long): WidgetInstance? {
        // No row for the id gives null; the instance itself holds only the id, not the loaded
        // entity.
        return daijishouWidgetRepository.getRSSWidgetInstanceByIdStatically(widgetInstanceId)?.let {
            RSSWidgetInstance(this, widgetInstanceId)
        }
    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit
    ) {
        try {
            daijishouWidgetRepository.removeRSSWidgetInstanceById(widgetInstanceId)
            callback(true)
        } catch (exception: Exception) {
            logger.warn(this, exception.stackTraceToString())
            callback(false)
        }
    }

    override fun reset() {
    }
}
