/*
 * Requires activities to supply a native-ad delegate listener for custom dialogs.
 */
package com.zenvafen.imageconverter.main_behaviour

import com.zenvafen.dialogs.CustomDialog

interface MainBehaviourActivity {
    fun getDialogNativeAdDelegateListener(): CustomDialog.ProvideNativeAdDelegateListener
}
