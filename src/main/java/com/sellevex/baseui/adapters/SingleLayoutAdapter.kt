package com.sellevex.baseui.adapters

/**
 * A BaseAdapter whose rows all use one data binding layout.
 */
open class SingleLayoutAdapter<T>(private val layoutId: Int, brVar: Int) : BaseAdapter<T>(brVar) {

    override fun getLayoutIdForPosition(position: Int): Int = layoutId
}
