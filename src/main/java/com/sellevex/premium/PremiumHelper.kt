/*
 * Declares the premium contract: a mutable premium flag, the offered subscription products (the
 * limited offer may be null), opening the premium screen and handling a purchase.
 */
package com.sellevex.premium

import com.sellevex.premium.launcher.PremiumActivityLauncher

interface PremiumHelper {
    var isUserPremium: Boolean

    val allSubscriptions: List<SubscriptionInfo>

    val subscriptionWeekly: SubscriptionInfo

    val subscriptionMonthly: SubscriptionInfo

    val subscriptionYearly: SubscriptionInfo

    val subscriptionYearlyTrial: SubscriptionInfo

    val subscriptionLimitedOffer: SubscriptionInfo?

    fun openPremiumActivity(activityLauncher: PremiumActivityLauncher)

    fun processPurchase(purchase: Purchase)
}
