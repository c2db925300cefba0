/*
 * Binds one RecyclerView row through data binding: bind stores the item, puts it in the layout
 * variable brVar and runs pending bindings at once.
 */
package com.sellevex.baseui.adapters.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.sellevex.baseui.adapters.listener.OnItemClickListener

class MyViewHolder<T>(private val binding: ViewDataBinding, private val brVar:Int): RecyclerView.ViewHolder(binding.root) {
    var obj:T? = null

    fun bind(obj: T?, listener: OnItemClickListener?, position:Int){
        this.obj = obj
        listener?.let {
            // The lambda captures position at bind time, so clicks report that value until bind
            // runs again.
            binding.root.setOnClickListener { _-> it.onItemClick(binding.root, position) }
        }
        binding.setVariable(brVar, obj)
        binding.executePendingBindings()
    }
}
