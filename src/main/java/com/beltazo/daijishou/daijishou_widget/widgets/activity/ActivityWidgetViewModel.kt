/*
 * Declares the activity widget's view model class, adding no members to WidgetViewModel.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.activity

import android.app.Application
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class ActivityWidgetViewModel (
    application: Application
):WidgetViewModel(application) {



}
