/*
 * Sends premium-panel analytics events named by the prefix plus a fixed suffix (prefix "x" gives
 * "x_shown"). Each event carries the panel reason's description under "reason", and a new bundle
 * is built for every send.
 */
package com.sellevex.premium.analytics

import androidx.core.os.bundleOf

import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.analytics.events.AnalyticsSender

class AnalyticsEventSender(private val prefix: String,  private val reason: PremiumPanelReason) {

    companion object {
        const val PARAM_REASON = "reason"
    }

    fun sendPurchased() =  sendEvent("_purchased")

    fun sendPurchaseClick() = sendEvent("_purchaseClick")

    fun sendShow() = sendEvent("_shown")

    private fun sendEvent(key: String) {
        val params = bundleOf(PARAM_REASON to reason.description)
        AnalyticsSender.send(prefix+key,params)
    }

}
