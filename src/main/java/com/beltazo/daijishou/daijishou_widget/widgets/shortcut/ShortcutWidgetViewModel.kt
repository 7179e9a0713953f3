/*
 * Adds nothing to WidgetViewModel. The face fragment gets it scoped to the host activity.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.shortcut

import android.app.Application
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class ShortcutWidgetViewModel(application: Application): WidgetViewModel(application)
