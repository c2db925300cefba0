/*
 * Event named by prefix.prefix plus "_shown", carrying the reason parameter.
 */
package com.sellevex.premium.analytics

import com.sellevex.premium.model.PremiumPanelReason

class ShownEvent(prefix: Prefix, premiumPanelReason: PremiumPanelReason) : EventWithReason(prefix.prefix + "_shown", premiumPanelReason)
