/*
 * Declares one request to remove a widget instance, reporting the outcome to a callback as a
 * nullable Long.
 */
package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import androidx.appcompat.app.AppCompatActivity

interface DataRemovalWidget {
    fun requestWidgetInstanceRemoval(activity: AppCompatActivity?, data: Any?, callback: (Long?) -> Unit)
}
