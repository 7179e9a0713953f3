/*
 * Binds the genres widget to its face and nav fragments. The constructor's widgetInstanceId
 * argument is not used, and the instance id is always GENRES_WIDGET_DEFAULT_ID, which matches
 * GenresWidget's single-instance rule. Each instance builds new fragments when it is constructed.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.genres

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.Widget
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment

class GenresWidgetInstance(widget: Widget, widgetInstanceId: Long) : WidgetInstance(widget) {
    override val widgetInstanceId: Long = GenresWidget.GENRES_WIDGET_DEFAULT_ID
    override val widgetFaceFragment: WidgetFaceFragment = GenresWidgetFaceFragment.getInstance()
    override val widgetNavFragment: WidgetNavFragment = GenresWidgetNavFragment.newInstance()
}
