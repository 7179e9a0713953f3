/*
 * Builds one checklist widget from its stored entity: the same ChecklistWidgetInstanceEntity feeds
 * the face fragment, the navigation fragment and the edit dialog, so all three show the same
 * record. Both fragments are created as soon as the instance is constructed.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.checklist

import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment
import com.beltazo.daijishou.daijishou_widget.widget_db.ChecklistWidgetInstanceEntity

class ChecklistWidgetInstance(
    widgetBuilder: WidgetBuilder,
    private val checklistWidgetInstanceEntity: ChecklistWidgetInstanceEntity,
) : WidgetInstance(
    widgetBuilder
) {

    override val widgetInstanceId: Long = -1

    override val widgetFaceFragment: WidgetFaceFragment = ChecklistWidgetFaceFragment.newInstance(checklistWidgetInstanceEntity)

    /**
     * Each newInstance call makes its own argument bundle, and each bundle holds the same entity.
     */
    override val widgetNavFragment: WidgetNavFragment = ChecklistWidgetNavFragment.newInstance(checklistWidgetInstanceEntity)


    // List of resource ID to text and actions the action will perform taking in the current activity as parameter
    override val actions: List<Pair<Int, (AppCompatActivity) -> Unit>> = listOf(
        Pair(
            R.string.checklist_widget_edit_action
        ) { currentActivity: AppCompatActivity ->
            ChecklistWidgetEditDialogFragment.newInstance(checklistWidgetInstanceEntity).show(currentActivity.supportFragmentManager, this.javaClass.name)
        }
    )
}
