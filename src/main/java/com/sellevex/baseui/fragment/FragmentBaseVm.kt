/*
 * A base dialog fragment that ties a data-binding layout to a ViewModel. The ViewModel is fetched
 * lazily from ViewModelProvider with the subclass's factory and class. onCreate runs init, then
 * starts the ViewModel's UI event channel and observes its two LiveData streams. Each non-null
 * message goes through receiveMessage to finish, error, back, keyboard or custom handling.
 * onCreateView inflates the layout, sets the ViewModel variable, then runs initUI and stores root.
 */
package com.sellevex.baseui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.sellevex.baseui.vm.FinishApp
import com.sellevex.baseui.vm.KeyBoardControl
import com.sellevex.baseui.vm.OnBackPressed
import com.sellevex.baseui.vm.OnError
import com.sellevex.baseui.vm.UIMessage
import com.sellevex.baseui.vm.UIMessageControl
import com.sellevex.baseui.vm.UIMessageCustom
import com.sellevex.baseui.vm.VMBase
import com.sellevex.extensions.setVisibilityKeyboard

abstract class FragmentBaseVm<T: ViewDataBinding, V: VMBase>: DialogFragment() {
    abstract val layout:Int
    abstract val bindingVariable:Int
    abstract val viewModelFactory: ViewModelProvider.Factory
    abstract val classVM: Class<V>

    lateinit var binding: T

    /**
     * First read happens in onCreate right after init(), so init can prepare whatever
     * viewModelFactory or classVM need.
     */
    private val vm: V by lazy { viewModelInit }

    val viewModel: V get() = vm

    /**
     * Defaults to this fragment; override to fetch the ViewModel from another store owner, for
     * example the activity.
     */
    open val viewModelStoreOwner get() = this as ViewModelStoreOwner

    open fun init(){}
    open fun initUI(){}

    /**
     * Each read does a fresh provider lookup; vm reads it once and caches the result.
     */
    open val viewModelInit: V get() = ViewModelProvider(viewModelStoreOwner, viewModelFactory)[classVM]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        vm.uiEventComunicator.initUiEvent()
        // The fragment itself is the lifecycle owner here, so these observers last from onCreate
        // to onDestroy rather than following the view.
        vm.uiEventComunicator.uiEventLiveData.observe(this, { message->
            message?.let {
                receiveMessage(it)
            }
        })
        vm.uiEventComunicator.uiEventLiveDataControl.observe(this, { message->
            message?.let {
                receiveMessage(message)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // initUI runs after bind so subclasses can use binding; root is assigned only afterwards.
        bind(inflater, container)
        initUI()
        root = binding.root
        return root
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var root: View

    open fun receiveMessage(message: UIMessage){
        // Any other UIMessage type is ignored.
        when(message){
            is UIMessageControl -> controlMessage(message)
            is UIMessageCustom -> customMessage(message)
            is KeyBoardControl -> {
                (activity as? AppCompatActivity)?.let {
                    // Skipped when the host is not an AppCompatActivity or the fragment is
                    // detached.
                    it.setVisibilityKeyboard(message.show)
                }
            }
        }
    }

    fun controlMessage(message: UIMessageControl){
        when(message){
            is FinishApp -> activity?.finish()
            is OnError -> onError(
                message.title.getValue(context),
                message.text.getValue(context),
                message.from
            )
            is OnBackPressed -> onBackPressed()
        }
    }

    /**
     * Does nothing by default; from is passed on unchanged from the OnError message.
     */
    open fun onError(title: String?, text: String?, from: Int){}

    open fun customMessage(message: UIMessageCustom) {}

    fun showKeyboard(){
        (activity as? AppCompatActivity)?.let {
            it.setVisibilityKeyboard(true)
        }
    }

    fun hideKeyboard(){
        (activity as? AppCompatActivity)?.let {
            it.setVisibilityKeyboard(false)
        }
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    open fun onBackPressed(){
        activity?.onBackPressed()
    }

    fun bind(inflater: LayoutInflater,container: ViewGroup?){
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        setVariables()
        // Lets LiveData used in the layout follow the view lifecycle instead of the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.executePendingBindings()
    }

    /**
     * When overriding, call super to keep the ViewModel bound to bindingVariable.
     */
    open fun setVariables(){
        binding.setVariable(bindingVariable, vm)
    }
}
