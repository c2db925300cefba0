/*
 * Sets HTML text and changes the style of a TextView's current typeface, keeping its font family.
 */
package com.sellevex.extensions

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setTextHtml(text: String) {
    setText(text.toHtml())
}

fun TextView.setStyleTypeFace(style: Int) {
    typeface = Typeface.create(typeface, style)
}

fun TextView.setBoldTypeface() {
    setTypeface(typeface, Typeface.BOLD)
}

fun TextView.setNormalTypeface() {
    setTypeface(typeface, Typeface.NORMAL)
}
