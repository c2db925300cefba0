/*
 * Event named by prefix.prefix plus "_purchased", carrying the reason parameter.
 */
package com.sellevex.premium.analytics

import com.sellevex.premium.model.PremiumPanelReason

class PurchasedEvent(prefix: Prefix, premiumPanelReason: PremiumPanelReason) : EventWithReason(prefix.prefix+ "_purchased", premiumPanelReason)
