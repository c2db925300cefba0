/*
 * Parses HTML with the API-appropriate call and tests Int parsing.
 */
package com.sellevex.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }

/**
 * "42" passes; "", "1.5" and out-of-range numbers fail.
 */
fun String.isInteger(): Boolean = toIntOrNull() != null
