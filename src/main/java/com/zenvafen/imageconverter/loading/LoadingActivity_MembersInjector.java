/*
 * Fills LoadingActivity's three @Inject fields from Dagger providers. injectMembers calls get on
 * each provider and writes the result straight into the matching field, so those fields cannot be
 * private. The static create factory builds an injector from the providers, and each static inject
 * method sets one field without needing an injector instance.
 */
package com.zenvafen.imageconverter.loading;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.AdsHelperBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<LoadingHelper> loadingHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  /**
   * The providers are stored here without being resolved. Values are only fetched when
   * injectMembers runs.
   */
  public LoadingActivity_MembersInjector(Provider<LoadingHelper> loadingHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    this.loadingHelperProvider = loadingHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<LoadingHelper> loadingHelperProvider, Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    return new LoadingActivity_MembersInjector(loadingHelperProvider, premiumHelperProvider, adsHelperBaseProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // The three fields don't depend on each other, so the assignment order carries no meaning.
    injectLoadingHelper(instance, loadingHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
  }

  public static void injectLoadingHelper(LoadingActivity instance, LoadingHelper loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }

  public static void injectPremiumHelper(LoadingActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsHelperBase(LoadingActivity instance, AdsHelperBase adsHelperBase) {
    instance.adsHelperBase = adsHelperBase;
  }
}
