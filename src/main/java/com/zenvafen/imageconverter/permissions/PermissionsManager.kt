/*
 * Checks whether every permission in a list is granted to the app, and picks the image-read
 * permission that matches the device's Android version.
 */
package com.zenvafen.imageconverter.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class PermissionsManager(private val context: Context) {

    companion object {

        val filesPermissions: List<String>
            get() = when {
                // On Android 13 (TIRAMISU) and later, image access uses READ_MEDIA_IMAGES, and
                // earlier versions use READ_EXTERNAL_STORAGE; the getter re-evaluates on each
                // access.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    listOf(Manifest.permission.READ_MEDIA_IMAGES)
                else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

    }

    /**
     * Returns the granted subset of the input, in input order.
     */
    private fun checkGrantedPermissions(permissions: List<String>): List<String> {
        val result = ArrayList<String>()
        for (permission in permissions) {
            val permissionStatus = ContextCompat.checkSelfPermission(context, permission)
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                result.add(permission)
            }
        }
        return result
    }

    fun checkAllPermissionsGranted(permissions: List<String>): Boolean {
        val grantedPermissions = checkGrantedPermissions(permissions)
        // Compares counts, so a permission listed twice and granted adds two entries and still
        // passes; an empty list returns true.
        return grantedPermissions.size == permissions.size
    }
}
