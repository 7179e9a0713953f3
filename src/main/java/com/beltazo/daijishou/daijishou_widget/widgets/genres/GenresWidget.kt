/*
 * Registers the genres widget type, which has at most one live instance, built under
 * GENRES_WIDGET_DEFAULT_ID. The private createdWidgetInstanceIdList records which ids this object
 * has handed out. Creation is refused while the default id is listed, a failed submission takes
 * the id back out, and removal succeeds only for listed ids. This tracking lives in memory for
 * each Widget object.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class GenresWidget(activity: AppCompatActivity) : Widget(activity) {

    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(
            activity.application.applicationContext,
            R.drawable.ic_dice
        )!!
    override val widgetNameStringId: Int = R.string.genres_widget_name
    override val widgetDescriptionStringId: Int = R.string.genres_widget_description
    override val widgetId: String = "genres"
    override val widgetViewModelClass: Class<out WidgetViewModel> = GenresWidgetViewModel::class.java
    /**
     * Ids handed out by this object. The list is in memory only, so it starts empty for each new
     * GenresWidget.
     */
    private val createdWidgetInstanceIdList: MutableList<Long> = mutableListOf()

    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        // Refusing creation while the default id is listed keeps the widget to one instance. For
        // example, a second call after a successful one submits null.
        if (GENRES_WIDGET_DEFAULT_ID in createdWidgetInstanceIdList) {
            submitWidgetInstance(null)
            return
        }

        createdWidgetInstanceIdList.add(GENRES_WIDGET_DEFAULT_ID)
        val widgetInstance = GenresWidgetInstance(this, GENRES_WIDGET_DEFAULT_ID)

        val submissionSucceeded = submitWidgetInstance(widgetInstance)

        // Taking the id back out after a rejected submission lets a later call try again.
        if (! submissionSucceeded) {
            createdWidgetInstanceIdList.remove(GENRES_WIDGET_DEFAULT_ID)
        }
    }


    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance {
        // Both branches return an instance with the default id. The else branch only records the
        // requested id, so a later removal of that id succeeds.
        return if(GENRES_WIDGET_DEFAULT_ID in createdWidgetInstanceIdList) {
            GenresWidgetInstance(this, GENRES_WIDGET_DEFAULT_ID)
        } else {
            createdWidgetInstanceIdList.add(widgetInstanceId)
            GenresWidgetInstance(this, GENRES_WIDGET_DEFAULT_ID)
        }
    }

    override fun requestWidgetInstanceRemoval(widgetInstanceId: Long, callback: (Boolean) -> Unit) {
        // Only ids recorded by creation or acquisition can be removed. For example, removing 0
        // twice after one creation gives true and then false.
        if(widgetInstanceId in createdWidgetInstanceIdList) {
            createdWidgetInstanceIdList.remove(widgetInstanceId)
            callback(true)
        } else {
            callback(false)
        }
    }

    companion object {
        const val GENRES_WIDGET_DEFAULT_ID = 0L
        /**
         * A fixed list holding the single id this widget uses.
         */
        val widgetInstanceIdList = listOf(GENRES_WIDGET_DEFAULT_ID)
    }
}
