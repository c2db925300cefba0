/*
 * Shows a dialog fragment bound to VMBaseDialog that takes its layout, ad container id and
 * cancelability from its arguments, optionally loads a native ad, and passes the view model's
 * button and rate messages on to listeners the caller registered. create stores the Bundle,
 * onCreate reads it, getLayout picks the layout from it, and DialogVMFactory receives the same
 * Bundle. initUI builds a NativeAdMediationDelegate from the ad provider, and onDestroy releases
 * it. receiveMessage turns each button message into one clickButton call, which notifies every set
 * listener in a fixed order and then dismisses.
 */
package com.zenvafen.dialogs21

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.sellevex.baseui.fragment.FragmentBaseVm
import com.sellevex.baseui.vm.UIMessage
import com.sellevex.extensions.setVisibilityKeyboard
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.dialogs.BR
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.dialogs.R
import com.zenvafen.dialogs21.listeners.CustomDialogRateListener
import com.zenvafen.dialogs21.messages.UICustomDialogMessage
import com.zenvafen.dialogs21.vm.VMBaseDialog
import timber.log.Timber

/**
 * Listeners and the ad provider live only in fields, so the caller sets them on each instance
 * before it is shown.
 */
class CustomDialog21 : FragmentBaseVm<ViewDataBinding, VMBaseDialog>() {

    override fun getClassVM(): Class<VMBaseDialog> = VMBaseDialog::class.java

    private var buttonListener: CustomDialog.CustomDialogButtonListener? = null
    private var selectedItemListener: CustomDialog.CustomDialogSelectedItemListener? = null
    private var inputValueListener: CustomDialog.CustomDialogInputValueListener? = null
    private var checkboxValueListener: CustomDialog.CustomDialogCheckboxValueListener? = null
    private var rateListener: CustomDialogRateListener? = null

    private var style: DialogStyle = DialogStyle.UNDEFINED
    /**
     * Filled from the same "style" key as style, and used by getLayout as a layout resource id
     * when it is positive.
     */
    var customLayout: Int = 0

    private var nativeAdMediationDelegate: NativeAdMediationDelegate? = null
    /**
     * Names the container that getAdView looks up inside the inflated layout; the "AD_LYT_ID"
     * argument can replace it.
     */
    private var lytAdId = R.id.lytAdView

    companion object {
        /**
         * The Bundle goes into fragment arguments, so onCreate and the view model factory can
         * still read it when the fragment is recreated.
         */
        fun create(params: Bundle): CustomDialog21 {
            return CustomDialog21().apply {
                arguments = params
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the title bar and makes the window background transparent, so only the inflated
        // layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun initUI() {
        super.initUI()
        if (viewModel.showAd) {
            // The let block ends in an if without else and so yields Unit, which means dismiss
            // runs only when no provider is set while showAd is true.
            provideNativeAdDelegateListener?.let { listener ->
                val admobDelegates = listener.onGetNativeAdDelegates(getAdView())
                // Appends to the list returned above, so that list must be mutable; the
                // interface's default returns a fresh mutableListOf.
                listener.onGetNativeAdDelegate(getAdView())?.let { admobDelegates.add(it) }
                if (admobDelegates.isNotEmpty()) {
                    nativeAdMediationDelegate = NativeAdMediationDelegate.Builder(enableLog = true)
                        .apply {
                            admobDelegates.forEach {
                                // Every delegate gets the same four numeric arguments.
                                addDelegate(
                                    it, 1, 10000, 1, 10000
                                )
                            }
                        }.build()
                    // The delegate's onCreate runs before loadAd; load results are only logged.
                    context?.let { nativeAdMediationDelegate?.onCreate(it) }
                    nativeAdMediationDelegate?.loadAd(object : LoadingAdListener<NativeAdDelegate> {
                        override fun onAdLoaded(provider: NativeAdDelegate) {
                            Timber.d("NativeAd cargado correctamente por: %s", provider)
                        }

                        override fun onAdLoadFailed(
                            provider: NativeAdDelegate, error: LoadingAdListener.AdLoadError
                        ) {
                            Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, provider)
                        }
                    })
                }
            } ?: dismiss()
        }
    }

    fun getAdView(): ViewGroup? {
        // Any exception during lookup yields null, and a missing view also gives null, so ad
        // providers must accept a null container.
        return try { binding.root.findViewById(lytAdId) }
        catch (e: Exception) { null }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the "style" key is missing, both fields read 0, and getLayout then falls back to
            // the default layout.
            customLayout = it.getInt("style")
            style = DialogStyle.getDialogStyle(it.getInt("style"))
            // When arguments exist but lack this key, the R.id.lytAdView default is
            // kept.
            lytAdId = it.getInt("AD_LYT_ID", lytAdId)
            // The dialog can be cancelled unless the "cancelable" argument is false.
            isCancelable = it.getBoolean("cancelable", true)
        }
    }

