/*
 * Open base fragment for widget navigation, where subclasses may override useDefaultWallpaper,
 * which defaults to true.
 */
package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import com.beltazo.daijishou.abstract_fragment_classes.DaijishouFragment

open class WidgetNavFragment : DaijishouFragment() {
    open var useDefaultWallpaper: Boolean = true
}
