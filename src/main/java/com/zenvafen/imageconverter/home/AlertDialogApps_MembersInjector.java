/*
 * Dagger members injector for AlertDialogApps. It keeps one provider for PremiumHelper and one for
 * AdsHelperBase. injectMembers takes a value from each provider and writes it straight into the
 * dialog's package-visible fields. The static inject methods make the same single assignments and
 * can be used without any provider.
 */
package com.zenvafen.imageconverter.home;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.imageconverter.AdsHelperBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDialogApps_MembersInjector implements MembersInjector<AlertDialogApps> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AdsHelperBase> adsHelperBaseProvider;

  public AlertDialogApps_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsHelperBaseProvider = adsHelperBaseProvider;
  }

  public static MembersInjector<AlertDialogApps> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AdsHelperBase> adsHelperBaseProvider) {
    return new AlertDialogApps_MembersInjector(premiumHelperProvider, adsHelperBaseProvider);
  }

  @Override
  public void injectMembers(AlertDialogApps instance) {
    // The premium helper is set before the ads helper. get() is called again on every injection,
    // so whether instances are shared depends on how the providers were bound.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsHelperBase(instance, adsHelperBaseProvider.get());
  }

  public static void injectPremiumHelper(AlertDialogApps instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsHelperBase(AlertDialogApps instance, AdsHelperBase adsHelperBase) {
    instance.adsHelperBase = adsHelperBase;
  }
}
