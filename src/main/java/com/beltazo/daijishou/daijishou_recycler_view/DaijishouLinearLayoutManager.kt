/*
 * Extends LinearLayoutManager for key-driven focus, such as a D-pad, so that focus moving off the
 * first or last item, or sideways out of the list, does one of two things. It either stays put
 * while the whole RecyclerView shakes and a sound plays, or it jumps to the view named by the
 * RecyclerView's nextFocus*Id. onInterceptFocusSearch does the work: it reads the focused item's
 * adapter position and throttles moves through a shared timestamp. It then decides, per
 * orientation and reverseLayout, which key means start, end or edge. The RecyclerView is captured
 * in onAttachedToWindow, so shakes and nextFocus lookups only take effect after attach.
 * onFocusSearchFailed keeps focus in place when a search toward the list's end finds nothing.
 */
package com.beltazo.daijishou.daijishou_recycler_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.utils.DpToPxConverter

// 焦点触及边界时播放抖动动画的 LinearLayoutManager
class DaijishouLinearLayoutManager : LinearLayoutManager {
    private val dpToPxConverter: DpToPxConverter
    private val context: Context
    /**
     * Stays null until onAttachedToWindow; while it is null, shakes do nothing and nextFocus
     * lookups return the super result.
     */
    private var recyclerView: RecyclerView? = null

    // 采用 ms 为单位
    private var lastTimeMillis = System.currentTimeMillis()

    // 动画设定
    var shakeOnFocusBound: Boolean = true

    // 焦点边界设定
    var focusBoundEnd: Boolean = true
    /**
     * Edge covers the two keys across the list axis, such as left and right in a vertical list;
     * when true, those keys never move focus off the current item.
     */
    var focusBoundEdge: Boolean = true
    /**
     * Start and end mean adapter positions 0 and itemCount - 1, not screen sides, so with
     * reverseLayout the keys that reach them swap.
     */
    var focusBoundStart: Boolean = false

    private var lastFocusBoundReachedPosition = -1
    private var lastFocusBoundReachedDirection = -1

    // 动画
    private lateinit var shakeLeftAnimation: Animation
    /**
     * All four are built by setupAnimation from each constructor; shakeOnFocusBound is already
     * true at that point, so they are initialised before any start call reads them.
     */
    private lateinit var shakeRightAnimation: Animation
    private lateinit var shakeUpAnimation: Animation
    private lateinit var shakeDownAnimation: Animation

    // 构造
    constructor(context: Context) : super(context){
        // Every constructor sets the converter before setupAnimation, which needs it for the 12 dp
        // offset.
        dpToPxConverter = DpToPxConverter(context)
        this.context = context
        setupAnimation()
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout){
        dpToPxConverter = DpToPxConverter(context)
        this.context = context
        setupAnimation()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        dpToPxConverter = DpToPxConverter(context)
        this.context = context
        setupAnimation()
    }

    // 取消所有动画
    private fun cancelAnimations(){
        // Stops any shake still running, so a new shake in a different direction replaces it
        // instead of overlapping it.
        shakeUpAnimation.cancel()
        shakeRightAnimation.cancel()
        shakeDownAnimation.cancel()
        shakeLeftAnimation.cancel()
    }

    // 初始化动画
    private fun setupAnimation(){
        if(shakeOnFocusBound){
            // Each shake moves 12 dp along one axis over 120 ms, then, with one REVERSE repeat,
            // moves back over another 120 ms. A full shake therefore lasts 240 ms and ends where
            // it started; left and up use negative offsets.
            shakeLeftAnimation = TranslateAnimation(0f, -dpToPxConverter.convert(12f).toFloat(), 0f, 0f).also {
                it.duration = 120
                it.repeatCount = 1
                it.repeatMode = Animation.REVERSE
            }

            shakeRightAnimation = TranslateAnimation(0f, dpToPxConverter.convert(12f).toFloat(), 0f, 0f).also {
                it.duration = 120
                it.repeatCount = 1
                it.repeatMode = Animation.REVERSE
            }

            shakeUpAnimation = TranslateAnimation(0f, 0f, 0f, -dpToPxConverter.convert(12f).toFloat()).also {
                it.duration = 120
                it.repeatCount = 1
                it.repeatMode = Animation.REVERSE
            }

            shakeDownAnimation = TranslateAnimation(0f, 0f, 0f, dpToPxConverter.convert(12f).toFloat()).also {
                it.duration = 120
                it.repeatCount = 1
                it.repeatMode = Animation.REVERSE
            }
        }
    }

