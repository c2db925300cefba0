package com.sellevex.baseui.vm

/**
 * Control message that goes back. It is a custom message too, so a sender picks the channel with
 * a cast.
 */
class OnBackPressed : UIMessageControl(), UIMessageCustom
