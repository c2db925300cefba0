/*
 * Holds a literal string or a string resource id and turns it into text.
 */
package com.sellevex.core

import android.content.Context
import com.sellevex.core.type.IntString

class IntStringResource(
    intValue: Int? = null,
    stringValue: String? = null
) : IntString(intValue, stringValue) {

    /**
     * The literal string wins; ids of zero or below give valueDef, and a null context gives null.
     */
    fun getValue(context: Context?, valueDef: String? = null) = stringValue ?: if ((intValue ?: 0) > 0) context?.getString(
        intValue ?: 0
    ) else valueDef

    fun isEmpty(): Boolean {
        return stringValue == null && (intValue == null || intValue == 0)
    }
}
