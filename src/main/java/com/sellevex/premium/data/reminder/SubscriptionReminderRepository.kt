/*
 * Persists subscription reminder state in private shared preferences and exposes each operation as
 * a lazy RxJava Completable or Maybe, so storage is touched only when the result is subscribed.
 * One part tracks the active subscription ID. When that subscription ends, the ID moves into a
 * pending-reminder slot, which is cleared once the reminder is shown or a new subscription starts.
 * The other part keeps scheduled expiration reminders as a set of JSON strings. Every read parses
 * that set into a map keyed by SKU, dropping expired or unparsable entries, and every write
 * rewrites the whole set from the map.
 */
package com.sellevex.premium.data.reminder

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.JsonParseException

import io.reactivex.Completable
import io.reactivex.Maybe

import java.util.TreeMap

import timber.log.Timber

class SubscriptionReminderRepository(context: Context) {

    companion object {
        private const val PREF_FILENAME = "subscription-reminders.dat"
        private const val K_ACTIVE_SUBSCRIPTION_ID = "active_subscription_id"
        private const val K_SUBSCRIPTION_TO_REMIND = "subscription_to_remind"
        private const val K_SCHEDULED_EXPIRATION_REMINDER = "scheduled_expiration_reminder"
    }

    /**
     * All state lives in this one file. apply updates memory at once and writes to disk in the
     * background.
     */
    private val mPrefs: SharedPreferences = context.getSharedPreferences(PREF_FILENAME, Context.MODE_PRIVATE)
    private val mGson = Gson()

    // Acciones de la suscripción activa
    fun setActiveSubscription(subscriptionId: String): Completable {
        // Starting a subscription also clears any pending reminder.
        return Completable.fromAction {
            mPrefs.edit()
                .putString(K_ACTIVE_SUBSCRIPTION_ID, subscriptionId)
                .remove(K_SUBSCRIPTION_TO_REMIND)
                .apply()
        }
    }

    fun setNoSubscriptionActive(): Completable {
        return Completable.fromAction {
            // Does nothing when no subscription is active, so a second call cannot overwrite the
            // pending reminder.
            mPrefs.getString(K_ACTIVE_SUBSCRIPTION_ID, null)?.let {
                mPrefs.edit()
                    .putString(K_SUBSCRIPTION_TO_REMIND, it)
                    .remove(K_ACTIVE_SUBSCRIPTION_ID)
                    .apply()
            }
        }
    }

    fun getSubscriptionForRemind(): Maybe<String> {
        // Emits the pending reminder ID, or completes empty when none is stored.
        return Maybe.create<String> { emitter ->
            mPrefs.getString(K_SUBSCRIPTION_TO_REMIND, null)?.let {
                emitter.onSuccess(it)
            } ?: emitter.onComplete()
        }
    }

    fun setSubscriptionReminderShowed(subscriptionId: String): Completable {
        return Completable.fromAction {
            // Clears the pending reminder only when it matches the given ID, so a call for an
            // older ID leaves a newer reminder in place.
            mPrefs.getString(K_SUBSCRIPTION_TO_REMIND, null)?.let { subId ->
                if (subId == subscriptionId) {
                    mPrefs.edit()
                        .remove(K_SUBSCRIPTION_TO_REMIND)
                        .apply()
                }
            }

        }
    }

    // Acciones de las suscripciones programadas
    fun scheduleExpirationReminder(sku: String, fromDate: Long, toDate: Long): Completable {
        return Completable.fromAction {


            // An entry with the same toDate is kept as it is, including its showed flag, even if
            // fromDate differs. A new toDate replaces the entry and resets showed to false.
            getSubscriptionScheduled()[sku].let { alarm ->
                if (alarm == null || alarm.toDate != toDate) {
                    // Si es la primera vez lo programamos, si llega una nueva fecha lo sustituimos
                    putSubscription(SubscriptionScheduled(sku, fromDate, toDate))
                }
            }
        }
    }

    fun removeScheduledExpirationReminder(sku: String): Completable {
        return Completable.fromAction {
            removeSubscription(sku)
        }
    }

    fun getScheduledExpirationReminderForToday(): Maybe<String> {
        return Maybe.create { emitter ->
            getSubscriptionScheduled().values
                .filter { !it.showed && (it.fromDate <= System.currentTimeMillis() && it.toDate > System.currentTimeMillis()) }
                .reduceOrNull { acc, subscriptionScheduled ->
                    if (acc.toDate > subscriptionScheduled.toDate) acc else subscriptionScheduled
                }?.let { emitter.onSuccess(it.sku) }
                ?: emitter.onComplete()
        }
    }

    fun setShowedExpirationReminder(sku: String): Completable {
        return Completable.fromAction {
            // Unknown or expired SKUs are ignored. Otherwise a copy with showed set to true
            // replaces the entry.
            getSubscriptionScheduled()[sku]?.let { putSubscription(it.copy(showed = true)) }
        }
    }

    private fun getSubscriptionScheduled(): TreeMap<String, SubscriptionScheduled> {
        val subscriptions = TreeMap<String, SubscriptionScheduled>()
        // A missing key leaves the returned map empty.
        val scheduledAlarms = mPrefs.getStringSet(K_SCHEDULED_EXPIRATION_REMINDER, null)
        scheduledAlarms?.let {
            for (scheduledAlarm in it) {
                try {
                    val subscriptionScheduled: SubscriptionScheduled =
                        mGson.fromJson(scheduledAlarm, SubscriptionScheduled::class.java)
                    // Expired entries are skipped here, so callers never see them and the next
                    // save removes them from storage.
                    if (subscriptionScheduled.toDate > System.currentTimeMillis()) {
                        subscriptions[subscriptionScheduled.sku] = subscriptionScheduled
                    }
                } catch (e: JsonParseException) {
                    Timber.e(e, "Error al cargar las suscripciones programadas")
                }
            }
        }
        return subscriptions
    }

    private fun putSubscription(subscription: SubscriptionScheduled) {
        val subscriptions = getSubscriptionScheduled()
        subscriptions[subscription.sku] = subscription
        saveSubscriptions(subscriptions)
    }

    private fun saveSubscriptions(subscriptions: TreeMap<String , SubscriptionScheduled>) {
        // Builds a fresh set rather than editing the one returned by getStringSet, which must not
        // be modified.
        val set = HashSet<String>()
        for (alarm in subscriptions.values) {
            // Checks expiry again, so entries that end between load and save are not written back.
            if (alarm.toDate > System.currentTimeMillis()) {
                set.add(mGson.toJson(alarm, SubscriptionScheduled::class.java))
            }
        }
        mPrefs.edit().putStringSet(K_SCHEDULED_EXPIRATION_REMINDER, set).apply()
    }

    private fun removeSubscription(subscriptionId: String) {
        val subscriptions = getSubscriptionScheduled()
        subscriptions.remove(subscriptionId)
        saveSubscriptions(subscriptions)
    }

    /**
     * Serialized with Gson as one JSON string per SKU. Dates are compared with
     * System.currentTimeMillis.
     */
    data class SubscriptionScheduled(
        val sku: String,
        val fromDate: Long,
        val toDate: Long,
        val showed: Boolean = false
    )
}
