package com.sellevex.helper.tooltips

/**
 * @property application Nombre del módulo o clase.
 * @property screen Identificador de la pantalla donde se muestra el tooltip
 * @property section Identificador de la sección
 */
data class TooltipHook(
    val application: String,
    val screen: String,
    val section: String
)
