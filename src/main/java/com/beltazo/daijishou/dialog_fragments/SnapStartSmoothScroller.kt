package com.beltazo.daijishou.dialog_fragments

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapStartSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Scrolls only as far as needed to show the whole item.
     */
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_ANY
    }
}
