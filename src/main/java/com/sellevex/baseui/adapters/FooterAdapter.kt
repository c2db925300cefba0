/*
 * Adds one footer row after the real items, drawn with emptyLayout, but only when at least one
 * item exists. For example, 3 items give a count of 4, and position 3 is the footer, bound to the
 * item at index 2.
 */
package com.sellevex.baseui.adapters

abstract class FooterAdapter<T>(
    private val layoutId: Int,
    private val emptyLayout: Int,
    brVar: Int
) : BaseAdapter<T>(brVar) {

    override fun getItemCount(): Int {
        return if (super.getItemCount() == 0)
            0
        else
            super.getItemCount() + 1
    }

    private fun isFooter(position:Int):Boolean{
        return super.getItemCount() <= position
    }

    override fun getObjForPosition(position:Int):T{
        return if (isFooter(position)) super.getObjForPosition(super.getItemCount()-1)
        else super.getObjForPosition(position)
    }

    /**
     * Returns false for the footer position.
     */
    fun isReal(position: Int):Boolean = position < super.getItemCount()

    override fun getLayoutIdForPosition(position: Int):Int {
        return if (isFooter(position)) emptyLayout
        else layoutId
    }
}
