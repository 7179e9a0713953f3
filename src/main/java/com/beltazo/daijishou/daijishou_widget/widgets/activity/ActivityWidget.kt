/*
 * Widget offering five fixed activity views, each identified by a constant id. Creation shows a
 * list dialog, maps the chosen row to an id through widgetInstanceIdList, and passes an
 * ActivityWidgetInstance to the caller's callback. A private list of created ids is shared by
 * creation, acquisition and removal. Through the dialog, each id is handed out at most once until
 * it is removed.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.activity

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment

// Shows the user's play activity: continue playing, played and viewed items,
// either today or over a period.
class ActivityWidget(activity: AppCompatActivity)
    : Widget(activity) {
    companion object {
        /**
         * These values are what get stored in createdWidgetInstanceIdList and passed to
         * acquireWidgetInstance, so they must stay distinct.
         */
        const val CONTINUE_ID = 1L
        const val EVENT_ID_OFFSET = 1
        const val PLAYABLE_ITEM_PLAYED_ID = 2L
        const val PLAYABLE_ITEM_VIEWED_ID = 3L
        const val TODAY_ID_OFFSET = 3
        const val PLAYABLE_ITEM_PLAYED_TODAY_ID = 4L
        const val PLAYABLE_ITEM_VIEWED_TODAY_ID = 5L
        // Ordered like the options of the creation dialog
        val widgetInstanceIdList = listOf(
            CONTINUE_ID,
            PLAYABLE_ITEM_PLAYED_TODAY_ID,
            PLAYABLE_ITEM_VIEWED_TODAY_ID,
            PLAYABLE_ITEM_PLAYED_ID,
            PLAYABLE_ITEM_VIEWED_ID,
        )
    }

    /**
     * The !! throws NullPointerException during construction if the drawable cannot be resolved.
     */
    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(
            activity.application.applicationContext,
            R.drawable.ic_round_play_arrow_24
        )!!
    override val widgetNameStringId: Int = R.string.activity_widget_name
    override val widgetDescriptionStringId: Int = R.string.activity_widget_description
    override val widgetId: String = "activity"
    /**
     * The cast widens Class<ActivityWidgetViewModel> to the declared type. It is unchecked because
     * generics are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override val widgetViewModelClass: Class<WidgetViewModel> =
        ActivityWidgetViewModel::class.java as Class<WidgetViewModel>

    /**
     * Each id appears at most once, since every add is guarded by a contains check.
     */
    private val createdWidgetInstanceIdList = mutableListOf<Long>()

    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        ListSelectDialogFragment.newInstance(
            activity.getString(R.string.activity_widget_options_title),
            arrayListOf(
                activity.getString(R.string.activity_widget_continue_play_option),
                activity.getString(R.string.activity_widget_played_today_option),
                activity.getString(R.string.activity_widget_viewed_today_option),
                activity.getString(R.string.activity_widget_played_in_the_period_option),
                activity.getString(R.string.activity_widget_viewed_in_the_period_option),
            ),
        ).setOnSelectListener { widgetInstancePositionId ->
            val widgetInstanceId = widgetInstanceIdList[widgetInstancePositionId]

            // Example: choosing row 1 gives id 4; if 4 is already recorded, the callback gets null
            // instead of a second instance.
            if (createdWidgetInstanceIdList.contains(widgetInstanceId)) {
                submitWidgetInstance(null)
            } else {
                // The id is recorded before submitting, and the record is undone below if the
                // callback returns false.
                createdWidgetInstanceIdList.add(widgetInstanceId)

                if (!submitWidgetInstance(
                        ActivityWidgetInstance(this, widgetInstanceId)
                    )
                ) {
                    createdWidgetInstanceIdList.remove(widgetInstanceId)
                }
            }
        }.setOnCancelListener {
            // Cancelling also submits null, so the callback cannot tell a cancel from a duplicate
            // choice.
            submitWidgetInstance(null)
        }.show(
            activity.supportFragmentManager,
            ListSelectDialogFragment::class.java.name
        )
    }

    /**
     * An unknown id gives null. A known id always gives a new ActivityWidgetInstance object;
     * calling acquireWidgetInstance(4) twice returns two objects, while 4 is recorded only once.
     */
    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? =
        // Ids this widget doesn't know are rejected
        if (!widgetInstanceIdList.contains(widgetInstanceId))
            null
        // Already created ids are not recorded again
        else if (createdWidgetInstanceIdList.contains(widgetInstanceId))
            ActivityWidgetInstance(
                this,
                widgetInstanceId
            )
        else {
            createdWidgetInstanceIdList.add(widgetInstanceId)
            ActivityWidgetInstance(
                this,
                widgetInstanceId
            )
        }

    override fun requestWidgetInstanceRemoval(
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit
    ) {
        // Reports true only if the id was recorded. An id that was never created, or was already
        // removed, gives false.
        if (createdWidgetInstanceIdList.contains(widgetInstanceId)) {
            createdWidgetInstanceIdList.remove(widgetInstanceId)
            callback(true)
        } else callback(false)
    }

}
