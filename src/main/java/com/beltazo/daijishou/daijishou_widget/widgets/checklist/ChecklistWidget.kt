/*
 * Registers the checklist widget type with its resources, id and view model class, and builds
 * ChecklistWidgetInstance objects from a new ChecklistWidgetInstanceEntity. Nothing here reads or
 * writes the repository. Creation and reacquisition each make a fresh default entity, and removal
 * reports success at once.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.checklist

import android.graphics.drawable.Drawable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetInstanceEntity

class ChecklistWidget(activity: AppCompatActivity) : Widget(activity) {

    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(
            activity.application.applicationContext,
            R.drawable.ic_dice
        )!!
    override val widgetNameStringId: Int = R.string.checklist_widget_name
    override val widgetDescriptionStringId: Int = R.string.checklist_widget_description
    override val widgetId: String = "checklist"
    override val widgetViewModelClass: Class<out WidgetViewModel> = ChecklistWidgetViewModel::class.java
    /**
     * Lazily gets the ChecklistWidgetViewModel scoped to the activity, so every ChecklistWidget
     * built on the same activity shares one view model.
     */
    val widgetViewModel: ChecklistWidgetViewModel by activity.viewModels()

    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        val widgetInstanceEntity = ChecklistWidgetInstanceEntity()
        val widgetInstance = ChecklistWidgetInstance(this, widgetInstanceEntity)
        submitWidgetInstance(widgetInstance)
    }


    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        // The id argument is not used, and each call returns an instance over a new default
        // entity.
        val widgetInstanceEntity = ChecklistWidgetInstanceEntity()
        return ChecklistWidgetInstance(this, widgetInstanceEntity)
    }

    override fun requestWidgetInstanceRemoval(widgetInstanceId: Long, callback: (Boolean) -> Unit) {
        // Reports success without changing any stored state.
        callback(true)
    }
}
