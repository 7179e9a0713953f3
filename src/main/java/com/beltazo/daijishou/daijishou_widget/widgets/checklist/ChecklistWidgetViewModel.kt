/*
 * Extends WidgetViewModel for checklist widgets, passing the Application it receives straight to
 * the base class.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.checklist

import android.app.Application
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class ChecklistWidgetViewModel(application: Application) : WidgetViewModel(application) {

    fun createWidget(){
    }

}
