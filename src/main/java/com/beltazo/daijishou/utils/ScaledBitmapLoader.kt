package com.beltazo.daijishou.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes image files at a reduced size: the largest power-of-two subsampling that keeps both
 * sides at least as large as requested.
 */
object ScaledBitmapLoader {
    /**
     * For example a 4000 x 3000 image asked for 720 x 720 is decoded at a sample size of 4, as
     * 1000 x 750. Returns null when the file can not be decoded.
     */
    fun decodeSampledBitmapFromFile(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    private fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
