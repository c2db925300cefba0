/*
 * Binding adapters that attach an adapter to a RecyclerView and scroll it to a bound position,
 * either instantly or smoothly.
 */
package com.sellevex.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("baselibrary:adapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    // A null adapter leaves the attached adapter in place rather than clearing it.
    adapter?.let {
        view.adapter = it
    }
}

@BindingAdapter(
    value = [
        "baselibrary:scrollToPosition",
        "baselibrary:scrollToPositionSmooth"
    ],
    requireAll = false
)
fun scrollToPosition(
    view: RecyclerView, position: Int?,
    smooth: Boolean? = false
) {
    position?.let {
        // Only an explicit true scrolls smoothly, so null or false jumps straight to the position.
        if (smooth == true) {
            view.smoothScrollToPosition(it)
        } else {
            view.scrollToPosition(it)
        }
    }
}
