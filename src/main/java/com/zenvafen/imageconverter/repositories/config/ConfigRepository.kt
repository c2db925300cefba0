/*
 * Exposes app configuration: awaiting init and reload, the Firebase id, a cloud key and optional
 * extra subscription plans, plus premium panel extras.
 */
package com.zenvafen.imageconverter.repositories.config

import com.sellevex.premium.SubscriptionInfo
import com.zenvafen.imageconverter.premium.PremiumPanelExtraConfig

interface ConfigRepository : PremiumPanelExtraConfig {
    suspend fun awaitInit(): Boolean
    val firebaseId: String
    val cloudKeyV2: String
    val extraSubscriptionPlanes: List<SubscriptionInfo>?
    suspend fun reloadFirebaseConfiguration(): Boolean
}
