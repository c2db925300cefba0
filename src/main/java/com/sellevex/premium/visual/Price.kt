/*
 * Holds price strings for display. formatPrice is the only way to build one, and it copies
 * regularPrice into both googlePlayRegularPrice and regular.
 */
package com.sellevex.premium.visual

import kotlin.jvm.JvmStatic

class Price private constructor(
        val googlePlayRegularPrice: String,
        val googlePlayPromotionalPrice: String,
        val regular: String) {

        companion object {

            @JvmStatic
            fun formatPrice(regularPrice: String, promotionalPrice: String): Price {
                return Price(regularPrice, promotionalPrice, regularPrice)
            }

        }

}
