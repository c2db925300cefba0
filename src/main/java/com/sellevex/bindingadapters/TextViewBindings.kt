/*
 * Binding adapters that fill a TextView from an arbitrary value, from an IntStringResource or from
 * HTML, and set its text colour from a colour resource. The visibility variants hide the view when
 * the value is null. The HTML path wraps the text in u tags when underlining is asked for, and
 * picks the fromHtml overload by API level.
 */
package com.sellevex.bindingadapters

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.sellevex.core.IntStringResource
import com.sellevex.extensions.getColorCompat
import com.sellevex.extensions.getString

@BindingAdapter("baselibrary:textVisibility")
fun setTextVisibility(view: TextView, value: Any?) {
    // Null sets visibility to GONE, and any other value makes the view visible and delegates to
    // setText.
    if (value == null) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        setText(view, value)
    }
}

@BindingAdapter("baselibrary:textNullableRes")
fun setText(view: TextView, value: Any?) {
    view.text = view.context.getString(value)
}

@BindingAdapter("baselibrary:textVisibility")
fun setTextVisibility(view: TextView, value: IntStringResource?) {
    if (value == null) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        view.text = value.getValue(view.context)
    }
}

@BindingAdapter("baselibrary:text")
fun setText(view: TextView, value: IntStringResource?) {
    // A null resource clears the text to an empty string.
    view.text = value?.getValue(view.context) ?: ""
}

@BindingAdapter("baselibrary:textHtml")
fun TextView.setTextHtml(value: Any?) {
    setTextAny(value, false)
}

fun TextView.setTextAny(value: Any?, underLine: Boolean = false) {
    val text = context.getString(value)
    // When no string resolves, the text is cleared and no HTML is parsed.
    if (text == null) {
        this.text = ""
    } else {
        val s = if (underLine) "<u>" + text + "</u>" else text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.text = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            this.text = Html.fromHtml(s)
        }
    }
}

@BindingAdapter("baselibrary:underlineText")
fun TextView.setTextUnderLined(value: Any?) {
    setTextAny(value, true)
}

@BindingAdapter("baselibrary:textColorRes")
fun TextView.setTextColorRes(textColor: Int) {
    val cl = context.getColorCompat(textColor)
    // The colour is applied only when getColorCompat returns a non-null value.
    cl?.run {
        setTextColor(this)
    }
}
