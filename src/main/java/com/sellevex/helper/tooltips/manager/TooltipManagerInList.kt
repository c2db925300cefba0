/*
 * Before showing, scrolls the list to the stored item position; the circular shadow effect is a
 * no-op here.
 */
package com.sellevex.helper.tooltips.manager

import android.view.View

abstract class TooltipManagerInList(anchorView: View, val itemPosition: Int)
    : TooltipManager(anchorView) {

    override fun onPreShowTooltip() {
        scrollToPosition(itemPosition)
    }

    override fun applyShadowCircular(show: Boolean) {

    }

    abstract fun scrollToPosition(position: Int)
}
