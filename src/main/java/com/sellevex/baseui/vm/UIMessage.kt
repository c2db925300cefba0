package com.sellevex.baseui.vm

/**
 * A message a view model sends to its view: a control message (UIMessageControl) or one of the
 * screen's own (UIMessageCustom).
 */
interface UIMessage
