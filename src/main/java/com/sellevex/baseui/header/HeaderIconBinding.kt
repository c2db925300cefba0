/*
 * One header icon: an observable icon resource and visibility flag; subclasses supply onClick.
 */
package com.sellevex.baseui.header

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

abstract class HeaderIconBinding(iconInit:Int, val show: ObservableBoolean = ObservableBoolean(true)) {
    val icon = ObservableInt(iconInit)
    abstract fun onClick()
}
