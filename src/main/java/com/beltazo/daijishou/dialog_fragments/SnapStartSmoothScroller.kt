package com.beltazo.daijishou.dialog_fragments

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapStartSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Aligns the item with the start edge of the list.
     */
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
