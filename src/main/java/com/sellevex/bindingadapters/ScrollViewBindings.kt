/*
 * Binding adapter that scrolls a ScrollView so that a descendant found by id sits at the top or in
 * the vertical middle, using a helper to work out the centring offset. The scroll is posted, so
 * the positions and measured sizes are read on a later pass of the view's message queue instead of
 * during binding.
 */
package com.sellevex.bindingadapters

import android.view.View
import android.widget.ScrollView
import androidx.annotation.IdRes
import androidx.databinding.BindingAdapter
import com.sellevex.extensions.getValue

@BindingAdapter(
    value = [
        "baselibrary:scrollToView",
        "baselibrary:scrollToViewCenter",
        "baselibrary:scrollToViewOnlyIfNotVisible"
    ],
    requireAll = false
)
fun scrollToView(
    view: ScrollView,
    @IdRes id: Int?,
    center: Boolean?,
    onlyIfNotVisible: Boolean?
) {
    id?.let {
        val target = view.findViewById<View>(it)
        target?.let { child ->
            view.post {
                // With onlyIfNotVisible, a child whose bottom already lies within the ScrollView's
                // measured height is left where it is.
                if (child.bottom <= view.measuredHeight && onlyIfNotVisible.getValue()) {
                    return@post
                }
                var y = child.top
                if (center.getValue()) {
                    y -= calculateDiffScrollCenterToView(view, child)
                }
                // Clamped at zero, so a child with top 100 and a centring offset of 300 scrolls to
                // 0 instead of to -200.
                if (y < 0) y = 0
                view.scrollTo(0, y)
            }
        }
    }
}

// Offset that places the child in the vertical middle of the parent, or 0 if the child is taller.
fun calculateDiffScrollCenterToView(parent: View, child: View): Int {
    val diff = parent.measuredHeight - child.measuredHeight
    if (diff > 0) {
        return diff / 2
    }
    return 0
}