    // 启动向上动画
    private fun startShakeUpAnimation(){
        // All four starters follow the same pattern. They skip when shaking is off or when this
        // same shake is mid-play, so holding a key neither restarts it nor replays the sound.
        // Otherwise they play the sound, cancel any shake, then animate the RecyclerView.
        if(!shakeOnFocusBound) return
        // 动画正在播放，不重复启动
        if(shakeUpAnimation.hasStarted() && !shakeUpAnimation.hasEnded()) return
        (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
        // 取消所有动画
        cancelAnimations()
        recyclerView?.startAnimation(shakeUpAnimation)
    }

    // 启动向右动画
    private fun startShakeRightAnimation(){
        if(!shakeOnFocusBound) return
        // 动画正在播放，不重复启动
        if(shakeRightAnimation.hasStarted() && !shakeRightAnimation.hasEnded()) return
        (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
        // 取消所有动画
        cancelAnimations()
        recyclerView?.startAnimation(shakeRightAnimation)
    }

    // 启动向下动画
    private fun startShakeDownAnimation(){
        if(!shakeOnFocusBound) return
        // 动画正在播放，不重复启动
        if(shakeDownAnimation.hasStarted() && !shakeDownAnimation.hasEnded()) return
        (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
        // 取消所有动画
        cancelAnimations()
        recyclerView?.startAnimation(shakeDownAnimation)
    }

    // 启动向左动画
    private fun startShakeLeftAnimation(){
        if(!shakeOnFocusBound) return
        // 动画正在播放，不重复启动
        if(shakeLeftAnimation.hasStarted() && !shakeLeftAnimation.hasEnded()) return
        (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
        // 取消所有动画
        cancelAnimations()
        recyclerView?.startAnimation(shakeLeftAnimation)
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Kept for the shakes and for the nextFocus*Id lookups in onInterceptFocusSearch.
        recyclerView = view
    }

    /**
     * Runs before the normal focus search. Returning focused keeps focus where it is, returning a
     * found view redirects focus there, and current is what LinearLayoutManager itself would
     * return. Each of the four orientation blocks maps keys the same way: the key toward position
     * 0 is the start case, the key toward itemCount - 1 is the end case, and every other direction
     * falls into the edge case.
     */
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val rootView = focused.rootView
        // Adapter position of the focused item, compared with 0 and itemCount - 1 to detect the
        // list bounds.
        val position = getPosition(focused)
        val currentTimeMillis = System.currentTimeMillis()
        // Computed up front so every fall-through path and every unattached-RecyclerView path can
        // return it.
        val current = super.onInterceptFocusSearch(focused, direction)

        // 垂直正向
        if(orientation == VERTICAL && !reverseLayout){
            // 上
            if(direction == View.FOCUS_UP && currentTimeMillis - lastTimeMillis > coolDownMs){
                // Only accepted moves refresh the timestamp; the same holds in every block.
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundStart){
                    // Example: pressing up on item 0 shakes down and returns focused, so focus
                    // stays on item 0.
                    if(position == 0){
                        startShakeDownAnimation()
                        return focused
                    }
                }else if(position == 0){
                    // With start bounding off, item 0 hands focus to the view whose id is the
                    // RecyclerView's nextFocusUpId. If the RecyclerView is not attached, this
                    // returns current at once; if no such view exists, it falls through to
                    // current.
                    rootView.findViewById<View>(recyclerView?.nextFocusUpId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 下
            else if(direction == View.FOCUS_DOWN && currentTimeMillis - lastTimeMillis > coolDownMs){
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundEnd){
                    // Example with itemCount 10: down on position 9 shakes up and keeps focus,
                    // while down on position 4 falls through to current.
                    if(position == itemCount - 1){
                        startShakeUpAnimation()
                        return focused
                    }
                }else if(position == itemCount - 1){
                    rootView.findViewById<View>(recyclerView?.nextFocusDownId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 左右
            else{
                // Also reached by up or down presses that arrive within the cooldown, because the
                // conditions above failed for them. Those presses return focused here, so within
                // 45 ms of the last accepted move no key moves focus.
                if(currentTimeMillis - lastTimeMillis > coolDownMs){
                    lastTimeMillis = currentTimeMillis
                }else{
                    return focused
                }

                // 禁用焦点边界导航
                if(focusBoundEdge){
                    // For arrow keys, the shake goes opposite to the pressed key, as in every
                    // block.
                    if(direction == View.FOCUS_RIGHT){
                        startShakeLeftAnimation()
                    }else{
                        startShakeRightAnimation()
                    }
                    // With edge bounding on, sideways keys never move focus out of the item,
                    // whatever its position.
                    return focused
                }else{
                    // With edge bounding off, right goes to nextFocusRightId and any other
                    // direction to nextFocusLeftId, regardless of position; an unattached
                    // RecyclerView returns current.
                    rootView.findViewById<View>(if(direction == View.FOCUS_RIGHT) recyclerView?.nextFocusRightId ?: return current else recyclerView?.nextFocusLeftId ?: return current)?.let {
                        return it
                    }
                }
            }
        }

        // 垂直反向
        else if(orientation == VERTICAL && reverseLayout){
            // 下
            if(direction == View.FOCUS_DOWN && currentTimeMillis - lastTimeMillis > coolDownMs){
                // Reversed layout puts position 0 at the bottom, so down is the start key and up
                // is the end key here.
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundStart){
                    if(position == 0){
                        startShakeUpAnimation()
                        return focused
                    }
                }else if(position == 0){
                    rootView.findViewById<View>(recyclerView?.nextFocusDownId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 上
            else if(direction == View.FOCUS_UP && currentTimeMillis - lastTimeMillis > coolDownMs){
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundEnd){
                    if(position == itemCount - 1){
                        startShakeDownAnimation()
                        return focused
                    }
                }else if(position == itemCount - 1){
                    rootView.findViewById<View>(recyclerView?.nextFocusUpId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 左右
            else{
                // Same cooldown gate as in the forward vertical block, including for late-arriving
                // up or down presses.
                if(currentTimeMillis - lastTimeMillis > coolDownMs){
                    lastTimeMillis = currentTimeMillis
                }else{
                    return focused
                }

                // 禁用焦点边界导航
                if(focusBoundEdge){
                    if(direction == View.FOCUS_RIGHT){
                        startShakeLeftAnimation()
                    }else{
                        startShakeRightAnimation()
                    }
                    return focused
                }else{
                    rootView.findViewById<View>(if(direction == View.FOCUS_RIGHT) recyclerView?.nextFocusRightId ?: return current else recyclerView?.nextFocusLeftId ?: return current)?.let {
                        return it
                    }
                }
            }
        }

        // 水平正向
        else if(orientation == HORIZONTAL && !reverseLayout){
            // 左
            if(direction == View.FOCUS_LEFT && currentTimeMillis - lastTimeMillis > coolDownMs){
                // Horizontal lists swap the axes: left reaches position 0, right reaches the end,
                // and up and down are the edge keys.
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundStart){
                    if(position == 0){
                        startShakeRightAnimation()
                        return focused
                    }
                }else if(position == 0){
                    rootView.findViewById<View>(recyclerView?.nextFocusLeftId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 右
            else if(direction == View.FOCUS_RIGHT && currentTimeMillis - lastTimeMillis > coolDownMs){
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundEnd){
                    if(position == itemCount - 1){
                        startShakeLeftAnimation()
                        return focused
                    }
                }else if(position == itemCount - 1){
                    rootView.findViewById<View>(recyclerView?.nextFocusRightId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 上下
            else{
                if(currentTimeMillis - lastTimeMillis > coolDownMs){
                    lastTimeMillis = currentTimeMillis
                }else{
                    return focused
                }

                // 禁用焦点边界导航
                if(focusBoundEdge){
                    if(direction == View.FOCUS_UP){
                        startShakeDownAnimation()
                    }else{
                        startShakeUpAnimation()
                    }
                    return focused
                }else{
                    // Up goes to nextFocusUpId; any other direction goes to nextFocusDownId.
                    rootView.findViewById<View>(if(direction == View.FOCUS_UP) recyclerView?.nextFocusUpId ?: return current else recyclerView?.nextFocusDownId ?: return current)?.let {
                        return it
                    }
                }
            }
        }

        // 水平反向
        else if(orientation == HORIZONTAL && reverseLayout) {
            // 右
            if(direction == View.FOCUS_RIGHT && currentTimeMillis - lastTimeMillis > coolDownMs){
                // Reversed horizontal layout places position 0 on the right, so right is the start
                // key and left is the end key.
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundStart){
                    if(position == 0){
                        startShakeLeftAnimation()
                        return focused
                    }
                }else if(position == 0){
                    rootView.findViewById<View>(recyclerView?.nextFocusRightId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 左
            else if(direction == View.FOCUS_LEFT && currentTimeMillis - lastTimeMillis > coolDownMs){
                lastTimeMillis = currentTimeMillis
                // 禁用焦点边界导航
                if(focusBoundEnd){
                    if(position == itemCount - 1){
                        startShakeRightAnimation()
                        return focused
                    }
                }else if(position == itemCount - 1){
                    rootView.findViewById<View>(recyclerView?.nextFocusLeftId ?: return current)?.let {
                        return it
                    }
                }
            }

            // 上下
            else{
                if(currentTimeMillis - lastTimeMillis > coolDownMs){
                    lastTimeMillis = currentTimeMillis
                }else{
                    return focused
                }

                // 禁用焦点边界导航
                if(focusBoundEdge){
                    if(direction == View.FOCUS_UP){
                        startShakeDownAnimation()
                    }else{
                        startShakeUpAnimation()
                    }
                    return focused
                }else{
                    rootView.findViewById<View>(if(direction == View.FOCUS_UP) recyclerView?.nextFocusUpId ?: return current else recyclerView?.nextFocusDownId ?: return current)?.let {
                        return it
                    }
                }
            }
        }

        // Reached when no bound applies, for example when the focused item is neither first nor
        // last, or a nextFocus id names no view.
        return current
    }

    /**
     * Called by RecyclerView when its own focus search finds no next view. For the key that points
     * toward the list's end in each orientation, focus is kept on focused instead of using the
     * super result; every other direction keeps the super result.
     */
    override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {
        val current = super.onFocusSearchFailed(focused, focusDirection, recycler, state)

        //垂直正向
        if(orientation == VERTICAL && !reverseLayout){
            if(focusDirection == View.FOCUS_DOWN){
                return focused
            }
        }

        //垂直反向
        else if(orientation == VERTICAL && reverseLayout){
            if(focusDirection == View.FOCUS_UP){
                return focused
            }
        }

        //水平正向
        else if(orientation == HORIZONTAL && !reverseLayout){
            if(focusDirection == View.FOCUS_RIGHT){
                return focused
            }
        }

        //水平反向
        else if(orientation == HORIZONTAL && reverseLayout){
            if(focusDirection == View.FOCUS_LEFT){
                return focused
            }
        }
        return current
    }

    /**
     * coolDownMs is the gap a move must exceed after the last accepted one. With the last move at
     * t = 1000, a press at 1045 returns focused, while one at 1046 is handled.
     */
    companion object {
        // ms
        private const val coolDownMs = 45
    }
}
