package com.sellevex.baseui.vm

import androidx.annotation.StringRes

/**
 * Control message that shows a short toast with the text resource.
 */
class ShowToast(@StringRes val text: Int) : UIMessageControl()
