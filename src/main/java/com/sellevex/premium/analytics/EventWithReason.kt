/*
 * Base analytics event holding a name and a parameter bundle. The bundle is built once at
 * construction and maps "reason" to the panel reason's description.
 */
package com.sellevex.premium.analytics

import android.os.Bundle

import androidx.core.os.bundleOf

import com.sellevex.premium.model.PremiumPanelReason

abstract class EventWithReason(val key: String,  premiumPanelReason: PremiumPanelReason) {

    companion object {
        protected const val PARAM_REASON = "reason"
    }

    val params: Bundle

    init {
        params = bundleOf(PARAM_REASON to premiumPanelReason.description)
    }
}
