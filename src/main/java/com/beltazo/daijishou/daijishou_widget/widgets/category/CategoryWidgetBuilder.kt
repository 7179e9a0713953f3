/*
 * Builds the single category widget and tracks the instance ids it has handed out in an in-memory
 * list. Creation reserves the default id before submitting a new instance and releases it if the
 * submit callback reports failure, so while it is held any further creation submits null instead.
 * Acquisition always yields an instance with the default id, and removal drops a tracked id and
 * reports whether it was present.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class CategoryWidgetBuilder(application: DaijishouApplication) : WidgetBuilder(application) {
    /**
     * The non-null assertion makes a null drawable lookup throw when the builder is constructed.
     */
    override val widgetIcon: Drawable = ContextCompat.getDrawable(application.applicationContext, R.drawable.ic_dice)!!
    override val widgetNameStringId: Int = R.string.category_widget_name
    override val widgetDescriptionStringId: Int = R.string.category_widget_description
    override val widgetId: String = WidgetId.CATEGORY.id
    @Suppress("UNCHECKED_CAST")
    override val widgetViewModelClass: Class<WidgetViewModel> = CategoryWidgetViewModel::class.java as Class<WidgetViewModel>

    companion object {
        const val CATEGORY_WIDGET_DEFAULT_ID = 0L
        // Holds only the default id, matching the one instance this builder creates.
        val widgetInstanceIdList: List<Long> = listOf(CATEGORY_WIDGET_DEFAULT_ID)
    }

    private val createdWidgetInstanceIdList = mutableListOf<Long>()

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (WidgetInstance?) -> Boolean
    ) {
        // Example: on a first call the list is empty, so 0 is added and an instance submitted; if
        // submit returns true the list stays [0] and the next call submits null.
        if (createdWidgetInstanceIdList.contains(CATEGORY_WIDGET_DEFAULT_ID)) {
            submitWidgetInstance(null)
        } else {
            createdWidgetInstanceIdList.add(CATEGORY_WIDGET_DEFAULT_ID)
            val success = submitWidgetInstance(CategoryWidgetInstance(this, CATEGORY_WIDGET_DEFAULT_ID))
            if (!success) {
                createdWidgetInstanceIdList.remove(CATEGORY_WIDGET_DEFAULT_ID)
            }
        }
    }

    override fun acquireWidgetInstance(activity: AppCompatActivity?, widgetInstanceId: Long): WidgetInstance {
        return if (createdWidgetInstanceIdList.contains(CATEGORY_WIDGET_DEFAULT_ID)) {
            CategoryWidgetInstance(this, CATEGORY_WIDGET_DEFAULT_ID)
        } else {
            createdWidgetInstanceIdList.add(widgetInstanceId)
            CategoryWidgetInstance(this, CATEGORY_WIDGET_DEFAULT_ID)
        }
    }

    /**
     * An id that is not tracked leaves the list unchanged and the callback gets false.
     */
    override fun requestWidgetInstanceRemoval(activity: AppCompatActivity?, widgetInstanceId: Long, callback: (succeeded: Boolean)->Unit) {
        if (createdWidgetInstanceIdList.contains(widgetInstanceId)) {
            createdWidgetInstanceIdList.remove(widgetInstanceId)
            callback(true)
        } else {
            callback(false)
        }
    }

    override fun reset() {

    }
}
