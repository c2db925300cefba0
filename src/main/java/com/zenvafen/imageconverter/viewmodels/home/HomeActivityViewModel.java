/*
 * Lets the home screen ask which subscription needs a reminder before or after it expires, and
 * record that the reminder was shown. Every method calls the reminder repository directly and
 * blocks the calling thread until it answers. The two getters turn failures into null, while the
 * two marking methods let errors reach the caller.
 */
package com.zenvafen.imageconverter.viewmodels.home;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import timber.log.Timber;

public class HomeActivityViewModel extends ViewModel {

    private final PremiumHelper mPremiumHelper;
    private final SubscriptionReminderRepository mSubscriptionReminderRepository;
    /**
     * Both live-data fields are created in the constructor without any value set.
     */
    private final MutableLiveData<Boolean> canShowPurchaseSuccess;
    private final MutableLiveData<Boolean> canShowPurchaseNotAvailable;

    public HomeActivityViewModel(PremiumHelper premiumHelper,
                                 SubscriptionReminderRepository subscriptionReminderRepository) {
        mPremiumHelper = premiumHelper;
        mSubscriptionReminderRepository = subscriptionReminderRepository;

        canShowPurchaseSuccess = new MutableLiveData<>();
        canShowPurchaseNotAvailable = new MutableLiveData<>();
    }


    /**
     * Waits until the repository has stored the shown mark. An error from that call is not caught
     * here, so blockingAwait rethrows it to the caller.
     */
    public void subscriptionPostExpirationShowed(final String subscriptionId) {
        mSubscriptionReminderRepository.setSubscriptionReminderShowed(subscriptionId)
                .blockingAwait();
    }


    @Nullable
    public String getSubscriptionReminderPostExpiration() {
        // A failure surfaces from blockingGet as a RuntimeException, which is logged and returned
        // as null, so the caller sees null both on error and when there is nothing to remind.
        try {
            return mSubscriptionReminderRepository.getSubscriptionForRemind()
                    .blockingGet();
        } catch (RuntimeException e) {
            Timber.e(e, "Error al obtener la suscripción que acaba de expirar");
            return null;
        }
    }


    /**
     * Uses a different repository call than subscriptionPostExpirationShowed, so each kind of
     * reminder is marked separately. Errors reach the caller the same way.
     */
    public void subscriptionPreExpirationShowed(final String subscriptionId) {
        mSubscriptionReminderRepository.setShowedExpirationReminder(subscriptionId)
                .blockingAwait();
    }


    @Nullable
    public String getSubscriptionReminderPreExpiration() {
        // Follows the same handling as the post-expiration getter: a RuntimeException is logged
        // and the method returns null.
        try {
            return mSubscriptionReminderRepository.getScheduledExpirationReminderForToday()
                    .blockingGet();
        } catch (RuntimeException e) {
            Timber.e(e, "Error al obtener la suscripción que está a punto de expirar");
            return null;
        }
    }

}
