/*
 * Lets the app decide, per request, which panel and insistence steps PremiumPanelCreator shows.
 */
package com.zenvafen.imageconverter.premium

import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig

interface PremiumPanelExtraConfig {
    fun getInsistencePanelConfig(parameters: PanelCreator.Parameters): InsistenceFragmentConfig
}
