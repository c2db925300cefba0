/*
 * Gates file selection behind storage permissions for subclasses, which call
 * checkAndOpenFileSelector and implement openFileSelector. If every permission is already granted,
 * the selector opens at once. Otherwise a rationale dialog may come first, then the system request
 * runs. Its callback opens the selector only when all are granted, and shows a denied dialog
 * linking to settings otherwise.
 */
package com.zenvafen.imageconverter.home

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zenvafen.imageconverter.permissions.PermissionsInformation
import com.zenvafen.imageconverter.permissions.PermissionsManager
import com.zenvafen.imageconverter.util.shouldShowRequestPermission
import javax.inject.Inject

abstract class HomeFragmentKt : Fragment(), HomeContract.View {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val requestPermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionResults ->
        val permissionsGranted = NEEDED_PERMISSIONS.filter {
            // A permission missing from the result map counts as denied.
            permissionResults[it] ?: false
        }

        // For example, with two needed permissions and one granted, 1 != 2, so the denied advice
        // is shown.
        if (permissionsGranted.size == NEEDED_PERMISSIONS.size) {
            openFileSelector()
        } else {
            showPermissionAdvice()
        }
    }

    /**
     * Set through attachPresenter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: HomeContract.Presenter

    companion object {
        /**
         * Storage permissions; this one list is checked, requested and compared against the
         * results.
         */
        private val NEEDED_PERMISSIONS = mutableListOf<String>().apply {
            addAll(PermissionsManager.filesPermissions)
        }
    }

    private fun checkRequiredPermissions() {
        if (permissionsManager.checkAllPermissionsGranted(NEEDED_PERMISSIONS)) {
            openFileSelector()
        } else if (shouldShowRequestPermission(NEEDED_PERMISSIONS)) {
            // The request runs only after the user confirms the rationale dialog.
            showRationaleStoragePermission {
                requestRequiredPermissions()
            }
        } else {
            requestRequiredPermissions()
        }
    }

    private fun requestRequiredPermissions() {
        requestPermissions.launch(NEEDED_PERMISSIONS.toTypedArray())
    }

    private fun showPermissionAdvice() {
        // The settings intent is built before the dialog so the confirm action only starts it.
        val intent = PermissionsInformation.createSettingsIntent(requireContext())
        PermissionsInformation.createDeniedDialog(requireContext()) {
            startActivity(intent)
        }.show(childFragmentManager)
    }

    private fun showRationaleStoragePermission(onOkClick: () -> Unit) {
        PermissionsInformation.createRationaleDialog(requireContext()) {
            onOkClick()
        }.show(childFragmentManager)
    }

    override fun attachPresenter(presenter: HomeContract.Presenter) {
        this.presenter = presenter
    }

    protected fun checkAndOpenFileSelector() {
        checkRequiredPermissions()
    }

    protected abstract fun openFileSelector()
}
