/*
 * An empty view model subclass that the builder reports as the image block's view-model class.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.image_block

import android.app.Application
import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetViewModel

class ImageBlockWidgetViewModel(application: Application) : WidgetViewModel(application) {

}
