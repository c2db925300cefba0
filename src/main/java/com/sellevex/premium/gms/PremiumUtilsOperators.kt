package com.sellevex.premium.gms

import com.zenvafen.billing.model.Subscription
import com.zenvafen.billing.model.SubscriptionDetail
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Operators of the PremiumUtilsImpl chains.

/** Emits the subscriptions of a list one by one. */
object SubscriptionsIterable : Function<List<Subscription>, Iterable<Subscription>> {
    override fun apply(subscriptions: List<Subscription>): Iterable<Subscription> = subscriptions
}

/** Emits the details checked for the premium state one by one. */
object PremiumCheckDetailsIterable : Function<List<SubscriptionDetail>, Iterable<SubscriptionDetail>> {
    override fun apply(details: List<SubscriptionDetail>): Iterable<SubscriptionDetail> = details
}

/** Emits the details written to the reminder store one by one. */
object ReminderDetailsIterable : Function<List<SubscriptionDetail>, Iterable<SubscriptionDetail>> {
    override fun apply(details: List<SubscriptionDetail>): Iterable<SubscriptionDetail> = details
}

/** Emits the details whose expiration reminders are scheduled one by one. */
object ScheduleRemindersIterable : Function<List<SubscriptionDetail>, Iterable<SubscriptionDetail>> {
    override fun apply(details: List<SubscriptionDetail>): Iterable<SubscriptionDetail> = details
}

/** A paused subscription gives no premium, whatever its expiry time. */
object PremiumCheckFilter : Predicate<SubscriptionDetail> {
    override fun test(detail: SubscriptionDetail): Boolean = !detail.isPaused
}

/** Latest expiry first: the first one is the subscription recorded as the active one. */
object ReminderDetailsComparator : Comparator<SubscriptionDetail> {
    override fun compare(a: SubscriptionDetail, b: SubscriptionDetail): Int =
        b.expiryTimeMillis.compareTo(a.expiryTimeMillis)
}
