package com.beltazo.daijishou.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

/**
 * Lightness checks of palettes, bitmaps and colors, in HSL: a lightness below the threshold is
 * dark.
 */
object PlaidColorUtils {
    const val IS_LIGHT = 0
    const val IS_DARK = 1
    const val LIGHTNESS_UNKNOWN = 2

    /**
     * Judges by the palette's most populous swatch. Returns IS_DARK, IS_LIGHT, or
     * LIGHTNESS_UNKNOWN when the palette has no swatch.
     */
    fun isDark(palette: Palette, lightnessThreshold: Float = 0.5f): Int {
        val mostPopulous = palette.swatches.maxByOrNull { it.population } ?: return LIGHTNESS_UNKNOWN
        return if (mostPopulous.hsl[2] < lightnessThreshold) IS_DARK else IS_LIGHT
    }

    /**
     * Judges by a palette of the bitmap, or by the pixel at (backupPixelX, backupPixelY) when the
     * palette can not tell.
     */
    fun isDark(bitmap: Bitmap, backupPixelX: Int, backupPixelY: Int, lightnessThreshold: Float = 0.5f): Boolean {
        val palette = Palette.from(bitmap).maximumColorCount(3).generate()
        return when (isDark(palette, lightnessThreshold)) {
            IS_DARK -> true
            IS_LIGHT -> false
            else -> isDark(bitmap.getPixel(backupPixelX, backupPixelY), lightnessThreshold)
        }
    }

    /**
     * Falls back to the center pixel when the palette can not tell.
     */
    fun isDark(bitmap: Bitmap, lightnessThreshold: Float): Boolean =
        isDark(bitmap, bitmap.width / 2, bitmap.height / 2, lightnessThreshold)

    fun isDark(@ColorInt color: Int, lightnessThreshold: Float = 0.5f): Boolean {
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color, hsl)
        return hsl[2] < lightnessThreshold
    }

    /**
     * Whether the context's configuration is in night mode.
     */
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
