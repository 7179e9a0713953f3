/*
 * Gives the app shortcut widget its own view model type, adding nothing to WidgetViewModel.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.app_shortcut

import android.app.Application
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class AppShortcutWidgetViewModel(application: Application) : WidgetViewModel(application)
