/*
 * Extends BaseActivity with data binding and a lazily created view model. bind inflates through
 * DataBindingUtil, assigns the view model to the binding variable and only then wires listeners.
 * After that, onCreate initialises the view model's UI event channel and observes two LiveData
 * streams, routing custom messages to customMessage and control messages to controlMessage. Back
 * presses are offered to the view model first.
 */
package com.sellevex.baseui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sellevex.baseui.vm.FinishApp
import com.sellevex.baseui.vm.KeyBoardControl
import com.sellevex.baseui.vm.OnBackPressed
import com.sellevex.baseui.vm.OnError
import com.sellevex.baseui.vm.ShowToast
import com.sellevex.baseui.vm.UIMessageControl
import com.sellevex.baseui.vm.UIMessageCustom
import com.sellevex.baseui.vm.VMBase
import com.sellevex.core.IntStringResource
import com.sellevex.extensions.setVisibilityKeyboard

/**
 * Clase base to can use Data binding and view model
 */
abstract class BaseActivityVm<T : ViewDataBinding, V : VMBase> : BaseActivity() {
    var binding: T? = null
    var parentClass: Boolean = false
    /**
     * Created on first access, which is setVariables inside bind unless a subclass overrides it.
     */
    private val vm: V by lazy {
        getViewModelInit()
    }
    val viewModel: V
        get() = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs bind, so the binding and view model exist before the observers below
        // are registered.
        super.onCreate(savedInstanceState)

        viewModel.uiEventComunicator.let {
            it.initUiEvent()

            // Observers follow this activity's lifecycle, and null values are ignored.
            it.uiEventLiveData.observe(this, Observer { state ->
                state?.apply { customMessage(this) }
            })

            it.uiEventLiveDataControl.observe(this, Observer { control ->
                control?.apply { controlMessage(this) }
            })
        }
    }

    open fun customMessage(message: UIMessageCustom) {
        //override in your child
    }

    /**
     * OnError resolves its title and text against this activity before calling onError, so
     * overrides receive plain strings.
     */
    fun controlMessage(message: UIMessageControl) {
        when (message) {
            is FinishApp -> finish()
            is OnError -> message.run {
                onError(
                        title.getValue(this@BaseActivityVm),
                        text.getValue(this@BaseActivityVm), from
                )
            }

            is KeyBoardControl -> setVisibilityKeyboard(message.show)
            is OnBackPressed -> onBackPressed()
            is ShowToast -> showToast(message.text)
        }
    }

    open fun onError(title: String?, text: String?, from: Int) {

    }

    override fun bind() {
        //is to create view with data binding
        binding = DataBindingUtil.setContentView(this, getLayout())
        setVariables()
        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        binding?.lifecycleOwner = this
        binding?.executePendingBindings()
        setListeners()
    }

    open fun setVariables() {
        //override to activity you need more variables
        binding?.setVariable(getBindingVariable(), viewModel)
    }

    open fun getViewModelInit(): V {
        return ViewModelProvider(this, getViewModelFactory())[getClassVM()]
    }

    /**
     * It is to do specific actions when you need to override from view model
     */
    override fun onBackPressed() {
        // A true result means the view model handled the press, so the default back action is
        // skipped.
        if (!vm.backPressed())
            super.onBackPressed()
    }

    abstract fun getViewModelFactory(): ViewModelProvider.Factory
    abstract fun getBindingVariable(): Int
    abstract fun getClassVM(): Class<V>
}
