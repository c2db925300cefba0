/*
 * Holds the header title as an observable icon and IntStringResource. setTitle builds a new
 * IntStringResource from the old and new values, so only the parts asked for change.
 */
package com.sellevex.baseui.header

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.sellevex.core.IntStringResource

class TitleBinding (titleIconInit:Int = 0, titleStringInit: IntStringResource) {
    val titleString = ObservableField(titleStringInit)
    val titleIcon = ObservableInt(titleIconInit)

    // "#NO_CHANGED_STRING#" keeps the current string value; values <= 0 keep the current resources
    fun setTitle(iconResource:Int, stringResourceValue:Int, stringValue:String? = null){
        if(iconResource > 0) titleIcon.set(iconResource)
        // The default stringValue null is not the marker, so setTitle(0, 5) stores
        // IntStringResource(5, null) and keeps the icon.
        if(stringResourceValue > 0 || stringValue != "#NO_CHANGED_STRING#")
            titleString.set(
                IntStringResource(
                    if (stringResourceValue > 0) stringResourceValue else titleString.get()?.intValue,
                    if (stringValue == "#NO_CHANGED_STRING#") titleString.get()?.stringValue else stringValue
                )
            )
    }
}
