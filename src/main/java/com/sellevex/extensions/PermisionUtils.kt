/*
 * True only on API 23 and up while WRITE_EXTERNAL_STORAGE is not granted; older versions grant it
 * at install, so no runtime request applies.
 */
package com.sellevex.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

fun Context.needsRequestPermission(): Boolean {
    return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            && ActivityCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) != PackageManager.PERMISSION_GRANTED)
}
