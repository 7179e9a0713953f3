/*
 * Builds shortcut widgets whose instance ids are five fixed page constants rather than stored
 * records. Creation shows a list dialog, and the chosen position indexes widgetInstanceIdList to
 * pick the id. acquireWidgetInstance wraps any id in a new ShortcutWidgetInstance without a
 * lookup. Removal is always approved, and reset does nothing, since there is no state to clear.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.shortcut

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment

class ShortcutWidgetBuilder(application: DaijishouApplication):WidgetBuilder(application) {
    /**
     * The !! throws if ContextCompat.getDrawable returns null for this resource.
     */
    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(application.applicationContext, R.drawable.ic_dice)!!
    override val widgetNameStringId: Int = R.string.shortcut_widget_name
    override val widgetDescriptionStringId: Int = R.string.shortcut_widget_description
    override val widgetId: String = WidgetId.SHORTCUT.id
    /**
     * The cast lets the subclass type fill the base property's Class<WidgetViewModel>. The
     * annotation silences the unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    override val widgetViewModelClass: Class<WidgetViewModel> = ShortcutWidgetViewModel::class.java as Class<WidgetViewModel>
    /**
     * Position i matches dialog option i. For example, picking the third entry, "Highlight page",
     * yields SHORTCUT_HIGHLIGHT_PAGE_ID, which is 3.
     */
    internal val widgetInstanceIdList = listOf(
        SHORTCUT_PLATFORMS_PAGE_ID, SHORTCUT_CONTINUE_PAGE_ID, SHORTCUT_HIGHLIGHT_PAGE_ID, SHORTCUT_APPS_PAGE_ID, SHORTCUT_SETTINGS_PAGE_ID
    )

    override fun startWidgetInstanceCreation(activity: AppCompatActivity?, data: Any?, submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        // Option order matches widgetInstanceIdList
        ListSelectDialogFragment.newInstance("Shortcut of", arrayListOf("Platforms page", "Continue page", "Highlight page", "Apps page", "Settings page"))
            .setOnSelectListener {
                // it is the zero-based position the user selected in the dialog.
                val widgetInstanceId = widgetInstanceIdList[it]

                submitWidgetInstance(
                    ShortcutWidgetInstance(this, widgetInstanceId)
                )
            }
            .setOnCancelListener {
                // Cancelling reports a null instance through the same callback used for a
                // successful selection.
                submitWidgetInstance(null)
            }.let {
                // activity must be non-null here, or the !! throws before the dialog is shown.
                it.show(activity!!.supportFragmentManager, "shortcut_widget_create")
            }
    }

    /**
     * Any id, even one outside 1 to 5, yields a new instance, so this never returns null.
     */
    override fun acquireWidgetInstance(activity: AppCompatActivity?, widgetInstanceId: Long): WidgetInstance? {
        return ShortcutWidgetInstance(
            this,
            widgetInstanceId
        )
    }

    override fun requestWidgetInstanceRemoval(activity: AppCompatActivity?, widgetInstanceId: Long, callback: (Boolean) -> Unit) {
        // Approves removal at once, with no confirmation step.
        callback.invoke(true)
    }

    override fun reset() {
    }

    /**
     * Ids 1 to 5, one per page. Their order in widgetInstanceIdList must stay aligned with the
     * dialog labels.
     */
    companion object {
        const val SHORTCUT_PLATFORMS_PAGE_ID  = 1L
        const val SHORTCUT_CONTINUE_PAGE_ID = 2L
        const val SHORTCUT_HIGHLIGHT_PAGE_ID = 3L
        const val SHORTCUT_APPS_PAGE_ID = 4L
        const val SHORTCUT_SETTINGS_PAGE_ID = 5L
    }
}
