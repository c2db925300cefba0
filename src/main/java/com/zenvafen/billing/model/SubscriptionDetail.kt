package com.zenvafen.billing.model

/**
 * What the billing server says of a subscription: its product id, when it expires (ms since the
 * epoch), whether it renews itself and whether the user has paused it.
 */
data class SubscriptionDetail(
    val id: String,
    val expiryTimeMillis: Long,
    val autoRenewing: Boolean,
    val isPaused: Boolean
)
