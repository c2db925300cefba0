/*
 * A base activity that screens can extend to request storage write access, alone or together with
 * camera access, under a caller-chosen request code.
 */
package com.zenvafen.imageconverter

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

open class ActivityBaseApp : AppCompatActivity() {

    fun requestWriteExternalPermission(requestCode: Int) = ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)

    /**
     * Both permissions go in one request, so their results come back together under the same
     * requestCode.
     */
    fun requestCameraWithWriteExternalPermission(requestCode: Int) = ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), requestCode)

}
