/*
 * A swipeable layout that, after each measure pass, reads a boolean preference and, when it is on,
 * limits the card's shape by writing a 19:9 dimension ratio into its ConstraintLayout parameters.
 * The check runs on every measure, only after the superclass has set the measured size.
 */
package com.beltazo.daijishou.views

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.beltazo.daijishou.application_data.BooleanPreference

class PlatformCardLayout : SwipeableConstraintLayout {

    val defaultSharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (defaultSharedPreferences.getBoolean(
                BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.key,
                BooleanPreference.ENFORCE_PLATFORM_CARD_ASPECT_RATIO.defaultValue
            )
        ) {
            // The ratio is folded to be at least 1 so tall and wide cards are judged alike; e.g.
            // 400x1000 gives 0.4, then 2.5, which exceeds 19/9 (about 2.11).
            var ratio = measuredWidth.toFloat() / measuredHeight.toFloat()
            if (ratio < 1) {
                ratio = 1 / ratio
            }
            // The cast requires the parent to supply ConstraintLayout.LayoutParams.
            if (ratio > 19 / 9f) {
                (this.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "19:9"
            }
        }
    }
}
