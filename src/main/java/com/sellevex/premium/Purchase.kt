package com.sellevex.premium

/**
 * A completed subscription purchase, as the purchase flow reports it to the panels and to
 * [PremiumHelper.processPurchase].
 */
data class Purchase(val sku: String)
