package com.sellevex.helper.tooltips

/**
 * Data class para poder definir un contador (si se usa).
 * El campo [application] identifica el módulo o funcionalidad,
 * [screen] la pantalla donde se muestra (por ejemplo, un hashCode)
 * y [section] el tipo de sección.
 * @property application Nombre del módulo o clase.
 * @property screen Identificador de la pantalla donde se muestra el tooltip.
 * @property section Identificador del Tooltip.
 */
data class TooltipCounter(
    val application: String,
    val screen: String,
    val section: String
)
