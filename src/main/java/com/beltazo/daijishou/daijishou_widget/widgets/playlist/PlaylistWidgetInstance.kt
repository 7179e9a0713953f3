/*
 * Pairs a widget instance id with its builder and the face fragment that shows it.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.playlist

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance

class PlaylistWidgetInstance(
    widgetBuilder: WidgetBuilder,
    override val widgetInstanceId: Long,
) : WidgetInstance(widgetBuilder) {
    /**
     * Built once per instance at construction, and it carries the same id into the fragment's
     * arguments.
     */
    override val widgetFaceFragment: WidgetFaceFragment = PlaylistWidgetFaceFragment.newInstance(widgetInstanceId)


}
