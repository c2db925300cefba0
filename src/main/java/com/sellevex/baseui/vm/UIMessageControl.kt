package com.sellevex.baseui.vm

/**
 * A control message common to every screen; it travels on the basic event LiveData.
 */
abstract class UIMessageControl : UIMessage
