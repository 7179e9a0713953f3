/*
 * Builds and tracks instances of the activity widget, each keyed by one of five fixed ids.
 * Creation either takes a known id passed as data or asks the user to pick one from a list dialog,
 * whose option index maps into widgetInstanceIdList. createdWidgetInstanceIdList records which ids
 * currently have an instance, so creation submits null for duplicates, acquiring re-records an id,
 * and removal frees it. The Boolean returned by the submit callback decides whether a newly
 * recorded id stays recorded.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.activity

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

class ActivityWidgetBuilder(application: DaijishouApplication) :
    WidgetBuilder(application) {
    /**
     * The drawable lookup is asserted non-null, so a missing resource fails when the builder is
     * constructed.
     */
    override val widgetIcon: Drawable = ContextCompat.getDrawable(
        application.applicationContext, R.drawable.ic_round_play_arrow_24
    )!!
    override val widgetNameStringId: Int
        get() = R.string.activity_widget_name
    override val widgetDescriptionStringId: Int
        get() = R.string.activity_widget_description
    override val widgetId: String
        get() = WidgetId.ACTIVITY.id
    override val widgetViewModelClass: Class<out WidgetViewModel>
        get() = ActivityWidgetViewModel::class.java

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?, data: Any?, submitWidgetInstance: (WidgetInstance?) -> Boolean
    ) {
        // Only a Long that is one of the five known ids skips the dialog; any other data,
        // including null, leads to the picker.
        if (data is Long && widgetInstanceIdList.contains(data)) {
            if (createdWidgetInstanceIdList.contains(data)) {
                submitWidgetInstance(null)
            } else {
                // The id is recorded before submitting and removed again if the callback returns
                // false, so a rejected instance leaves the id free for a later attempt.
                createdWidgetInstanceIdList.add(data)
                if (!submitWidgetInstance(
                        ActivityWidgetInstance(this, data)
                    )
                ) {
                    createdWidgetInstanceIdList.remove(data)
                }
            }
        } else {
            // The activity must be non-null on this path, since the dialog is shown through its
            // fragment manager.
            ListSelectDialogFragment.newInstance(
                application.getString(R.string.activity_widget_options_title), arrayListOf(
                    application.getString(R.string.activity_widget_continue_play_option),
                    application.getString(R.string.activity_widget_played_today_option),
                    application.getString(R.string.activity_widget_viewed_today_option),
                    application.getString(R.string.activity_widget_played_in_the_period_option),
                    application.getString(R.string.activity_widget_viewed_in_the_period_option),
                ), null, true
            ).setOnSelectListener { selectId: Int ->
                val id = widgetInstanceIdList[selectId]
                // selectId indexes widgetInstanceIdList, so the dialog's second option, played
                // today, resolves to id 4.
                if (createdWidgetInstanceIdList.contains(id)) {
                    submitWidgetInstance(null)
                    return@setOnSelectListener
                } else {
                    createdWidgetInstanceIdList.add(id)
                    if (!submitWidgetInstance(
                            ActivityWidgetInstance(this, id)
                        )
                    ) {
                        createdWidgetInstanceIdList.remove(id)
                    }
                }
            }.setOnCancelListener { submitWidgetInstance(null) }
                .show(activity!!.supportFragmentManager, ListSelectDialogFragment::class.java.name)
        }
    }

    override fun acquireWidgetInstance(
        activity: AppCompatActivity?, widgetInstanceId: Long
    ): WidgetInstance? {
        // Acquiring an id that already has an instance still returns a new instance rather than
        // null; unknown ids give null.
        return if (widgetInstanceIdList.contains(widgetInstanceId)) {
            if (createdWidgetInstanceIdList.contains(widgetInstanceId)) {
                return ActivityWidgetInstance(this, widgetInstanceId)
            }
            createdWidgetInstanceIdList.add(widgetInstanceId)
            ActivityWidgetInstance(this, widgetInstanceId)
        } else null
    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?, widgetInstanceId: Long, callback: (Boolean) -> Unit
    ) {
        // Only ids currently recorded can be removed, which reports true; any other id reports
        // false and changes nothing.
        if (createdWidgetInstanceIdList.contains(widgetInstanceId)) {
            createdWidgetInstanceIdList.remove(widgetInstanceId)
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    override fun reset() {
    }

    companion object {
        /**
         * With TODAY_ID_OFFSET = 1 * 2 + 1 = 3, the ids work out to continue 1, played 2, viewed
         * 3, played today 4 and viewed today 5.
         */
        const val EVENT_ID_OFFSET = 1
        const val TODAY_ID_OFFSET = EVENT_ID_OFFSET * 2 + 1

        const val CONTINUE_ID = 1L

        const val PLAYABLE_ITEM_PLAYED_ID = CONTINUE_ID + EVENT_ID_OFFSET
        const val PLAYABLE_ITEM_VIEWED_ID = PLAYABLE_ITEM_PLAYED_ID + EVENT_ID_OFFSET

        const val PLAYABLE_ITEM_PLAYED_TODAY_ID =
            CONTINUE_ID + TODAY_ID_OFFSET
        const val PLAYABLE_ITEM_VIEWED_TODAY_ID = PLAYABLE_ITEM_PLAYED_TODAY_ID + EVENT_ID_OFFSET

        // Same order as the options shown in the selection dialog
        val widgetInstanceIdList = listOf(
            CONTINUE_ID,
            PLAYABLE_ITEM_PLAYED_TODAY_ID,
            PLAYABLE_ITEM_VIEWED_TODAY_ID,
            PLAYABLE_ITEM_PLAYED_ID,
            PLAYABLE_ITEM_VIEWED_ID,
        )
    }

    /**
     * Each id appears at most once, because every add is made only after a contains check finds
     * the id absent.
     */
    private val createdWidgetInstanceIdList = mutableListOf<Long>()
}
