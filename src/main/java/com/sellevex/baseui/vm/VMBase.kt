/*
 * Base view model that turns common UI requests into messages on a single UiEventComunicator:
 * close, back, error, toast and keyboard. It also keeps a loading flag. Subclasses call these
 * helpers, and the communicator's two LiveData channels plus loading are what observers read.
 */
package com.sellevex.baseui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sellevex.baseui.R
import com.sellevex.core.IntStringResource

abstract class VMBase: ViewModel() {

    val uiEventComunicator = UiEventComunicator<UIMessageCustom>()

    protected val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Los eventos para manipular la app, se pueden entender como comunes
     */

    fun closeActivity() {
        putMessage(FinishApp())
    }

    fun onBackPressed() {
        // The cast makes the call resolve to the UIMessageControl overload, routing the message to
        // the control channel.
        putMessage(OnBackPressed() as UIMessageControl)
    }

    open fun backPressed(): Boolean {
        return false
    }

    fun putMessage(menssage: UIMessageCustom) {
        uiEventComunicator.putMessage(menssage)
    }

    fun putMessage(message: UIMessageControl) {
        uiEventComunicator.putMessage(message)
    }

    fun initUiEvent() {
        uiEventComunicator.initUiEvent()
    }

    fun onError(
        title: IntStringResource = IntStringResource(R.string.base_library_generic_error_title),
        text: IntStringResource = IntStringResource(R.string.base_library_generic_error_text),
        from: Int = 0,
    ) {
        // OnError is a UIMessageControl, so errors travel on the control channel. Both texts
        // default to the library's generic error strings.
        uiEventComunicator.putMessage(
                OnError(
                title,
                text,
                from
            )
        )
    }

    fun showToast(text: Int) {
        putMessage(ShowToast(text))
    }

    fun showLoading() {
        setLoading(true)
    }

    fun hideLoading() {
        setLoading(false)
    }

    /**
     * postValue makes this callable from any thread, but the new value lands later on the main
     * thread.
     */
    fun setLoading(isLoading: Boolean) {
        _loading.postValue(isLoading)
    }

    /**
     * This reads the last delivered value, so a setLoading posted just before may not be visible
     * yet; before any post it returns false.
     */
    fun isLoading(): Boolean = loading.value ?: false

    fun showKeyboard() {
        putMessage(KeyBoardControl(true) as UIMessageControl)
    }

    fun hideKeyboard() = putMessage(KeyBoardControl(false) as UIMessageControl)
}
