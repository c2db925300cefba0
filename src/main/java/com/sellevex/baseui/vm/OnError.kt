package com.sellevex.baseui.vm

import com.sellevex.core.IntStringResource

/**
 * Mensaje de control con un error a mostrar
 * @property title el título a mostrar
 * @property text el texto a mostrar
 */
data class OnError(
    val title: IntStringResource,
    val text: IntStringResource,
    val from: Int = 0,
) : UIMessageControl()
