/*
 * Builds the RxJava steps that turn Checkout purchases into premium status and reminder
 * bookkeeping. getNonExpiredPurchases yields purchased subscriptions, and
 * subscriptionDetailsTransformer turns them into SubscriptionDetail lists through the billing API.
 * The remaining transformers each take and return such a list, so they can be chained with
 * compose. checkIfUserIsPremium writes premiumHelper.isUserPremium as a side effect, and the
 * reminder transformers write to SubscriptionReminderRepository before passing a list on.
 */
package com.sellevex.premium.gms

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.PremiumUtils
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.billing.model.Subscription
import com.zenvafen.billing.model.SubscriptionDetail
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory

class PremiumUtilsImpl : PremiumUtils {

    override fun getNonExpiredPurchases(
        premiumHelper: PremiumHelper,
        checkout: Checkout
    ): Single<List<Subscription>> {
        // Checkout is started when the Single is subscribed, on the main thread. The emission and
        // the matching checkout.stop come later from InventoryCallback, once the inventory has
        // loaded.
        return Single.create<List<Subscription>> { emitter ->

            val toCheckSubscriptions = premiumHelper.allSubscriptions.map { it.productId }

            checkout.start()

            val inventory = checkout.makeInventory()

            // Requests all purchases plus the "subs" SKUs for every configured product ID. The
            // same ID list goes to the callback, which matches purchases against it.
            inventory.load(
                Inventory.Request.create()
                    .loadAllPurchases()
                    .loadSkus(
                        "subs",
                        toCheckSubscriptions
                    ),
                InventoryCallback(emitter, toCheckSubscriptions, checkout)
            )

        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
    }

    /**
     * The downstream list is the filtered one, not the input. isUserPremium becomes true only if
     * some kept detail expires after the current time, and an empty list sets it to false.
     */
    override fun checkIfUserIsPremium(premiumHelper: PremiumHelper): SingleTransformer<List<SubscriptionDetail>, List<SubscriptionDetail>> {
        return SingleTransformer { subscriptionsDetails->
            subscriptionsDetails.toObservable()
                .flatMapIterable(PremiumCheckDetailsIterable)
                .filter(PremiumCheckFilter)
                .toList()
                .map {
                    premiumHelper.isUserPremium = it.find { it.expiryTimeMillis > System.currentTimeMillis() } != null

                    return@map it
                }
        }
    }

    /**
     * Makes one billing API call per subscription. Because flatMapSingle merges results as they
     * arrive, the output order need not match the input order.
     */
    override fun subscriptionDetailsTransformer(billingApiClient: BillingApiClient): SingleTransformer<List<Subscription>, List<SubscriptionDetail>> {
        return SingleTransformer { subscriptions->
            subscriptions.toObservable()
                .flatMapIterable(SubscriptionsIterable)
                .flatMapSingle { billingApiClient.getSubscriptionDetail(it)  }
                .toList()
        }
    }

    override fun writeDownSubscriptionsToExpiredReminder(subscriptionReminderRepository: SubscriptionReminderRepository,
                                                         pausedAsExpired: Boolean
    ): SingleTransformer<List<SubscriptionDetail>, List<SubscriptionDetail>> {
        return SingleTransformer { subscriptionsDetails->
            subscriptionsDetails.toObservable()
                .flatMapIterable(ReminderDetailsIterable)
                .filter { !pausedAsExpired || !it.isPaused }
                .toSortedList(ReminderDetailsComparator)
                .flatMap {  subscriptionDetails ->
                    if (subscriptionDetails.isEmpty()) {
                        // With nothing left, the repository is told that no subscription is
                        // active. Either branch emits the filtered, sorted list rather than the
                        // input.
                        return@flatMap subscriptionReminderRepository.setNoSubscriptionActive()
                            .andThen(Single.just(subscriptionDetails))

                    } else {

                        // The active subscription is whichever detail ReminderDetailsComparator
                        // places first.
                        val lastSubscriptionDetails = subscriptionDetails[0]

                        return@flatMap subscriptionReminderRepository
                            .setActiveSubscription(lastSubscriptionDetails.id)
                            .andThen(Single.just(subscriptionDetails))
                    }
                }
        }
    }

    override fun scheduleExpirationReminders(
        premiumHelper: PremiumHelper,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): SingleTransformer<List<SubscriptionDetail>, List<SubscriptionDetail>> {
        return SingleTransformer { subscriptionsDetails->
            subscriptionsDetails.toObservable()
                .flatMapIterable(ScheduleRemindersIterable)
                .flatMapSingle {
                    // Each detail is wrapped in its own Single so the per-item transformer can be
                    // reused. toList emits only after every repository write has completed.
                    Single.just(it)
                        .compose(scheduleExpirationReminder(premiumHelper, subscriptionReminderRepository))
                }
                .toList()
        }
    }

    internal fun scheduleExpirationReminder(
        premiumHelper: PremiumHelper,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): SingleTransformer<SubscriptionDetail, SubscriptionDetail> {
        return SingleTransformer { subscriptionDetails ->
            subscriptionDetails.flatMap {
                //If is not auto renewing
                if (!it.autoRenewing) {

                    val subscriptionInfo =
                        premiumHelper.allSubscriptions.find { subscription -> subscription.productId == it.id }

                    // A product missing from allSubscriptions, or a negative daysToRemind, falls
                    // through to removal below, as do auto-renewing subscriptions. A daysToRemind
                    // of 0 is accepted and subtracts nothing.
                    if (subscriptionInfo != null
                        && subscriptionInfo.daysToRemind >= 0
                    ) {

                        // Reminder at UTC midnight, daysToRemind days before expiry
                        val expirationDate = Calendar.getInstance()
                        // The 24L makes the product a Long, because 30 days is 2,592,000,000 ms,
                        // which is past the Int maximum. For example, a daysToRemind of 3
                        // subtracts 259,200,000 ms from the expiry time.
                        expirationDate.timeInMillis =
                            it.expiryTimeMillis - subscriptionInfo.daysToRemind * 24L * 60 * 60 * 1000
                        expirationDate.timeZone = TimeZone.getTimeZone("UTC")
                        expirationDate[Calendar.HOUR_OF_DAY] = 0
                        expirationDate[Calendar.MINUTE] = 0
                        expirationDate[Calendar.SECOND] = 0
                        expirationDate[Calendar.MILLISECOND] = 0

                        return@flatMap subscriptionReminderRepository
                            .scheduleExpirationReminder(
                                subscriptionInfo.productId,
                                expirationDate.timeInMillis,
                                it.expiryTimeMillis
                            )
                            .andThen(Single.just(it))
                    }

                }

                // Reached for every detail that scheduled nothing, clearing any reminder stored
                // under its id. The detail itself passes through unchanged.
                subscriptionReminderRepository.removeScheduledExpirationReminder(it.id)
                    .andThen(Single.just(it))
            }
        }
    }
}
