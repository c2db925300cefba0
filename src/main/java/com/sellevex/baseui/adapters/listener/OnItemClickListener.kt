package com.sellevex.baseui.adapters.listener

import android.view.View

/**
 * Click on a whole row of a BaseAdapter.
 */
interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
