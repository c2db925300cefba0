package com.zenvafen.imageconverter.premium

import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.SubscriptionInfo

/**
 * The app's subscriptions in the Play Console. daysToRemind is how many days before the end of a
 * subscription that does not renew the user is reminded of it.
 */
class PremiumHelperImpl : PremiumHelperBase() {

    override val subscriptionWeekly = SubscriptionInfo(WEEKLY, daysToRemind = 1)

    override val subscriptionMonthly = SubscriptionInfo(MONTHLY, daysToRemind = 3)

    override val subscriptionYearly = SubscriptionInfo(YEARLY, daysToRemind = 7)

    override val subscriptionYearlyTrial = SubscriptionInfo(YEARLY_TRIAL, daysToRemind = 7)

    override val subscriptionLimitedOffer: SubscriptionInfo? = SubscriptionInfo(LIMITED_OFFER, daysToRemind = 7)

    /**
     * Every subscription the app has sold; a purchase of any of them makes the user premium.
     */
    override val allSubscriptions: List<SubscriptionInfo> = listOfNotNull(
        subscriptionWeekly,
        subscriptionMonthly,
        subscriptionYearly,
        subscriptionYearlyTrial,
        subscriptionLimitedOffer
    )

    companion object {
        const val WEEKLY = "imageconverter_weekly"
        const val MONTHLY = "imageconverter_monthly"
        const val YEARLY = "imageconverter_yearly"
        const val YEARLY_TRIAL = "imageconverter_yearly_trial"
        const val LIMITED_OFFER = "imageconverter_limited_offer"
    }
}
