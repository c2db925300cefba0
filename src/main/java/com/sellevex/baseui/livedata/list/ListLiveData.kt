package com.sellevex.baseui.livedata.list

import androidx.lifecycle.LiveData

open class ListLiveData<T>: LiveData<MutableList<T>>() {

    internal val list = mutableListOf<T>()

    init {
        // Starts with a copy of the empty backing list, so observers never see null.
        value = list.toMutableList()
    }

    fun emit() {
        postValue(list.toMutableList())
    }

}
