/*
 * Lays out a RecyclerView grid whose column count follows its measured width, and stops D-pad
 * focus from leaving at chosen edges. onMeasure records each new width and calls
 * updateTargetWidthDp, which turns that width into a span count. It also rebuilds the spacing
 * decoration on the RecyclerView saved by onAttachedToWindow. onInterceptFocusSearch checks
 * whether the focused item sits on the edge in the pressed direction. At an enabled bound it keeps
 * focus, plays a sound, shakes the list and notifies the listener; otherwise it jumps to the
 * RecyclerView's next-focus views or rate-limits ordinary moves.
 */
package com.beltazo.daijishou.daijishou_recycler_view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.utils.DpToPxConverter
import com.beltazo.daijishou.utils.Utils
import kotlin.math.abs

/**
 * The span count of 8 passed to the base class holds only until the first measure with a nonzero
 * width replaces it through updateTargetWidthDp.
 */
class DaijishouGridLayoutManager(
    private val context: Context,
    private var targetItemWidthDp: Float,
    private var maxSpanCount: Int,
    private var paddingDp: Float = 0f,
    private var shakeOnFocusBound: Boolean = true,
) : GridLayoutManager(context, 8) {
    /**
     * Set in onAttachedToWindow; until then updateTargetWidthDp stops after setting the span
     * count, and no shake animation is started.
     */
    private var recyclerView : RecyclerView? = null

    /**
     * The animation that moves left plays when focus stops at the right edge, so the list bounces
     * away from the wall it hit; the other three pair up the same way.
     */
    private lateinit var shakeLeftAnimation: Animation  // 焦点到达右边界时的动画
    private lateinit var shakeRightAnimation: Animation  // 焦点到达左边界时的动画
    private lateinit var shakeUpAnimation: Animation  // 焦点到达下边界时的动画
    private lateinit var shakeDownAnimation: Animation  // 焦点到达上边界时的动画

    /**
     * Time of the last focus move that was let through; the rate limit at the end of
     * onInterceptFocusSearch compares against it, and it starts at construction time.
     */
    private var lastTimeMillis = System.currentTimeMillis()

    /**
     * Last nonzero measured width in pixels; -1 means no measure has happened yet.
     */
    private var previousWidth = -1

    private var focusBoundTop = false  // 是否允许焦点到达上边界
    private var focusBoundLeft = true  // 是否允许焦点到达左边界
    private var focusBoundRight = true  // 是否允许焦点到达右边界
    private var focusBoundBottom = true  // 是否允许焦点到达下边界

    /**
     * Together with the direction below, this lets the listener fire once per edge and direction;
     * -1 clears it so the next edge hit fires again.
     */
    private var lastFocusBoundReachedPosition = -1
    private var lastFocusBoundReachedDirection = -1
    private var onFocusBoundReachedListener: (()->Unit)? = null
    fun setOnFocusBoundReachedListener(onFocusBoundReachedListener: ()->Unit) {
        this.onFocusBoundReachedListener = onFocusBoundReachedListener
    }


    private var autoSpanCountMode = true  // 在视图测量完成时将会自动设定span列数

    /**
     * Builds four 12dp shakes that each last 120ms; with one reversed repeat, each moves out and
     * then back to where it started.
     */
    private fun setupAnimation() {
        run {
            val dpToPx = DpToPxConverter(context)

            shakeLeftAnimation = TranslateAnimation(0f, -dpToPx.convert(12f).toFloat(), 0f, 0f).apply {
                this.duration = 120
                repeatCount = 1 // 摇晃一次后返回原位置
                repeatMode = Animation.REVERSE
            }
            shakeRightAnimation = TranslateAnimation(0f, dpToPx.convert(12f).toFloat(), 0f, 0f).apply {
                this.duration = 120
                repeatCount = 1 // 摇晃一次后返回原位置
                repeatMode = Animation.REVERSE
            }
            shakeUpAnimation = TranslateAnimation(0f, 0f, 0f, -dpToPx.convert(12f).toFloat()).apply {
                this.duration = 120
                repeatCount = 1 // 摇晃一次后返回原位置
                repeatMode = Animation.REVERSE
            }
            shakeDownAnimation = TranslateAnimation(0f, 0f, 0f, dpToPx.convert(12f).toFloat()).apply {
                this.duration = 120
                repeatCount = 1 // 摇晃一次后返回原位置
                repeatMode = Animation.REVERSE
            }
        }
    }

    /**
     * Cancels all four so that only one shake plays at a time; the lateinit fields are already set
     * because init calls setupAnimation.
     */
    private fun cancelAnimations() {
        shakeUpAnimation.cancel()
        shakeRightAnimation.cancel()
        shakeDownAnimation.cancel()
        shakeLeftAnimation.cancel()
    }

    init {
        setupAnimation()
    }


    /**
     * Example: a width of 1080px at density 2.0 gives 540dp; less 2 × 10dp padding leaves 520dp;
     * 520 / 120dp target gives 4.33, which truncates to 4 spans, then gets clamped to the range
     * 1..maxSpanCount.
     */
    fun updateTargetWidthDp(targetWidthDp: Float) {
        targetItemWidthDp = targetWidthDp
        if (previousWidth < 0)  // 尚未测量到宽度
            return
        val scale: Float = context.resources.displayMetrics.density
        // 计算可用宽度 (dp)
        val screenWidth: Float = (previousWidth / context.resources.displayMetrics.density) - 2 * paddingDp

        // 计算列数
        var spanCount = (screenWidth / targetWidthDp).toInt()

        // 计算与目标宽度的差距
        val currentDiff = abs(screenWidth / spanCount - targetWidthDp)
        val nextDiff = abs(screenWidth / (spanCount + 1) - targetWidthDp)

        if (spanCount > maxSpanCount) {
            spanCount = maxSpanCount
        }
        if (spanCount < 1) {
            spanCount = 1
        }

        // This runs even before the RecyclerView is attached, so the grid geometry is correct for
        // the first layout.
        setSpanCount(spanCount)

        val recyclerView = this.recyclerView ?: return

        // 移除旧的 ItemDecoration
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        if (paddingDp == 0f)
            return

        // The spacing is converted from dp to pixels with the display density; with zero padding
        // no decoration is added at all.
        recyclerView.addItemDecoration(Utils.GridSpacingItemDecoration(
            spanCount, (paddingDp * scale).toInt(), true, true, false))
    }


    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        val width = View.MeasureSpec.getSize(widthSpec)
        // A spec width of 0 is skipped, and an unchanged width does not rebuild the decorations on
        // every measure pass.
        if (autoSpanCountMode && width > 0 && previousWidth != width) {
            previousWidth = width
            updateTargetWidthDp(targetItemWidthDp)
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
    }

    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val rootView = focused.rootView
        val timeMillis = System.currentTimeMillis()

        // The base result is computed up front, so every non-bound path can return it.
        val defaultFocusedView = super.onInterceptFocusSearch(focused, direction)
        val position = getPosition(focused)

        if (focusBoundRight && direction == View.FOCUS_RIGHT) {
            // With a span count of 4, positions 3, 7 and 11 are right edges; the last item also
            // counts, even when its row is short.
            if (position % spanCount == spanCount - 1 || position == itemCount - 1) {
                // 右边界焦点抖动动画
                val anim = shakeLeftAnimation
                // While the list is smooth-scrolling or a shake has started and not ended, the
                // sound and a new shake are skipped, so a held key does not restart them on every
                // repeat.
                if ((isSmoothScrolling || anim.hasStarted()) && !anim.hasEnded()) {
                } else {
                    (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
                    cancelAnimations()
                    if (shakeOnFocusBound) recyclerView?.startAnimation(anim)
                }

                // The listener fires only when the position or direction differs from the last
                // bound hit; focus is kept either way.
                if (lastFocusBoundReachedPosition != position || lastFocusBoundReachedDirection != direction) {
                    lastFocusBoundReachedDirection = direction
                    lastFocusBoundReachedPosition = position
                    onFocusBoundReachedListener?.let {
                        it()
                        return focused
                    }
                }
                return focused
            }
        } else if (focusBoundLeft && direction == View.FOCUS_LEFT) {
            if (position % spanCount == 0) {
                // 左边界焦点抖动动画
                val anim = shakeRightAnimation
                if ((isSmoothScrolling || anim.hasStarted()) && !anim.hasEnded()) {
                } else {
                    (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
                    cancelAnimations()
                    if (shakeOnFocusBound) recyclerView?.startAnimation(anim)
                }
                if (lastFocusBoundReachedPosition != position || lastFocusBoundReachedDirection != direction) {
                    lastFocusBoundReachedDirection = direction
                    lastFocusBoundReachedPosition = position
                    onFocusBoundReachedListener?.let {
                        it()
                        return focused
                    }
                }
                return focused
            }
        } else if (focusBoundTop && direction == View.FOCUS_UP) {
            // focusBoundTop starts false, so by default an UP press in the first row goes to the
            // next-focus branch further down instead.
            if (position < spanCount) {
                // 上边界焦点抖动动画
                val anim = shakeDownAnimation
                if ((isSmoothScrolling || anim.hasStarted()) && !anim.hasEnded()) {
                } else {
                    (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
                    cancelAnimations()
                    if (shakeOnFocusBound) recyclerView?.startAnimation(anim)
                }
                if (lastFocusBoundReachedPosition != position || lastFocusBoundReachedDirection != direction) {
                    lastFocusBoundReachedDirection = direction
                    lastFocusBoundReachedPosition = position
                    onFocusBoundReachedListener?.let {
                        it()
                        return focused
                    }
                }
                return focused
            }
        } else if (focusBoundBottom && direction == View.FOCUS_DOWN) {
            // The first index of the last row: for 10 items and 4 spans, (9 / 4) × 4 = 8, so
            // positions 8 and 9 are bottom edges.
            if (position >= ((itemCount - 1) / spanCount) * spanCount) {
                // 下边界焦点抖动动画
                val anim = shakeUpAnimation
                if ((isSmoothScrolling || anim.hasStarted()) && !anim.hasEnded()) {
                } else {
                    (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
                    cancelAnimations()
                    if (shakeOnFocusBound) recyclerView?.startAnimation(anim)
                }
                if (lastFocusBoundReachedPosition != position || lastFocusBoundReachedDirection != direction) {
                    lastFocusBoundReachedDirection = direction
                    lastFocusBoundReachedPosition = position
                    onFocusBoundReachedListener?.invoke()
                }
                return focused
            }
        } else if (!focusBoundRight && direction == View.FOCUS_RIGHT && position % spanCount == spanCount - 1) {
            recyclerView?.run {
                // The local rootView (from focused) hides the RecyclerView's own rootView inside
                // run, so the search covers the focused view's whole window.
                val nextFocus = rootView.findViewById<View>(nextFocusRightId)
                if (nextFocus != null) {
                    return nextFocus
                }
            }
            return defaultFocusedView
        } else if (!focusBoundLeft && direction == View.FOCUS_LEFT && position % spanCount == 0) {
            recyclerView?.run {
                val nextFocus = rootView.findViewById<View>(nextFocusLeftId)
                if (nextFocus != null) {
                    return nextFocus
                }
            }
            return defaultFocusedView
        } else if (!focusBoundTop && direction == View.FOCUS_UP && position < spanCount) {
            recyclerView?.run {
                val nextFocus = rootView.findViewById<View>(nextFocusUpId)
                if (nextFocus != null) {
                    return nextFocus
                }
            }
            return defaultFocusedView
        } else if (!focusBoundBottom && direction == View.FOCUS_DOWN && position >= ((itemCount - 1) / spanCount) * spanCount) {
            recyclerView?.run {
                val nextFocus = rootView.findViewById<View>(nextFocusDownId)
                if (nextFocus != null) {
                    return nextFocus
                }
            }
            return defaultFocusedView
        }


        // Moves that are not at a bound pass only after 90ms since the last accepted move, or 95ms
        // for DOWN; with key repeats at 0, 50 and 100ms, the 50ms repeat is dropped and the one at
        // 100ms moves.
        if (direction != View.FOCUS_DOWN && timeMillis - lastTimeMillis > 90) {
            lastFocusBoundReachedPosition = -1
            lastTimeMillis = timeMillis

            return defaultFocusedView
        } else if (timeMillis - lastTimeMillis > 95) {
            lastFocusBoundReachedPosition = -1
            lastTimeMillis = timeMillis
            return defaultFocusedView
        } else {
            // The bound memory is cleared even for a dropped move, since focus is no longer
            // resting on an edge.
            lastFocusBoundReachedPosition = -1
        }

        return focused
    }

    /**
     * When the base layout cannot find a target, for example because the next row is not laid out,
     * an enabled bound keeps focus on the current item rather than letting it leave the list.
     */
    override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {

        val superResult = super.onFocusSearchFailed(focused, focusDirection, recycler, state)
        val boundAllowed = when(focusDirection) {
            View.FOCUS_LEFT -> focusBoundLeft
            View.FOCUS_UP -> focusBoundTop
            View.FOCUS_RIGHT -> focusBoundRight
             View.FOCUS_DOWN -> focusBoundBottom
            else -> false
         }
        if (boundAllowed) {
            return focused
        }

        return superResult
    }

}
