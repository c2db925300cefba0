package com.sellevex.baseui.vm

/**
 * A screen's own message; it travels on the generic event LiveData.
 */
interface UIMessageCustom : UIMessage
