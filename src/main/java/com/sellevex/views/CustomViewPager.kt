/*
 * Turns swiping off by refusing touch events while enabledPaging is false: the pager then neither
 * intercepts nor handles them, so its children still get their touches.
 */
package com.sellevex.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off; setCurrentItem still changes the page.
 */
class CustomViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Starts true, so the pager swipes as usual until paging is switched off.
     */
    private var enabledPaging = true

    fun setEnabledPaging(enabled: Boolean) {
        enabledPaging = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        enabledPaging && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        enabledPaging && super.onTouchEvent(ev)
}
