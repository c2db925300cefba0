/*
 * Dagger members injector for SettingsPresenter. injectMembers asks its provider for a
 * PremiumHelper on each call and writes it into the presenter's field, which therefore must stay
 * non-private.
 */
package com.zenvafen.imageconverter.settings;

import com.sellevex.premium.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  public SettingsPresenter_MembersInjector(Provider<PremiumHelper> premiumHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<PremiumHelper> premiumHelperProvider) {
    return new SettingsPresenter_MembersInjector(premiumHelperProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Whether repeated injections share one PremiumHelper depends on the provider's scope.
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  public static void injectPremiumHelper(SettingsPresenter instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
