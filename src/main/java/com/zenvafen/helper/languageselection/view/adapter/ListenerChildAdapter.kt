package com.zenvafen.helper.languageselection.view.adapter

/**
 * The parent adapter side of a ChildAdapter: each change comes with the child's id, so the parent
 * can map the child's position to its own.
 */
interface ListenerChildAdapter {
    fun notifyItemChanged(position: Int, child: Int)
    fun notifyDataSetChanged(child: Int)
    fun notifyItemInserted(position: Int, child: Int)
    fun notifyItemRemoved(position: Int, child: Int)
}
