/*
 * Fills the four injected fields of a HomeActivity from Dagger providers. Dagger builds the
 * injector through create. Calling injectMembers then pulls one value from each provider and hands
 * it to the matching static setter, which writes it straight into the activity. The static setters
 * can also be called alone to set a single field. Injection must run before the activity reads any
 * of these fields, or they stay null.
 */
package com.zenvafen.imageconverter.home;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each provider is kept instead of its value, so every injectMembers call asks it again through
   * get().
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  public HomeActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.homeActivityVMFactoryProvider = homeActivityVMFactoryProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    return new HomeActivity_MembersInjector(premiumHelperProvider, subscriptionListenerProvider, homeActivityVMFactoryProvider, adsHelperBaseProvider);
  }

  /**
   * Fields are set in this order: premium helper, subscription listener, view-model factory, ads
   * helper. A provider that throws stops the rest and leaves the later fields unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    injectHomeActivityVMFactory(instance, homeActivityVMFactoryProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
  }

  /**
   * Writes the field directly, so the activity's fields must be visible within this package and
   * not private.
   */
  public static void injectPremiumHelper(HomeActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectSubscriptionListener(HomeActivity instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }

  public static void injectHomeActivityVMFactory(HomeActivity instance,
      HomeActivityVMFactory homeActivityVMFactory) {
    instance.homeActivityVMFactory = homeActivityVMFactory;
  }

  public static void injectAdsHelperBase(HomeActivity instance, AdsHelperBase adsHelperBase) {
    instance.adsHelperBase = adsHelperBase;
  }
}
