/*
 * Supplies the HTML configuration for a premium panel given its id.
 */
package com.zenvafen.imageconverter.repositories.config

import com.sellevex.premium22.panels.html.config.model.PremiumPanelHtmlConfigs

interface PremiumPanelConfigHtmlGetter {
    fun getPremiumPanelConfig(panelId: String): PremiumPanelHtmlConfigs
}
