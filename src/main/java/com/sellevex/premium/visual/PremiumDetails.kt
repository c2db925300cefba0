/*
 * Wraps a list of PremiumDetailBinding entries in one object.
 */
package com.sellevex.premium.visual

class PremiumDetails(val details: List<PremiumDetailBinding>)
