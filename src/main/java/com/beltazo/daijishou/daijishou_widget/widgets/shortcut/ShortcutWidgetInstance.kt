/*
 * Ties a builder to a shortcut id. The matching face fragment is built once, when the instance is
 * constructed, and gets its id through ShortcutWidgetFaceFragment.newInstance.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.shortcut

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetBuilder
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetInstance

class ShortcutWidgetInstance(
    widgetBuilder: WidgetBuilder, override val widgetInstanceId: Long
): WidgetInstance(widgetBuilder) {
    override val widgetFaceFragment: WidgetFaceFragment = ShortcutWidgetFaceFragment.newInstance(widgetInstanceId)
}
