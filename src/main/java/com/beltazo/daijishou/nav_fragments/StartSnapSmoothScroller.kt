/*
 * Smooth scroller that always aligns the target item's start edge with the list's start when
 * scrolling horizontally.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class StartSnapSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
