/*
 * Base activity that opens a file selector only once the files permissions are held. Subclasses
 * call checkAndOpenFileSelector. If every permission is granted, it calls openFileSelector at
 * once. Otherwise it may first show a rationale dialog and then launch the system request. The
 * result callback either opens the selector or shows a denied dialog that leads to the app
 * settings.
 */
package com.zenvafen.imageconverter.folder.single.android

import android.Manifest

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.zenvafen.imageconverter.folder.single.vp.FolderSinglePresenter
import com.zenvafen.imageconverter.permissions.PermissionsInformation
import com.zenvafen.imageconverter.permissions.PermissionsManager
import com.zenvafen.imageconverter.util.shouldShowRequestPermission

import javax.inject.Inject

abstract class FolderSingleActivityKt: AppCompatActivity() {

    companion object {
        /**
         * Files permissions. The file selector opens only when every one of them is
         * granted.
         */
        private val NEEDED_PERMISSIONS =
            PermissionsManager.filesPermissions
    }

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var presenter: FolderSinglePresenter

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (NEEDED_PERMISSIONS.filter { results[it] == true }.size == NEEDED_PERMISSIONS.size)
                openFileSelector()
            else
                showPermissionAdvice()
        }

    private fun checkRequiredPermissions() {
        if (permissionsManager.checkAllPermissionsGranted(NEEDED_PERMISSIONS))
            openFileSelector()
        else if (shouldShowRequestPermission(NEEDED_PERMISSIONS))
            showRationaleStoragePermission { requestRequiredPermissions() }
        else
            requestRequiredPermissions()
    }

    private fun requestRequiredPermissions() {
        requestPermissions.launch(NEEDED_PERMISSIONS.toTypedArray())
    }

    private fun showPermissionAdvice() {
        // The settings intent is built up front, and the dialog's button only starts it.
        val intent = PermissionsInformation.createSettingsIntent(this)
        PermissionsInformation.createDeniedDialog(this) {
            startActivity(intent)
        }.show(supportFragmentManager)
    }

    private fun showRationaleStoragePermission(onOkClick: () -> Unit) {
        PermissionsInformation.createRationaleDialog(
            context = this,
            onOkClick = onOkClick
        ).show(supportFragmentManager)
    }

    protected fun checkAndOpenFileSelector(){
        checkRequiredPermissions()
    }

    protected abstract fun openFileSelector()
}
