/*
 * Plain data holder for a widget instance, without any Room annotations.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

data class WidgetInstanceData(
    var id: Long = 0,
    var widgetId: String,
    var widgetInstanceId: String,
    var addedDateTimestamp: Long
)
