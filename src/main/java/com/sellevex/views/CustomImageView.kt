package com.sellevex.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that can keep its drawable's aspect ratio: with conserveRatio on, the height follows
 * the measured width (e.g. a 200x100 drawable in a 300 px wide view gives 150 px).
 */
class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var conserveRatio = false

    fun setConserveRatio(conserve: Boolean) {
        if (conserveRatio != conserve) {
            conserveRatio = conserve
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val image = drawable ?: return
        // A drawable without an intrinsic size (e.g. a colour) has no ratio to keep.
        if (!conserveRatio || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        val width = measuredWidth
        setMeasuredDimension(width, width * image.intrinsicHeight / image.intrinsicWidth)
    }
}
