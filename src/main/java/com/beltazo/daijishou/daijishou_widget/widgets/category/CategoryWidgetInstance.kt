/*
 * Describes the single category widget instance, supplying its face and navigation fragments
 * through the WidgetInstance overrides.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.category

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetNavFragment

class CategoryWidgetInstance(widgetBuilder: WidgetBuilder, widgetInstanceId: Long) : WidgetInstance(widgetBuilder) {
    // There is only one category widget, so its id is always the default one
    override val widgetInstanceId: Long = 0L
    /**
     * Both fragments are created when the instance is constructed, so each CategoryWidgetInstance
     * holds its own pair.
     */
    override val widgetFaceFragment: WidgetFaceFragment = CategoryWidgetFaceFragment.getInstance()
    override val widgetNavFragment: WidgetNavFragment = CategoryWidgetNavFragment.newInstance()
}
