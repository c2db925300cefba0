/*
 * Picks a decode sample size when an image has more pixels than the cap.
 */
package com.sellevex.extensions

import android.graphics.BitmapFactory
import kotlin.math.roundToInt

fun BitmapFactory.Options.calculateInSampleSize(maxPixels: Long = 3_686_400) {
    this.inSampleSize = 1

    if (this.outHeight * this.outWidth > maxPixels) {
        // The Long division truncates before rounding: 4000×3000 over 3,686,400 gives 3.
        this.inSampleSize = ((this.outHeight * this.outWidth / maxPixels) * 1.0f).roundToInt()
    }
}
