/*
 * Wraps a MutableLiveData<Int> as a counter that observers see as read-only LiveData. It has a
 * listener that posts only values that changed, and next/previous steps kept between min and max.
 */
package com.sellevex.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellevex.listeners.IntChangeListener

class LiveDataIntDelegate(
    private val _value: MutableLiveData<Int>,
    var max: Int = 0,
    var min: Int = 0
) {

    val value: LiveData<Int> = _value

    val changeListener = object : IntChangeListener {
        override fun onNewValue(newValue: Int) {
            // Solo publica si el valor cambia
            when(value.value) {
                (newValue) -> { }
                else -> {
                    _value.postValue(newValue)
                }
            }
        }
    }

    /**
     * An unset LiveData reads as 0.
     */
    fun getActualValueStatic(): Int = value.value ?: 0

    fun clickNext() {
        // Because max and min both default to 0, neither step moves until the bounds are set.
        if (getActualValueStatic() < max)
            _value.postValue(getActualValueStatic() + 1)
    }

    fun clickPrevious() {
        if (getActualValueStatic() > min)
            _value.postValue(getActualValueStatic() - 1)
    }

}
