/*
 * Fills the three @Inject fields of SettingsActivity from Dagger providers. injectMembers calls
 * get() on each provider once per call and assigns the result through the matching static inject
 * method, in this order: premiumHelper, subscriptionListener, adsHelperBase. The static methods
 * can also set one field on their own. This is how App's component injects the activity in
 * onCreate, before any of the fields are read.
 */
package com.zenvafen.imageconverter.settings;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.zenvafen.imageconverter.AdsHelperBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    /**
     * The providers are stored once and read again on every injectMembers call, so each injected
     * activity gets whatever its provider returns at that moment.
     */
    private final Provider<PremiumHelper> premiumHelperProvider;

    private final Provider<SubscriptionListener> subscriptionListenerProvider;

    private final Provider<AdsHelperBase> adsHelperBaseProvider;

    public SettingsActivity_MembersInjector(final Provider<PremiumHelper> premiumHelperProvider,
                                            final Provider<SubscriptionListener> subscriptionListenerProvider, final Provider<AdsHelperBase> adsHelperBaseProvider) {
        this.premiumHelperProvider = premiumHelperProvider;
        this.subscriptionListenerProvider = subscriptionListenerProvider;
        this.adsHelperBaseProvider = adsHelperBaseProvider;
    }

    /**
     * Static factory that is equivalent to the constructor, taking the same three providers in the
     * same order.
     */
    public static MembersInjector<SettingsActivity> create(
            final Provider<PremiumHelper> premiumHelperProvider,
            final Provider<SubscriptionListener> subscriptionListenerProvider, final Provider<AdsHelperBase> adsHelperBaseProvider) {
        return new SettingsActivity_MembersInjector(premiumHelperProvider, subscriptionListenerProvider, adsHelperBaseProvider);
    }

    @Override
    public void injectMembers(final SettingsActivity instance) {
        injectPremiumHelper(instance, premiumHelperProvider.get());
        injectSubscriptionListener(instance, subscriptionListenerProvider.get());
        injectAdsHelperBase(instance, adsHelperBaseProvider.get());
    }

    /**
     * Writes the package-visible field directly, which is why this class shares the activity's
     * package.
     */
    public static void injectPremiumHelper(final SettingsActivity instance,
                                           final PremiumHelper premiumHelper) {
        instance.premiumHelper = premiumHelper;
    }

    public static void injectSubscriptionListener(final SettingsActivity instance,
                                                  final SubscriptionListener subscriptionListener) {
        instance.subscriptionListener = subscriptionListener;
    }
    public static void injectAdsHelperBase(final SettingsActivity instance,
                                                  final AdsHelperBase adsHelperBase) {
        instance.adsHelperBase = adsHelperBase;
    }
}
