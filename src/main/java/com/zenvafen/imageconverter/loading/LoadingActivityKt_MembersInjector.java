/*
 * Fills three fields of an already-constructed LoadingActivityKt: the full-screen ad repository,
 * the premium helper and the ads consent manager. injectMembers asks each of the three stored
 * providers for a value and passes it to the matching static setter. Each setter is a direct field
 * assignment with no null or duplicate check. These setters can be called alone to set one field
 * without touching the others.
 */
package com.zenvafen.imageconverter.loading;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.repositories.ads.FullScreenAdRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivityKt_MembersInjector implements MembersInjector<LoadingActivityKt> {
  private final Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  public LoadingActivityKt_MembersInjector(
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    this.fullScreenAdRepositoryProvider = fullScreenAdRepositoryProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  @Override
  public void injectMembers(LoadingActivityKt instance) {
    // The fields are set in a fixed order: repository, premium helper, then consent manager. The
    // activity only holds all three after this method returns.
    injectFullScreenAdRepository(instance, fullScreenAdRepositoryProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    // Each provider is queried on every injectMembers call, so repeat injection replaces all three
    // fields.
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static MembersInjector<LoadingActivityKt> create(
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    // Only the providers are stored here; no dependency is fetched until injectMembers runs.
    return new LoadingActivityKt_MembersInjector(fullScreenAdRepositoryProvider, premiumHelperProvider, adsConsentManagerProvider);
  }

  public static void injectFullScreenAdRepository(LoadingActivityKt instance,
      FullScreenAdRepository fullScreenAdRepository) {
    instance.fullScreenAdRepository = fullScreenAdRepository;
  }

  public static void injectPremiumHelper(LoadingActivityKt instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsConsentManager(LoadingActivityKt instance,
      GoogleMobileAdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }
}
