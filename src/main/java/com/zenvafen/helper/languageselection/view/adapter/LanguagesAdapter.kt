/*
 * Merges two child adapters, recent languages and all languages, into one RecyclerView list with a
 * header before each section. With n recent rows shown, position 0 is the recent header, 1..n are
 * the recent rows, n+1 is the all-languages header, and the all-language rows follow. When recents
 * are hidden or empty, the all-languages header sits at 0. Children report changes through
 * ListenerChildAdapter, and getChildPosition and getParentPosition translate between child indexes
 * and list positions.
 */
package com.zenvafen.helper.languageselection.view.adapter

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.sellevex.baseui.adapters.viewholder.MyViewHolder
import com.zenvafen.helper.BR
import com.zenvafen.helper.R
import com.zenvafen.helper.translate.ExtendedLocale

import java.util.LinkedList

class LanguagesAdapter(
    private val allLanguagesAdapter: AllLanguagesAdapter,
    private val recentLanguageAdapter: RecentLanguageAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListenerChildAdapter {

    companion object {
        private const val TYPE_RECENT = 100
        private const val TYPE_HEADER = 101
        private const val TYPE_UNDEFINED = -1

        private const val RECENT_CHILD = 0
        private const val ALL_LANGUGES_CHILD = 1
    }

    val headerRecent = HeaderVM(true)
    val headerAllLanguages = HeaderVM(false)
    var showRecents: Boolean = false

    /**
     * Registers this adapter with both children under distinct ids, so each child's notifications
     * map to the right section.
     */
    init {
        allLanguagesAdapter.setNotifityListener(this, ALL_LANGUGES_CHILD)
        recentLanguageAdapter.setNotifityListener(this, RECENT_CHILD)
        showRecents = true
    }

    /**
     * Headers are inflated here, and recent rows come from the recent child. Every other view type
     * goes unchanged to the all-languages child, which chose it in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            MyViewHolder<HeaderVM, ViewDataBinding>(
                inflateView(
                    parent,
                    R.layout.helper_lib_v2_header_list_languages
                ), BR.vm
            )
        } else if (viewType == TYPE_RECENT) {
            recentLanguageAdapter.onCreateViewHolder(parent, RECENT_CHILD)
        } else {
            allLanguagesAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    private fun inflateView(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
    }

    override fun getItemCount(): Int {
        return getRecentSize() + getAllLanguagesSize()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A MyViewHolder is bound as a header: the recent header position gets the recent label,
        // and any other position gets the all-languages label.
        if (holder is MyViewHolder<*, *>) {
            if (position == getPositionRecentHeader()) {
                @Suppress("UNCHECKED_CAST")
                val bind = holder as MyViewHolder<HeaderVM, ViewDataBinding>
                bind.bind(initHeaderRecent(holder.itemView.context), null, position)
            } else {
                @Suppress("UNCHECKED_CAST")
                val bind = holder as MyViewHolder<HeaderVM, ViewDataBinding>
                bind.bind(initHeaderAllLanguages(holder.itemView.context), null, position)
            }
        } else if (holder is RecentLanguageSelectionViewHolder) {
            recentLanguageAdapter.onBindViewHolder(holder, getChildPosition(position, RECENT_CHILD))
        } else {
            allLanguagesAdapter.onBindViewHolder(
                holder,
                getChildPosition(position, ALL_LANGUGES_CHILD)
            )
        }
    }

    fun initHeaderRecent(context: Context): HeaderVM {
        // The recent label never changes, so it is loaded once and reused.
        if (headerRecent.text == null)
            headerRecent.text = context.getString(R.string.helper_lib_v2_recent_used)
        return headerRecent
    }

    fun initHeaderAllLanguages(context: Context): HeaderVM {
        // Rebuilt on every bind, because the language count and the search flag can change between
        // binds.
        headerAllLanguages.text = context.getString(
            getResourceAllLanguagesHeader(),
            allLanguagesAdapter.itemCount
        )
        return headerAllLanguages
    }

    @StringRes
    fun getResourceAllLanguagesHeader(): Int {
        return if (allLanguagesAdapter.fromSearch) {
            R.string.helper_lib_v2_number_of_languages
        } else {
            R.string.helper_lib_v2_all_number_of_languages
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Headers are checked first; otherwise the recent header at 0 would be typed as a recent
        // row.
        return if (position == getPositionRecentHeader() || position == getPositionAllLanguagesHeader()) {
            TYPE_HEADER
        } else if (position < getRecentSize()) {
            TYPE_RECENT
        } else {
            val child = getChildPosition(position, ALL_LANGUGES_CHILD)
            allLanguagesAdapter.getItemViewType(child)
        }
    }

    private fun getPositionRecentHeader(): Int {
        // Returns -1 when the recent section is hidden, a value that no position matches.
        return if (!showRecents || getRecentSize() == 0) {
            -1
        } else {
            0
        }
    }

    private fun getPositionAllLanguagesHeader(): Int {
        return getRecentSize()
    }

    private fun getAllLanguagesSize(): Int {
        // Adds one for the all-languages header, which is always shown.
        return allLanguagesAdapter.itemCount + 1
    }

    private fun getRecentSize(): Int {
        // Counts the recent rows plus their header, so 3 recent languages give 4; a hidden or
        // empty section counts 0.
        return if (!showRecents || recentLanguageAdapter.itemCount == 0) {
            0
        } else {
            (recentLanguageAdapter.itemCount) + 1
        }
    }

    override fun notifyItemInserted(position: Int, child: Int) {
        notifyItemInserted(getParentPosition(position, child))
    }

    override fun notifyItemRemoved(position: Int, child: Int) {
        notifyItemRemoved(getParentPosition(position, child))
    }

    override fun notifyItemChanged(position: Int, child: Int) {
        // Any item change triggers a full refresh, because notifyDataSetChanged(child) ignores its
        // argument.
        notifyDataSetChanged(getParentPosition(position, child))
    }

    override fun notifyDataSetChanged(child: Int) {
        this.notifyDataSetChanged()
    }

    fun getChildPosition(position: Int, child: Int): Int {
        // Subtracts the section's header and, for all languages, the whole recent section; with 3
        // recents shown, position 5 maps to all-languages index 0.
        return if (child == RECENT_CHILD) {
            position - 1
        } else {
            position - getRecentSize() - 1
        }
    }

    fun getParentPosition(position: Int, child: Int): Int {
        // A negative child index means no match and returns -1. Otherwise this inverts
        // getChildPosition: all-languages index 0 with 3 recents gives 0 + 1 + 4 = 5.
        return if (position < 0) {
            -1
        } else {
            if (child == RECENT_CHILD) {
                position + 1
            } else {
                position + 1 + getRecentSize()
            }
        }
    }

    fun selectedLocale(extendedLocale: ExtendedLocale): Pair<Int, Int> {
        // An auto selection has no all-languages index, so -1 is used, and it maps to -1 below.
        val positionAllLanguagesSelected = if (extendedLocale.isAuto()) {
            allLanguagesAdapter.setSelectedAuto()
            -1
        } else {
            allLanguagesAdapter.setSelectedLocale(extendedLocale)
        }
        val positionRecentLanguageSelected = recentLanguageAdapter.setSelectedLocale(extendedLocale)

        // Gives the list positions of the new selection in the recent and all-languages sections,
        // each -1 when absent.
        return Pair(
            getParentPosition(positionRecentLanguageSelected, RECENT_CHILD),
            getParentPosition(positionAllLanguagesSelected, ALL_LANGUGES_CHILD)
        )
    }

    fun setLocales(cleanLocales: LinkedList<ExtendedLocale>, fromSearch: Boolean) {
        // Search results hide the recent section, and a full list shows it again.
        showRecents = !fromSearch
        allLanguagesAdapter.setLocales(
            cleanLocales,
            fromSearch
        )
    }

    fun getIndexOfCurrentLocaleSelected(): Int {
        val index = allLanguagesAdapter.getIndexOfCurrentLocaleSelected()
        return getParentPosition(index, ALL_LANGUGES_CHILD)
    }

    fun getIndexOfLanguageAuto(): Int {
        val index = allLanguagesAdapter.getIndexOfLanguageAuto()
        // Uses the same mapping as getParentPosition for all languages, but returns a negative
        // index unchanged instead of as -1.
        return allLanguagesIndexToAdapterPosition(index)
    }

    fun getIndexOfLanguageLocated(): Int {
        val index = allLanguagesAdapter.getIndexOfLanguageLocated()
        return allLanguagesIndexToAdapterPosition(index)
    }

    private fun allLanguagesIndexToAdapterPosition(index: Int): Int {
        return if (index >= 0) {
            var position = index
            //it's from all languages adapter do not consider header
            position ++
            //all the languages have passed their own header
            position += getRecentSize()
            position
        } else {
            index
        }
    }
}
