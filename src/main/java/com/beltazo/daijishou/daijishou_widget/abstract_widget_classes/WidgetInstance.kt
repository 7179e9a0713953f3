/*
 * Base for a placed widget, pairing its builder with a face fragment, an optional nav fragment, a
 * list of actions and a tips string. initialize must run before the face fragment is used: it
 * stores the database id, links the fragment back to this instance, gives the fragment the
 * application objects and then calls onPreload.
 */
package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import androidx.appcompat.app.AppCompatActivity

abstract class WidgetInstance(
    val widgetBuilder: WidgetBuilder
) {
    val title: String = "Widget"

    abstract val widgetFaceFragment: WidgetFaceFragment

    open val widgetNavFragment: WidgetNavFragment? = null

    open val actions: List<Pair<Int, (AppCompatActivity) -> Unit>> = listOf()

    abstract val widgetInstanceId: Long

    /**
     * Stays -1 until initialize stores the real id.
     */
    var widgetInstanceDatabaseId: Long = -1L

    var tipsStringId: Int = 0

    fun requestRemoval(activity: AppCompatActivity?, callback: (removalConfirmed: Boolean) -> Unit) {
        widgetBuilder.requestWidgetInstanceRemoval(activity, widgetInstanceId, callback)
    }

    fun initialize(widgetInstanceDatabaseId: Long) {
        this.widgetInstanceDatabaseId = widgetInstanceDatabaseId
        widgetFaceFragment.widgetInstance = this
        widgetFaceFragment.initWidgetFaceDaijishouApplicationObjects(widgetBuilder.application)
        widgetFaceFragment.onPreload()
        // Zero means no tip was set, so the builder's description string is used instead.
        if (tipsStringId == 0) {
            tipsStringId = widgetBuilder.widgetDescriptionStringId
        }
    }
}
