package com.sellevex.baseui.adapters

/**
 * A BaseAdapter whose rows all use one data binding layout.
 */
open class SingleLayoutAdapter<Class>(private val layoutId: Int, brVar: Int) : BaseAdapter<Class>(brVar) {

    override fun getLayoutIdForPosition(position: Int): Int = layoutId
}
