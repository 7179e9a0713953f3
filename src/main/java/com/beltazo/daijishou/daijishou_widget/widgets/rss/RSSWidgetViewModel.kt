/*
 * Declares the RSS widget's view model, adding nothing to WidgetViewModel.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.rss

import android.app.Application
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class RSSWidgetViewModel(application: Application):WidgetViewModel(application) {
}
