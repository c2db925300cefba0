package com.sellevex.baseui.vm

/**
 * Control message that shows (true) or hides (false) the keyboard. It is a custom message too, so
 * a sender picks the channel with a cast.
 */
class KeyBoardControl(val show: Boolean) : UIMessageControl(), UIMessageCustom
