/*
 * Manages the one achievements widget this builder allows, tracking it in an in-memory list of
 * created ids rather than in the widget repository. Creation claims id 0 before handing the
 * instance to the caller and releases it if the caller refuses it. Lookup registers any allowed id
 * it is asked for, and removal releases the id and reports whether it was held. Because the list
 * lives in this object, a fresh builder starts with no ids, and acquireWidgetInstance is what
 * re-registers id 0.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class RetroAchievementsWidgetBuilder (
    daijishouApplication: DaijishouApplication
) : WidgetBuilder(daijishouApplication) {
    override val widgetIcon: Drawable = ContextCompat.getDrawable(daijishouApplication.applicationContext, R.drawable.ic_round_emoji_events_24)!!
    override val widgetNameStringId = R.string.retro_achievements_widget_name
    override val widgetDescriptionStringId = R.string.retro_achievements_widget_description
    override val widgetId: String = WidgetId.RETRO_ACHIEVEMENTS.id
    /**
     * Unchecked cast: the base class expects Class<WidgetViewModel>, and this class is a subclass
     * of it.
     */
    override val widgetViewModelClass = RetroAchievementsWidgetViewModel::class.java as Class<WidgetViewModel>

    // This kind of widget can only have ONE instance. So its widget instance id must be 0.
    companion object {
        const val USER_PROFILE_ID = 0L
        val widgetInstanceIdList = listOf(USER_PROFILE_ID)
    }

    /**
     * Ids currently handed out; both add paths check membership first, so it holds id 0 at most
     * once.
     */
    private val createdWidgetInstanceIdList = mutableListOf<Long>()


    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (WidgetInstance?) -> Boolean,
    ) {
        val id = USER_PROFILE_ID
        if (id in createdWidgetInstanceIdList) {
            // Already exists so cancel.
            submitWidgetInstance(null)
        } else {
            // Claimed before submitting, so the id is already recorded when the instance reaches
            // the caller; a refused submit (false) undoes it.
            createdWidgetInstanceIdList.add(id)
            // Just return a widget instance because this is a single-instance widget
            if (!submitWidgetInstance(RetroAchievementsWidgetInstance(this, id))) {
                // Failed. Remove the id from the list.
                createdWidgetInstanceIdList.remove(id)
            }
        }
    }

    override fun acquireWidgetInstance(activity: AppCompatActivity?, widgetInstanceId: Long): WidgetInstance? {
        // Ids outside the allowed list get null; an allowed id that was never created is
        // registered here, so acquiring 0 always yields an instance.
        return if (widgetInstanceId !in widgetInstanceIdList) {
            null
        } else if (widgetInstanceId in createdWidgetInstanceIdList) {
            RetroAchievementsWidgetInstance(this, widgetInstanceId)
        } else {
            // Add the id to the list.
            createdWidgetInstanceIdList.add(widgetInstanceId)
            RetroAchievementsWidgetInstance(this, widgetInstanceId)
        }
    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit
    ) {
        if (widgetInstanceId in createdWidgetInstanceIdList) {
            createdWidgetInstanceIdList.remove(widgetInstanceId)
            callback(true)
        } else {
            callback(false)
        }
    }

    override fun reset() {
        // Nothing.
    }
}
