/*
 * Builds MaterialDialog instances for folder tasks, each with a caller-supplied custom view and
 * button callbacks, and returns them without showing them. getDialogButton gives callers the
 * action button of a built dialog.
 */
package com.zenvafen.imageconverter.util

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.negativeButton
import com.afollestad.materialdialogs.actions.neutralButton
import com.afollestad.materialdialogs.actions.positiveButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.title
import com.zenvafen.imageconverter.R

object DialogsUtils {

    fun getDialogButton(dialog: MaterialDialog, which: WhichButton): DialogActionButton =
        dialog.getActionButton(which)

    fun showAddFileToFolderDialog(
        context: Context,
        title: String,
        body: View,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit
    ): MaterialDialog {

        // Finish and back rely on the default auto-dismiss, so the dialog closes after either
        // callback runs.
        return MaterialDialog(context)
            .title(text = title)
            .customView(view = body)
            .positiveButton(R.string.finish) {
                onPositiveClick.invoke()
            }
            .negativeButton(R.string.back) {
                onNegativeClick.invoke()
            }
    }

    fun showRenameFolderDialog(
        context: Context,
        body: View,
        onPositiveClick: () -> Unit
    ): MaterialDialog {

        return MaterialDialog(context)
            .title(R.string.enter_folder_name)
            .customView(view = body)
            .positiveButton(R.string.ok) {
                onPositiveClick.invoke()
            }
            .negativeButton(R.string.cancel)
    }

    fun showSelectFolderDialog(
        context: Context,
        title: String,
        body: View,
        onPositiveClick: () -> Unit,
        onNeutralClick: () -> Unit
    ): MaterialDialog {

        return MaterialDialog(context)
            .title(text = title)
            .customView(view = body)
            .positiveButton(R.string.finish) {
                onPositiveClick.invoke()
                // Dismiss is called by hand because noAutoDismiss below would otherwise keep the
                // dialog open.
                it.dismiss()
            }
            .neutralButton(R.string.back) {
                // Back does not dismiss, so the callback runs while the dialog is still showing.
                onNeutralClick.invoke()
            }
            .negativeButton(R.string.cancel) {
                it.dismiss()
            }
            .noAutoDismiss()
            .cancelable(false)

    }

}
