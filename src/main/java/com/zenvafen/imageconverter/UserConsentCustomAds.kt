package com.zenvafen.imageconverter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.zenvafen.dialogs.CustomDialog
import com.zenvafen.dialogs.DialogStyle

/**
 * Asks whether the ads may be personalised. The answer goes to the listener: true for the
 * positive button, false for the negative one. The dialog cannot be dismissed without an answer.
 */
class UserConsentCustomAds {

    fun showUserConsentDialog(context: Context, fragmentManager: FragmentManager, listener: (Boolean) -> Unit) {
        val dialog = CustomDialog.Builder(DialogStyle.OFFIWIZ)
            .title(R.string.user_consent_title)
            .titleIconRes(R.mipmap.ic_launcher)
            .message(R.string.user_consent_message)
            .positive(R.string.user_consent_accept)
            .negative(R.string.user_consent_decline)
            .cancelable(false)
            .build(context)

        dialog.setButtonListener { button ->
            when (button) {
                CustomDialog.CustomDialogButton.POSITIVE -> listener(true)
                CustomDialog.CustomDialogButton.NEGATIVE -> listener(false)
                else -> Unit
            }
        }
        dialog.show(fragmentManager)
    }
}
