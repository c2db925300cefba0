package com.sellevex.premium.visual

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * One subscription offered on a panel. The billing fills price and period and enables it once the
 * product is loaded; a click on it reports the product id to the listener.
 */
class PremiumOptionBinding(private val productId: String) {

    @JvmField
    val enabled = ObservableBoolean(false)

    @JvmField
    val detailedPrice = ObservableField(Price.formatPrice("", ""))

    @JvmField
    val detailedPeriod = ObservableField(Period.empty())

    private var listener: OnOptionClickListener? = null

    fun setListener(listener: OnOptionClickListener?) {
        this.listener = listener
    }

    /** Bound to the option's view: asks the listener to buy this product. */
    fun onClick() {
        listener?.onOptionClick(productId)
    }

    fun interface OnOptionClickListener {
        fun onOptionClick(productId: String)
    }
}
