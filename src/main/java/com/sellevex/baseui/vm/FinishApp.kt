package com.sellevex.baseui.vm

/**
 * Mensaje de control para cerrar la activity actual
 */
class FinishApp : UIMessageControl()
