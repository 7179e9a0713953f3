/*
 * Turns raw touches into three optional callbacks: tap, previous swipe and next swipe. ACTION_DOWN
 * stores the start point, ACTION_UP compares the end point with it, and horizontal travel decides
 * between a swipe and a tap. Callbacks are registered through the setters; an unset callback makes
 * its gesture do nothing.
 */
package com.beltazo.daijishou.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.beltazo.daijishou.utils.DpToPxConverter
import kotlin.math.abs

open class SwipeableConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var touchDownX = 0f
    private var touchUpX = 0f

    private var touchDownY = 0f
    private var touchUpY = 0f

    private var onTaped: (() -> Unit)? = null

    private var onPreviousSwiped: (() -> Unit)? = null

    private var onNextSwiped: (() -> Unit)? = null

    private val dpToPxConstverter: DpToPxConverter = DpToPxConverter(context)

    /**
     * A swipe needs more than 72 dp of horizontal travel, a tap less than 32 dp on both axes, so
     * horizontal travel from 32 dp to 72 dp fires nothing.
     */
    private val minDistanceDp = 72f
    private val maxDistanceDp = 32f
    private val minDistancePx = dpToPxConstverter.convert(minDistanceDp)
    private val maxDistancePx = dpToPxConstverter.convert(maxDistanceDp)

    fun setOnTaped(onTaped: () -> Unit) {
        this.onTaped = onTaped
    }

    fun setOnPreviousSwiped(onPreviousSwiped: () -> Unit) {
        this.onPreviousSwiped = onPreviousSwiped
    }

    fun setOnNextSwiped(onNextSwiped: () -> Unit) {
        this.onNextSwiped = onNextSwiped
    }

    /**
     * Every event is consumed, including ACTION_DOWN, so this view goes on to receive the matching
     * ACTION_UP; other actions such as moves are ignored.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = motionEvent.x
                touchDownY = motionEvent.y
                return true
            }

            MotionEvent.ACTION_UP -> {
                touchUpX = motionEvent.x
                touchUpY = motionEvent.y
                val deltaX = touchUpX - touchDownX
                val deltaY = touchUpY - touchDownY
                // Vertical travel plays no part in a swipe, so a diagonal drag still counts when
                // its horizontal part is long enough.
                if (abs(deltaX) > minDistancePx) {
                    // Ending left of the start means next, right means previous; e.g. at density
                    // 1, down at 300 px and up at 100 px gives deltaX -200, past 72, so next
                    // fires.
                    if (touchUpX < touchDownX) {
                        onNextSwiped?.invoke()
                    } else {
                        onPreviousSwiped?.invoke()
                    }
                } else {
                    // Only a small movement in both directions counts as a tap
                    if (abs(deltaX) < maxDistancePx && abs(deltaY) < maxDistancePx) {
                        onTaped?.invoke()
                    }
                }
                return true
            }
        }
        return true
    }
}
