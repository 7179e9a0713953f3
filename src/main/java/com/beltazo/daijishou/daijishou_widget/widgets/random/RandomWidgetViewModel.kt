/*
 * Adds nothing to WidgetViewModel; the builder names it as this widget's view model class.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.random

import android.app.Application
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class RandomWidgetViewModel(application: Application) : WidgetViewModel(application) {
}
