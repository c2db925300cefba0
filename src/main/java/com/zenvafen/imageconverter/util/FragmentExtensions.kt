/*
 * Returns true on the first permission that needs a rationale, else false; an empty list gives
 * false.
 */
package com.zenvafen.imageconverter.util

import androidx.fragment.app.Fragment

fun Fragment.shouldShowRequestPermission(permissions: List<String>): Boolean {
    permissions.forEach {
        if (shouldShowRequestPermissionRationale(it)) return true
    }
    return false
}
