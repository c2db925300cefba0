/*
 * Holds two LiveData channels that a view model posts into: one for custom messages of type T and
 * one for UIMessageControl. The putMessage overload is chosen by the argument's static type. Both
 * puts use postValue, so they can be called from any thread.
 */
package com.sellevex.baseui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Comunicador genérico que permite pasar eventos (objeto UIMessageCustom)
 */
class UiEventComunicator<T : UIMessageCustom> {

    /**
     * LiveData de eventos genericos
     */
    private val _uiEventLiveData = MutableLiveData<T?>()
    val uiEventLiveData: LiveData<T?>
        get() = _uiEventLiveData

    /**
     * LiveData de eventos básicos
     */
    private val _uiEventLiveDataControl = MutableLiveData<UIMessageControl>()
    val uiEventLiveDataControl: LiveData<UIMessageControl>
        get() = _uiEventLiveDataControl

    fun putMessage(menssage: T) {
        _uiEventLiveData.postValue(menssage)
    }

    fun putMessage(message: UIMessageControl) {
        _uiEventLiveDataControl.postValue(message)
    }

    /**
     * This uses value, not postValue, so it must be called on the main thread; it clears only the
     * custom channel.
     */
    fun initUiEvent() {
        _uiEventLiveData.value = null
    }
}
