/*
 * Applies a color tint to an ImageButton from a color resource or a color value; a null color
 * clears the tint.
 */
package com.sellevex.extensions

import android.content.res.ColorStateList
import android.widget.ImageButton
import androidx.core.widget.ImageViewCompat

fun ImageButton.setTintedCompatRes(colorResId: Int?) {
    if (colorResId == null || colorResId != 0) {
        val color = context.getColorCompat(colorResId)
        setTintedCompat(color)
    }
}

fun ImageButton.setTintedCompat(color: Int?) {
    ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(color) })
}
