/*
 * RecyclerView adapter that keeps its items in baseAdapterList and binds each one through a
 * data-binding MyViewHolder using the brVar variable id. The view type for a position is the
 * layout resource id itself, so onCreateViewHolder can inflate that layout directly. setNewData
 * replaces the whole list and refreshes every row.
 */
package com.sellevex.baseui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sellevex.baseui.adapters.listener.OnItemClickListener
import com.sellevex.baseui.adapters.viewholder.MyViewHolder

abstract class BaseAdapter<T>(private val brVar: Int) :
    RecyclerView.Adapter<MyViewHolder<T>>() {

    val baseAdapterList = mutableListOf<T>()

    /**
     * A null list just empties the adapter.
     */
    fun setNewData(newData: List<T>?) {
        baseAdapterList.clear()
        newData?.let {
            baseAdapterList.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = baseAdapterList.size

    open fun getObjForPosition(position: Int) = baseAdapterList[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder<T> {
        return MyViewHolder(inflateView(parent, viewType), brVar)
    }

    fun inflateView(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder<T>, position: Int) {
        // The click listener is null unless a subclass overrides getOnItemClickListener.
        holder.bind(getObjForPosition(position), getOnItemClickListener(), position)
    }

    /**
     * Rows that share a layout also share a view type, so their holders can be recycled for each
     * other.
     */
    override fun getItemViewType(position: Int) = getLayoutIdForPosition(position)

    @LayoutRes
    protected abstract fun getLayoutIdForPosition(position: Int): Int

    protected open fun getOnItemClickListener(): OnItemClickListener? {
        return null
    }
}
