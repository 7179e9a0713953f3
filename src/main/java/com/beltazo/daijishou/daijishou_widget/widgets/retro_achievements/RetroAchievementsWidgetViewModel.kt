/*
 * Adds nothing to the base view model; the builder names this class as the widget's view model
 * type.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import android.app.Application

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class RetroAchievementsWidgetViewModel (application: Application) : WidgetViewModel(application) {

}
