/*
 * Defines the random widget type, which has exactly four possible instances, one per fixed id in
 * widgetInstanceIdList. Creation shows a list dialog whose options line up by index with those
 * ids. An in-memory list records which ids currently have an instance, so each id can exist only
 * once. Acquire and removal read and update that same list, which lives only as long as this
 * widget object.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.random

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment

class RandomWidget(activity: AppCompatActivity) : Widget(activity) {
    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(activity.application.applicationContext, R.drawable.ic_dice)!!
    override val widgetNameStringId: Int = R.string.random_widget_name
    override val widgetDescriptionStringId: Int = R.string.random_widget_description

    override val widgetId: String = "random"
    override val widgetViewModelClass: Class<out WidgetViewModel> = RandomWidgetViewModel::class.java

    /**
     * Ids that have an instance now; creation and acquire add to it, and removal takes from it.
     */
    private val createdWidgetInstanceIdList: MutableList<Long> = mutableListOf()

    override fun startWidgetInstanceCreation(submitWidgetInstance: (widgetInstance: WidgetInstance?) -> Boolean) {
        ListSelectDialogFragment.newInstance(
            activity.getString(R.string.widget_face_random_options_title),
            arrayListOf(
                activity.getString(R.string.widget_face_random_all_option),
                activity.getString(R.string.widget_face_random_favorite_option),
                activity.getString(R.string.widget_face_random_recent_option),
                activity.getString(R.string.widget_face_random_newly_option)
            ),
        ).setOnSelectListener { selected ->
            val widgetInstanceId = widgetInstanceIdList[selected]
            // The selected index maps to an id. For example, picking the second option (favorite)
            // gives index 1 and id 1L. An id already in use is refused by submitting null.
            if (widgetInstanceId in createdWidgetInstanceIdList) {
                submitWidgetInstance(null)
            } else {
                // Reserving the id before submitting means it is already marked as taken while
                // submitWidgetInstance runs.
                createdWidgetInstanceIdList.add(widgetInstanceId)
                // Roll back the reservation if the instance was rejected
                if (!submitWidgetInstance(RandomWidgetInstance(this, widgetInstanceId))) {
                    createdWidgetInstanceIdList.remove(widgetInstanceId)
                }
            }
        }.setOnCancelListener {
            // Closing the dialog without a choice still answers the caller, with null.
            submitWidgetInstance(null)
        }.show(activity.supportFragmentManager, ListSelectDialogFragment::class.java.name)
    }

    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        // Ids outside the fixed four yield null. A known id is registered if it is not already in
        // the list, so acquiring an id also blocks a later creation of that id.
        return if (widgetInstanceId !in widgetInstanceIdList) {
            null
        } else if (widgetInstanceId in createdWidgetInstanceIdList) {
            RandomWidgetInstance(
                widgetBuilder = this,
                widgetInstanceId = widgetInstanceId
            )
        } else  {
            createdWidgetInstanceIdList.add(widgetInstanceId)
            RandomWidgetInstance(
                widgetBuilder = this,
                widgetInstanceId = widgetInstanceId
            )
        }
    }

    override fun requestWidgetInstanceRemoval(
        widgetInstanceId: Long,
        callback: (success: Boolean) -> Unit
    ) {
        // Only a registered id counts as removed, and removing it frees the id for a new creation.
        if (widgetInstanceId in createdWidgetInstanceIdList) {
            createdWidgetInstanceIdList.remove(widgetInstanceId)
            callback(true)
        } else {
            callback(false)
        }
    }

    companion object {
        const val RANDOM_ALL_ID = 0L
        const val RANDOM_FAVORITE_ID = 1L
        const val RANDOM_RECENT_ID = 2L
        const val RANDOM_NEWLY_ID = 3L
        /**
         * The order matches the dialog options in startWidgetInstanceCreation, so selection index
         * i gives id i.
         */
        val widgetInstanceIdList: List<Long> = listOf(0L, 1L, 2L, 3L)
    }
}
