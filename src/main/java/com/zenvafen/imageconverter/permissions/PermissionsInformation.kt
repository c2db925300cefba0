/*
 * Builds the two storage-permission dialogs and the intent that opens this app's page in system
 * settings. Both dialogs share one style, title and launcher icon, and each calls the given
 * onOkClick only when its positive button is pressed. The denied dialog's positive button is
 * labelled to go to app settings, and createSettingsIntent builds the intent that opens that page.
 */
package com.zenvafen.imageconverter.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.imageconverter.R

object PermissionsInformation {

    fun createRationaleDialog(context: Context, onOkClick: () -> Unit) = CustomDialog.Builder(DialogStyle.OFFIWIZ)
            .title(R.string.app_name)
            .titleIconRes(R.mipmap.ic_launcher)
            .message(R.string.permission_storage_rationale)
            .positive(R.string.ok)
            .negative(R.string.close)
            .build(context).apply {
                // Any other button leaves onOkClick uncalled.
                setButtonListener { button ->
                    if (button == CustomDialog.CustomDialogButton.POSITIVE) onOkClick()
                }
            }

    fun createDeniedDialog(context: Context, onOkClick: () -> Unit) = CustomDialog.Builder(DialogStyle.OFFIWIZ)
            .title(R.string.app_name)
            .titleIconRes(R.mipmap.ic_launcher)
            .message(R.string.deny_permission_advice)
            .positive(R.string.go_to_app_setting)
            .negative(R.string.close)
            .cancelable(false)
            .build(context).apply {
                setButtonListener { button ->
                    if (button == CustomDialog.CustomDialogButton.POSITIVE) onOkClick()
                }
            }

    fun createSettingsIntent(context: Context) = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI with this app's package name points the details screen at this
        // app.
        data = Uri.fromParts("package", context.packageName, null)
    }

}
