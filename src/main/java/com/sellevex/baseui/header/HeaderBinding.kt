/*
 * A header model with optional left and right icon adapters and a title. maxIconsSize counts a
 * missing adapter as zero, so left 2 and right null gives 2.
 */
package com.sellevex.baseui.header

import com.sellevex.core.IntStringResource
import kotlin.math.max

open class HeaderBinding(titleIconInit:Int = 0, titleStringInit: IntStringResource = IntStringResource()) {
    var adapterIconsHeaderLeft: AdapterIconsHeader? = null
    var adapterIconsHeaderRight: AdapterIconsHeader? = null
    val title = TitleBinding(titleIconInit, titleStringInit)
    val maxIconsSize: Int get() {
        return max(adapterIconsHeaderLeft?.itemCount?:0, adapterIconsHeaderRight?.itemCount?:0)
    }

    /**
     * The defaults, -1 and the marker string, leave icon, resource and text unchanged; Java
     * callers get the shorter overloads.
     */
    @JvmOverloads
    fun setTitle(iconResource:Int = -1, intResourceValue:Int = -1, stringValue:String? = "#NO_CHANGED_STRING#"){
        title.setTitle(iconResource, intResourceValue, stringValue)
    }
}
