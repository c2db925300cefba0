/*
 * Maps panel ids to factories that create premium panel fragments and list the products each panel
 * needs. Callers look up a factory by id through get or getFactory.
 */
package com.zenvafen.imageconverter.premium

import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator

class PanelFactory {

    interface Factory {
        val products: List<String>

        @Throws(PanelCreator.CreationException::class)
        fun newInstance(parameters: PanelCreator.Parameters): Fragment?
    }

    /**
     * Keeps insertion order; registering an id again replaces its factory.
     */
    private val registry: MutableMap<String, Factory> = LinkedHashMap()

    private fun addFactory(panelId: String, factory: Factory) {
        registry[panelId] = factory
    }

    /**
     * Registers the same factory under every id in the list.
     */
    private fun addFactory(panels: List<String>, factory: Factory) {
        for (panel in panels) {
            addFactory(panel, factory)
        }
    }
    /**
     * Returns null for an unregistered id.
     */
    operator fun get(panelId: String) = getFactory(panelId)

    fun getFactory(panelId: String): Factory? = registry[panelId]

    fun containsFactory(panelId: String) = registry.containsKey(panelId)

    fun configure(premiumHelper: PremiumHelper) {
    }
}
