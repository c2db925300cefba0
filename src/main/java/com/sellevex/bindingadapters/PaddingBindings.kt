/*
 * Binding adapters that set a view's padding from float values, either one value for all four
 * sides or one value per side; the start and end attributes feed left and right padding.
 */
package com.sellevex.bindingadapters

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("baselibrary:paddingCustom")
fun View.setPaddingCustom(padding: Float?) {
    setPaddingCustom(padding, padding, padding, padding)
}

@BindingAdapter(value = ["baselibrary:paddingCustomStart", "baselibrary:paddingCustomTop", "baselibrary:paddingCustomEnd", "baselibrary:paddingCustomBottom"], requireAll = false)
fun View.setPaddingCustom(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // A null side keeps that side's current padding, and toInt truncates, so 7.9 becomes 7 pixels.
    setPadding(
        left?.toInt() ?: paddingLeft,
        top?.toInt() ?: paddingTop,
        right?.toInt() ?: paddingRight,
        bottom?.toInt() ?: paddingBottom
    )
}
