/*
 * Returns true as soon as any listed permission needs a rationale, and false for an empty list.
 */
package com.zenvafen.imageconverter.util

import android.app.Activity

import androidx.core.app.ActivityCompat

fun Activity.shouldShowRequestPermission(permissions: List<String>): Boolean {
    permissions.forEach {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, it))
            return true
    }
    return false
}
