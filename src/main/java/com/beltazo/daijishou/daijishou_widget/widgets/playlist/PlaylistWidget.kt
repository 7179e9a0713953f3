/*
 * Defines the playlist widget type, which keeps no per-instance storage. Creation immediately
 * submits an instance with id 0, acquiring builds an instance for whatever id is passed, and every
 * removal request is answered with failure.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.playlist

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class PlaylistWidget(activity: AppCompatActivity) : Widget(activity) {
    override val widgetIcon: Drawable =
        ContextCompat.getDrawable(activity.application.applicationContext, R.drawable.ic_round_view_list_24)!!
    override val widgetNameStringId: Int = R.string.playlist_widget_name
    override val widgetDescriptionStringId: Int = R.string.playlist_widget_description

    override val widgetId: String = "playlist"
    override val widgetViewModelClass: Class<out WidgetViewModel> = PlaylistWidgetViewModel::class.java

    override fun startWidgetInstanceCreation(submitWidgetInstance: (widgetInstance: WidgetInstance?) -> Boolean) {
        // The submission result is not checked, since nothing was stored that would need rolling
        // back.
        submitWidgetInstance(PlaylistWidgetInstance(this, 0L))
    }

    override fun acquireWidgetInstance(widgetInstanceId: Long): WidgetInstance? {
        return PlaylistWidgetInstance(
            this,
            widgetInstanceId
        )
    }

    override fun requestWidgetInstanceRemoval(
        widgetInstanceId: Long,
        callback: (success: Boolean) -> Unit
    ) {
        // Reports failure without touching any state, so no instance of this widget is removed
        // through this path.
        callback(false)
    }

    companion object
}
