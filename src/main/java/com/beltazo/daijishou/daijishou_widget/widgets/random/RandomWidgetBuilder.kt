/*
 * Offers four random modes as widget instances and tracks, in this builder object, which modes
 * exist so each is created at most once. Creation asks the user for a mode in a list dialog and
 * answers through submitWidgetInstance, acquireWidgetInstance rebuilds an instance for a known
 * mode id, and removal frees a mode for reuse. All three read and write
 * createdWidgetInstanceIdList, and its contents decide which calls succeed.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.random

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

class RandomWidgetBuilder(application: DaijishouApplication) : WidgetBuilder(application) {

    companion object {
        const val RANDOM_ALL_ID = 0L
        const val RANDOM_FAVORITE_ID = 1L
        const val RANDOM_RECENT_ID = 2L
        const val RANDOM_NEWLY_ID = 3L

        /**
         * Position here is the dialog's selection index, so the order must match the option
         * titles: choosing the third title gives RANDOM_RECENT_ID.
         */
        val widgetInstanceIdList = listOf(
            RANDOM_ALL_ID, RANDOM_FAVORITE_ID, RANDOM_RECENT_ID, RANDOM_NEWLY_ID
        )
    }

    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(application.applicationContext, R.drawable.ic_dice)!!

    override val widgetNameStringId: Int = R.string.random_widget_name
    override val widgetDescriptionStringId: Int = R.string.random_widget_description
    override val widgetId: String = WidgetId.RANDOM.id
    override val widgetViewModelClass: Class<out WidgetViewModel> = RandomWidgetViewModel::class.java

    /**
     * Held only in memory, so a new builder starts empty until acquireWidgetInstance adds ids
     * back.
     */
    private val createdWidgetInstanceIdList = ArrayList<Long>()

    override fun reset() {

    }

    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (WidgetInstance?) -> Boolean
    ) {

        // Needs a non-null activity, because the dialog is shown on its supportFragmentManager
        // through activity!!.
        ListSelectDialogFragment.newInstance(
            title = application.getString(R.string.widget_face_random_options_title),
            titleList = arrayListOf(
                application.getString(R.string.widget_face_random_all_option),
                application.getString(R.string.widget_face_random_favorite_option),
                application.getString(R.string.widget_face_random_recent_option),
                application.getString(R.string.widget_face_random_newly_option)
            ),
        ).setOnSelectListener { result ->

            val widgetInstanceId = widgetInstanceIdList[result]

            // A mode that was already created is refused by submitting null rather than a second
            // instance.
            if (createdWidgetInstanceIdList.contains(widgetInstanceId)) {

                submitWidgetInstance(null)
                return@setOnSelectListener

            }

            // The id is recorded before submitting, and if the caller returns false it is dropped
            // so the mode stays selectable.
            createdWidgetInstanceIdList.add(widgetInstanceId)

            if (!submitWidgetInstance(RandomWidgetInstance(this, widgetInstanceId)))
                createdWidgetInstanceIdList.remove(widgetInstanceId)

        }.setOnCancelListener {
            submitWidgetInstance(null)
        }.show(activity!!.supportFragmentManager, ListSelectDialogFragment::class.java.name)



    }

    override fun acquireWidgetInstance(
        activity: AppCompatActivity?,
        widgetInstanceId: Long
    ): WidgetInstance? {

        // Unknown ids give null; a known id always yields a new instance and is added only if
        // absent, so repeated calls leave one entry.
        if (!widgetInstanceIdList.contains(widgetInstanceId)) return null

        if (createdWidgetInstanceIdList.contains(widgetInstanceId))
            return RandomWidgetInstance(this, widgetInstanceId)

        createdWidgetInstanceIdList.add(widgetInstanceId)

        return RandomWidgetInstance(this, widgetInstanceId)


    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit
    ) {

        // Reports false for a mode never created or already removed; otherwise the id is freed and
        // true is reported.
        if (!createdWidgetInstanceIdList.contains(widgetInstanceId)) {
            callback(false)
        } else {

            createdWidgetInstanceIdList.remove(widgetInstanceId)

            callback(true)
        }

    }


}
