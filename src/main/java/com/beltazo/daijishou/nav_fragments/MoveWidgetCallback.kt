/*
 * Selects the destination position in the grid adapter, then has the manager move the widget
 * instance from the source position there.
 */
package com.beltazo.daijishou.nav_fragments

import com.beltazo.daijishou.daijishou_widget.WidgetsManager

internal class MoveWidgetCallback(
    private val fragment: WidgetGridNavFragment,
    private val manager: WidgetsManager,
) : Function2<Int /* from */, Int /* to */, Unit> {
    override fun invoke(from: Int, to: Int) {
        fragment.widgetFaceRecyclerViewAdapter.selectPosition(to)
        manager.moveWidgetInstancePosition(from, to)
    }
}
