/*
 * Collects dialog settings through chained setters, each storing one value and returning the same
 * builder, then build turns them into a Bundle for CustomDialog21.create. Title, message and
 * button texts live in Field objects, and input, hint and checkbox texts in IntStringResource
 * values; both hold either a string resource id or a literal string, resolved to a String only
 * when build runs with a Context. The Bundle keys written here are the ones DialogVMFactory reads
 * back to construct VMBaseDialog, so a key renamed in one file must be renamed in the other.
 */
package com.zenvafen.dialogs21

import android.content.Context
import android.os.Bundle
import com.sellevex.core.IntStringResource
import com.zenvafen.dialogs.CustomDialogItem
import com.zenvafen.dialogs.DialogStyle
import com.zenvafen.dialogs.R
import com.zenvafen.dialogs.SimpleCustomDialogItem

class CustomDialog21Builder() {
    /**
     * Set by showAd and also forced to true by nativeAdDelegateProvider, so whichever of the two
     * runs last decides the value.
     */
    private var showAd = false
    private var theme : Int = 0
    /**
     * Holds either a DialogStyle value or a raw layout id; setStyle and setLayout both write here,
     * so the later call wins.
     */
    private var style : Int = 0
    private val title = Field()
    private var showProgressBar = false
    private val message = Field()
    private var messageBackgroundColor : Int = 0
    /**
     * The default is a color resource id rather than a color value; DialogVMFactory uses the same
     * default when the key is absent.
     */
    private var messageTextColor = android.R.color.black
    private val negative = Field()
    private val positive = Field()
    private val neutral = Field()
    private var cancelable = true
    private val items = ArrayList<CustomDialogItem>()
    /**
     * Stays -1 until items is called; items stores whatever index it gets without checking it
     * against the list size.
     */
    private var selectedIndex = -1
    private var inputText = IntStringResource()
    private var inputHint = IntStringResource()
    private var checkboxText = IntStringResource()
    /**
     * Null means the "checked" key is left out of the Bundle entirely, which DialogVMFactory then
     * reads back as false.
     */
    private var checked: Boolean? = null
    private var mProviderNativeAdDelegate: CustomDialog21.ProvideNativeAdDelegateListener? = null
    private var adId : Int = R.id.lytAdView
    private var showRate : Boolean = false


    init {
        // Starts as DialogStyle.UNDEFINED, so a builder that never calls setStyle or setLayout
        // still writes a defined style value.
        style = DialogStyle.UNDEFINED.value
    }

    fun showAd(show: Boolean): CustomDialog21Builder{
        showAd = show
        return this@CustomDialog21Builder
    }

    fun setStyle(style : DialogStyle) : CustomDialog21Builder {
        this@CustomDialog21Builder.style = style.value
        return this@CustomDialog21Builder
    }

    fun setLayout(layout : Int) : CustomDialog21Builder {
        this@CustomDialog21Builder.style = layout
        return this@CustomDialog21Builder
    }

    fun theme(theme: Int): CustomDialog21Builder {
        this@CustomDialog21Builder.theme = theme
        return this@CustomDialog21Builder
    }

    /**
     * Also switches showAd on, even when the provider passed is null; calling showAd(false)
     * afterwards turns it back off.
     */
    fun nativeAdDelegateProvider(
        nativeAdDelegateProvider: CustomDialog21.ProvideNativeAdDelegateListener?
    ): CustomDialog21Builder {
        showAd = true
        this@CustomDialog21Builder.mProviderNativeAdDelegate = nativeAdDelegateProvider
        return this@CustomDialog21Builder
    }

    fun titleIconRes(titleIconRes: Int): CustomDialog21Builder {
        title.icosRes = titleIconRes
        return this@CustomDialog21Builder
    }

    /**
     * Replaces any text set earlier through either title overload, because Field.setText swaps in
     * a new IntStringResource each time. The message, negative, positive and neutral overloads
     * behave the same way.
     */
    fun title(titleRes: Int): CustomDialog21Builder {
        title.setText(titleRes)
        return this@CustomDialog21Builder
    }

