/*
 * Data binding adapters that set one or all of a view's margins from a Float dimension. Each value
 * is truncated to Int before setMargins is called, so 12.7 becomes 12.
 */
package com.sellevex.bindingadapters

import android.view.View
import androidx.databinding.BindingAdapter
import com.sellevex.extensions.setMargins

/**
 * This also handles the standard android:layout_marginTop attribute whenever data binding sets it
 * with an expression.
 */
@BindingAdapter("android:layout_marginTop")
fun View.setLayoutMarginTopLegacy(margin: Float?) {
    setMargins(top = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginTop")
fun View.setLayoutMarginTop(margin: Float?) {
    setMargins(top = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginStart")
fun View.setLayoutMarginStart(margin: Float?) {
    setMargins(start = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginEnd")
fun View.setLayoutMarginEnd(margin: Float?) {
    setMargins(end = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginBottom")
fun View.setLayoutMarginBottom(margin: Float?) {
    setMargins(bottom = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_margin")
fun View.setLayoutMargin(margin: Float?) {
    // A null margin passes null for all four sides.
    setMargins(
        start = margin?.toInt(),
        top = margin?.toInt(),
        end = margin?.toInt(),
        bottom = margin?.toInt()
    )
}
