/*
 * Represents one placed RSS widget, keyed by widgetInstanceId. It builds its face and nav
 * fragments from that id. It also offers a single edit action. The action looks up the stored RSS
 * record through the builder's repository and opens an edit dialog for it. An edited result is
 * written back to the repository.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.rss

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment

class RSSWidgetInstance(
    widgetBuilder: WidgetBuilder,
    override val widgetInstanceId: Long,
) : WidgetInstance(widgetBuilder) {
    /**
     * Both fragments are created once, when the instance is constructed, from the same
     * widgetInstanceId.
     */
    override val widgetFaceFragment: WidgetFaceFragment =
        RSSWidgetFaceFragment.newInstance(widgetInstanceId)

    override val widgetNavFragment: WidgetNavFragment =
        RSSWidgetNavFragment.newInstance(widgetInstanceId)

    /**
     * Each action pairs a label string resource with a handler that receives the current activity.
     * This list holds one action.
     */
    override val actions: List<Pair<Int, (AppCompatActivity) -> Unit>> = listOf(
        Pair(R.string.rss_widget_edit_url_action) { activity ->
            widgetBuilder.run {
                // If no stored RSS record matches the id, the let block is skipped and no dialog
                // appears.
                daijishouWidgetRepository.getRSSWidgetInstanceByIdStatically(widgetInstanceId)?.let { rssWidgetInstance ->
                    RSSWidgetEditDialogFragment.newInstance(rssWidgetInstance)
                        .setOnCanceledListener(
                            {
                                // Cancelling only shows a short toast and leaves the repository
                                // unchanged. Only the edited listener calls
                                // updateRSSWidgetInstance.
                                Toast.makeText(
                                    activity.applicationContext,
                                    activity.getString(R.string.canceled_period),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        )
                        .setOnEditedListener { returnRSSWidgetInstance ->
                            daijishouWidgetRepository.updateRSSWidgetInstance(returnRSSWidgetInstance)
                        }.show(activity.supportFragmentManager, RSSWidgetEditDialogFragment::class.java.name)
                }
            }
        }
    )
}
