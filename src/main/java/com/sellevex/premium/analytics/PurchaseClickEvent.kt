/*
 * Event named by prefix.prefix plus "_purchaseClick", carrying the reason parameter.
 */
package com.sellevex.premium.analytics

import com.sellevex.premium.model.PremiumPanelReason

class PurchaseClickEvent(prefix: Prefix, premiumPanelReason: PremiumPanelReason)  : EventWithReason(prefix.prefix + "_purchaseClick", premiumPanelReason)
