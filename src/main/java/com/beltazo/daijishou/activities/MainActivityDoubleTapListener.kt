/*
 * Locks the screen through the activity's accessibility path when the user double taps.
 */
package com.beltazo.daijishou.activities

import android.view.GestureDetector
import android.view.MotionEvent

class MainActivityDoubleTapListener(private val activity: MainActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        activity.lockScreenViaAccessibility(activity)
        // Returning true marks the double tap as handled.
        return true
    }
}
