package com.zenvafen.billing.model

/**
 * A subscription bought in the store: the app's package, the product (SKU) and the purchase token
 * the billing server identifies it by.
 */
data class Subscription(val packageName: String, val sku: String, val token: String)
