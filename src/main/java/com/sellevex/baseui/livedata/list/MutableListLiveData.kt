/*
 * Each change edits the inherited backing list in place, then posts a fresh copy so observers
 * receive a new list object.
 */
package com.sellevex.baseui.livedata.list

open class MutableListLiveData<T: Any>: ListLiveData<T>() {

    fun add(source: T) {
        list.add(source)
        emit()
    }

    fun delete(source: T) {
        list.remove(source)
        emit()
    }

    fun clear() {
        list.clear()
        emit()
    }

    fun getList(): List<T> = list
}
