/*
 * Adds nothing to WidgetViewModel; the builder names this class as the pin-and-play widget's view
 * model.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.pin_and_play

import android.app.Application

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class PinAndPlayWidgetViewModel(
    application: Application
) : WidgetViewModel(
    application
)
