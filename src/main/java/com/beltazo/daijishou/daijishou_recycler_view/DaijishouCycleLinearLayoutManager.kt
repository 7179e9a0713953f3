/*
 * Adds focus handling to a vertical RecyclerView. Moving up from the first item or down from the
 * last one wraps to the other end. Other moves are throttled to one per 45 ms, and a left move is
 * refused with a short sideways shake and a sound. The adapter and RecyclerView are captured in
 * onAdapterChanged and onAttachedToWindow, which must run before any focus search uses them.
 * lastTimeMillis is shared by every branch, so the throttle counts from the last accepted move,
 * including wraps.
 */
package com.beltazo.daijishou.daijishou_recycler_view

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.utils.DpToPxConverter

class DaijishouCycleLinearLayoutManager(val context: Context) : LinearLayoutManager(context){

    companion object{
        private const val coolDownMs = 45
    }

    private var lastTimeMillis = System.currentTimeMillis()
    /**
     * Must be a DaijishouRecyclerView.Adapter, because onAdapterChanged casts to it and focus
     * wrapping calls its selectPosition.
     */
    private lateinit var adapter: DaijishouRecyclerView.Adapter<*>
    private var recyclerView: RecyclerView? = null
    private lateinit var shakeRightAnimation: Animation

    private val extraSpace = DpToPxConverter(context).convert(96f)
    private val dpToPxConverter = DpToPxConverter(context)

    init {
        setupAnimation()
    }

    private fun cancelAnimations(){
        shakeRightAnimation.cancel()
    }

    private fun setupAnimation(){
        // Shifts the list 12 dp right over 120 ms, then repeats once in reverse, so it slides out
        // and back in about 240 ms.
        shakeRightAnimation = TranslateAnimation(0f, dpToPxConverter.convert(12f).toFloat(), 0f, 0f).apply {
            duration = 120
            repeatCount = 1
            repeatMode = Animation.REVERSE
        }
    }

    private fun startShakeRightAnimation(){
        // A shake that is still running is left alone, so repeated left presses neither restart it
        // nor replay the sound.
        if(shakeRightAnimation.hasStarted()){
            if(!shakeRightAnimation.hasEnded()) return
        }
        (context.applicationContext as DaijishouApplication).playReachBoundSfx(true)
        cancelAnimations()
        recyclerView?.startAnimation(shakeRightAnimation)
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        adapter = newAdapter as DaijishouRecyclerView.Adapter<*>
        super.onAdapterChanged(oldAdapter, newAdapter)
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[1] = extraSpace
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
    }


    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val position = getPosition(focused)
        val nowTimeMillis = System.currentTimeMillis()
        // Returning focused keeps focus where it is, while an allowed move passes this super
        // result through unchanged.
        val newFocusedView = super.onInterceptFocusSearch(focused, direction)
        return if(orientation == VERTICAL && !reverseLayout){
            // Moving up from the first item wraps around to the last one
            if(position == 0 && direction == View.FOCUS_UP){
                lastTimeMillis = nowTimeMillis
                adapter.apply {
                    notifyItemChanged(this@DaijishouCycleLinearLayoutManager.itemCount-1)
                    selectPosition(this@DaijishouCycleLinearLayoutManager.itemCount-1)
                }
                // The wrapped-to item may not be laid out yet, in which case
                // findViewHolderForAdapterPosition gives null and null is returned.
                scrollToPosition(itemCount - 1)
                recyclerView?.findViewHolderForAdapterPosition(this@DaijishouCycleLinearLayoutManager.itemCount - 1)?.itemView
            }
            // Moving down from the last item wraps around to the first one
            else if (position == itemCount - 1 && direction == View.FOCUS_DOWN){
                lastTimeMillis = nowTimeMillis
                adapter.apply {
                    notifyItemChanged(0)
                    selectPosition(0)
                }
                scrollToPosition(0)
                recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
            }
            else if(direction == View.FOCUS_LEFT && nowTimeMillis - lastTimeMillis > coolDownMs){
                lastTimeMillis = nowTimeMillis
                startShakeRightAnimation()
                focused
            }
            else if (nowTimeMillis - lastTimeMillis > coolDownMs){
                lastTimeMillis = nowTimeMillis
                newFocusedView
            }
            else{
                focused
            }
        }
        else{
            // Horizontal or reversed layouts get no wrapping, throttling or shake.
            newFocusedView
        }
    }

}
