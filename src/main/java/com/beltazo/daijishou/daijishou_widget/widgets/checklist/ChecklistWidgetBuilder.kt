/*
 * Describes the checklist widget type to the widget framework: its icon, name and description
 * strings, id and view model class. Creating and acquiring an instance both wrap a freshly built
 * ChecklistWidgetInstanceEntity in a ChecklistWidgetInstance. Acquisition ignores
 * widgetInstanceId, so no stored state is loaded for it. Removal always reports success, and reset
 * does nothing.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.checklist

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class ChecklistWidgetBuilder(application: DaijishouApplication): WidgetBuilder(application) {
    override val widgetIcon: Drawable = ContextCompat.getDrawable(application.applicationContext, R.drawable.ic_dice)!!
    override val widgetNameStringId = R.string.checklist_widget_name
    override val widgetDescriptionStringId = R.string.checklist_widget_description
    override val widgetId = WidgetId.CHECKLIST.id
    /**
     * Class is invariant, so the subclass's Class object must be cast to Class<WidgetViewModel> to
     * match the overridden type.
     */
    @Suppress("UNCHECKED_CAST")
    override val widgetViewModelClass: Class<WidgetViewModel> = ChecklistWidgetViewModel::class.java as Class<WidgetViewModel>

    override fun reset() {
        // No op
    }

    override fun startWidgetInstanceCreation(activity: AppCompatActivity?, data: Any?, submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        val newChecklistWidgetInstanceEntity = ChecklistWidgetInstanceEntity()
        // The Boolean returned by submitWidgetInstance is not used here.
        submitWidgetInstance(ChecklistWidgetInstance(this, newChecklistWidgetInstanceEntity))
    }

    override fun acquireWidgetInstance(activity: AppCompatActivity?, widgetInstanceId: Long): WidgetInstance {
        val existingChecklistWidgetInstanceEntity = ChecklistWidgetInstanceEntity()
        return ChecklistWidgetInstance(this, existingChecklistWidgetInstanceEntity)
    }

    override fun requestWidgetInstanceRemoval(activity: AppCompatActivity?, widgetInstanceId: Long, callback: (Boolean) -> Unit) {
        callback(true)
    }
}
