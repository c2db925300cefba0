/*
 * Header icon adapter. addIcon inserts at index, the front by default, and returns the adapter so
 * calls can be chained. show is an observable visibility flag.
 */
package com.sellevex.baseui.header

import androidx.databinding.ObservableBoolean

import com.sellevex.baseui.adapters.SingleLayoutAdapter

class AdapterIconsHeader(layoutId:Int, brVar:Int,val show: ObservableBoolean = ObservableBoolean(true)):SingleLayoutAdapter<HeaderIconBinding>(layoutId, brVar) {

    fun addIcon(iconBinding: HeaderIconBinding, index:Int = 0):AdapterIconsHeader{
        baseAdapterList.add(index, iconBinding)
        return this
    }

}
