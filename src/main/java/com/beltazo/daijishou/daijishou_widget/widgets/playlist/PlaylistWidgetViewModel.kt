/*
 * View model for the playlist widget, passing the Application to WidgetViewModel and nothing more.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.playlist

import android.app.Application

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class PlaylistWidgetViewModel(application: Application) : WidgetViewModel(application)
