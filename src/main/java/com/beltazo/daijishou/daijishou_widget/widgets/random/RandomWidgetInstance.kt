/*
 * Wraps one random mode for the widget system: it builds the matching face fragment and a list of
 * actions, one per mode, each reusing that fragment's random query lambdas. Running an action
 * draws an item and opens its detail dialog on the given activity, or shows a toast when none is
 * found.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.random

import androidx.appcompat.app.AppCompatActivity
import android.widget.Toast
import com.beltazo.daijishou.R
import com.beltazo.daijishou.dialog_fragments.PlayableItemDetailDialogFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_ALL_ID
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_FAVORITE_ID
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_NEWLY_ID
import com.beltazo.daijishou.daijishou_widget.widgets.random.RandomWidgetBuilder.Companion.RANDOM_RECENT_ID

class RandomWidgetInstance(
    widgetBuilder: WidgetBuilder,
    override val widgetInstanceId: Long
) : WidgetInstance(widgetBuilder) {

    /**
     * Created once at construction, and the actions below cast it back to RandomWidgetFaceFragment
     * to reach its query map.
     */
    override val widgetFaceFragment: WidgetFaceFragment =
        RandomWidgetFaceFragment.newInstance(widgetInstanceId)

    companion object {
        // Keyed by the same four mode ids as the face fragment's maps, so every key taken from
        // there finds a title here and the !! below holds.
        val widgetInstanceIdToActionTitleStringId = hashMapOf(
            RANDOM_ALL_ID to R.string.random_widget_random_all_action,
            RANDOM_FAVORITE_ID to R.string.random_widget_favorite_action,
            RANDOM_RECENT_ID to R.string.random_widget_recent_action,
            RANDOM_NEWLY_ID to R.string.random_widget_newly_action
        )
    }

    // One action per random mode, each picking an item with that mode's random function
    override val actions = (0 until RandomWidgetFaceFragment.widgetInstanceIdToSubtitleStringId.size)
        .map { id ->

            val randomFunction =
                (widgetFaceFragment as RandomWidgetFaceFragment).widgetInstanceIdToRandomFunction[RandomWidgetFaceFragment.widgetInstanceIdToSubtitleStringId.keys.toTypedArray()[id]]
            // The index id becomes a mode id through the subtitle map's key order, and that mode
            // id then selects both the query and the title.
            val actionTitleStringId =
                widgetInstanceIdToActionTitleStringId[RandomWidgetFaceFragment.widgetInstanceIdToSubtitleStringId.keys.toTypedArray()[id]]

            Pair(
                actionTitleStringId!!,
                fun(activity: AppCompatActivity) {

                    // The function is looked up once, but each run queries the library afresh, so
                    // repeated runs can give different items.
                    val item = randomFunction?.invoke()

                    if (item == null) {
                        Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.no_items_period),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    PlayableItemDetailDialogFragment
                        .newInstance(item)
                        .show(
                            activity.supportFragmentManager,
                            PlayableItemDetailDialogFragment::class.java.name
                        )

                }
            )
        }

}