    override fun onDestroy() {
        // Releases the ad delegate before the fragment tears down.
        nativeAdMediationDelegate?.onDestroy()
        super.onDestroy()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss keeps a show call made after state has been saved from throwing, but
        // the dialog may then not come back after restore.
        ft.commitAllowingStateLoss()
    }

    fun show(manager: FragmentManager?) {
        // A null manager is ignored, so nothing is shown.
        manager?.let { show(it, "CUSTOM_DIALOG") }
    }

    fun setButtonListener(listener: CustomDialog.CustomDialogButtonListener) {
        buttonListener = listener
    }

    fun setButtonListener(listener: (customDialogButton: CustomDialog.CustomDialogButton) -> Unit) {
        buttonListener = CustomDialog.CustomDialogButtonListener { listener.invoke(it) }
    }

    fun setSelectedItemListener(listener: CustomDialog.CustomDialogSelectedItemListener) {
        this.selectedItemListener = listener
    }

    fun setInputValueListener(listener: CustomDialog.CustomDialogInputValueListener) {
        this.inputValueListener = listener
    }

    fun setInputValueListener(listener: (customDialogButton: CustomDialog.CustomDialogButton, inputValue: String) -> Unit) {
        inputValueListener =
            CustomDialog.CustomDialogInputValueListener { button, inputValue -> listener.invoke(button, inputValue) }
    }

    fun setCheckboxValueListener(listener: CustomDialog.CustomDialogCheckboxValueListener) {
        this.checkboxValueListener = listener
    }

    fun setRateListener(listener: CustomDialogRateListener) {
        rateListener = listener
    }

    fun setRateListener(listener: (rate: Float) -> Unit) {
        rateListener = object : CustomDialogRateListener {
            override fun onRate(rate: Float) {
                listener.invoke(rate)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists: the dialog fills the width, and its
        // height follows the content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun receiveMessage(message: UIMessage) {
        super.receiveMessage(message)
        // Messages not matched here are handled only by the base class.
        when (message) {
            is UICustomDialogMessage.Positive -> clickButton(CustomDialog.CustomDialogButton.POSITIVE)
            is UICustomDialogMessage.Negative -> clickButton(CustomDialog.CustomDialogButton.NEGATIVE)
            is UICustomDialogMessage.Neutral -> clickButton(CustomDialog.CustomDialogButton.NEUTRAL)
            is UICustomDialogMessage.Rate -> rateListener?.onRate(message.rate)
        }
    }

    private fun clickButton(customDialogButton: CustomDialog.CustomDialogButton) {
        // For one button, the listeners fire in this order: selected item, input value, checkbox,
        // then button, and the dialog is dismissed last. For example, pressing POSITIVE on an
        // input dialog hides the keyboard, then hands the entered text to the input listener.
        selectedItemListener?.onCustomDialogSelectedItem(
            customDialogButton, viewModel.seletedItem, viewModel.itemSelected
        )
        if (viewModel.showInput()) (activity as? AppCompatActivity)?.setVisibilityKeyboard(false)
        inputValueListener?.onCustomDialogInputValue(customDialogButton, viewModel.inputText)
        checkboxValueListener?.onCustomDialogCheckboxValue(customDialogButton, viewModel.checked)
        buttonListener?.onCustomDialogButton(customDialogButton)
        dismiss()
    }

    override fun getBindingVariable() = BR.vm

    /**
     * The factory gets the same arguments, so the view model sees the same keys that onCreate
     * reads.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = DialogVMFactory(arguments)

    /**
     * For example, style OFFIWIZ always uses the offwiz layout; any other style uses customLayout
     * when it is above zero, and otherwise the same offwiz layout.
     */
    override fun getLayout(): Int = when (style) {
        DialogStyle.OFFIWIZ -> R.layout.priridex_dialogs_custom_offwiz_21
        else -> if (customLayout > 0) customLayout else R.layout.priridex_dialogs_custom_offwiz_21
    }

    /**
     * Both methods have defaults, so an implementer can supply a list, a single delegate, or both;
     * initUI merges them.
     */
    interface ProvideNativeAdDelegateListener {
        fun onGetNativeAdDelegate(adView: ViewGroup?): NativeAdDelegate? = null
        fun onGetNativeAdDelegates(adView: ViewGroup?): MutableList<NativeAdDelegate> = mutableListOf()
    }

    private var provideNativeAdDelegateListener: ProvideNativeAdDelegateListener? = null

    /**
     * Must be set before initUI runs; otherwise a dialog with showAd set dismisses itself.
     */
    fun setNativeAdRendererConfigListener(listener: ProvideNativeAdDelegateListener?) {
        provideNativeAdDelegateListener = listener
    }
}
