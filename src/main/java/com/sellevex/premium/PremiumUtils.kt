/*
 * Declares the start-up premium check as RxJava steps whose types fit one chain. A Single of the
 * store's Subscriptions comes first. A transformer then turns them into SubscriptionDetails
 * through a BillingApiClient. Last come three transformers that take and return the same detail
 * list, so they can be applied one after another with compose.
 */
package com.sellevex.premium

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.model.Subscription
import com.zenvafen.billing.model.SubscriptionDetail
import io.reactivex.Single
import io.reactivex.SingleTransformer
import org.solovyev.android.checkout.Checkout

/**
 * Steps of the start-up premium check: purchases from the store, their details from the billing
 * server, the reminder bookkeeping and finally the user's premium state.
 */
interface PremiumUtils {

    fun getNonExpiredPurchases(premiumHelper: PremiumHelper, checkout: Checkout): Single<List<Subscription>>

    /**
     * Input and output types are the same, so this step keeps the chain's type and can sit between
     * the other detail steps.
     */
    fun checkIfUserIsPremium(premiumHelper: PremiumHelper): SingleTransformer<List<SubscriptionDetail>, List<SubscriptionDetail>>

    fun subscriptionDetailsTransformer(billingApiClient: BillingApiClient): SingleTransformer<List<Subscription>, List<SubscriptionDetail>>

    fun writeDownSubscriptionsToExpiredReminder(
        subscriptionReminderRepository: SubscriptionReminderRepository,
        pausedAsExpired: Boolean
    ): SingleTransformer<List<SubscriptionDetail>, List<SubscriptionDetail>>

    fun scheduleExpirationReminders(
        premiumHelper: PremiumHelper,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): SingleTransformer<List<SubscriptionDetail>, List<SubscriptionDetail>>
}
