/*
 * Describes the playlist widget to the widget framework: icon, name and description strings, its
 * WidgetId key and view model class. It also turns requests into PlaylistWidgetInstance objects.
 * New instances get id 0 and go to the supplied callback, existing ones are rebuilt from a stored
 * id, and removal requests are answered with false.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.playlist

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetId

class PlaylistWidgetBuilder(application: DaijishouApplication) : WidgetBuilder(application) {
    companion object {

    }

    /**
     * getDrawable may return null, and the !! makes a missing drawable throw while the builder is
     * constructed.
     */
    override val widgetIcon: Drawable = ContextCompat.getDrawable(application.applicationContext, R.drawable.ic_round_view_list_24)!!
    override val widgetNameStringId: Int = R.string.playlist_widget_name
    override val widgetDescriptionStringId: Int = R.string.playlist_widget_description
    override val widgetId: String = WidgetId.PLAYLIST.id
    override val widgetViewModelClass: Class<out WidgetViewModel> = PlaylistWidgetViewModel::class.java


    override fun startWidgetInstanceCreation(
        activity: AppCompatActivity?,
        data: Any?,
        submitWidgetInstance: (WidgetInstance?) -> Boolean,
    ) {

        // create a playlist widget instance
        val playlistWidgetInstance = PlaylistWidgetInstance(this, widgetInstanceId = 0L)
        // The Boolean result of submitWidgetInstance is not used here.
        submitWidgetInstance(playlistWidgetInstance)


    }

    /**
     * Each call builds a new instance, and with it a new face fragment, rather than reusing an
     * earlier one.
     */
    override fun acquireWidgetInstance(activity: AppCompatActivity?, widgetInstanceId: Long): WidgetInstance {
        val playlistWidgetInstance = PlaylistWidgetInstance(this, widgetInstanceId)

        return playlistWidgetInstance
    }

    override fun requestWidgetInstanceRemoval(
        activity: AppCompatActivity?,
        widgetInstanceId: Long,
        callback: (Boolean) -> Unit,
    ) {

        // Every removal request gets false through the callback, and no instance is touched.
        callback(false)
    }

    override fun reset() {
    }

}
