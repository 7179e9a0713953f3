/*
 * Keeps this widget to at most one instance, always with id USER_PROFILE_ID (0). An in-memory list
 * on this object records which ids are in use. Creation marks id 0 as used before submitting, and
 * unmarks it if the submit is rejected. Acquiring the known id also marks it as used. Removal
 * clears the mark so that a later creation can succeed again.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class RetroAchievementsWidget (activity: AppCompatActivity): Widget(activity) {

    override val widgetIcon: Drawable = ContextCompat.getDrawable(
        activity.application.applicationContext,
        com.beltazo.daijishou.R.drawable.ic_round_emoji_events_24
    )!!

    override val widgetNameStringId = R.string.retro_achievements_widget_name
    override val widgetDescriptionStringId = R.string.retro_achievements_widget_description
    override val widgetId = "retro_achievements"
    override val widgetViewModelClass = RetroAchievementsWidgetViewModel::class.java as Class<WidgetViewModel>

    /**
     * Ids that are handed out or acquired and not yet removed. The list lives only as long as this
     * object.
     */
    private val createdWidgetInstanceIdList = mutableListOf<Long>()


    override fun startWidgetInstanceCreation(submitWidgetInstance: (WidgetInstance?) -> Boolean) {
        // If id 0 is already in use, submitting null reports that no new instance was made.
        if (createdWidgetInstanceIdList.contains(USER_PROFILE_ID))
            submitWidgetInstance(null)
        else {
            // The id is recorded before submitting and removed again if submit returns false, so a
            // rejected attempt does not block a later one.
            createdWidgetInstanceIdList.add(USER_PROFILE_ID)
            if (!submitWidgetInstance(RetroAchievementsWidgetInstance(this, USER_PROFILE_ID)))
                createdWidgetInstanceIdList.remove(USER_PROFILE_ID)
        }
    }

    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        return when {
            // Only ids in the companion list are recognised, so any id other than 0 gives null.
            !widgetInstanceIdList.contains(widgetInstanceId) ->
                null
            createdWidgetInstanceIdList.contains(widgetInstanceId) ->
                RetroAchievementsWidgetInstance(this, widgetInstanceId)
            else -> {
                // Acquiring the id marks it in use, so a later creation request submits null.
                createdWidgetInstanceIdList.add(widgetInstanceId)
                RetroAchievementsWidgetInstance(this, widgetInstanceId)
            }
        }
    }

    override fun requestWidgetInstanceRemoval(widgetInstanceId: Long,callback: (Boolean) -> Unit){
        if (createdWidgetInstanceIdList.contains(widgetInstanceId)){
            createdWidgetInstanceIdList.remove(widgetInstanceId)
            // The callback reports false when the id was never recorded.
            callback(true)
        }
        else
            callback(false)
    }

    companion object {
        const val USER_PROFILE_ID = 0L

        val widgetInstanceIdList = listOf(USER_PROFILE_ID)
    }
}
