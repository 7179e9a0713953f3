/*
 * Scales dp by the display density, read once at construction, and adds 0.5 so that convert
 * rounds. At density 2, 10.3 dp gives 21.
 */
package com.beltazo.daijishou.utils

import android.content.Context

class DpToPxConverter(val context: Context) {
    private val scale = context.resources.displayMetrics.density

    fun convert(dp: Float): Int {
        return (dp * scale + 0.5f).toInt()
    }

    fun convertToFloat(dp: Float): Float {
        return (dp * scale + 0.5f)
    }
}
