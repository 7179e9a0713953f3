/*
 * Builds one activity widget instance whose face fragment is chosen from its id, and offers a
 * single action that shows a short toast with the total event count read from the activity's
 * DaijishouLibraryModel.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.activity

import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.view_models.DaijishouLibraryModel

class ActivityWidgetInstance (
    widgetBuilder: WidgetBuilder,
    override val widgetInstanceId: Long,
):WidgetInstance(widgetBuilder) {

    /**
     * Ids up to 1 get the continue face, 2 and 3 the grid face, and anything above 3 the today
     * face; for example, id 3 fails the first test but passes the second, so it gets the grid
     * face.
     */
    override val widgetFaceFragment: WidgetFaceFragment = when{
        widgetInstanceId <= 1L -> {
            ActivityWidgetContinueFaceFragment.newInstance(widgetInstanceId)
        }
        widgetInstanceId <= 3L -> {
            ActivityWidgetGridFaceFragment.newInstance(widgetInstanceId)
        }
        else -> {
            ActivityWidgetTodayFaceFragment.newInstance(widgetInstanceId)
        }
    }

    override val actions = listOf<Pair<Int,(AppCompatActivity)->Unit>>(
        Pair(R.string.activity_widget_count_all_events_action){ activity: AppCompatActivity ->
            val daijishouLibraryModel by activity.viewModels<DaijishouLibraryModel>()
            Toast.makeText(activity.applicationContext,"${daijishouLibraryModel.getAllEventsCountStatically()} events in total.",
                Toast.LENGTH_SHORT).show()
        }
    )

}
