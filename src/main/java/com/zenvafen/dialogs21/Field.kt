/*
 * Holds one dialog text, either as a resource id or as a literal string, plus a drawable icon id,
 * and resolves the text on demand.
 */
package com.zenvafen.dialogs21

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sellevex.core.IntStringResource

class Field {
    @DrawableRes
    var icosRes = 0

    private var text = IntStringResource()

    /**
     * Each setter replaces the previous text.
     */
    fun setText(value: String?) {
        text = IntStringResource(stringValue = value)
    }

    fun setText(@StringRes value: Int) {
        text = IntStringResource(intValue = value)
    }

    fun getValue(context: Context): String? {
        return text.getValue(context)
    }
}
