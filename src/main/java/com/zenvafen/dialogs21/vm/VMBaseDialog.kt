/*
 * Backs a configurable dialog with fixed display settings from its constructor and two pieces of
 * changing state. The input text lives in a LiveData, and the current item selection lives in one
 * ObservableField shared by every wrapped item. Button clicks and ratings leave the view model as
 * UICustomDialogMessage instances through putMessage. The show methods turn optional strings into
 * visibility flags.
 */
package com.zenvafen.dialogs21.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.sellevex.baseui.vm.VMBase
import com.zenvafen.dialogs.CustomDialogItem
import com.zenvafen.dialogs21.listeners.CustomDialogRateListener
import com.zenvafen.dialogs21.messages.UICustomDialogMessage

class VMBaseDialog(
    val showAd: Boolean,
    val titleIconRes: Int,
    val title: String?,
    val showProgressBar: Boolean,
    val message: String?,
    val messageIconRes: Int,
    val messageBackgroundColor: Int,
    val messageTextColor: Int,
    val positive: String?,
    val positiveIconRes: Int,
    val negative: String?,
    val negativeIconRes: Int,
    val neutral: String?,
    val neutralIconRes: Int,
    items: List<CustomDialogItem>,
    val selectedIndex: Int,
    private val inputText: String?,
    val inputHint: String?,
    val checkboxText: String?,
    val checked: Boolean,
    val showRate: Boolean
): VMBase(), CustomDialogRateListener {

    /**
     * Starts with the constructor's inputText, which may be null; edits replace the value held
     * here, while the constructor's inputText stays unchanged.
     */
    val ldInputText = MutableLiveData<String>().apply {
        value = inputText
    }

    /**
     * One selection holder is shared by all VMItem instances below, so it holds at most one item
     * at a time.
     */
    val selected = ObservableField<VMItem>()
    val selectableItems: List<VMItem> = mutableListOf<VMItem>().apply {
        var i = 0
        items.forEach {
            add(
                VMItem(
                    item = it,
                    index = i++,
                    selected = selected
                )
            )
        }
    }

    fun getItemSelected(): Int {
        // Falls back to 0 when nothing is selected, so having no selection reads the same as
        // selecting the first item.
        return selected.get()?.index ?: 0
    }

    fun getInputText(): String {
        return ldInputText.value ?: ""
    }

    fun getSeletedItem(): CustomDialogItem? {
        return selected.get()?.item
    }

    fun clickPositive() {
        putMessage(UICustomDialogMessage.Positive())
    }

    fun clickNegative() {
        putMessage(UICustomDialogMessage.Negative())
    }

    fun clickNeutral() {
        putMessage(UICustomDialogMessage.Neutral())
    }

    fun showPositive(): Boolean {
        return (positive?.length ?: 0) > 0
    }

    fun showNegative(): Boolean {
        return (negative?.length ?: 0) > 0
    }

    fun showNeutral(): Boolean {
        return (neutral?.length ?: 0) > 0
    }

    fun showInput(): Boolean {
        // Checks the constructor's inputText rather than the current LiveData value, so clearing
        // the field does not hide it; a hint alone is enough to show the input.
        return (inputText?.length ?: 0) > 0 || (inputHint?.length ?: 0) > 0
    }

    override fun onRate(rate: Float) {
        putMessage(UICustomDialogMessage.Rate(rate))
    }


}
