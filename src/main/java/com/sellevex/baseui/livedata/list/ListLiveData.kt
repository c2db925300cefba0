package com.sellevex.baseui.livedata.list

import androidx.lifecycle.LiveData

open class ListLiveData<T>: LiveData<MutableList<T>>() {

    internal val list = mutableListOf<T>()

    init {
        // Starts with the same backing list, so observers never see null.
        value = list
    }

    fun emit() {
        postValue(list)
    }

}
