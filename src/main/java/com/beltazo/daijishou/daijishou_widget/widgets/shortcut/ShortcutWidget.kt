/*
 * Offers five fixed shortcut targets, each identified by one of the companion ids 1 to 5. Creation
 * shows a list dialog, and the chosen position is mapped through widgetInstanceIdList to its id.
 * Cancelling submits null. No record of created instances is kept, so the same target can be added
 * more than once. Acquiring accepts any id, and removal always reports success.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.shortcut

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment

class ShortcutWidget (activity: AppCompatActivity): Widget(activity) {

    override val widgetIcon: Drawable = ContextCompat.getDrawable(
        activity.application.applicationContext,
        com.beltazo.daijishou.R.drawable.ic_dice
    )!!

    override val widgetNameStringId = R.string.shortcut_widget_name
    override val widgetDescriptionStringId = R.string.shortcut_widget_description
    override val widgetId = "shortcut"
    override val widgetViewModelClass = ShortcutWidgetViewModel::class.java as Class<WidgetViewModel>

    // Same order as the options offered in the selection dialog
    private val widgetInstanceIdList: List<Long> = listOf(
        SHORTCUT_PLATFORMS_PAGE_ID,
        SHORTCUT_CONTINUE_PAGE_ID,
        SHORTCUT_HIGHLIGHT_PAGE_ID,
        SHORTCUT_APPS_PAGE_ID,
        SHORTCUT_SETTINGS_PAGE_ID
    )


    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        // The labels must stay in the same order as widgetInstanceIdList. For example, choosing
        // "Apps page" gives index 3, which maps to SHORTCUT_APPS_PAGE_ID (4).
        ListSelectDialogFragment.newInstance(
            "Shortcut of",
            arrayListOf(
                "Platforms page",
                "Continue page",
                "Highlight page",
                "Apps page",
                "Settings page",
            ),
        )
            .setOnSelectListener { i ->
                submitWidgetInstance(ShortcutWidgetInstance(this, widgetInstanceIdList[i]))
            }
            .setOnCancelListener {
                // Dismissing the dialog without a choice submits null, so no instance is made.
                submitWidgetInstance(null)
            }
            .show(activity.supportFragmentManager, "shortcut_widget_create")
    }


    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        // The id is not checked, so any id, including one outside 1 to 5, gets an instance.
        return ShortcutWidgetInstance(this, widgetInstanceId)
    }


    override fun requestWidgetInstanceRemoval(widgetInstanceId: Long,callback: (Boolean) -> Unit){
        // Nothing is stored per instance, so removal only confirms.
        callback(true)
    }

    companion object {
        /**
         * These values, not the dialog positions, are what identify the target of each instance.
         */
        const val SHORTCUT_PLATFORMS_PAGE_ID = 1L
        const val SHORTCUT_CONTINUE_PAGE_ID = 2L
        const val SHORTCUT_HIGHLIGHT_PAGE_ID = 3L
        const val SHORTCUT_APPS_PAGE_ID = 4L
        const val SHORTCUT_SETTINGS_PAGE_ID = 5L
    }
}