    fun title(titleString: String?): CustomDialog21Builder {
        title.setText(titleString)
        return this@CustomDialog21Builder
    }

    fun showProgressBar(show: Boolean): CustomDialog21Builder {
        showProgressBar = show
        return this@CustomDialog21Builder
    }

    fun message(messageRes: Int): CustomDialog21Builder {
        message.setText(messageRes)
        return this@CustomDialog21Builder
    }

    fun message(messageString: String?): CustomDialog21Builder {
        message.setText(messageString)
        return this@CustomDialog21Builder
    }

    fun messageIconRes(messageIconRes: Int): CustomDialog21Builder {
        message.icosRes = messageIconRes
        return this@CustomDialog21Builder
    }

    fun messageBackGroundColor(messageColor: Int): CustomDialog21Builder {
        messageBackgroundColor = messageColor
        return this@CustomDialog21Builder
    }

    fun messageTextColor(messageColor: Int): CustomDialog21Builder {
        messageTextColor = messageColor
        return this@CustomDialog21Builder
    }

    fun negative(negativeRes: Int): CustomDialog21Builder {
        negative.setText(negativeRes)
        return this@CustomDialog21Builder
    }

    fun negative(negativeString: String?): CustomDialog21Builder {
        negative.setText(negativeString)
        return this@CustomDialog21Builder
    }

    fun negativeIconRes(negativeIconRes: Int): CustomDialog21Builder {
        negative.icosRes = negativeIconRes
        return this@CustomDialog21Builder
    }

    fun positive(positiveRes: Int): CustomDialog21Builder {
        positive.setText(positiveRes)
        return this@CustomDialog21Builder
    }

    fun positive(positiveString: String?): CustomDialog21Builder {
        positive.setText(positiveString)
        return this@CustomDialog21Builder
    }

    fun positiveIconRes(positiveIconRes: Int): CustomDialog21Builder {
        positive.icosRes = positiveIconRes
        return this@CustomDialog21Builder
    }

    fun neutral(neutralRes: Int): CustomDialog21Builder {
        neutral.setText(neutralRes)
        return this@CustomDialog21Builder
    }

    fun neutral(neutralString: String?): CustomDialog21Builder {
        neutral.setText(neutralString)

        return this@CustomDialog21Builder
    }

    fun neutralIconRes(neutralIconRes: Int): CustomDialog21Builder {
        neutral.icosRes = neutralIconRes
        return this@CustomDialog21Builder
    }

    fun cancelable(cancelable: Boolean): CustomDialog21Builder {
        this@CustomDialog21Builder.cancelable = cancelable
        return this@CustomDialog21Builder
    }

    fun showRate(showRate: Boolean): CustomDialog21Builder {
        this@CustomDialog21Builder.showRate = showRate
        return this@CustomDialog21Builder
    }

    /**
     * Clears the stored list before copying, so each call replaces rather than appends, and a null
     * list leaves it empty. For example, items of [a, b] with index 1 followed by items(null, -1)
     * ends with no items and index -1.
     */
    fun items(items: ArrayList<CustomDialogItem>?, selectedIndex: Int): CustomDialog21Builder {
        this@CustomDialog21Builder.items.clear()
        items?.let { this@CustomDialog21Builder.items.addAll(it) }
        this@CustomDialog21Builder.selectedIndex = selectedIndex

        return this@CustomDialog21Builder
    }

    /**
     * Wraps each string in a SimpleCustomDialogItem and delegates to items, so it also replaces
     * any earlier list. Titles ["Yes", "No"] with index 0 yield two items, with the first one
     * selected.
     */
    fun titles(titles: ArrayList<String>, selectedIndex: Int): CustomDialog21Builder {
        val items = ArrayList<CustomDialogItem>()
        for (s in titles) {
            items.add(
                SimpleCustomDialogItem(s)
            )
        }
        return items(items, selectedIndex)
    }

