/*
 * Product ID plus an optional reminder day count, defaulting to -1.
 */
package com.sellevex.premium

open class SubscriptionInfo(val productId: String, val daysToRemind: Int = -1)
