/*
 * Sets up billing for a loading activity and tells that activity when the subscription check ends.
 * init creates an ActivityCheckout and starts an Rx chain that reads non-expired purchases, adds
 * subscription details, records and schedules expiration reminders and checks premium status. On
 * success or error, the chain calls finishBilling on the hosting activity, which must implement
 * FinishLoadingListener. Activity results are forwarded to the checkout, and destroy stops it and
 * drops the listener.
 */
package com.zenvafen.imageconverter

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.PremiumUtils
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.billing.billingapi.BillingApiClient
import com.zenvafen.imageconverter.loading.LoadingHelperBaseImpl
import com.zenvafen.imageconverter.loading.LoadingHelperBaseImpl.Companion.FinishLoadingListener

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Checkout

import timber.log.Timber

import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus

class LoadingHelperImpl(
    private val activity: AppCompatActivity,
    private val premiumHelper: PremiumHelper,
    private val billing: Billing,
    private val billingApiClient: BillingApiClient,
    private val subscriptionReminderRepository: SubscriptionReminderRepository,
    private val premiumUtils: PremiumUtils): LoadingHelperBaseImpl() {

    private var checkout: ActivityCheckout? = null
    private var finishLoadingListener: FinishLoadingListener?

    init{
        // The cast throws at construction if the activity does not implement
        // FinishLoadingListener.
        finishLoadingListener = activity as FinishLoadingListener
    }

    override fun init(): Disposable {
        // This must happen before initBilling, which dereferences checkout with !!.
        checkout = Checkout.forActivity(activity, billing)
        return initBilling()
    }

    override fun fromActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        checkout?.onActivityResult(requestCode, resultCode, data)
    }

    override fun checkUserConsent(context: Context): Single<Boolean> {
        return Single.create {
            val consentInformation = ConsentInformation.getInstance(context)
            // Consent is always set to personalized
            consentInformation.consentStatus = ConsentStatus.PERSONALIZED
            // Emits false every time, without showing any consent prompt.
            it.onSuccess(false)
        }
    }

    override fun destroy() {
        if (checkout != null) {
            checkout?.stop()
        }
        // Once the listener is cleared, a billing result that arrives after destroy calls nothing.
        finishLoadingListener = null
    }

    private fun initBilling(): Disposable {
        // The subscribe callbacks run on the main thread, and ignoreElement keeps only completion
        // or error, so the premium result is not passed to them.
        return premiumUtils
            .getNonExpiredPurchases(premiumHelper, checkout!!)
            .compose(premiumUtils.subscriptionDetailsTransformer(billingApiClient))
            .compose(premiumUtils.writeDownSubscriptionsToExpiredReminder(subscriptionReminderRepository, true))
            .compose(premiumUtils.scheduleExpirationReminders(premiumHelper, subscriptionReminderRepository))
            .compose(premiumUtils.checkIfUserIsPremium(premiumHelper))
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                finishLoadingListener?.finishBilling()
            }, Consumer<Throwable> {
                // On error the failure is logged and billing is still reported as finished, so
                // loading never waits on a failed check.
                Timber.e(it, "Error al comprobar las suscripciones del usuario")
                finishLoadingListener?.finishBilling()
            })
    }
}