    /**
     * The String and resource-id overloads share one field, so the later call wins. The same holds
     * for inputHint and checkboxText.
     */
    fun inputText(inputText: String?): CustomDialog21Builder {
        this@CustomDialog21Builder.inputText = IntStringResource(stringValue = inputText)

        return this@CustomDialog21Builder
    }

    fun inputText(inputTextRes: Int): CustomDialog21Builder {
        inputText = IntStringResource(intValue = inputTextRes)

        return this@CustomDialog21Builder
    }

    fun inputHint(inputHint: String?): CustomDialog21Builder {
        this@CustomDialog21Builder.inputHint = IntStringResource(stringValue = inputHint)

        return this@CustomDialog21Builder
    }

    fun inputHint(inputHintRes: Int): CustomDialog21Builder {
        inputHint = IntStringResource(intValue = inputHintRes)

        return this@CustomDialog21Builder
    }

    fun checkboxText(checkboxText: String?): CustomDialog21Builder {
        this@CustomDialog21Builder.checkboxText = IntStringResource(stringValue = checkboxText)

        return this@CustomDialog21Builder
    }

    fun checkboxText(checkboxTextRes: Int): CustomDialog21Builder {
        checkboxText = IntStringResource(intValue = checkboxTextRes)

        return this@CustomDialog21Builder
    }

    fun checked(checked: Boolean?): CustomDialog21Builder {
        this@CustomDialog21Builder.checked = checked

        return this@CustomDialog21Builder
    }

    fun setAdId(adId: Int): CustomDialog21Builder {
        this.adId = adId
        return this@CustomDialog21Builder
    }

    /**
     * Returns null without building when context is null, since every text needs a Context to
     * resolve.
     */
    fun build(context: Context?): CustomDialog21? {
        if (context == null) return null

        // Resource ids are resolved to strings here, so the Bundle carries final text while the
        // icon fields still carry drawable ids.
        val titleText = title.getValue(context)
        val messageText = message.getValue(context)
        val positiveText = positive.getValue(context)
        val negativeText = negative.getValue(context)
        val neutralText = neutral.getValue(context)
        val inputTextValue = inputText.getValue(context)
        val inputHintValue = inputHint.getValue(context)
        val checkboxTextValue = checkboxText.getValue(context)

        // Each key here pairs with a read in DialogVMFactory.createVMBaseDialog, except style,
        // theme and AD_LYT_ID, which that factory does not read.
        val bundle = Bundle().apply {
            putInt("style", style)
            putInt("theme", theme)
            putBoolean("show_ad", showAd)

            putInt("title_icon_res", title.icosRes)
            putString("title", titleText)

            putBoolean("show_progress_bar", showProgressBar)

            putString("message", messageText)
            putInt("message_background_color", messageBackgroundColor)
            putInt("message_text_color", messageTextColor)
            putInt("message_icon_res", message.icosRes)

            putInt("negative_icon_res", negative.icosRes)
            putString("positive", positiveText)
            putInt("positive_icon_res", positive.icosRes)
            putString("negative", negativeText)
            putInt("negative_icon_res", negative.icosRes)
            putString("neutral", neutralText)
            putInt("neutral_icon_res", neutral.icosRes)

            putBoolean("cancelable", cancelable)

            // The list goes in as a Serializable; DialogVMFactory later drops any element that is
            // not a CustomDialogItem.
            putSerializable("items", items)
            // Always written, so the factory's default of 0 only applies to bundles this builder
            // did not make.
            putInt("selected_index", selectedIndex)
            putString("input_text", inputTextValue)
            putString("input_hint", inputHintValue)
            putString("checkboxText", checkboxTextValue)
            putInt("AD_LYT_ID", adId)
            putBoolean("RATE_DIALOG", showRate)
            checked?.let { putBoolean("checked", it) }
        }

        // The native ad listener is set on the created dialog instead of being put in the Bundle,
        // so it is handed over as an object rather than serialized.
        return CustomDialog21.create(bundle).apply {
            setNativeAdRendererConfigListener(mProviderNativeAdDelegate)
        }
    }
}
