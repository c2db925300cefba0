/*
 * Decodes in two passes: a bounds-only pass fills the options' dimensions, calculateInSampleSize
 * applies maxPixels, and the second pass decodes the pixels.
 */
package com.sellevex.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileDescriptor

fun FileDescriptor.getBitmap(maxPixels: Long = 3686400L): Bitmap? {
    val bitmapOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFileDescriptor(this, null, bitmapOptions)
    bitmapOptions.calculateInSampleSize(maxPixels)
    bitmapOptions.inJustDecodeBounds = false
    return BitmapFactory.decodeFileDescriptor(this, null, bitmapOptions)
}
