/*
 * Supplies VMBaseDialog instances to ViewModelProvider, building each one from the argument Bundle
 * that CustomDialog21Builder.build writes. create accepts only the VMBaseDialog class and throws
 * for any other. createVMBaseDialog reads each key back with a default that mirrors most of the
 * builder's starting values, then passes them all to the VMBaseDialog constructor.
 */
package com.zenvafen.dialogs21

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvafen.dialogs.CustomDialogItem
import com.zenvafen.dialogs21.vm.VMBaseDialog

class DialogVMFactory(private val bundle: Bundle?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is an exact class comparison, so a subclass of VMBaseDialog is rejected as well.
        if (modelClass == VMBaseDialog::class.java) {
            return createVMBaseDialog() as T
        }
        throw UnsupportedOperationException("This factory does not support '$modelClass'")
    }

    /**
     * Yields null when no Bundle was given.
     */
    private fun createVMBaseDialog() = bundle?.run {
        val showAd = getBoolean("show_ad", false)

        val titleIconRes = getInt("title_icon_res", 0)
        val title = getString("title", null)

        val showProgressBar = getBoolean("show_progress_bar", false)

        val message = getString("message", null)
        val messageIconRes = getInt("message_icon_res", 0)
        val messageBackgroundColor = getInt("message_background_color", 0)
        val messageTextColor = getInt("message_text_color", android.R.color.black)

        val positive = getString("positive", null)
        val positiveIconRes = getInt("positive_icon_res", 0)

        val negative = getString("negative", null)
        val negativeIconRes = getInt("negative_icon_res", 0)

        val neutral = getString("neutral", null)
        val neutralIconRes = getInt("neutral_icon_res", 0)

        val showRate = getBoolean("RATE_DIALOG", false)

        // Elements that are not CustomDialogItem are skipped, so a stored list of ["a", item]
        // yields just item.
        val items = ArrayList<CustomDialogItem>()
        (getSerializable("items") as? ArrayList<*>)?.run {
            if (isNotEmpty()) {
                for (any in this) {
                    (any as? CustomDialogItem)?.let {
                        items.add(it)
                    }
                }
            }
        }
        // The default 0 differs from the builder's -1, but the builder always writes this key.
        val selectedIndex = getInt("selected_index", 0)

        val inputText = getString("input_text")
        val inputHint = getString("input_hint")

        val checkboxText = getString("checkboxText")
        // With no default given, an absent key reads as false, which is what a null checked value
        // in the builder produces.
        val checked = getBoolean("checked")

        VMBaseDialog(showAd, titleIconRes, title, showProgressBar, message, messageIconRes,
            messageBackgroundColor, messageTextColor, positive, positiveIconRes, negative,
            negativeIconRes, neutral, neutralIconRes, items, selectedIndex, inputText, inputHint,
            checkboxText, checked, showRate
        )
    }
}
