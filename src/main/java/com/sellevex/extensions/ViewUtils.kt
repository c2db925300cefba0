/*
 * Helpers for Views that draw a view into a Bitmap, change only chosen margins, set theme ripple
 * backgrounds and report size changes.
 */
package com.sellevex.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

fun View.screenShot(): Bitmap {
    // The Bitmap matches the view's current size. createBitmap throws when either dimension is 0,
    // as it is before layout.
    val returnedBitmap =
        Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    draw(canvas)

    return returnedBitmap
}


fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null,
    start: Int? = null,
    end: Int? = null
) {
    // With layout params that don't support margins, this does nothing.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        // A null argument keeps the current margin, so setMargins(top = 8) changes only the top
        // margin.
        p.setMargins(
            left ?: p.leftMargin,
            top ?: p.topMargin,
            right ?: p.rightMargin,
            bottom ?: p.bottomMargin
        )
        start?.let { p.marginStart = it }
        end?.let { p.marginEnd = it }
        requestLayout()
    }
}


fun View.addRipple() {
    val outValue = TypedValue()
    // Passing true resolves references, so resourceId holds the theme's background drawable.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun View.addCircleRipple() {
    val outValue = TypedValue()
    // The borderless attribute is only used from API 21. Earlier versions fall back to the bounded
    // ripple.
    if (Build.VERSION.SDK_INT >= 21) {
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )
        setBackgroundResource(outValue.resourceId)
    } else
        addRipple()
}

fun View?.onSizeChange(onNewSize: (width: Int, height: Int) -> Unit): View? {
    this?.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val widthChange = (right - left).takeIf { it != oldRight - oldLeft }
        val heightChange = (bottom - top).takeIf { it != oldBottom - oldTop }
        if (widthChange != null || heightChange != null)
            // Every call adds another listener, and none is removed. A null receiver adds nothing
            // and gets null back.
            onNewSize(this.width, this.height)

    }


    return this
}
