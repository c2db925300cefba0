/*
 * Lets a nested adapter report item changes to a parent, tagging each notification with the child
 * id that the parent assigned. Until setNotifityListener is called, every notification is dropped.
 */
package com.zenvafen.helper.languageselection.view.adapter

abstract class ChildAdapter {
    private var listenerChildAdapter: ListenerChildAdapter? = null
    /**
     * Identifies this child to the parent; it is 0 until set.
     */
    private var child: Int = 0

    fun setNotifityListener(
        listenerChildAdapter: ListenerChildAdapter,
        child: Int
    ) {
        this.listenerChildAdapter = listenerChildAdapter
        this.child = child
    }

    fun notifyItemChanged(position: Int) {
        listenerChildAdapter?.notifyItemChanged(position, child)
    }

    fun notifyDataSetChanged() {
        listenerChildAdapter?.notifyDataSetChanged(child)
    }

    fun notifyItemInserted(position: Int) {
        listenerChildAdapter?.notifyItemInserted(position, child)
    }

    fun notifyItemRemoved(position: Int) {
        listenerChildAdapter?.notifyItemRemoved(position, child)
    }
}
