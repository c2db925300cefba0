/*
 * Data-binding adapters that set an image resource or toggle a view's visibility from a drawable
 * id.
 */
package com.sellevex.premium.visual

import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter("srcCompat")
fun ImageView.setSrcCompat(srcCompat: Int?) {
    // A null or 0 value leaves the current image untouched.
    if (srcCompat != null && srcCompat != 0) {
        setImageResource(srcCompat)
    }
}

@BindingAdapter("bind:visibilityImage")
fun setVisibilityImage(view: View, @DrawableRes imageRes: Int) {
    view.visibility = if (imageRes == 0) View.GONE else View.VISIBLE
}
