/*
 * Defines the closed set of custom messages a dialog sends: a positive, negative or neutral button
 * click, or a rating value.
 */
package com.zenvafen.dialogs21.messages

import com.sellevex.baseui.vm.UIMessageCustom

sealed class UICustomDialogMessage: UIMessageCustom {
    class Negative: UICustomDialogMessage()
    class Positive: UICustomDialogMessage()
    class Neutral: UICustomDialogMessage()
    class Rate(val rate: Float): UICustomDialogMessage()
}
